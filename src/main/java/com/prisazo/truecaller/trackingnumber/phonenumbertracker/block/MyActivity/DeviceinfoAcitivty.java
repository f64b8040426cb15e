/*
 * Fills one screen of text fields with device facts read once in onCreate. These cover build
 * fields, display resolution, density, refresh rate and physical size, Android version and API
 * level, CPU cores, maximum frequency and ABI, network type, Wi-Fi IP address, and network
 * operator and country. Three helpers give the derived values: getNetworkTypeName maps the
 * telephony network type to a label, getCpuArchitecture picks a preferred ABI, and getCpuCoreCount
 * counts CPU directories under /sys. Nothing refreshes after onCreate, so every value reflects the
 * moment the screen was created.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import static android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT;
import static android.telephony.TelephonyManager.NETWORK_TYPE_CDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EDGE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A;
import static android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GPRS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_GSM;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP;
import static android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IDEN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN;
import static android.telephony.TelephonyManager.NETWORK_TYPE_LTE;
import static android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UMTS;
import static android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class DeviceinfoAcitivty extends AppCompatActivity {
    public TextView deviceNameText,modelText,brandText,productCodeText,resolutionText
    ,screenDensityText,refreshRateText,physicalSizeText,androidVersionText,apiLevelText,
    cpuCoreText,maxFrequencyText,instructionSetText,networkTypeText,ipAddressText,macAddressText,
            operatorText,countryText,roamingText,serviceStateText;
    public ImageView backButton,qrButton;
    public AdHelper adHelper;
    public SharedPreferences preferences;

    /**
     * Maps TelephonyManager network types to short labels. Returns "" unless READ_PHONE_STATE is
     * granted, since getNetworkType needs it. A null manager yields
     * NETWORK_TYPE_UNKNOWN. Most labels start with a space; the unknown and default ones do not.
     */
    public final String getNetworkTypeName(){
        TelephonyManager tm=(TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            return "";
        }
        int networkType = tm != null ? tm.getNetworkType() : NETWORK_TYPE_UNKNOWN;
        // Several types share a label. UMTS and the three EVDO types give " 3G", HSPA, HSDPA and
        // HSUPA give " H (3G+)", and EHRPD, HSPAP and TD_SCDMA give " H+ (3G++)".
        switch (networkType)
        {
            case NETWORK_TYPE_UNKNOWN:
                return "Unknown network";
            case NETWORK_TYPE_GPRS:
                return " GPRS (2.5G)";
            case NETWORK_TYPE_EDGE:
                return " EDGE (2.75G)";
            case NETWORK_TYPE_UMTS:
                return " 3G";
            case NETWORK_TYPE_EVDO_0:
                return " 3G";
            case NETWORK_TYPE_EVDO_A:
                return " 3G";
            case NETWORK_TYPE_HSPA:
                return " H (3G+)";
            case NETWORK_TYPE_EVDO_B:
                return " 3G";
            case NETWORK_TYPE_EHRPD:
                return " H+ (3G++)";
            case NETWORK_TYPE_HSPAP:
                return " H+ (3G++)";
            case NETWORK_TYPE_HSDPA:
                return " H (3G+)";
            case NETWORK_TYPE_1xRTT:
                return " 2G";
            case NETWORK_TYPE_HSUPA:
                return " H (3G+)";
            case NETWORK_TYPE_IDEN:
                return " 2G";
            case NETWORK_TYPE_CDMA:
                return " 2G";
            case NETWORK_TYPE_GSM:
                return " GSM";
            case NETWORK_TYPE_LTE:
                return " 4G";
            case NETWORK_TYPE_IWLAN:
                return " 4G";
            case NETWORK_TYPE_TD_SCDMA:
                return " H+ (3G++)";
            default:
                // Reached by any network type constant not matched by a case above.
                return "4G+";
        }
    }

    /**
     * SUPPORTED_ABIS is in order of preference, so the first of the four known names wins. A list
     * of arm64-v8a, armeabi-v7a, armeabi returns arm64-v8a. Any other list is returned whole,
     * joined with commas.
     */
    public  static  String getCpuArchitecture(){
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        for (String abi: supportedAbis) {
            switch (abi) {
                case "arm64-v8a": return "arm64-v8a";
                case "armeabi-v7a": return "armeabi-v7a";
                case "x86": return "x86";
                case "x86_64": return "x86_64";
            }
        }
        return TextUtils.join(", ", supportedAbis);
    }

    /**
     * Counts entries in /sys/devices/system/cpu/ whose whole name is cpu followed by exactly one
     * digit, so cpu0 to cpu7 give 8, while cpufreq and cpuidle are skipped. If the directory
     * cannot be listed, listFiles returns null and reading .length throws NullPointerException.
     * The catch turns that, like any other exception, into a result of 1.
     */
    public final int getCpuCoreCount() {
        try {
            return new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Pattern.matches must match the whole name, so a longer name that merely
                    // contains cpu and a digit does not count.
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }).length;
        } catch (Exception e) {
            e.printStackTrace();
            //Print exception
            return 1;
            //Default to return 1 core
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviceinfo_acitivty);
        // The preferences are opened first because the image-button check below reads them.
        preferences = getSharedPreferences("mysession",MODE_PRIVATE);

        deviceNameText=findViewById(R.id.devicename);
        modelText=findViewById(R.id.modelname);
        brandText=findViewById(R.id.brandname);
        productCodeText=findViewById(R.id.productcode);
        resolutionText=findViewById(R.id.resolution);
        screenDensityText=findViewById(R.id.screendensity);
        refreshRateText=findViewById(R.id.refreshrate);
        physicalSizeText=findViewById(R.id.physicalsize);
        androidVersionText=findViewById(R.id.androidversion);
        apiLevelText=findViewById(R.id.apilevel);
        cpuCoreText=findViewById(R.id.cpucore);
        maxFrequencyText=findViewById(R.id.maxfrequency);
        instructionSetText=findViewById(R.id.instructionset);
        networkTypeText=findViewById(R.id.networktype);
        ipAddressText=findViewById(R.id.ipadress);
        macAddressText=findViewById(R.id.macadress);
        operatorText=findViewById(R.id.operator);
        countryText=findViewById(R.id.country);
        roamingText=findViewById(R.id.Roaming);
        qrButton=findViewById(R.id.gure);
        serviceStateText=findViewById(R.id.servicestate);

        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });

        adHelper=new AdHelper(this);

        RelativeLayout bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAds);
        AdHelper.loadBanner(this, bannerAdContainer);
        FrameLayout nativeAdContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeAd(DeviceinfoAcitivty.this,nativeAdContainer);
        if (preferences.getBoolean("isqrekashow",false)){
            qrButton.setVisibility(View.VISIBLE);
            com.media.images.ImageLoader.with(this)
                    .load(R.drawable.qu)
                    .into(qrButton);

        }else {
            qrButton.setVisibility(View.GONE);
        }
        qrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("qreka","qreka")));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        //System Information
        modelText.setText(Build.MODEL);
        brandText.setText(Build.BRAND);
        productCodeText.setText(Build.PRODUCT);
        // The device name from global settings is shown exactly as returned, with no fallback
        // text.
        String device_name = Settings.Global.getString(getContentResolver(), Settings.Global.DEVICE_NAME);
        deviceNameText.setText(device_name);

        //****Display information

        String width=getResources().getDisplayMetrics().widthPixels + "w";
        String height= getResources().getDisplayMetrics().heightPixels + "h" ;
        // The pixel counts come from the resources' display metrics with a suffix on each, so a
        // 1080 by 2400 screen shows "1080w x 2400h".
        String resolution=width+" x "+height;
        resolutionText.setText(resolution);



        DisplayMetrics myDisplayMetrics = new DisplayMetrics();
        // getMetrics fills this new DisplayMetrics object; only densityDpi is used from it.
        getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
        int myDensityDpi = myDisplayMetrics.densityDpi;


        // Picks the nearest of six buckets: 120, 160, 240, 320, 480 and 640 dpi. Each test uses a
        // strict <, so a tie keeps the lower bucket. At 400 dpi, the distance to both 320 and 480
        // is 80, so it stays X HIGH; at 420 dpi, the distance to 480 is 60, so it becomes XX HIGH.
        // Starting at 9999 lets the first test win for any density under 10119 dpi.
        String density = "Unknown";
        int minDist = 9999;

        int dist = Math.abs(myDensityDpi - 120);
        if (dist < minDist) {
            density="LOW";
            minDist = dist;
        }

        dist = Math.abs(myDensityDpi - 160);
        if (dist < minDist) {
            density="MEDIUM";
            minDist = dist;
        }

        dist = Math.abs(myDensityDpi - 240);
        if (dist < minDist) {
            density="HIGH";
            minDist = dist;
        }

        dist = Math.abs(myDensityDpi - 320);
        if (dist < minDist) {
            density="X HIGH";
            minDist = dist;
        }

        dist = Math.abs(myDensityDpi - 480);
        if (dist < minDist) {
            density="XX HIGH";
            minDist = dist;
        }

        dist = Math.abs(myDensityDpi - 640);
        if (dist < minDist) {
            // minDist is not updated in this last branch because no comparison follows it.
            density="XXX HIGH";
        }

        // For example, this shows "420 dpi (XX HIGH)".
        screenDensityText.setText(String.valueOf(myDensityDpi)+" dpi ("+density+")");
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The rate is shown as the float's string form plus the unit, e.g. 60.0Hz.
        float refreshRate = display.getRefreshRate();
        refreshRateText.setText(String.valueOf(refreshRate)+"Hz");
        //physicalsize
        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // widthPixels is an int and xdpi a float, so the division is done in floating point, and
        // the diagonal follows from Pythagoras. For 1080 by 2400 pixels at 400 dpi each way, 2.7
        // squared plus 6 squared is 43.29, and its root is about 6.58 inches.
        double x=Math.pow(dm.widthPixels/dm.xdpi,2);
        double y=Math.pow(dm.heightPixels/dm.ydpi,2);
        double inches=Math.sqrt(x+y);

        Log.d("debug", "Screen inches : " + inches);

        // The pattern "##.##" keeps at most two decimals and drops trailing zeros, and it uses the
        // default locale's decimal separator. So 6.5795 inches and 16.712 cm appear as 6.58"(16.71
        // cm).
        DecimalFormat df = new DecimalFormat("##.##");
        String iches=df.format(inches);
        double dcm=inches*2.54;
        String cm=df.format(dcm);
        physicalSizeText.setText(iches+"\"("+cm+" cm)");

        //android Information
        androidVersionText.setText(android.os.Build.VERSION.RELEASE);
        // VERSION.SDK already holds the API level as a string, so setText takes it without
        // conversion.
        apiLevelText.setText(android.os.Build.VERSION.SDK);
        cpuCoreText.setText(String.valueOf(getCpuCoreCount()));

        try {

            // The first line of cpu0's cpuinfo_max_freq is shown with "kHz" appended. Any failure,
            // such as a missing or unreadable file, is logged, and the field keeps its layout
            // text.
            RandomAccessFile reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
            String rawMaxFreq = reader.readLine();
            reader.close();
            maxFrequencyText.setText(rawMaxFreq+"kHz");

        } catch (Exception e) {
            e.printStackTrace();
        }
        instructionSetText.setText(getCpuArchitecture());

     //Network INfo
        networkTypeText.setText(getNetworkTypeName());

        WifiManager wifiMan = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        int ipAddressInt = wifiInf.getIpAddress();
        // getIpAddress gives the IPv4 address as an int in little-endian byte order, and
        // formatIpAddress turns it into dotted form; an int of 0 prints 0.0.0.0.
        String ipAddressString=Formatter.formatIpAddress(ipAddressInt);

        ipAddressText.setText(ipAddressString);

        // This is fixed text; no hardware address is read.
        macAddressText.setText("NO H/w");

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // The operator name and country both describe the registered network rather than the SIM.
        // The country is a lowercase ISO two-letter code, or empty when it is not known.
        String operator=telephonyManager.getNetworkOperatorName();
        String countryName=telephonyManager.getNetworkCountryIso();

        operatorText.setText(operator);
        countryText.setText(countryName);

    }
}
