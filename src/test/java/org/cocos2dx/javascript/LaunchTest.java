/*
 * Follows the launch chain: the custom Application, then the splash activity, which after
 * SPLASH_MILLIS starts AppActivity and finishes. It then checks how the game hands lifecycle
 * events to the SDK bridge, and that the logo fade ends in one kwin_splash event. It also shows
 * that JS can ask for the same splash data again.
 */
package org.cocos2dx.javascript;

import static com.velsatec.GameTestSupport.js;
import static com.velsatec.GameTestSupport.logs;
import static com.velsatec.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quicksdk.QuickSdkSplashActivity;
import com.velsatec.activity.SplashActivity;
import com.velsatec.application.CusApplication;
import com.velsatec.jsc.JsbCaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * The SplashDoneModel JSON with its keys in field order.
     */
    private static final String SPLASH_JSON = "{\"versionInfomation\":\"1.0.0\",\"privateProtocolFileName\":\"privacy.html\","
            + "\"agreementFileName\":\"agreement.html\",\"typeFileName\":\"1\",\"platform\":2}";

    @Test
    public void launchHandsOffFromSplashToGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CusApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts before the splash time has passed on the main looper's clock.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moves the paused main looper's clock on by exactly the splash time, which runs the
        // delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Starting the game from the splash's intent sends exactly one kwin_splash event.
        Robolectric.buildActivity(AppActivity.class, next).setup();
        assertEquals(1, js("kwin_splash").size());
    }

    @Test
    public void gameActivityStartsQuickSdkAndHandsOnItsEvents() throws ReflectiveOperationException {
        ActivityController<AppActivity> game = startGame();
        // Before init, kwin_exit is answered at once.
        JsbCaller.call("kwin_exit", "");
        assertEquals(1, js("kwin_exit").size());

        // Runs a full trip to the background and back, then a new intent, and the bridge logs each
        // step.
        game.pause().stop().restart().resume().newIntent(new Intent("open"));
        // The bridge logs the request and result codes.
        game.get().onActivityResult(7, 1, null);
        // Back goes to the bridge and is answered like kwin_exit, without finishing the activity.
        game.get().onBackPressed();
        assertEquals(2, js("kwin_exit").size());
        assertTrue(!game.get().isFinishing());
        game.pause().stop().destroy();

        List<String> sdk = logs("Sdk");
        // The list begins with the onCreate, onStart and onResume from setup, and Back leaves no
        // entry in this log.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onNewIntent open", "onActivityResult 7 1", "onPause", "onStop", "onDestroy"), sdk);
    }

    @Test
    public void logoFadeEndsInSplashEventAndJsAsksAgain() throws ReflectiveOperationException {
        AppActivity game = startGame().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The logo is the last child added to content.
        View logo = content.getChildAt(content.getChildCount() - 1);
        assertTrue(logo instanceof ImageView);
        // By this point the fade has run to its end and hidden the logo.
        assertEquals(View.GONE, logo.getVisibility());
        assertEquals(Arrays.asList(SPLASH_JSON), js("kwin_splash"));

        // A request from JS sends the same splash JSON again.
        JsbCaller.call("kwin_splash", "");
        assertEquals(Arrays.asList(SPLASH_JSON, SPLASH_JSON), js("kwin_splash"));
    }
}
