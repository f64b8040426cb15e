/*
 * Checks the categories hub: plain tiles open their screens at once, while the bank and nearby
 * tiles first request runtime permissions and move on only from the result callback. Robolectric
 * only records the request, so the tests play back grant or denial by calling
 * onRequestPermissionsResult themselves. GRANTED and DENIED are one-entry result arrays that other
 * test classes reuse.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.BankDetailActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.CatgoriesActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.DeviceinfoAcitivty;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.LocationActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.PhonelocActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.SimcardActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.SystemUsegActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};
    static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    /**
     * A fresh hub per test, since JUnit makes a new instance for each test method.
     */
    CatgoriesActivity hub = Robolectric.buildActivity(CatgoriesActivity.class).setup().get();

    /**
     * Clicks a tile and returns the class name of the activity it started; if the click started
     * nothing, next returns null and this throws.
     */
    String opened(int tile) {
        hub.findViewById(tile).performClick();
        return HomeTest.next(hub).getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        assertEquals(SystemUsegActivity.class.getName(), opened(R.id.system));
        assertEquals(PhonelocActivity.class.getName(), opened(R.id.loction));
        assertEquals(SimcardActivity.class.getName(), opened(R.id.sim));
        assertEquals(DeviceinfoAcitivty.class.getName(), opened(R.id.tool));
        // Back closes the hub itself rather than starting anything.
        hub.findViewById(R.id.back).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void bankAsksCallPermissionAndOpensOnGrantOnly() {
        hub.findViewById(R.id.bank).performClick();
        PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // Drops anything started during the click, so the null read below really shows that the
        // denial started nothing.
        shadowOf(hub).clearNextStartedActivities();

        hub.onRequestPermissionsResult(1, request.requestedPermissions, DENIED);
        assertNull(HomeTest.next(hub));
        // The toast text must match exactly, trailing space included.
        assertEquals("please Allow Permissions ", ShadowToast.getTextOfLatestToast());

        // A later grant under the same request code still opens the bank screen, so one denial
        // does not block it.
        hub.onRequestPermissionsResult(1, request.requestedPermissions, GRANTED);
        assertEquals(BankDetailActivity.class.getName(), HomeTest.next(hub).getComponent().getClassName());
    }

    @Test
    public void nearAsksLocationAndOpensOnGrant() {
        hub.findViewById(R.id.near).performClick();
        PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        // Location uses request code 2 and asks for fine and coarse together, in that order.
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                request.requestedPermissions);
        shadowOf(hub).clearNextStartedActivities();
        // With fine granted and coarse denied the location screen still opens, so a full grant is
        // not needed.
        hub.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(LocationActivity.class.getName(), HomeTest.next(hub).getComponent().getClassName());
    }
}
