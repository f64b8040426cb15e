/*
 * Checks the device-information screens against values planted in Robolectric's shadows: battery,
 * uptime, storage and memory on the system usage screen, and SIM operator and country on the SIM
 * location screen. It also covers build and display facts on the device info screen, the map
 * searches of the nearby screen and the promo button several screens share. Each test sets the
 * shadow values before building an activity, since the screens read them while being set up. The
 * @Before method posts a sticky battery intent, and DeviceBattery reorders its delivery so the
 * system usage screen sees it as it would on a device.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.BankDetailActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.CallActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.DeviceinfoAcitivty;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.LocationActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.PhonelocActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.PhoninfocallActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.SimcardActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.SystemUsegActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    Application app = RuntimeEnvironment.getApplication();
    TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Before
    public void deviceHasBattery() {
        // These BatteryManager codes mean charging (status 2), USB power (plugged 2) and good
        // health (health 2); temperature is in tenths of a degree, so 315 shows as 31.5 °C.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 2).putExtra("plugged", 2)
                .putExtra("voltage", 4123).putExtra("technology", "Li-ion").putExtra("health", 2).putExtra("temperature", 315);
        // Sticky, so a later registerReceiver for battery changes returns it at once.
        app.sendStickyBroadcast(battery);
    }

    /**
     * On a device, registerReceiver returns the sticky battery intent at once and hands it to the
     * receiver later, on the main thread; Robolectric hands it over inside the call. This keeps the
     * device's order.
     */
    public static class DeviceBattery extends SystemUsegActivity {
        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            // The real registration is posted, so the broadcast reaches the receiver only once the
            // main looper runs that task.
            new Handler(Looper.getMainLooper()).post(() -> super.registerReceiver(receiver, filter));
            // A null receiver registers nothing and only returns the current sticky intent, as on
            // a device.
            return super.registerReceiver(null, filter);
        }
    }

    /**
     * Reads a TextView's text by id; a missing id gives a NullPointerException and a non-TextView
     * gives a ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void systemUsageShowsBatteryUptimeStorageAndRam() {
        // The battery intent carries no level extra, so the 76% shown must come from this capacity
        // property.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        // Moves the clock so elapsedRealtime reads 93,784,000 ms, that is 93,784 s = 86,400 (1
        // day) + 7,200 (2 hours) + 180 (3 min) + 4 s, the figures expected below.
        ShadowSystemClock.advanceBy(Duration.ofMillis(93784_000L - SystemClock.elapsedRealtime()));
        // 4 GB in 4096-byte blocks, 1 GB of them available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 18, 1 << 18);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        // 3 << 29 bytes is 1.5 GB free of 4 GB, leaving 2.5 GB used.
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        SystemUsegActivity screen = Robolectric.buildActivity(DeviceBattery.class).setup().get();
        assertEquals("76%", text(screen, R.id.batterylevel));
        assertEquals("USB Charging", text(screen, R.id.batterystatus));
        assertEquals("Good", text(screen, R.id.batteryhealth));
        assertEquals("31.5 °C", text(screen, R.id.batterytemp));
        assertEquals("4123", text(screen, R.id.batteryvoltage));
        assertEquals("Li-ion", text(screen, R.id.batterytech));
        assertEquals("1 days 2 hours 3 min.....4", text(screen, R.id.systemuptime));
        assertEquals("4 GB", text(screen, R.id.totalspace));
        assertEquals("1 GB", text(screen, R.id.freespace));
        // Used space is total minus available: 4 GB − 1 GB = 3 GB.
        assertEquals("3 GB", text(screen, R.id.usedspace));
        assertEquals("4.00 GB", text(screen, R.id.totalram));
        assertEquals("1.50 GB", text(screen, R.id.freeram));
        assertEquals("2.50 GB", text(screen, R.id.usedram));
    }

    @Test
    public void sizeFormatsStepByPowersOf1024() {
        // Each size sits at a unit step: 1536 = 1.5 × 1024, 5 << 19 = 2.5 × 2^20, and 1 << 30 up
        // to 1 << 60 are exactly 1 GB to 1 EB. Negative values and values under 1024 stay in
        // bytes.
        long[] sizes = {-5, 1023, 1536, 5L << 19, 1L << 30, 1L << 40, 1L << 50, 1L << 60};
        String[] bytes = {"-5 byte", "1023 byte", "1.5 KB", "2.5 MB", "1 GB", "1 TB", "1 PB", "1 EB"};
        // formatSize always prints two decimals and spells the two largest units Pb and Eb, where
        // formatBytes drops trailing zeros and writes PB and EB.
        String[] sizesShown = {"-5.00 byte", "1023.00 byte", "1.50 KB", "2.50 MB", "1.00 GB", "1.00 TB", "1.00 Pb", "1.00 Eb"};
        SystemUsegActivity screen = new SystemUsegActivity();
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(bytes[i], SystemUsegActivity.formatBytes(sizes[i]));
            assertEquals(sizesShown[i], screen.formatSize(sizes[i]));
        }
    }

    @Test
    public void simLocationShowsOperatorAndCountry() {
        shadowOf(telephony).setSimOperatorName("Airtel");
        shadowOf(telephony).setNetworkCountryIso("in");
        PhonelocActivity screen = Robolectric.buildActivity(PhonelocActivity.class).setup().get();
        assertEquals("Airtel", text(screen, R.id.comp));
        assertEquals("in", text(screen, R.id.state));
    }

    @Test
    public void deviceInfoShowsDeviceFacts() {
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setBrand("google");
        ShadowBuild.setProduct("shiba");
        shadowOf(ShadowDisplay.getDefaultDisplay()).setDensityDpi(400);
        shadowOf(telephony).setNetworkOperatorName("Jio");
        shadowOf(telephony).setNetworkCountryIso("in");
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "My phone");

        DeviceinfoAcitivty screen = Robolectric.buildActivity(DeviceinfoAcitivty.class).setup().get();
        assertEquals("Pixel 8", text(screen, R.id.modelname));
        assertEquals("google", text(screen, R.id.brandname));
        assertEquals("shiba", text(screen, R.id.productcode));
        // The density is shown as the number plus its bucket label, here 400 dpi as X HIGH.
        assertEquals("400 dpi (X HIGH)", text(screen, R.id.screendensity));
        assertEquals("60.0Hz", text(screen, R.id.refreshrate));
        assertEquals("35", text(screen, R.id.apilevel));
        assertEquals("armeabi-v7a", text(screen, R.id.instructionset));
        // LTE shows as " 4G" with a leading space, which must match exactly.
        assertEquals(" 4G", text(screen, R.id.networktype));
        assertEquals("Jio", text(screen, R.id.operator));
        assertEquals("in", text(screen, R.id.country));
        assertEquals("0.0.0.0", text(screen, R.id.ipadress));
        assertEquals("My phone", text(screen, R.id.devicename));
        assertEquals("320w x 470h", text(screen, R.id.resolution));
        // The diagonal of 320 by 470 pixels is about 568.6 px, which at 160 pixels per inch gives
        // 3.55 inches and, times 2.54, 9.03 cm. At the 400 dpi set above it would be 1.42, so this
        // figure does not use that density.
        assertEquals("3.55\"(9.03 cm)", text(screen, R.id.physicalsize));
        assertEquals("15", text(screen, R.id.androidversion));
        // The core count depends on the host, so only a positive value is required.
        assertTrue(Integer.parseInt(text(screen, R.id.cpucore)) >= 1);
        // The first supported ABI is read when the screen is built, so a new screen is opened
        // after changing the list.
        ShadowBuild.setSupportedAbis(new String[]{"armeabi"});
        assertEquals("armeabi", text(open(DeviceinfoAcitivty.class), R.id.instructionset));
    }

    @Test
    public void networkTypeNeedsPhoneStatePermission() {
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        DeviceinfoAcitivty screen = Robolectric.buildActivity(DeviceinfoAcitivty.class).setup().get();
        // Without READ_PHONE_STATE the name is an empty string rather than an error.
        assertEquals("", screen.getNetworkTypeName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
        // The same screen reports the new type after the grant, so getNetworkTypeName reads the
        // permission and the network type on each call; NR shows as "4G+".
        assertEquals("4G+", screen.getNetworkTypeName());
    }

    @Test
    public void nearbyCardsSearchMapsForTheirWord() {
        int[] cards = {R.id.a1, R.id.a2, R.id.a3, R.id.a4, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8,
                R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.c5, R.id.c6, R.id.d1, R.id.d2, R.id.d3, R.id.d4, R.id.d5, R.id.d6};
        // Words pair with cards by index and must match exactly, spaces and spelling included; the
        // query is appended without encoding, so "Theam park" keeps its space.
        String[] words = {"Restaurant", "Bar", "Coffee", "Delivery", "parking", "Hostel", "cloth", "Gas", "Bank", "Salon", "ATM", "Hospital",
                "Park", "Gym", "Movie", "Gellery", "Theam park", "libraries", "Groceries", "Book stor", "Home ", "Garage", "Eletronic", "Shoping"};
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        for (int i = 0; i < cards.length; i++) {
            screen.findViewById(cards[i]).performClick();
            Intent search = HomeTest.next(screen);
            assertEquals(Intent.ACTION_VIEW, search.getAction());
            assertEquals("http://maps.google.com/maps?q=" + words[i], search.getDataString());
        }
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promoButtonFollowsStoredFlagAndOpensLink() {
        Class<?>[] screens = {DeviceBattery.class, PhonelocActivity.class, BankDetailActivity.class, CallActivity.class,
                DeviceinfoAcitivty.class, SimcardActivity.class, PhoninfocallActivity.class};
        for (Class<?> type : screens) {
            // The codes screen uses its own promo view id, qreca; the others share gure.
            int promo = type == PhoninfocallActivity.class ? R.id.qreca : R.id.gure;
            // Only the codes screen shows it while the flag is absent.
            assertEquals(type.getName(), type == PhoninfocallActivity.class ? View.VISIBLE : View.GONE, open(type).findViewById(promo).getVisibility());
            // A stored false hides the promo on every screen, the codes screen included.
            HomeTest.store(false);
            assertEquals(type.getName(), View.GONE, open(type).findViewById(promo).getVisibility());
            HomeTest.store(true);
            Activity screen = open(type);
            assertEquals(type.getName(), View.VISIBLE, screen.findViewById(promo).getVisibility());
            // Drops anything started during setup, so the read below is the promo click's intent.
            shadowOf(screen).clearNextStartedActivities();
            screen.findViewById(promo).performClick();
            assertEquals(type.getName(), "https://quiz.example/play", HomeTest.next(screen).getDataString());
            // Clears the session so the next screen in the loop starts with the flag absent again.
            HomeTest.store(null);
        }
    }

    /**
     * Builds a fresh, fully set-up instance; asSubclass throws ClassCastException if type is not
     * an Activity.
     */
    static Activity open(Class<?> type) {
        return Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
    }
}
