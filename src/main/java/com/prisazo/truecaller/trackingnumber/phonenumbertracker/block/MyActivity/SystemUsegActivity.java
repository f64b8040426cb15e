/*
 * Shows a one-time snapshot of device statistics: battery state, uptime, storage space and RAM,
 * alongside banner and native ads and an optional promo image. onCreate registers batteryReceiver
 * for battery-change broadcasts and uses the sticky intent it returns to fill charging source,
 * level, voltage and technology once. The receiver then keeps health and temperature current on
 * each broadcast until onDestroy unregisters it. Storage figures come from the StatFs byte
 * getters, and byte counts become text through formatBytes (trimmed decimals, device locale) or
 * formatSize (two decimals, US locale).
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

public class SystemUsegActivity extends AppCompatActivity {
    public TextView batteryLevelText, batteryStatusText, batteryHealthText, batteryTempText, batteryVoltageText, batteryTechText;
    public TextView systemUpTimeText;
    public TextView totalSpaceText, freeSpaceText, usedSpaceText, exFreeSpaceText, exTotalSpaceText, exUsedSpaceText, exNotAvailableText;
    public LinearLayout exCheckLayout;
    public TextView freeRamText, totalRamText, usedRamText;
    public IntentFilter batteryFilter;
    public BatteryManager batteryManager;
    /**
     * Both are created in onCreate before any getter reads them; calling a getter earlier
     * dereferences a null field and throws NullPointerException.
     */
    public StatFs statFs, externalStatFs;
    public ImageView qrekaImage, backPressImage;
    /**
     * Backed by the private "mysession" file; only the keys isqrekashow and qreka are read here.
     */
    public SharedPreferences prefs;
    public AdHelper adHelper;
    /**
     * Degrees Celsius, rewritten by batteryReceiver on every broadcast.
     */
    public float temperature;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_useg);
        batteryManager = (BatteryManager) getApplicationContext().getSystemService(Context.BATTERY_SERVICE);
        this.prefs = getSharedPreferences("mysession", MODE_PRIVATE);
        this.batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so the call returns the latest battery intent at once.
        // The receiver stays registered until onDestroy, which must undo this call.
        Intent batteryStatus = registerReceiver(this.batteryReceiver, this.batteryFilter);
        int state = batteryStatus.getIntExtra("status", -1);
        // Any plug value but USB and AC, including -1 when the extra is absent, shows NOT Charging.
        boolean isCharging = state == BatteryManager.BATTERY_STATUS_CHARGING;
        int chargePlug = batteryStatus.getIntExtra("plugged", -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        this.batteryLevelText = (TextView) findViewById(R.id.batterylevel);
        this.batteryStatusText = (TextView) findViewById(R.id.batterystatus);
        batteryTechText = (TextView) findViewById(R.id.batterytech);
        batteryHealthText = (TextView) findViewById(R.id.batteryhealth);
        batteryTempText = (TextView) findViewById(R.id.batterytemp);
        batteryVoltageText = (TextView) findViewById(R.id.batteryvoltage);
        this.systemUpTimeText = (TextView) findViewById(R.id.systemuptime);
        this.totalSpaceText = (TextView) findViewById(R.id.totalspace);
        this.freeSpaceText = (TextView) findViewById(R.id.freespace);
        this.usedSpaceText = (TextView) findViewById(R.id.usedspace);
        this.exCheckLayout = (LinearLayout) findViewById(R.id.ex_check);
        this.exFreeSpaceText = (TextView) findViewById(R.id.ex_freespace);
        this.exTotalSpaceText = (TextView) findViewById(R.id.ex_totalspace);
        this.exNotAvailableText = (TextView) findViewById(R.id.ex_not_available);
        this.exUsedSpaceText = (TextView) findViewById(R.id.ex_usedspace);
        this.freeRamText = (TextView) findViewById(R.id.freeram);
        this.totalRamText = (TextView) findViewById(R.id.totalram);
        this.usedRamText = (TextView) findViewById(R.id.usedram);
        this.qrekaImage = (ImageView) findViewById(R.id.gure);
        // Hidden first so the image shows only when the isqrekashow preference below is true.
        this.qrekaImage.setVisibility(View.GONE);
        this.backPressImage = (ImageView) findViewById(R.id.backpress);
        adHelper = new AdHelper(this);
        AdHelper.loadBanner(this, (RelativeLayout) findViewById(R.id.bannerAds));
        AdHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));

        // Set up the back press button click event listener
        backPressImage.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  finish();
                                              }
                                          }
        );

        // Defaults to false, so with no stored preference the image stays hidden.
        if (this.prefs.getBoolean("isqrekashow", false)) {
            this.qrekaImage.setVisibility(View.VISIBLE);
            com.media.images.ImageLoader.with(this).load(R.drawable.qu).into(this.qrekaImage);
        } else {
            this.qrekaImage.setVisibility(View.GONE);
        }

        // Set up the qureka image button click event listener
        this.qrekaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView) {
                try {
                    // The target URI is whatever string is stored under "qreka". If no app can
                    // handle the view intent, ActivityNotFoundException is caught and only
                    // printed, so the tap has no visible effect.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("qreka", "qreka"))));
                } catch (ActivityNotFoundException activityNotFoundException) {
                    activityNotFoundException.printStackTrace();
                }
            }
        });

        // Nothing later in onCreate makes these two views visible again.
        this.exCheckLayout.setVisibility(View.GONE);
        this.exNotAvailableText.setVisibility(View.GONE);
        if (usbCharge) {
            this.batteryStatusText.setText("USB Charging");
        } else if (acCharge) {
            this.batteryStatusText.setText("AC Charging");
        } else {
            this.batteryStatusText.setText("NOT Charging");
        }
        // The remaining capacity as a percentage, 0 to 100.
        int batLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        this.batteryLevelText.setText(batLevel + "%");
        // Shown as the raw integer with no unit; 0 when the extra is absent.
        int voltage = batteryStatus.getIntExtra("voltage", 0);
        batteryVoltageText.setText(String.valueOf(voltage));
        // Read only once from the sticky intent, so this text is not refreshed by later
        // broadcasts.
        String technology = batteryStatus.getExtras().getString("technology");
        batteryTechText.setText(technology);
        long uptimeSeconds = SystemClock.elapsedRealtime() / 1000;
        long uptimeMinutes = uptimeSeconds / 60;
        long uptimeHours = uptimeMinutes / 60;
        // Uptime is taken from elapsedRealtime, which counts deep sleep too. For example, 93784 s
        // gives 1563 min and 26 h, shown as "1 days 2 hours 3 min.....4". The last field is
        // seconds, with no unit.
        String systemuptime = (uptimeHours / 24) + " days " + (uptimeHours % 24) + " hours " + (uptimeMinutes % 60) + " min....." + (uptimeSeconds % 60);
        this.systemUpTimeText.setText(systemuptime);
        // statFs and externalStatFs are both built over the primary external storage directory
        // path.
        this.statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        File storage = Environment.getExternalStorageDirectory();
        this.externalStatFs = new StatFs(storage.getPath());
        // Storage values are computed once at creation; the screen must be reopened to see new
        // figures.
        String FreeSpace = formatBytes(getFreeBytes());
        String TotalSpace = formatBytes(getTotalBytes());
        String UsedSpace = formatBytes(getUsedBytes());
        formatBytes(getExternalFreeBytes());
        formatBytes(getExternalTotalBytes());
        formatBytes(getExternalUsedBytes());
        this.totalSpaceText.setText(TotalSpace);
        this.freeSpaceText.setText(FreeSpace);
        this.usedSpaceText.setText(UsedSpace);
        new File("/mnt/sdcard/ext_sd");
        // RAM figures are a single snapshot taken here and never refreshed.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long availableMegs = memoryInfo.availMem;
        long totalMegs = memoryInfo.totalMem;
        // Both memory values are in bytes, not megabytes; formatSize picks the unit. The free
        // label gets available, and the used label gets total minus available.
        this.freeRamText.setText(formatSize(availableMegs));
        this.totalRamText.setText(formatSize(totalMegs));
        this.usedRamText.setText(formatSize(totalMegs - availableMegs));
    }

    @Override
    public void onDestroy() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }

    /**
     * Available blocks are those usable by apps, so blocks reserved by the file system are left
     * out. For example, 4096-byte blocks with 1,000,000 available give 4,096,000,000 bytes. The
     * long getters keep large volumes from overflowing int.
     */
    public long getFreeBytes() {
        return this.statFs.getBlockSizeLong() * this.statFs.getAvailableBlocksLong();
    }

    public long getTotalBytes() {
        return this.statFs.getBlockSizeLong() * this.statFs.getBlockCountLong();
    }

    /**
     * Total minus app-available space, so reserved blocks count as used.
     */
    public long getUsedBytes() {
        return getTotalBytes() - getFreeBytes();
    }

    public long getExternalFreeBytes() {
        return this.externalStatFs.getBlockSizeLong() * this.externalStatFs.getAvailableBlocksLong();
    }

    public long getExternalTotalBytes() {
        return this.externalStatFs.getBlockSizeLong() * this.externalStatFs.getBlockCountLong();
    }

    public long getExternalUsedBytes() {
        return getExternalTotalBytes() - getExternalFreeBytes();
    }

    /**
     * Picks a unit by powers of 1024 and trims the value with formatDecimal. For example, 1536
     * gives "1.5 KB" and 5,368,709,120 gives "5 GB". Negative input falls into the first branch
     * and gets "byte".
     */
    public static String formatBytes(long bytes) {
        String divider;
        if (bytes < 1024) {
            divider = formatDecimal((double) bytes) + " byte";
        } else if (bytes >= 1024 && bytes < 1048576) {
            divider = formatDecimal(((double) bytes) / 1024.0d) + " KB";
        } else if (bytes < 1048576 || bytes >= 1073741824) {
            if (bytes >= 1073741824 && bytes < 1099511627776L) {
                divider = formatDecimal(((double) bytes) / 1073741824.0d) + " GB";
            } else if (bytes >= 1099511627776L && bytes < 1125899906842624L) {
                divider = formatDecimal(((double) bytes) / 1099511627776.0d) + " TB";
            } else if (bytes >= 1125899906842624L && bytes < 1152921504606846976L) {
                divider = formatDecimal(((double) bytes) / 1125899906842624.0d) + " PB";
            } else if (bytes >= 1152921504606846976L) {
                divider = formatDecimal(((double) bytes) / 1152921504606846976.0d) + " EB";
            } else {
                divider = "anything...";
            }
        } else {
            divider = formatDecimal(((double) bytes) / 1048576.0d) + " MB";
        }
        return divider;
    }

    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros, with DecimalFormat's
     * default half-even rounding and the device locale's decimal separator. For example, 2.0 gives
     * "2" and 2.5 gives "2.5".
     */
    public static String formatDecimal(double size) {
        DecimalFormat dFormat = new DecimalFormat("#.##");
        return dFormat.format(size);
    }

    /**
     * Uses the same 1024-based thresholds and branch layout as formatBytes, but always prints two
     * decimals, and the two largest units are written "Pb" and "Eb". For example, 1536 gives "1.50
     * KB" and 2,147,483,648 gives "2.00 GB".
     */
    public final String formatSize(long size) {
        String divider;
        if (size < 1024) {
            divider = formatDouble((double) size) + " byte";
        } else if (size >= 1024 && size < 1048576) {
            divider = formatDouble(((double) size) / 1024.0d) + " KB";
        } else if (size < 1048576 || size >= 1073741824) {
            if (size >= 1073741824 && size < 1099511627776L) {
                divider = formatDouble(((double) size) / 1073741824.0d) + " GB";
            } else if (size >= 1099511627776L && size < 1125899906842624L) {
                divider = formatDouble(((double) size) / 1099511627776.0d) + " TB";
            } else if (size >= 1125899906842624L && size < 1152921504606846976L) {
                divider = formatDouble(((double) size) / 1125899906842624.0d) + " Pb";
            } else if (size >= 1152921504606846976L) {
                divider = formatDouble(((double) size) / 1152921504606846976.0d) + " Eb";
            } else {
                divider = "0";
            }
        } else {
            divider = formatDouble(((double) size) / 1048576.0d) + " MB";
        }
        return divider;
    }

    public final String formatDouble(double d) {
        // Locale.US fixes the decimal separator as a dot whatever the device locale.
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can set view text
     * directly. It gets the current sticky broadcast after registration and then each battery
     * change.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any value but the BatteryManager health constants, including 0
            // when the extra is missing, leaves the previous text unchanged.
            SystemUsegActivity.this.health = intent.getIntExtra("health", 0);
            // The health constants are distinct, so at most one of these independent checks
            // matches per broadcast.
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_COLD) {
                batteryHealthText.setText("Cold");
            }
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_DEAD) {
                batteryHealthText.setText("Dead");
            }
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_GOOD) {
                batteryHealthText.setText("Good");
            }
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                batteryHealthText.setText("OverHeat");
            }
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                batteryHealthText.setText("Over voltage");
            }
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
                batteryHealthText.setText("Unknown");
            }
            if (SystemUsegActivity.this.health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
                batteryHealthText.setText("Unspecified Failure");
            }
            // The extra is in tenths of a degree Celsius: 312 becomes 31.2 and shows as "31.2 °C".
            // A missing extra gives "0.0 °C".
            SystemUsegActivity.this.temperature = ((float) intent.getIntExtra("temperature", 0)) / 10.0f;
            batteryTempText.setText(SystemUsegActivity.this.temperature + " °C");
        }
    };
    /**
     * Last raw health code from a battery broadcast; only batteryReceiver writes and reads it.
     */
    public int health;
}
