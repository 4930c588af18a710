/*
 * The Cocos2d-x game activity. onCreate builds the SDK bridge through SDKWrapper and starts the
 * logo fade. Every later lifecycle callback, new intent and activity result first runs the
 * superclass and then goes to that bridge. SDKWrapper.init must run in onCreate before any other
 * callback, because each forwarding method in SDKWrapper uses the bridge that init creates.
 * onDestroy also closes the H5 overlay before the bridge hears of the destroy.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.velsatec.animation.SplashLogoAnimation;
import com.velsatec.utils.OnJsOpenH5Browser;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: starts the SDK bridge and the logo fade, and hands its events on to the SDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.getInstance().init(this, savedInstanceState);
        // The fade puts an ImageView on top of the content. It ends GONE and sends the kwin_splash
        // event, as LaunchTest checks.
        SplashLogoAnimation.getInstance().fadeIn(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKWrapper.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing when no overlay is open changes nothing, as JsbCallerTest shows by closing
        // twice.
        OnJsOpenH5Browser.close();
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does not finish the activity: the SDK's exit flow decides.
     */
    @Override
    public void onBackPressed() {
        // An open H5 overlay is closed on this path before any exit handling, as ExitTest shows.
        SDKWrapper.getInstance().onBackPressed();
    }
}
