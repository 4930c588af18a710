/*
 * Stand-in for the QuickSDK channel SDK's splash activity: shows getBackgroundColor() for a moment,
 * then calls onSplashStop().
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1000;

    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        Log.i("QuickSdkSplashActivity", "splash shown");
        splash.postDelayed(this::onSplashStop, SPLASH_MILLIS);
    }
}
