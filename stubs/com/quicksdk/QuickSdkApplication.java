/*
 * Stand-in for the QuickSDK channel SDK's application class (the channel SDK is not rebuilt here).
 */
package com.quicksdk;

import android.app.Application;
import android.util.Log;

public class QuickSdkApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("QuickSdkApplication", "onCreate");
    }
}
