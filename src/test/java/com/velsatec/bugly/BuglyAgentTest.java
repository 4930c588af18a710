/*
 * Checks BuglyAgent's action record: ten slots joined with commas, oldest first, with an eleventh
 * entry overwriting the oldest. Also checks what initSDK, postException, setUserId and error hand
 * on to the crash-report library and the log.
 */
package com.velsatec.bugly;

import static com.velsatec.GameTestSupport.logs;
import static com.velsatec.GameTestSupport.startGame;
import static org.junit.Assert.assertEquals;

import com.tencent.bugly.crashreport.CrashReport;
import com.velsatec.jsc.JsbCaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BuglyAgentTest {

    /** Empties the ten slots: each holds null again, and the write position comes back where it was. */
    private static void clearRecord() {
        for (int i = 0; i < 10; i++) {
            BuglyAgent.putActionRecord(null);
        }
    }

    @Test
    public void actionRecordKeepsLastTenOldestFirst() {
        // The record is static and shared between tests, so each part empties it before asserting.
        clearRecord();
        // Empty slots add nothing, not even commas.
        assertEquals("", BuglyAgent.getActionRecord());
        // The kwin_action_record request from JS writes into the same record as putActionRecord.
        JsbCaller.call("kwin_action_record", "a");
        BuglyAgent.putActionRecord("b");
        assertEquals("a,b", BuglyAgent.getActionRecord());

        clearRecord();
        for (int i = 1; i <= 10; i++) {
            BuglyAgent.putActionRecord("t" + i);
        }
        assertEquals("t1,t2,t3,t4,t5,t6,t7,t8,t9,t10", BuglyAgent.getActionRecord());
        // The eleventh entry takes the oldest slot, so t1 drops out and t11 comes last.
        BuglyAgent.putActionRecord("t11");
        assertEquals("t2,t3,t4,t5,t6,t7,t8,t9,t10,t11", BuglyAgent.getActionRecord());
    }

    @Test
    public void initSdkTakesChannelAndVersionAndReportsCarryTheRecord() throws Exception {
        startGame();
        BuglyAgent.initSDK("mohe", "2.0.1", false);
        // The channel becomes the channel argument plus _1.0.0, not the version argument. That
        // argument, 2.0.1, becomes the app version.
        assertEquals("mohe_1.0.0", CrashReport.getAppChannel());
        assertEquals("2.0.1", CrashReport.getAppVer());

        clearRecord();
        BuglyAgent.putActionRecord("shop");
        Map<String, String> extras = new HashMap<>(Collections.singletonMap("scene", "battle"));
        BuglyAgent.postException(4, "js", "TypeError", "stack", extras);
        // postException writes the record into the caller's own map under action_record and keeps
        // the keys already there.
        assertEquals("shop", extras.get("action_record"));
        assertEquals("battle", extras.get("scene"));
        // The overload without extras must not throw either.
        BuglyAgent.postException(4, "js", "TypeError", "stack");

        BuglyAgent.setUserId("u1");
        assertEquals("u1", CrashReport.getUserId());
        BuglyAgent.error("boom");
        // Only this one message is logged under BuglyAgent in the whole test.
        assertEquals(Collections.singletonList("boom"), logs("BuglyAgent"));
    }
}
