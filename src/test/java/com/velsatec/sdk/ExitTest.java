/*
 * Drives exit from both kwin_exit and the Back key. Before SDK init the game answers kwin_exit at
 * once and shows no dialog. After init it shows its own confirm dialog, unless the channel dialog
 * is on, in which case it calls the SDK exit directly. The activity never finishes itself here,
 * and an open H5 overlay takes the Back press first.
 */
package com.velsatec.sdk;

import static com.velsatec.GameTestSupport.awaitJs;
import static com.velsatec.GameTestSupport.idle;
import static com.velsatec.GameTestSupport.js;
import static com.velsatec.GameTestSupport.logs;
import static com.velsatec.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.quicksdk.QuickSDK;
import com.velsatec.jsc.JsbCaller;
import com.velsatec.mohe.R;
import com.velsatec.utils.OnJsOpenH5Browser;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * kwin_exit and Back, before and after SDK init, with the game's or the channel's exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /**
     * The first login starts SDK init, which ends on a timer thread, so the arrival of the first
     * login event shows that init is done.
     */
    private static AppActivity startInitialisedGame() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_login", "");
        awaitJs("kwin_login", 1);
        return game;
    }

    @Test
    public void exitBeforeInitAnswersAtOnceWithoutDialog() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_exit", "");
        // Before init, Back acts like kwin_exit, so the two requests give two immediate answers.
        game.onBackPressed();
        assertEquals(2, js("kwin_exit").size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(game.isFinishing());
    }

    @Test
    public void gameDialogAfterInitExitsOnOkOnly() throws Exception {
        AppActivity game = startInitialisedGame();
        game.onBackPressed();
        // Runs what Back posted to the main looper so that the dialog exists.
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.exit_title), shadowOf(dialog).getTitle());
        assertEquals(game.getString(R.string.exit_content), shadowOf(dialog).getMessage());
        assertEquals(game.getString(R.string.exit_cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        // Cancel neither calls the SDK exit nor sends kwin_exit to JS.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(logs("Sdk").contains("exit"));
        assertTrue(js("kwin_exit").isEmpty());

        // After init, kwin_exit opens the same game dialog as Back.
        JsbCaller.call("kwin_exit", "");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.exit_ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // OK calls the SDK exit and sends JS one kwin_exit, and the game still does not finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(logs("Sdk").contains("exit"));
        assertEquals(1, js("kwin_exit").size());
        assertFalse(game.isFinishing());
    }

    @Test
    public void channelDialogGoesStraightToSdkExit() throws Exception {
        startInitialisedGame();
        // Turned on after init, because the choice is made when exit is asked for.
        QuickSDK.getInstance().setShowExitDialog(true);
        JsbCaller.call("kwin_exit", "");
        assertTrue(logs("Sdk").contains("exit"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, js("kwin_exit").size());
    }

    @Test
    public void backClosesOpenOverlayOnly() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_openH5InBrower", "https://example.com/");
        assertTrue(OnJsOpenH5Browser.isOpen());
        // The first Back only closes the overlay. The second reaches exit handling and, before
        // init, answers at once.
        game.onBackPressed();
        assertFalse(OnJsOpenH5Browser.isOpen());
        assertTrue(js("kwin_exit").isEmpty());
        game.onBackPressed();
        assertEquals(1, js("kwin_exit").size());
    }
}
