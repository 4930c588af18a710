/*
 * Tests login, logout, account switch, role reports and recharge as JS asks for them. It reads the
 * logs under the tags Sdk, User and Payment and the JSON events that reach JS. The first
 * kwin_login starts SDK init, which finishes on a timer thread, and the SDK login only runs after
 * that, so the tests wait with awaitJs. A user that arrives with no pending JS request, or through
 * a switch, is held and handed over on the next kwin_login.
 */
package com.velsatec.sdk;

import static com.velsatec.GameTestSupport.ANDROID_ID;
import static com.velsatec.GameTestSupport.awaitJs;
import static com.velsatec.GameTestSupport.js;
import static com.velsatec.GameTestSupport.logs;
import static com.velsatec.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.velsatec.jsc.JsbCaller;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Login, logout, switch account, role reports and payment, as JS asks for them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSdkTest {
    private static final Gson GSON = new Gson();
    /**
     * Role JSON without its closing brace, so each test can append a type field. It has keys
     * beyond OrderModel's role fields, and the role report must carry all of their values.
     */
    private static final String ROLE = "{\"serverID\":\"s1\",\"serverName\":\"s2\",\"gameRoleName\":\"r1\","
            + "\"gameRoleID\":\"r2\",\"gameRoleBalance\":\"r3\",\"vipLevel\":\"r4\",\"gameRoleLevel\":\"r5\","
            + "\"partyName\":\"p1\",\"roleCreateTime\":\"r6\",\"gameRoleGender\":\"r7\",\"gameRolePower\":\"r8\","
            + "\"partyId\":\"p2\",\"partyRoleId\":\"p3\",\"partyRoleName\":\"p4\",\"professionId\":\"f1\","
            + "\"profession\":\"f2\",\"friendlist\":\"f3\"";

    private static JsonObject login(int index) throws InterruptedException {
        // Waits until index + 1 login events have reached JS, then parses the one at index.
        return GSON.fromJson(awaitJs("kwin_login", index + 1).get(index), JsonObject.class);
    }

    private static List<String> userLogins() {
        List<String> logins = new ArrayList<>();
        for (String message : logs("User")) {
            // User also logs logout and role reports, so only lines that start with login are
            // counted.
            if (message.startsWith("login ")) {
                logins.add(message);
            }
        }
        return logins;
    }

    @Test
    public void loginInitsSdkThenSignsInBehindShade() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_login", "");
        // Index 3 comes after the onCreate, onStart and onResume entries from setup, and shows
        // that login started init.
        assertEquals(Arrays.asList("init 10000001 0123456789abcdef"), logs("Sdk").subList(3, 4));
        assertTrue("the SDK login waits for init", userLogins().isEmpty() && js("kwin_login").isEmpty());

        JsonObject user = login(0);
        // A guest sign-in: the user id is guest_ followed by the Android id, and the device id is
        // the Android id itself.
        assertEquals(102, user.get("signOn").getAsInt());
        assertEquals("guest_" + ANDROID_ID, user.get("userId").getAsString());
        assertEquals("guest", user.get("userName").getAsString());
        assertFalse(user.get("token").getAsString().isEmpty());
        assertEquals(1, user.get("channelId").getAsInt());
        assertEquals(ANDROID_ID, user.get("deviceId").getAsString());

        ViewGroup content = game.findViewById(android.R.id.content);
        // The shade is the last child of content and is hidden after sign-in. Clicking it starts a
        // second SDK login, which gives a new token.
        View shade = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.GONE, shade.getVisibility());
        shade.performClick();
        assertNotEquals(user.get("token"), login(1).get("token"));
        assertEquals(2, userLogins().size());
    }

    @Test
    public void userSignedInBeforeTheGameAsksArrivesOnNextLoginOnce() throws Exception {
        AppActivity game = startGame().get();
        JsbCaller.call("kwin_login", "");
        login(0);

        // An SDK login that JS never asked for sends nothing to JS. The next kwin_login answers
        // with that user at once, without another SDK login.
        User.getInstance().login(game);
        assertEquals(1, js("kwin_login").size());
        JsbCaller.call("kwin_login", "");
        assertEquals(2, js("kwin_login").size());
        assertEquals(2, userLogins().size());

        // The held user is used only once, so this third request starts a real SDK login.
        JsbCaller.call("kwin_login", "");
        login(2);
        assertEquals(3, userLogins().size());
    }

    @Test
    public void logoutAndSwitchAccountReachJs() throws Exception {
        startGame();
        JsbCaller.call("kwin_login", "");
        login(0);
        JsbCaller.call("kwin_logout", "");
        // Index 1 is the entry right after the first login line.
        assertEquals(Arrays.asList("logout"), logs("User").subList(1, 2));
        assertEquals(1, js("kwin_logout").size());

        // A switch reaches JS as a logout. The new user is held for the next kwin_login, which
        // brings no second SDK login.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "n2", "t2"));
        assertEquals(2, js("kwin_logout").size());
        JsbCaller.call("kwin_login", "");
        JsonObject user = login(1);
        assertEquals("u2", user.get("userId").getAsString());
        assertEquals("t2", user.get("token").getAsString());
        assertEquals(1, userLogins().size());
    }

    @Test
    public void roleInfoReachesSdkOnlyAfterInitAndCreateRoleTwice() throws Exception {
        startGame();
        // Sent before init, this report does not appear under User.
        JsbCaller.call("kwin_submitRoleInfo", ROLE + ",\"type\":2}");
        assertTrue(logs("User").isEmpty());
        JsbCaller.call("kwin_login", "");
        login(0);

        // Type 2 gives two reports, the first with the flag true and the second with false. Type 4
        // gives one report with false, so there are three in all.
        JsbCaller.call("kwin_submitRoleInfo", ROLE + ",\"type\":2}");
        JsbCaller.call("kwin_submitRoleInfo", ROLE + ",\"type\":4}");
        List<String> reports = logs("User").subList(1, 4);
        Map<?, ?> sent = GSON.fromJson(ROLE + "}", Map.class);
        for (int i = 0; i < 3; i++) {
            String prefix = "setGameRoleInfo " + (i == 0) + " ";
            assertTrue(reports.get(i), reports.get(i).startsWith(prefix));
            Map<?, ?> received = GSON.fromJson(reports.get(i).substring(prefix.length()), Map.class);
            // Only the sets of values are compared, so keys may be renamed on the way to the SDK.
            assertEquals(new HashSet<>(sent.values()), new HashSet<>(received.values()));
        }
    }

    @Test
    public void rechargeReachesPaymentWhichAnswersUnpaid() throws Exception {
        startGame();
        JsbCaller.call("kwin_recharge", "{\"serverID\":\"s1\",\"serverName\":\"s2\",\"gameRoleName\":\"r1\","
                + "\"gameRoleID\":\"r2\",\"roleCreateTime\":\"r6\",\"gameRoleLevel\":\"r5\",\"vipLevel\":\"r4\","
                + "\"gameRoleBalance\":\"r3\",\"partyName\":\"p1\",\"cpOrderID\":\"o1\",\"goodsName\":\"g1\","
                + "\"count\":3,\"amount\":18.0,\"goodsID\":\"g2\",\"goodsdesc\":\"g3\",\"price\":6.0,"
                + "\"extrasParams\":\"x1\"}");

        // The pay log shows the order split into two JSON parts, with the renamed keys and the
        // numbers exactly as sent.
        assertEquals(Arrays.asList("pay {\"cpOrderID\":\"o1\",\"goodsName\":\"g1\",\"count\":3,\"amount\":18.0,"
                + "\"goodsID\":\"g2\",\"goodsDesc\":\"g3\",\"price\":6.0,\"extrasParams\":\"x1\"} "
                + "{\"serverID\":\"s1\",\"serverName\":\"s2\",\"gameRoleName\":\"r1\",\"gameRoleID\":\"r2\","
                + "\"gameBalance\":\"r3\",\"vipLevel\":\"r4\",\"gameUserLevel\":\"r5\",\"partyName\":\"p1\","
                + "\"roleCreateTime\":\"r6\"}"), logs("Payment"));
        // Payment answers with a failure, logged under SdkInitNotifier, even though this test
        // makes no login first.
        assertEquals(Arrays.asList("Sdk PayNotifier onFailed"), logs("SdkInitNotifier"));
    }
}
