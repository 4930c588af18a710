package com.velsatec.bugly;

import android.content.Context;
import android.util.Log;

import com.velsatec.mohe.R;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;

/**
 * 腾讯bugly接入
 */
public class BuglyAgent {
    private static String TAG = "BuglyAgent";
    private static int ViewTagIndex = 0;
    /**
     * Ring buffer of the last ten UI action tags. ViewTagIndex is the next slot to write.
     */
    private static String[] ViewTags = new String[10];

    /**
     * 初始化bugly
     * @param gameName 游戏名称
     * @param ver 游戏版本
     * @param debug 是否调试
     */
    public static void initSDK(String gameName,String ver, boolean debug) {
        Log.i("initSDK", gameName + ver + debug);
        Context context = SDKWrapper.getInstance().getContext();
        // Without a context, Bugly is not initialised and later reports go to an uninitialised
        // CrashReport.
        if (context != null) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context.getApplicationContext());

            // The channel is gameName plus app_version, e.g. "game" and "1.2.0" give "game_1.2.0".
            strategy.setAppChannel(gameName+"_"+context.getString(R.string.app_version));
            strategy.setAppVersion(ver);

            CrashReport.initCrashReport(context.getApplicationContext(),context.getString(R.string.bugly_app_id), debug, strategy);
        }
    }

    /**
     * 添加行为记录
     * @param tag ui 节点路径
     */
    public static void putActionRecord(String tag) {
        // Once all ten slots are used, the next tag overwrites slot 0.
        ViewTags[ViewTagIndex] = tag;
        ViewTagIndex++;
        if (ViewTagIndex >= ViewTags.length) {
            ViewTagIndex = 0;
        }
    }


    /**
     * Joins the stored tags with commas, oldest first, and skips empty slots. After putting "a"
     * then "b" into a fresh buffer, the result is "a,b". An empty buffer gives "".
     */
    public static String getActionRecord() {
        String allRecord = "";
        for (int i = 0; i < ViewTags.length; i++) {
            int index = (ViewTagIndex + i) % ViewTags.length;
            if (ViewTags[index] != null) {
                allRecord = allRecord + ViewTags[index] + ",";
            }
        }
        if (allRecord.length() > 0) {
            allRecord = allRecord.substring(0, allRecord.length()-1);
        }
        return allRecord;
    }


    /**
     * 方法提供Android Java异常的上报接口
     * @param type 上报类型
     * @param category 自定义分类
     * @param name 异常名称
     * @param errorMsg 异常文本
     */
    public static void postException(int type, String category, String name, String errorMsg){
        postException(type, category, name, errorMsg, null);
    }

    /**
     * 方法提供Android Java异常的上报接口
     * @param type 上报类型
     * @param category 自定义分类
     * @param name 异常名称
     * @param errorMsg 异常堆栈
     * @param extras 上报异常时附带信息，会额外附带行为记录
     */
    public static void postException(int type, String category, String name, String errorMsg, Map<String, String> extras){
        // A caller's map is changed in place: action_record is added, or replaced if already
        // present.
        if (extras == null) {
            extras = new HashMap<>();
        }

        // The action record is attached to every exception, even when no tags have been put (then
        // it is "").
        String actionRecord = getActionRecord();
        extras.put("action_record", actionRecord);

        CrashReport.postException(type, category, name, errorMsg, extras);
    }

    /**
     * 设置当前用户ID
     * @param userId 账号id
     */
    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    /**
     * js日志上传
     * @param msg 日志内容
     */
    public static void log(String msg) {
        BuglyLog.i("JsInfo", msg);
    }


    /**
     * js错误日志上传
     * @param msg 日志内容
     */
    public static void error(String msg) {
        // java log
        Log.e(TAG, msg);
        // bugly log
        BuglyLog.e("JsError", msg);
    }
}
