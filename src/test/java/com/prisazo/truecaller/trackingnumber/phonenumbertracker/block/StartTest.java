/*
 * Resolves the launcher activity through the package manager instead of naming it, checks that it
 * hands off to MainActivity, then builds MainActivity from the very intent it sent. collectWords
 * walks the view tree depth-first and skips hidden branches. The printed and checked words are
 * therefore the visible labels only.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher does: the MAIN/LAUNCHER activity from the manifest, then what it
 * opens, and prints the words the home screen shows. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // asSubclass throws ClassCastException if the resolved class is not an Activity, so a bad
        // manifest entry fails here.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // The splash must have finished itself after starting the next screen.
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        List<String> words = new ArrayList<>();
        collectWords(home.getWindow().getDecorView(), words);
        System.out.println("Started " + launcher.activityInfo.name + " -> " + home.getClass().getName());
        System.out.println("Home screen shows: " + words);
        assertTrue(words.containsAll(List.of("Rate", "Share", "Play", "Game")));
    }

    private static void collectWords(View view, List<String> words) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped and each label is kept whole, so "Play" and "Game" must each be
        // the full text of some label.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
