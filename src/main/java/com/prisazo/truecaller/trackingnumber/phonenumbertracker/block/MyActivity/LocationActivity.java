/*
 * Shows a grid of place-category cards and, when one is tapped, hands a maps web search for that
 * category to whatever app handles a view intent. onCreate inflates the layout, binds each card by
 * its layout id, starts the native and banner ad loads through AdHelper, and attaches one click
 * listener per card. Every card listener sends a fixed label to searchNearby, so searchNearby is
 * the only place that builds and launches the outgoing intent. The back image just finishes the
 * activity.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;

import java.util.Locale;

/**
 * Holds one view reference per card. The fields are public and are filled only in onCreate, so
 * they are null until it runs.
 */
public class LocationActivity extends AppCompatActivity {
    public AdHelper adHelper;
    /**
     * Supplied as format arguments in searchNearby. As primitive fields they hold 0.0 until
     * something assigns them.
     */
    public double latitude;
    public double longitude;
    public CardView restaurantCard;
    public CardView barCard;
    public CardView coffeeCard;
    public CardView deliveryCard;
    public ImageView back;
    public CardView parkingCard;
    public CardView hostelCard;
    public CardView clothCard;
    public CardView gasCard;
    public CardView bankCard;
    public CardView salonCard;
    public CardView atmCard;
    public CardView hospitalCard;
    public CardView parkCard;
    public CardView gymCard;
    public CardView movieCard;
    public CardView galleryCard;
    public CardView themeParkCard;
    public CardView libraryCard;
    public String query;
    public CardView groceriesCard;
    public CardView bookStoreCard;
    public CardView homeCard;
    public CardView garageCard;
    public CardView electronicsCard;
    public CardView shoppingCard;

    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first so the AppCompat setup is in place before the layout is
        // inflated.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. An id that is looked up before
        // inflation, or that is absent from activity_location, returns null, and
        // setOnClickListener on that card would then throw.
        setContentView(R.layout.activity_location);
        this.query = "school";
        this.back = findViewById(R.id.back);
        // The card ids run a1–a4, b1–b8, c1–c6 and d1–d6, 24 cards in all. Each is bound to the
        // field named for the label its listener sends.
        this.restaurantCard = findViewById(R.id.a1);
        this.barCard = findViewById(R.id.a2);
        this.coffeeCard = findViewById(R.id.a3);
        this.deliveryCard = findViewById(R.id.a4);
        this.parkingCard = findViewById(R.id.b1);
        this.hostelCard = findViewById(R.id.b2);
        this.clothCard = findViewById(R.id.b3);
        this.gasCard = findViewById(R.id.b4);
        this.bankCard = findViewById(R.id.b5);
        this.salonCard = findViewById(R.id.b6);
        this.atmCard = findViewById(R.id.b7);
        this.hospitalCard = findViewById(R.id.b8);
        this.parkCard = findViewById(R.id.c1);
        this.gymCard = findViewById(R.id.c2);
        this.movieCard = findViewById(R.id.c3);
        this.galleryCard = findViewById(R.id.c4);
        this.themeParkCard = findViewById(R.id.c5);
        this.libraryCard = findViewById(R.id.c6);
        this.groceriesCard = findViewById(R.id.d1);
        this.bookStoreCard = findViewById(R.id.d2);
        this.homeCard = findViewById(R.id.d3);
        this.garageCard = findViewById(R.id.d4);
        this.electronicsCard = findViewById(R.id.d5);
        this.shoppingCard = findViewById(R.id.d6);
        // AdHelper is constructed with this activity, while the two loads below use its static
        // methods and receive the activity and their container views directly.
        adHelper = new AdHelper(this);
        // The native ad goes into the fl_adplaceholder frame and the banner into the bannerAds
        // layout. Both calls cast the looked-up view, so the layout must declare those ids with
        // matching view types or a ClassCastException follows.
        AdHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
        AdHelper.loadBanner(this, (RelativeLayout) findViewById(R.id.bannerAds));
        // The anonymous listeners reach the activity through LocationActivity.this, because plain
        // this inside them refers to the listener.
        this.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen from the back stack and returns to whichever activity
                // started it.
                LocationActivity.this.finish();
            }
        });
        this.restaurantCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each card passes its own literal label, which is sent verbatim as the search
                // text. The exact spelling, casing and any trailing space here therefore become
                // part of the query the maps app receives.
                LocationActivity.this.searchNearby("Restaurant");
            }
        });
        this.barCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Bar");
            }
        });
        this.coffeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Coffee");
            }
        });
        this.deliveryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Delivery");
            }
        });
        this.parkingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("parking");
            }
        });
        this.hostelCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Hostel");
            }
        });
        this.clothCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("cloth");
            }
        });
        this.gasCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Gas");
            }
        });
        this.bankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Bank");
            }
        });
        this.salonCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Salon");
            }
        });
        this.atmCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("ATM");
            }
        });
        this.hospitalCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Hospital");
            }
        });
        this.parkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Park");
            }
        });
        this.gymCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Gym");
            }
        });
        this.movieCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Movie");
            }
        });
        this.galleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Gellery");
            }
        });
        this.themeParkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Theam park");
            }
        });
        this.libraryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("libraries");
            }
        });
        this.groceriesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Groceries");
            }
        });
        this.bookStoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Book stor");
            }
        });
        this.homeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Home ");
            }
        });
        this.garageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Garage");
            }
        });
        this.electronicsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Eletronic");
            }
        });
        this.shoppingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.this.searchNearby("Shoping");
            }
        });
    }

    // Opens a maps search for the given kind of place.
    public void searchNearby(String place) {
        String geoUri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?q="+place, this.latitude, this.longitude);
        // The system resolves the http URI to a browser or maps app, either the default handler or
        // one the user picks.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)));
    }
}
