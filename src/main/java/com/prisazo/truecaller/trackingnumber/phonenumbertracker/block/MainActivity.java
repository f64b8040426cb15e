/*
 * Runs the main screen: it opens the "mysession" preferences, wires the rate, share, banner, play
 * and extra-link views, and replaces the back key with an exit dialog. The preferences opened in
 * onCreate are read later by the link clicks and the dialog, so onCreate must run before any of
 * them. The qrImage fields are shared between the main layout and the dialog. Each back press
 * builds a fresh dialog through bindExitDialog, which shows it and then attaches click handlers to
 * the views it just stored. Opening the category screen waits for the interstitial helper to
 * report that its ad closed.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyActivity.CatgoriesActivity;
import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyAds.SplashActivity;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads.AdHelper;
import com.tracker.app.main.shared.common.binding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    public LinearLayout playLayout, playGameLayout;

    public ActivityMainBinding binding;
    public AdHelper adHelper;
    public String[] permissions = {Manifest.permission.GET_ACCOUNTS};
    /**
     * Assigned in onCreate; every click handler and the dialog read flags and the link from it.
     */
    public SharedPreferences prefs;
    public Dialog exitDialog;
    public LinearLayout rateLayout, shareLayout;
    /**
     * qrImage1 first holds the main layout's q1 view, and it is overwritten with the dialog's own
     * q1 view each time showExitDialog runs.
     */
    public ImageView qrImage1, qrImage2, qrImage3;
    public LinearLayout rateContainer, shareContainer;
    public TextView cancelButton, exitButton, rateButton;
    static {
        // Runs once when the class loads; if the library cannot be found, System.loadLibrary
        // throws UnsatisfiedLinkError before any activity method runs.
        System.loadLibrary("native-lib");
    }

    /**
     * Creates a new Dialog on every call and stores it and its views in fields. Because it is not
     * cancelable and ignores outside touches, only its own buttons can close it.
     */
    public void showExitDialog() {
        try {
            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.main_exit_dialog);
            // A transparent window background leaves only the layout's own drawing visible, and
            // the width is then stretched to match the screen.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cancelButton = exitDialog.findViewById(R.id.cancel1);
            exitButton = exitDialog.findViewById(R.id.exit1);
            rateButton = exitDialog.findViewById(R.id.rate1);
            qrImage1 = exitDialog.findViewById(R.id.q1);
            qrImage2 = exitDialog.findViewById(R.id.q2);
            qrImage3 = exitDialog.findViewById(R.id.q3);


            // The images stay hidden while loading and are shown only after the flag check below.
            qrImage1.setVisibility(View.GONE);
            qrImage2.setVisibility(View.GONE);
            qrImage3.setVisibility(View.GONE);

            com.media.images.ImageLoader.with(this).load(R.drawable.q1).into(qrImage1);
            com.media.images.ImageLoader.with(this).load(R.drawable.q2).into(qrImage2);
            com.media.images.ImageLoader.with(this).load(R.drawable.q3).into(qrImage3);


            exitDialog.show();



           // The default here is false, so if the flag was never stored, the dialog images stay
           // hidden.
           if (prefs.getBoolean("isqrekashow", false)){
               qrImage1.setVisibility(View.VISIBLE);
               qrImage2.setVisibility(View.VISIBLE);
               qrImage3.setVisibility(View.VISIBLE);
           }



        } catch (Exception e) {
            // Any failure while building is only logged, and the fields keep whatever values were
            // assigned before it.
            Log.w("Catch", e.getMessage());
        }
    }

    /**
     * The listeners are attached after the dialog is shown and use the fields that showExitDialog
     * has just set.
     */
    public void bindExitDialog() {
        showExitDialog();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the same task; the
                // static exitHandler is then dereferenced, so it must be non-null at this point.
                finishAffinity();
                SplashActivity.exitHandler.onExit();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Opens this app's own Play Store listing, built from the runtime package name.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });

        qrImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three images open the stored "qreka" URL, and fall back to the literal
                // "qreka" when it is unset. Only ActivityNotFoundException is caught, so any other
                // failure from startActivity is not handled here.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(prefs.getString("qreka", "qreka")));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        qrImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(prefs.getString("qreka", "qreka")));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        qrImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(prefs.getString("qreka", "qreka")));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * super is never called, so the back key never closes the screen directly; it always brings up
     * the exit dialog.
     */
    @Override
    public void onBackPressed() {
        bindExitDialog();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout, and the later findViewById calls search that same
        // inflated hierarchy.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be opened before the listeners and the flag check below that read it.
        prefs = getSharedPreferences("mysession", MODE_PRIVATE);

        rateLayout = (LinearLayout) findViewById(R.id.rate);
        shareLayout = (LinearLayout) findViewById(R.id.share);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the store link followed by two newlines; the chooser lets
                    // the user pick the target, and any failure is silently ignored.
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=" + getPackageName()
                                    + "\n\n");
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {

                }

            }
        });

        adHelper = new AdHelper(this);
        // The banner is loaded by a static helper into the bannerAds container, separately from
        // the adHelper instance created just above.
        AdHelper.loadBanner(MainActivity.this, (RelativeLayout) findViewById(R.id.bannerAds));


        // These look up the same ids as rateLayout and shareLayout, so they point to the same
        // views.
        rateContainer = (LinearLayout) findViewById(R.id.rate);
        playLayout = (LinearLayout) findViewById(R.id.play);
        shareContainer = (LinearLayout) findViewById(R.id.share);
        playGameLayout = (LinearLayout) findViewById(R.id.playgame);
        // Hidden first and shown only when the flag is true. The default here is true, so when the
        // flag is unset this link is visible while the exit dialog's images are not.
        playGameLayout.setVisibility(View.GONE);
        qrImage1 = (ImageView) findViewById(R.id.q1);
        if (prefs.getBoolean("isqrekashow", true)){
            playGameLayout.setVisibility(View.VISIBLE);
            com.media.images.ImageLoader.with(MainActivity.this).load(R.drawable.q1).into(qrImage1);
        }

        playGameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same stored URL as the exit dialog images, and the same catch.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(prefs.getString("qreka","qreka")));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category screen opens only from onAdClosed, so navigation depends on
                // AdHelper calling it.
                AdHelper.showInterstitial(MainActivity.this, new AdHelper.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MainActivity.this, CatgoriesActivity.class));
                    }
                });
            }
        });
    }
}
