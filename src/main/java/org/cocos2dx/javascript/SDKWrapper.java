/*
 * A process-wide holder that init fills with the game activity and a new QuickSdk bridge.
 * AppActivity then calls the matching forwarding method for each lifecycle event. Every forwarding
 * method dereferences the bridge, so calling one before init throws NullPointerException. A later
 * init replaces both the stored activity and the bridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velsatec.sdk.QuickSdk;

import org.cocos2dx.javascript.service.SDKClass;

/**
 * Starts the SDK bridge for the game activity and hands the activity's events on to it.
 */
public class SDKWrapper {
    private static SDKWrapper instance;

    private Activity context;
    private SDKClass sdk;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static SDKWrapper getInstance() {
        if (instance == null) {
            instance = new SDKWrapper();
        }
        return instance;
    }

    /**
     * The game activity, or null before init.
     */
    public Activity getContext() {
        return context;
    }

    public void init(Activity activity, Bundle savedInstanceState) {
        context = activity;
        // Each init makes a fresh QuickSdk, and the old bridge is dropped without an onDestroy
        // from here.
        sdk = new QuickSdk();
        sdk.init(activity, savedInstanceState);
    }

    public void onStart() {
        sdk.onStart();
    }

    public void onRestart() {
        sdk.onRestart();
    }

    public void onPause() {
        sdk.onPause();
    }

    public void onResume() {
        sdk.onResume();
    }

    public void onStop() {
        sdk.onStop();
    }

    public void onDestroy() {
        sdk.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        sdk.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        sdk.onBackPressed();
    }
}
