/*
 * Offers six carrier tiles and, after an interstitial ad closes, opens PhoninfocallActivity with a
 * "pos" extra from 1 to 6 naming the operator. onCreate asks for the CALL_PHONE permission right
 * away, and onRequestPermissionsResult closes the screen if it is refused, so the tiles stay
 * reachable only once that permission is granted. The activity also binds the back image, the
 * banner and native ads, and the "mysession" promo image that opens the stored "qreka" link.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

public class SimcardActivity extends AppCompatActivity {
    public LinearLayout airtelLayout;
    public LinearLayout aircelLayout;
    public LinearLayout jioLayout;
    public LinearLayout docomoLayout;
    public LinearLayout viLayout;
    /**
     * Bound to the dsnl layout id. Its tile sends pos 6, which PhoninfocallActivity's final else
     * branch shows as BSNL.
     */
    public LinearLayout dsnlLayout;
    public ImageView backButton;
    /**
     * The permissions asked for in onCreate. The array is filled in the constructor, so it exists
     * before onCreate runs.
     */
    public String[] permissions;
    public SharedPreferences prefs;
    public ImageView qrImage;

    public AdHelper adHelper;

    /**
     * The system creates activities through a public no-argument constructor. This one only fills
     * the permission array.
     */
    public SimcardActivity() {
        this.permissions = new String[]{Manifest.permission.CALL_PHONE};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simcard);
        this.airtelLayout = (LinearLayout) findViewById(R.id.airtel);
        this.jioLayout = (LinearLayout) findViewById(R.id.jio);
        this.aircelLayout = (LinearLayout) findViewById(R.id.aircel);
        this.viLayout = (LinearLayout) findViewById(R.id.vi);
        this.docomoLayout = (LinearLayout) findViewById(R.id.docomo);
        this.backButton = (ImageView) findViewById(R.id.back);
        // Uses the same file name and keys as the other screens, so one stored flag and link drive
        // the promo image on each of them.
        prefs = getSharedPreferences("mysession", Context.MODE_PRIVATE);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimcardActivity.this.finish();
            }
        });
        qrImage=findViewById(R.id.gure);
        qrImage.setVisibility(View.GONE);
        // Defaults to false, so the image stays hidden until the flag is stored as true.
        if (prefs.getBoolean("isqrekashow",false))
        {
            qrImage.setVisibility(View.VISIBLE);
            com.media.images.ImageLoader.with(this)
                    .load(R.drawable.qu)
                    .into(qrImage);
        }
        else
        {
            qrImage.setVisibility(View.GONE);
        }
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An unset key yields the literal "qreka" as the URI. A failed launch is
                    // caught and printed, and the screen stays as it was.
                    Intent r = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("qreka","qreka")));
                    startActivity(r);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Request code 1 must match the check in onRequestPermissionsResult. The request runs on
        // every onCreate, including recreation after rotation. When the permission is already
        // held, the callback reports it granted without a dialog, so the screen stays open.
        ActivityCompat.requestPermissions(this, this.permissions, 1);
        adHelper = new AdHelper(this);
        AdHelper.loadBanner(this, (RelativeLayout) findViewById(R.id.bannerAds));
        AdHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
        // dsnlLayout is looked up here, after the ad calls, but still before its listener is
        // attached below, which is all the listener needs.
        this.dsnlLayout = (LinearLayout) findViewById(R.id.dsnl);
        this.airtelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation happens only in onAdClosed, so the next screen opens only if
                // AdHelper calls back. A tap whose ad never reports completion does nothing.
                AdHelper.showInterstitial(SimcardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent toSimType = new Intent(SimcardActivity.this, PhoninfocallActivity.class);
                        // The pos value must agree with PhoninfocallActivity's branches: 1 here is
                        // Airtel there. The other tiles send 2 for Jio, 3 for Aircel, 4 for Vi, 5
                        // for TATA Docomo and 6 for BSNL.
                        toSimType.putExtra("pos", 1);
                        SimcardActivity.this.startActivity(toSimType);

                    }
                });

            }
        });
        this.jioLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tile repeats the same pattern with its own pos. A new tile needs its own
                // layout id, field, listener and matching branch in PhoninfocallActivity.
                AdHelper.showInterstitial(SimcardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent toSimType = new Intent(SimcardActivity.this, PhoninfocallActivity.class);
                        toSimType.putExtra("pos", 2);
                        SimcardActivity.this.startActivity(toSimType);

                    }
                });

            }
        });
        this.aircelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdHelper.showInterstitial(SimcardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent toSimType = new Intent(SimcardActivity.this, PhoninfocallActivity.class);
                        toSimType.putExtra("pos", 3);
                        SimcardActivity.this.startActivity(toSimType);

                    }
                });

            }
        });
        this.viLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdHelper.showInterstitial(SimcardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent toSimType = new Intent(SimcardActivity.this, PhoninfocallActivity.class);
                        toSimType.putExtra("pos", 4);
                        SimcardActivity.this.startActivity(toSimType);

                    }
                });

            }
        });
        this.docomoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdHelper.showInterstitial(SimcardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent toSimType = new Intent(SimcardActivity.this, PhoninfocallActivity.class);
                        toSimType.putExtra("pos", 5);
                        SimcardActivity.this.startActivity(toSimType);

                    }
                });

            }
        });
        this.dsnlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdHelper.showInterstitial(SimcardActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {

                        Intent toSimType = new Intent(SimcardActivity.this, PhoninfocallActivity.class);
                        toSimType.putExtra("pos", 6);
                        SimcardActivity.this.startActivity(toSimType);

                    }
                });

            }
        });
    }

    /**
     * Only request code 1 is handled. A result for any other code goes only to the superclass and
     * leaves the screen open. Only the first grant result is checked, which covers the single
     * CALL_PHONE entry requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // An empty result means the request was cancelled.
        if (requestCode == 1 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            // Refusal, for example grantResults {PERMISSION_DENIED}, closes the screen and returns
            // the user to the previous activity. The permission is asked for again the next time
            // this screen is created.
            finish();
        }
    }
}
