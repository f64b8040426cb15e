package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Plain stand-in for the ad service, which is not rebuilt here: it loads no ad, hides the empty
 * banner and native containers, and reports an interstitial as closed at once.
 */
public class AdHelper {

    public interface AdCallback {
        void onAdClosed();
    }

    public AdHelper(Activity activity) {
    }

    public static void loadBanner(Activity activity, RelativeLayout container) {
        container.setVisibility(View.GONE);
    }

    public static void loadNativeAd(Activity activity, FrameLayout container) {
        container.setVisibility(View.GONE);
    }

    public static void showInterstitial(Activity activity, AdCallback callback) {
        callback.onAdClosed();
    }
}
