/*
 * Shows the SIM operator name and the network country code read from TelephonyManager, plus an
 * optional promo image. The image's visibility comes from the "isqrekashow" flag in the
 * "mysession" preferences, which defaults to false here. When the flag is true the image is loaded
 * and shown, and tapping it opens the link stored under "qreka". The back image finishes the
 * activity.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

public class PhonelocActivity extends AppCompatActivity {
    public AdHelper adHelper;
    public ImageView qrImage;
    public ImageView back;
    public SharedPreferences prefs;

    public TextView operator;
    public TextView state;
    public TelephonyManager telephonyManager;


    public final int requestCode = 200;

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneloc);
        adHelper = new AdHelper(this);
        AdHelper.loadBanner(this, (RelativeLayout) findViewById(R.id.bannerAds));
        AdHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
        prefs = getSharedPreferences("mysession", Context.MODE_PRIVATE);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        back = (ImageView) findViewById(R.id.backpress);
        qrImage=findViewById(R.id.gure);
        // The image is hidden first and then set again by the branch below, so it stays gone
        // unless the flag is true.
        qrImage.setVisibility(View.GONE);
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhonelocActivity.this.finish();
            }
        });
        if (prefs.getBoolean("isqrekashow",false))
        {
            qrImage.setVisibility(View.VISIBLE);
            // ImageLoader is given this activity, then the drawable, then the target view. The
            // drawable is loaded only when the image is to be shown.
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
                    // When no link is stored, the literal "qreka" is parsed as the URI. If no app
                    // handles it, ActivityNotFoundException is caught and only printed, so the tap
                    // does nothing.
                    Intent r=new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("qreka","qreka")));
                    startActivity(r);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        operator=findViewById(R.id.comp);
        state=findViewById(R.id.state);
        // Concatenating with an empty string turns a null from TelephonyManager into the text
        // "null" rather than passing null to setText.
        operator.setText(""+telephonyManager.getSimOperatorName());
        state.setText(""+telephonyManager.getNetworkCountryIso());

    }


}
