/*
 * Shows a balance number and a customer-care number for one bank and lets the user call either
 * one. The int extra "pos" picks one index into both balanceCodes and customerCareNumbers, so the
 * two arrays must keep the same length and order. Both click listeners capture that same position
 * and start ACTION_CALL intents, which dial straight away and need the CALL_PHONE permission at
 * run time. Ads, the back button and the preference-driven image button are set up as in
 * BankDetailActivity.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

public class CallActivity extends AppCompatActivity {
    public TextView balanceNumberText,customerCareNumberText,balanceCallText,customerCareCallText;
    public ImageView qrButton;
    public AdHelper adHelper;
    public SharedPreferences preferences;
    public ImageView backButton;
    /**
     * Entries are shown unchanged. After "tel:" a '#' is escaped, since Uri.parse treats a raw '#'
     * as the start of a fragment. An empty entry shows a blank field.
     */
    public String[] balanceCodes={"09223866666","8468001111","18008431122",
    "9555244442","18002703333","18602102484","18004195959",
    "18002740110","09223920000","18001802223","09015613613",
    "09015135135","09268892688","09223008586","09278792787",
    "09243210480","09223008488","1800446630","18001212208",
    "8431900900","9210622122","*99*63#","09266292666",
    "","09223150150","09223011300","+61396838833","9222281818","03457345345","09289592895",
    "09212438888","7039035156","18002740110","9223040000","18001802223","919987123123",
    "09223766666","561615","09223766666","9210332255","8067747700","%2A99%2A63%23",
    "18004251445"};
    /**
     * Entry i here belongs to the same bank as entry i of balanceCodes; both arrays hold 43
     * entries. These values are appended to "tel:" as they are, with no escaping.
     */
    public String[] customerCareNumbers={"18004253800","18001024455","18002094324",
    "1800221911","18602676161","18602102484","18604195555","18602662666",
    "18001200","18001802222","18004250018","1800220229","18004253555",
    "1800222244","18002740123","18004254066.","18004251809","18004193646",
    "18002673456","18004201199","18004254445","18004209900","18602581916",
    "0031102411720","18005722000","18004251515","0061396839999","18002334526",
    "00442476842100","180042500000","02261906908","18004198300",
    "02261648786","1800229999","4793297173","18003455000",
    "18001806005","18602666601","18004255566","180030113333","04876613000",
    "18003450345","18004251444"};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        preferences=getSharedPreferences("mysession",MODE_PRIVATE);

        Intent intent=getIntent();
        // A missing extra gives 0, the first entry. Valid positions run from 0 to 42, and a larger
        // value throws ArrayIndexOutOfBoundsException at the setText calls below, before any
        // button can be pressed.
        int position=intent.getIntExtra("pos",0);
        balanceNumberText=findViewById(R.id.balance_phonenumber);
        customerCareNumberText=findViewById(R.id.customercare_number);
        balanceCallText=findViewById(R.id.balance_call);
        customerCareCallText=findViewById(R.id.customer_call);
        qrButton=findViewById(R.id.gure);



        balanceNumberText.setText(balanceCodes[position]);
        customerCareNumberText.setText(customerCareNumbers[position]);

        adHelper=new AdHelper(this);
        RelativeLayout bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAds);
        AdHelper.loadBanner(this, bannerAdContainer);
        FrameLayout nativeAdContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeAd(CallActivity.this,nativeAdContainer);

        backButton=findViewById(R.id.back);
        // The visibility is set in both branches here, so the button is hidden whenever
        // "isqrekashow" is false or missing.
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
                    // The link comes from "qreka" each time the button is clicked. If no app can
                    // open it, the ActivityNotFoundException is logged and otherwise ignored.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("qreka","qreka")));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        balanceCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call without a dialer step and needs CALL_PHONE.
                // CatgoriesActivity requests that permission before it opens BankDetailActivity.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // position is never reassigned, so it is effectively final and the anonymous
                // listener can capture it. An entry such as *99*63# becomes tel:*99*63%23 before
                // parsing, while the entry already written with %23 has no '#' and passes through
                // unchanged.
                intent.setData(Uri.parse("tel:"+balanceCodes[position].replace("#","%23")));
                startActivity(intent);
            }
        });
        customerCareCallText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // No '#' replacement is applied here, since none of these entries contains one.
                intent.setData(Uri.parse("tel:"+customerCareNumbers[position]));
                startActivity(intent);

            }
        });

    }
}
