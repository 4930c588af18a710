/*
 * SDKWrapper calls these hooks in the order of the activity's lifecycle. A subclass that overrides
 * init has to call super.init, or getContext keeps returning null.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base of the SDK bridges that SDKWrapper starts: keeps the context given to init, and has a no-op
 * hook for each activity event that a bridge may override.
 */
public class SDKClass {
    /**
     * Null until init runs.
     */
    private Context context;

    public void init(Context context, Bundle savedInstanceState) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Back is swallowed when a bridge leaves this empty, because AppActivity never calls
     * super.onBackPressed.
     */
    public void onBackPressed() {
    }
}
