/*
 * Application entry that only runs QuickSdkApplication's own startup.
 */
package com.velsatec.application;

import com.quicksdk.QuickSdkApplication;

public class CusApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
