/*
 * Lists six carrier service codes for one operator, chosen by the integer "pos" extra of the
 * starting intent. The six titles pair by index with the chosen operator's six-entry code array,
 * and that pair is handed to CodeAdapter and set on the RecyclerView. Like the other screens, it
 * loads banner and native ads and shows the "mysession" promo image, which here defaults to
 * visible when the flag is unset.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.calltools.app.phone.utils.main.adapter.CodeAdapter;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

public class PhoninfocallActivity extends AppCompatActivity {
    public ImageView backButton;
    /**
     * Operator selector read from the "pos" extra: 1 is Airtel, 2 Jio, 3 Aircel, 4 Vi, 5 TATA
     * Docomo, and any other value BSNL.
     */
    public int position;
    public RecyclerView recyclerView;
    public TextView simText;
    public AdHelper adHelper;
    public ImageView qrImage;
    public SharedPreferences prefs;

    /**
     * Row labels shared by every operator. Index i here describes entry i of whichever code array
     * is chosen, so every array must keep this order and a length of six. For example, index 1,
     * "Main Balance Enquiry", is *123# for Airtel and *333# for Jio.
     */
    public String[] titles = new String[]{"How To Recharge", "Main Balance Enquiry", "Message Balance Enquiry", "Net Balance Enquiry", "How To Know Your number", "Customer Care Number"};
    public String[] airtelCodes = new String[]{"*120*(16 Digits Code)#", "*123#", "*555#", "*123*10#", "*121*9#", "198"};
    public String[] jioCodes = new String[]{"*123*(16 Digits Code)#", "*333#", "*112#", "*333#", "*1#", "18008899999"};
    public String[] aircelCodes = new String[]{"*124*(16 Digits Code)#", "*125#", "*111*5#", "*123*1#", "*111*2#", "198"};
    public String[] viCodes = new String[]{"*199#", "*199#", "*199*2*1#", "*111#", "*111*2#", "199"};
    public String[] tataCodes = new String[]{"*135*2*(16 Digits Code)#", "*111#", "*111*1#", "*123*1#", "*580#", "121"};
    public String[] bsnlCodes = new String[]{"*124*2*(16 Digits Code)#", "*123#", "*123*10#", "*124#", "*1#", "1503"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoninfocall);
        // A missing extra defaults to 1, so a launch without "pos" shows Airtel.
        this.position = getIntent().getIntExtra("pos", 1);
        this.recyclerView = (RecyclerView) findViewById(R.id.myrecycle);
        this.simText = (TextView) findViewById(R.id.sim);
        this.backButton = (ImageView) findViewById(R.id.back);
        adHelper = new AdHelper(this);
        AdHelper.loadBanner(this, (RelativeLayout) findViewById(R.id.bannerAds));
        AdHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoninfocallActivity.this.finish();
            }
        });

        qrImage=findViewById(R.id.qreca);
        qrImage.setVisibility(View.GONE);
        prefs = getSharedPreferences("mysession", Context.MODE_PRIVATE);
        // Unlike PhonelocActivity and SimcardActivity, the default here is true, so the image
        // shows when the flag was never saved. There is no else branch because the view was
        // already hidden just above.
        if (prefs.getBoolean("isqrekashow",true))
        {
            qrImage.setVisibility(View.VISIBLE);
            com.media.images.ImageLoader.with(this)
                    .load(R.drawable.q1)
                    .into(qrImage);
        }
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Falls back to the literal "qreka" when no link is stored. A link that no
                    // app can open is caught.
                    Intent r = new Intent(Intent.ACTION_VIEW, Uri.parse(prefs.getString("qreka","qreka")));
                    startActivity(r);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // The final else catches 6 and every value outside 1–5, so adapter is always assigned
        // before setAdapter. For example, pos 4 sets the label to "Vi" and pairs "Message Balance
        // Enquiry" with "*199*2*1#".
        CodeAdapter adapter = null;
        if (this.position == 1) {
            this.simText.setText("Airtel");
            adapter = new CodeAdapter(this, this.titles, this.airtelCodes);
        } else if (this.position == 2) {
            this.simText.setText("Jio");
            adapter = new CodeAdapter(this, this.titles, this.jioCodes);
        } else if (this.position == 3) {
            this.simText.setText("Aircel");
            adapter = new CodeAdapter(this, this.titles, this.aircelCodes);
        } else if (this.position == 4) {
            this.simText.setText("Vi");
            adapter = new CodeAdapter(this, this.titles, this.viCodes);
        } else if (this.position == 5) {
            this.simText.setText("TATA Docomo");
            adapter = new CodeAdapter(this, this.titles, this.tataCodes);
        } else {
            this.simText.setText("BSNL");
            adapter = new CodeAdapter(this, this.titles, this.bsnlCodes);
        }
        this.recyclerView.setAdapter(adapter);
    }
}
