/*
 * Shows a two-column grid of bank logos under banner and native ads, with a back button and an
 * optional image button that opens a stored link. All the work happens in onCreate. It inflates
 * the layout and starts both ad loads, then reads the private "mysession" preferences to decide
 * whether the image button appears and which link it opens. Last, it hands the logo array to
 * BankAdapter inside a grid of span 2.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.adapter.BankAdapter;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

public class BankDetailActivity extends AppCompatActivity {
    public RecyclerView bankDetailList;
    public BankAdapter bankAdapter;
    public ImageView qrButton,backButton;
    public AdHelper adHelper;
    public SharedPreferences preferences;
    /**
     * Holds 43 drawable IDs, which BankAdapter receives in this order. CallActivity's two number
     * arrays also hold 43 entries each, and that class indexes them by its int extra "pos".
     */
    public int[] bankLogos={R.drawable.state_bank_of_india,R.drawable.bank_of_baroda,R.drawable.idbi_bank,R.drawable.central_bank_of_india,R.drawable.hdfc_bank,
            R.drawable.citi_bank,R.drawable.axis_bank,R.drawable.kotak_bank,R.drawable.yes_bank, R.drawable.punjab_national_bank,R.drawable.canara_bank,R.drawable.bank_of_india,
            R.drawable.corporation_bank,R.drawable.union_bank_of_india,R.drawable.uco_bank,R.drawable.vijaya_bank,R.drawable.south_indian_bank,R.drawable.american_express,
            R.drawable.hsbc_bank,R.drawable.federal_bank,R.drawable.indian_overseas_bank,R.drawable.ing_bank,R.drawable.karur_vysya_bank,R.drawable.abn_amro,
            R.drawable.allhabad_bank,R.drawable.andhra_bank,R.drawable.anz_bank,R.drawable.bank_of_maharashtra,R.drawable.barclays_bank,R.drawable.indian_bank,
            R.drawable.bharatiya_mahila_bank,R.drawable.punjab_and_sind_bank,R.drawable.cashnet_bank,R.drawable.saraswat_bank,R.drawable.centurion_bank_of_punjab,
            R.drawable.standard_chartered_bank,R.drawable.state_bank_of_bikaner_and_jaipur,R.drawable.deutsche_bank,R.drawable.state_bank_of_travancore,R.drawable.syndicate_bank,
            R.drawable.dhanlaxmi_bank,R.drawable.united_bank_of_india,R.drawable.karnataka_bank};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);

        adHelper=new AdHelper(this);
        // The cast needs bannerAds to be a RelativeLayout in the layout; any other view type there
        // throws ClassCastException when the screen opens.
        RelativeLayout bannerAdContainer = (RelativeLayout) findViewById(R.id.bannerAds);
        AdHelper.loadBanner(this, bannerAdContainer);
        FrameLayout nativeAdContainer = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadNativeAd(BankDetailActivity.this,nativeAdContainer);
        // This file and the keys "isqrekashow" and "qreka" are read the same way by CallActivity
        // and DeviceinfoAcitivty, so all of these screens show the same button state.
        preferences= getSharedPreferences("mysession",MODE_PRIVATE);
        qrButton=findViewById(R.id.gure);
        // The button starts hidden, and the check below makes it visible only when "isqrekashow"
        // is true; a missing key counts as false.
        qrButton.setVisibility(View.GONE);
        if (preferences.getBoolean("isqrekashow",false)){
            qrButton.setVisibility(View.VISIBLE);
            // The drawable is loaded into the button only when it is shown, so a hidden button
            // never starts a load.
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
                    // The link is read at click time, not in onCreate, so a value stored while
                    // this screen is open is still used. When the key is absent, the default
                    // string is parsed instead. If no app handles the view intent,
                    // ActivityNotFoundException is caught and logged and the click does nothing
                    // else.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(preferences.getString("qreka","qreka")));
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        bankDetailList=findViewById(R.id.bankdetaillist);
        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter gets this activity as its context plus the logo array. A span of 2 places
        // two items per row, so 43 logos fill 21 full rows and one last row with a single logo.
        bankAdapter = new BankAdapter(BankDetailActivity.this, bankLogos);
        GridLayoutManager manager=new GridLayoutManager(this,2);
        bankDetailList.setLayoutManager(manager);
        bankDetailList.setAdapter(bankAdapter);

    }
}
