/*
 * Drives the home screen and its exit dialog. Before each screen is built, store writes the promo
 * flag and link into the "mysession" preferences so onCreate reads them; home(null) gives the
 * state with neither key present. next takes the next started intent off an activity's record, or
 * returns null when there is none. The other test classes reuse it.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.view.View;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.CatgoriesActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.PhoninfocallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store page link that both the rate and the share actions must produce for this package.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.prisazo.truecaller.trackingnumber.phonenumbertracker.block";

    /** Stores the promo flag and link as the app's session would; null clears them. */
    static void store(Boolean qrekaShown) {
        // Calling clear() first makes each call replace the whole session, so values from an
        // earlier screen cannot leak into the next.
        SharedPreferences.Editor session = RuntimeEnvironment.getApplication().getSharedPreferences("mysession", Context.MODE_PRIVATE).edit().clear();
        if (qrekaShown != null) {
            // The link is written only together with the flag, so store(null) leaves both keys
            // absent.
            session.putBoolean("isqrekashow", qrekaShown).putString("qreka", "https://quiz.example/play");
        }
        // commit writes synchronously, so the activity built right after sees the values.
        session.commit();
    }

    static MainActivity home(Boolean qrekaShown) {
        store(qrekaShown);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateTileOpensStorePage() {
        MainActivity home = home(null);
        home.findViewById(R.id.rate).performClick();
        Intent store = next(home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void shareTileOpensChooserWithStoreLink() {
        MainActivity home = home(null);
        home.findViewById(R.id.share).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the store link followed by two newlines.
        assertEquals(STORE + "\n\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playGameTileShowsByDefaultAndOpensStoredLink() {
        // No stored flag leaves the tile visible, while a stored false hides it.
        assertEquals(View.VISIBLE, home(null).findViewById(R.id.playgame).getVisibility());
        MainActivity home = home(true);
        home.findViewById(R.id.playgame).performClick();
        assertEquals("https://quiz.example/play", next(home).getDataString());
        assertEquals(View.GONE, home(false).findViewById(R.id.playgame).getVisibility());
    }

    @Test
    public void promoShownByDefaultIgnoresALinkNoAppOpens() {
        // Makes startActivity throw when no activity resolves the intent, as on a device. With no
        // link stored, the clicks below must then start nothing and must not throw, on the home
        // tile and on the codes screen alike.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity home = home(null);
        home.findViewById(R.id.playgame).performClick();
        assertNull(next(home));
        PhoninfocallActivity codes = CallScreensTest.codes(1);
        codes.findViewById(R.id.qreca).performClick();
        assertNull(next(codes));
    }

    @Test
    public void playTileOpensCategoriesAfterInterstitial() {
        MainActivity home = home(null);
        // The categories screen must be the very next intent after the click.
        home.findViewById(R.id.play).performClick();
        assertEquals(CatgoriesActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void exitDialogButtons() {
        MainActivity home = home(true);
        // Back leaves the home screen open and shows the exit dialog instead.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel1).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // Rate closes the dialog and opens the same store page as the home tile.
        second.findViewById(R.id.rate1).performClick();
        assertFalse(second.isShowing());
        assertEquals(STORE, next(home).getDataString());

        home.onBackPressed();
        Dialog third = ShadowDialog.getLatestDialog();
        // With the flag true, all three promo views are visible and each opens the stored link.
        for (int id : new int[]{R.id.q1, R.id.q2, R.id.q3}) {
            View promo = third.findViewById(id);
            assertEquals(View.VISIBLE, promo.getVisibility());
            promo.performClick();
            assertEquals("https://quiz.example/play", next(home).getDataString());
        }
        // Exit both finishes the activity and kills the process, which ShadowProcess records
        // instead of ending the test run.
        third.findViewById(R.id.exit1).performClick();
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitDialogHidesPromosWhileFlagIsAbsent() {
        // Unlike the home tile, the dialog's promos stay hidden while no flag is stored.
        home(null).onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.q1, R.id.q2, R.id.q3}) {
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
        }
    }
}
