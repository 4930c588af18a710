/*
 * Exercises the requests JsbCaller answers itself and the channel functions it forwards to Extend.
 * The requests are the H5 overlay, the external browser, the app store, the clipboard and
 * kwin_yiyuan_service. Every test except the escaping one starts a fresh game first, because these
 * requests act on the activity. Results are read from views, started intents, toasts, the
 * clipboard and the logged JS scripts.
 */
package com.velsatec.jsc;

import static com.velsatec.GameTestSupport.ANDROID_ID;
import static com.velsatec.GameTestSupport.idle;
import static com.velsatec.GameTestSupport.js;
import static com.velsatec.GameTestSupport.logs;
import static com.velsatec.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.velsatec.mohe.R;
import com.velsatec.utils.CommonTools;
import com.velsatec.utils.OnJsOpenH5Browser;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/**
 * The requests that JsbCaller answers itself, and the channel functions it hands to Extend.
 */
@RunWith(RobolectricTestRunner.class)
public class JsbCallerTest {

    @Test
    public void h5OverlayLoadsUrlAndCloses() throws Exception {
        AppActivity game = startGame().get();
        // Adds a WebView and a close Button to the activity's content.
        JsbCaller.call("kwin_openH5InBrower", "https://example.com/notice");
        WebView web = game.findViewById(R.id.kw_web_view);
        assertEquals("https://example.com/notice", shadowOf(web).getLastLoadedUrl());
        Button close = game.findViewById(R.id.kw_web_view_close);
        assertEquals(game.getString(R.string.web_back), close.getText().toString());

        ViewGroup content = game.findViewById(android.R.id.content);
        // The child count taken before closing shows that the overlay adds exactly one view to
        // content.
        int views = content.getChildCount();
        close.performClick();
        assertFalse(OnJsOpenH5Browser.isOpen());
        assertEquals(views - 1, content.getChildCount());
        // A second close with nothing open leaves the view tree as it was.
        OnJsOpenH5Browser.close();
        assertEquals(views - 1, content.getChildCount());
    }

    @Test
    public void externalBrowserGetsViewIntent() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_openExternalBrower", "https://example.com/event");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/event", intent.getDataString());

        // With activity checking on, Robolectric throws for an intent that nothing resolves. The
        // call must absorb that and keep the game running.
        shadowOf(game.getApplication()).checkActivities(true);
        JsbCaller.call("kwin_openExternalBrower", "nothing-handles-this://link");
        assertFalse(game.isFinishing());
    }

    @Test
    public void appStoreOpensThisAppsPageOrSaysItCannot() throws Exception {
        AppActivity game = startGame().get();
        // The message is ignored, and the store page comes from this app's package name.
        JsbCaller.call("kwin_open_app_store", "");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.velsatec.mohe", intent.getDataString());

        shadowOf(game.getApplication()).checkActivities(true);
        JsbCaller.call("kwin_open_app_store", "");
        // Runs anything posted to the main looper before the toast text is read.
        idle();
        assertEquals(game.getString(R.string.open_app_story_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyFillsClipboard() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_copy", "gift-code 42");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("gift-code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // CommonTools reads the fixed Android id that startGame wrote.
        assertEquals(ANDROID_ID, CommonTools.getAndroidId(game));
    }

    @Test
    public void yiyuanServiceSendsFirstResultForSupportedCodesOnly() throws Exception {
        startGame();
        // Only 102 and 101 get an answer: sent for 102 and an empty string for 101. Code 7 sends
        // nothing, so JS gets two messages in the order of the calls.
        JsbCaller.call("kwin_yiyuan_service", "102");
        JsbCaller.call("kwin_yiyuan_service", "101");
        JsbCaller.call("kwin_yiyuan_service", "7");
        assertEquals(Arrays.asList("sent", ""), js("kwin_yiyuan_service"));
        // The message is parsed as an int with nothing catching the failure, so non-numeric text
        // throws out of call.
        assertThrows(NumberFormatException.class, () -> JsbCaller.call("kwin_yiyuan_service", "abc"));
    }

    @Test
    public void channelFunctionsAnswerFromExtend() throws Exception {
        startGame();
        // Returns Extend's answer directly: sent for 102 and an empty string for every other code.
        assertEquals("sent", JsbCaller.callFunction(102));
        assertEquals("", JsbCaller.callFunction(101));
        assertEquals("", JsbCaller.callFunction(7));
        // A missing key gives an empty string, not null.
        assertEquals("privacy.html", JsbCaller.getExtrasConfig("PrivaceUrl"));
        assertEquals("", JsbCaller.getExtrasConfig("missing"));
        JsbCaller.callFunctionWithParams(102, "{\"a\":1}");
        JsbCaller.callFunctionWithParams(7, "{}");
        // Only code 102 leaves a line in Extend's log; code 7 with params leaves nothing.
        assertEquals(Collections.singletonList("callFunctionWithParams 102 {\"a\":1}"), logs("Extend"));
    }

    @Test
    public void jsEventKeepsQuotesBackslashesAndLineBreaks() {
        // No game is started here, because the escaped script only has to reach the bridge's log.
        JsbCaller.triggerJsEvent(JsEvent.LOGIN, "it's a\\b\r\nc\u2028");
        assertEquals(Collections.singletonList("listenerAndroidMsg(\"kwin_login\",'it\\'s a\\\\b\\r\\nc\\u2028');"),
                logs(Cocos2dxJavascriptJavaBridge.TAG));
    }
}
