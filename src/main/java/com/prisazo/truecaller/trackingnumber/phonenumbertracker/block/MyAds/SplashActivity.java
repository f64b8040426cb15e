/*
 * Acts only as the launch step: it starts MainActivity and finishes at once, so Back from the home
 * screen does not come back here. It also holds a replaceable static hook whose default ends the
 * process.
 */
package com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MyAds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.prisazo.truecaller.trackingnumber.phonenumbertracker.block.MainActivity;

/**
 * Launcher screen: opens the home screen and finishes. Its exitHandler ends the app's process.
 */
public class SplashActivity extends AppCompatActivity {

    public interface ExitHandler {
        void onExit();
    }

    // Set when the class loads, so it is there whichever screen the process began on.
    public static ExitHandler exitHandler = new ExitHandler() {
        @Override
        public void onExit() {
            // Kills the current process by its own pid, so no code after this call runs.
            Process.killProcess(Process.myPid());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
