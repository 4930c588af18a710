/*
 * Shows the QuickSdk splash screen on a white background and, when it stops, opens the Cocos
 * AppActivity.
 */
package com.velsatec.activity;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        runOnUiThread(() -> {
            Intent intent = new Intent(SplashActivity.this, AppActivity.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back cannot return to it.
            finish();
        });
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
