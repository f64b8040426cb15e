/*
 * Inflates R.layout.activity_main and keeps its root view, so an activity can pass getRoot() to
 * setContentView; no child views are looked up.
 */
package com.tracker.app.main.shared.common.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.R;

/**
 * View binding of R.layout.activity_main, written by hand.
 */
public final class ActivityMainBinding {
    private final View rootView;

    private ActivityMainBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, inflate ignores the root element's layout attributes.
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
