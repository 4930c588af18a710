/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge: there is no JS engine here, so
 * the script that would be evaluated is logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JavascriptJavaBridge";

    public static void evalString(String script) {
        // Any thread works here; Cocos2d-x's evalString expects the GL thread.
        Log.i(TAG, script);
    }
}
