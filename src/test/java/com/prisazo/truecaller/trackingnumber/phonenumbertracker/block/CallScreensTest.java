/*
 * Drives the bank and operator-code screens under Robolectric: the bank logo grid, the bank call
 * screen, the SIM operator picker and the code list. Each test builds a real activity, clicks its
 * views and reads the started intent through HomeTest.next, so every check is on an intent the
 * screen really produced. Lists are read as laid-out child views rather than through adapters.
 * That is why item maps a flat position onto rows and columns.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.BankDetailActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.CallActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.PhoninfocallActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.SimcardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * Assumes each child of list is a row group holding columns items; with 2 columns, position 5
     * is row 5 / 2 = 2, column 5 % 2 = 1.
     */
    static View item(ViewGroup list, int position, int columns) {
        return ((ViewGroup) list.getChildAt(position / columns)).getChildAt(position % columns);
    }

    @Test
    public void bankGridShowsEveryLogoInTwoColumnsAndOpensCallScreen() {
        BankDetailActivity screen = Robolectric.buildActivity(BankDetailActivity.class).setup().get();
        ViewGroup grid = screen.findViewById(R.id.bankdetaillist);
        // 43 logos in 2 columns need 22 rows, the last holding one logo, as checked below.
        assertEquals(22, grid.getChildCount());
        Set<Integer> logos = new HashSet<>();
        // getCreatedFromResId gives the drawable id each ImageView was loaded from; 43 distinct
        // ids mean no logo repeats.
        for (int position = 0; position < 43; position++) {
            logos.add(shadowOf(((ImageView) item(grid, position, 2)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(43, logos.size());
        assertEquals(1, ((ViewGroup) grid.getChildAt(21)).getChildCount());

        // Position 2 is row 1, column 0, and its click must carry pos 2.
        item(grid, 2, 2).performClick();
        Intent call = HomeTest.next(screen);
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(2, call.getIntExtra("pos", -1));
    }

    @Test
    public void callScreenShowsAndDialsTheBanksNumbers() {
        // pos 2 picks the third bank's balance and customer care numbers, each shown and dialled
        // as the same digits.
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, new Intent().putExtra("pos", 2)).setup().get();
        assertEquals("18008431122", ToolScreensTest.text(screen, R.id.balance_phonenumber));
        assertEquals("18002094324", ToolScreensTest.text(screen, R.id.customercare_number));
        screen.findViewById(R.id.balance_call).performClick();
        Intent dial = HomeTest.next(screen);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:18008431122", dial.getDataString());
        screen.findViewById(R.id.customer_call).performClick();
        assertEquals("tel:18002094324", HomeTest.next(screen).getDataString());
        // The balance code at pos 21 contains '#', so it is checked after decoding, through
        // getSchemeSpecificPart, rather than as the raw data string.
        CallActivity hashCode = Robolectric.buildActivity(CallActivity.class, new Intent().putExtra("pos", 21)).setup().get();
        hashCode.findViewById(R.id.balance_call).performClick();
        assertEquals("*99*63#", HomeTest.next(hashCode).getData().getSchemeSpecificPart());
    }

    @Test
    public void simPickerAsksCallPermissionAndOpensOperatorCodes() {
        SimcardActivity picker = Robolectric.buildActivity(SimcardActivity.class).setup().get();
        // The picker asks for CALL_PHONE with request code 1 as soon as it is set up, before any
        // row is clicked.
        PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        picker.onRequestPermissionsResult(1, request.requestedPermissions, CategoriesTest.GRANTED);
        assertFalse(picker.isFinishing());
        // Drops the intents started so far, so each read below is the one its own click started.
        shadowOf(picker).clearNextStartedActivities();

        int[] rows = {R.id.airtel, R.id.jio, R.id.aircel, R.id.vi, R.id.docomo, R.id.dsnl};
        for (int i = 0; i < rows.length; i++) {
            picker.findViewById(rows[i]).performClick();
            Intent codes = HomeTest.next(picker);
            assertEquals(PhoninfocallActivity.class.getName(), codes.getComponent().getClassName());
            // Rows map in layout order to pos 1 through 6, so the picker numbers operators from 1.
            assertEquals(i + 1, codes.getIntExtra("pos", -1));
        }
    }

    @Test
    public void simPickerClosesWithoutCallPermission() {
        SimcardActivity picker = Robolectric.buildActivity(SimcardActivity.class).setup().get();
        // An empty results array, as when the request is interrupted, closes the picker just as a
        // denial does.
        picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[0]);
        assertTrue(picker.isFinishing());
        picker = Robolectric.buildActivity(SimcardActivity.class).setup().get();
        picker.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, CategoriesTest.DENIED);
        assertTrue(picker.isFinishing());
    }

    /**
     * Opens the code list for operator number pos, as a picker row would.
     */
    static PhoninfocallActivity codes(int pos) {
        return Robolectric.buildActivity(PhoninfocallActivity.class, new Intent().putExtra("pos", pos)).setup().get();
    }

    @Test
    public void operatorCodesListAndDial() {
        PhoninfocallActivity screen = codes(1);
        assertEquals("Airtel", ToolScreensTest.text(screen, R.id.sim));
        ViewGroup list = screen.findViewById(R.id.myrecycle);
        // Six rows, one per code. With one column, item returns the first child of row i, and the
        // title and code views are found below it.
        assertEquals(6, list.getChildCount());
        View row = item(list, 1, 1);
        assertEquals("Main Balance Enquiry", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("*123#", ((TextView) row.findViewById(R.id.code)).getText().toString());
        row.performClick();
        Intent dial = HomeTest.next(screen);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The raw data keeps '#' escaped as %23; decoded, the scheme-specific part equals the code
        // as displayed.
        assertEquals("tel:*123%23", dial.getDataString());
        assertEquals("*123#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void operatorCodesFallBackToBsnl() {
        // pos 6 shows BSNL, whose sixth and last code is 1503, while pos 5 below shows TATA
        // Docomo, following the picker's row order.
        PhoninfocallActivity screen = codes(6);
        assertEquals("BSNL", ToolScreensTest.text(screen, R.id.sim));
        View last = item(screen.findViewById(R.id.myrecycle), 5, 1);
        assertEquals("1503", ((TextView) last.findViewById(R.id.code)).getText().toString());
        assertEquals("TATA Docomo", ToolScreensTest.text(codes(5), R.id.sim));
    }
}
