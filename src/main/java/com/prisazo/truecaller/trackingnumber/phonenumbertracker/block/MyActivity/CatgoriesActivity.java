/*
 * A hub screen with six category tiles, each leading to another activity, plus ads and a back
 * button that finishes this one. Four tiles call AdHelper.showInterstitial and start their target
 * activity only from the callback's onAdClosed. The bank and nearby tiles first request run-time
 * permissions: CALL_PHONE with request code 1, and both location permissions with code 2.
 * onRequestPermissionsResult then branches on that code and, when the permission is granted, runs
 * the same interstitial-then-start sequence for BankDetailActivity or LocationActivity.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

public class CatgoriesActivity extends AppCompatActivity {
    public LinearLayout systemCategory, locationCategory, bankCategory, simCategory, nearCategory, toolCategory;
    public ImageView backButton;
    public AdHelper adHelper;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catgories);

        systemCategory = findViewById(R.id.system);
        locationCategory = findViewById(R.id.loction);
        bankCategory = findViewById(R.id.bank);
        simCategory = findViewById(R.id.sim);
        nearCategory = findViewById(R.id.near);
        toolCategory = findViewById(R.id.tool);
        backButton = findViewById(R.id.back);

        // This array is built once in onCreate and captured by the bank tile's listener. It is
        // requested with code 1, and onRequestPermissionsResult must use the same code to tell
        // this request apart from the location one.
        String[] permissionsRequired = new String[]{Manifest.permission.CALL_PHONE};
        // Both location permissions go into one request, and their results come back in this order
        // within grantResults.
        String[] permissionLocation = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        adHelper = new AdHelper(this);
        RelativeLayout bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAds);
        AdHelper.loadBanner(this, bannerAdContainer);
        FrameLayout nativeAdContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeAd(CatgoriesActivity.this, nativeAdContainer);

        preferences = getSharedPreferences("mysession", MODE_PRIVATE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ends this activity directly instead of going through back handling.
                finish();
            }
        });

        systemCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system screen is started inside onAdClosed, so it opens only when AdHelper
                // invokes that callback, not at the moment of the tap.
                AdHelper.showInterstitial(CatgoriesActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CatgoriesActivity.this, SystemUsegActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        locationCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdHelper.showInterstitial(CatgoriesActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CatgoriesActivity.this, PhonelocActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        bankCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This tap shows no ad. The outcome arrives in onRequestPermissionsResult with
                // code 1, where the ad and the move to BankDetailActivity happen. Once the
                // permission has been granted, Android returns the result without a dialog, so
                // later taps lead straight to the ad.
                ActivityCompat.requestPermissions(CatgoriesActivity.this, permissionsRequired, 1);
            }
        });

        simCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(CatgoriesActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CatgoriesActivity.this, SimcardActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        nearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Code 2 makes onRequestPermissionsResult go to LocationActivity when the location
                // permission is granted.
                ActivityCompat.requestPermissions(CatgoriesActivity.this, permissionLocation, 2);
            }
        });
        toolCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showInterstitial(CatgoriesActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CatgoriesActivity.this, DeviceinfoAcitivty.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Only grantResults[0] is checked. For code 2 that is ACCESS_FINE_LOCATION, so a grant of
     * coarse location alone does not open LocationActivity. An empty result, from a cancelled
     * request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Even after the grant, the bank screen waits on onAdClosed, so a grant alone
                // opens nothing until AdHelper calls back.
                AdHelper.showInterstitial(CatgoriesActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CatgoriesActivity.this, BankDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                // Only code 1 shows this message; a denied request with code 2 ends with no
                // feedback.
                Toast.makeText(this, "please Allow Permissions ", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AdHelper.showInterstitial(CatgoriesActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(CatgoriesActivity.this, LocationActivity.class);
                        startActivity(intent);
                    }
                });

            }
        }
    }
}
