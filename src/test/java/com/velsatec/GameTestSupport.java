/*
 * Robolectric test helpers. startGame resets JsbCaller's static handlers and the overlay, turns
 * off the channel exit dialog, sets up AppActivity and writes a fixed Android id. The reading
 * helpers first run the main looper and then parse the logs: js picks out the listenerAndroidMsg
 * scripts logged under the engine bridge's tag. awaitJs also polls for events that come from
 * another thread.
 */
package com.velsatec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.quicksdk.QuickSDK;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.utils.OnJsOpenH5Browser;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Starts the game as the app does and reads what reaches JS and the SDK stand-ins' logs.
 * Robolectric keeps static state between tests, so the handlers of earlier games are dropped first.
 */
public final class GameTestSupport {
    public static final String ANDROID_ID = "device-1";

    private GameTestSupport() {
    }

    public static ActivityController<AppActivity> startGame() throws ReflectiveOperationException {
        // The private static set is reached through reflection because it lives in JsbCaller and
        // has no reset method.
        Field handlers = JsbCaller.class.getDeclaredField("listenerHandlerSet");
        handlers.setAccessible(true);
        ((Set<?>) handlers.get(null)).clear();
        OnJsOpenH5Browser.close();
        // With the channel dialog off, exit goes through the game's own dialog, and ExitTest turns
        // it back on where it needs it.
        QuickSDK.getInstance().setShowExitDialog(false);
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // The id is written only after setup, so it is seen only by reads that happen later, such
        // as the guest login.
        Settings.Secure.putString(game.get().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Runs what the activity's creation posted to the main looper before the test goes on.
        idle();
        return game;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under tag, after the main thread has run what was posted to it. */
    public static List<String> logs(String tag) {
        idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages of the JS events of this name that the engine was given, in order. */
    public static List<String> js(String event) {
        // For example, event kwin_login with message {} matches
        // listenerAndroidMsg("kwin_login",'{}'); and yields {}.
        String prefix = "listenerAndroidMsg(\"" + event + "\",'";
        List<String> messages = new ArrayList<>();
        for (String script : logs(Cocos2dxJavascriptJavaBridge.TAG)) {
            if (script.startsWith(prefix)) {
                // Strips the prefix and the closing '); and keeps the message with JsbCaller's
                // escapes still in it.
                messages.add(script.substring(prefix.length(), script.length() - "');".length()));
            }
        }
        return messages;
    }

    /** Waits for the SDK init timer's thread until count events of this name reached JS. */
    public static List<String> awaitJs(String event, int count) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart, which is about five seconds. It then returns
        // whatever has arrived, so the caller's assertion shows any shortfall.
        for (int i = 0; i < 100 && js(event).size() < count; i++) {
            Thread.sleep(50);
        }
        return js(event);
    }
}
