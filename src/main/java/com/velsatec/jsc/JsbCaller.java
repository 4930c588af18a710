/*
 * Bridges the Cocos JavaScript layer and the native SDK in both directions. JavaScript calls call
 * with an event name and a string payload. Browser, app store, clipboard, splash, action-record
 * and SDK-function requests are handled here, and the rest go to each registered JavaEventHandler,
 * with JSON payloads parsed into models first. Replies travel back through triggerJsEvent, which
 * builds a listenerAndroidMsg call and evaluates it on the GL thread. The static activity set by
 * setActivity is the one passed to every Extend call.
 */
package com.velsatec.jsc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.velsatec.bugly.BuglyAgent;
import com.velsatec.model.BindModel;
import com.velsatec.model.EventModel;
import com.velsatec.model.LoginModel;
import com.velsatec.model.OrderModel;
import com.velsatec.model.PlayerModel;
import com.velsatec.model.SplashDoneModel;
import com.velsatec.utils.CommonTools;
import com.velsatec.utils.JsonParser;
import com.velsatec.utils.OnJsOpenH5Browser;
import com.velsatec.utils.ResourceUtils;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;

import java.util.HashSet;
import java.util.Set;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JsbCaller {
    private final static String TAG = "JsbCaller";
    /**
     * A HashSet, so adding the same handler twice keeps it once, and the order handlers are called
     * in is not defined.
     */
    private static Set<JavaEventHandler> listenerHandlerSet = new HashSet<>();
    private static Activity activity;

    public static void setActivity(Activity activity) {
        JsbCaller.activity = activity;

        if (awaitSplashDone){
            splashCallBack();
        }
    }

    /**
     * Handlers are never removed here, and each one added receives every forwarded event.
     */
    public static void setListenerHandler(JavaEventHandler listenerHandler) {
        JsbCaller.listenerHandlerSet.add(listenerHandler);
    }

    private static void openExternalBrowser(String url){
        // Starts the view intent on the UI thread; when no installed app can open the URL, the
        // error is only logged.
        SDKWrapper.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    SDKWrapper.getInstance().getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "no app opens " + url, e);
                }
            }
        });
    }

    public static void call(String method, final String msg) {
        Log.i(TAG, "SDK日志 call=" + method + "--" + msg);
        // Names are compared with equals, so method must be non-null; a name that matches no
        // branch here or below does nothing.
        if (method.equals(JavaEvent.OPEN_H5_BROWSER.getName())) {
            SDKWrapper.getInstance().getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OnJsOpenH5Browser.open(SDKWrapper.getInstance().getContext(), msg);
                }
            });
        }else if (method.equals(JavaEvent.OPEN_EXTERNAL_BROWSER.getName())) {
            openExternalBrowser(msg);
        }else if (method.equals(JavaEvent.OPEN_APP_STORE.getName())){
            CommonTools.openAppStory( SDKWrapper.getInstance().getContext());
        }else if (method.equals(JavaEvent.SPLASH.getName())){
            splashCallBack();
        }else if (method.equals(JavaEvent.YI_YUAN_SERVICE.getName())) {
            // Here msg is the SDK function code as decimal text, not JSON.
            callFunctionWithParamsCallBack(msg);
        }  else if(method.equals(JavaEvent.COPY.getName())) {
            CommonTools.copy(SDKWrapper.getInstance().getContext(), msg);
        } else if (method.equals(JavaEvent.ACTION_RECORD.getName())){
            BuglyAgent.putActionRecord(msg);
        }
        else {
            // With no handler registered these events are dropped; for RECHARGE, SUBMIT_ROLE_INFO
            // and EVENT, msg is parsed again for each handler.
            for (JavaEventHandler listenerHandler : listenerHandlerSet) {
                if (method.equals(JavaEvent.LOGIN.getName())) {
                    listenerHandler.login();
                } else if (method.equals(JavaEvent.LOGOUT.getName())) {
                    listenerHandler.logout();
                } else if (method.equals(JavaEvent.RECHARGE.getName())) {
                    OrderModel order = convertParams(msg, OrderModel.class);
                    listenerHandler.pay(order);
                } else if (method.equals(JavaEvent.SUBMIT_ROLE_INFO.getName())) {
                    PlayerModel player = convertParams(msg, PlayerModel.class);
                    listenerHandler.submitPlayer(player);
                } else if (method.equals(JavaEvent.EXIT.getName())) {
                    listenerHandler.exit();
                } else if (method.equals(JavaEvent.BIND_ACCOUNT.getName())) {
                    listenerHandler.bindAccount();
                } else if (method.equals(JavaEvent.EVENT.getName())) {
                    EventModel event = convertParams(msg, EventModel.class);
                    listenerHandler.event(event);
                } else if (method.equals(JavaEvent.USER_CENTER.getName())) {
                    listenerHandler.userCenter();
                }
            }
        }

    }

    /**
     * Returns the SDK's string answer for a supported function code, or "" when the code is
     * unsupported or the answer is null.
     */
    public static String callFunction(int function) {
        Log.i(TAG, "SDK日志 callFunction=" + function);
        if (Extend.getInstance().isFunctionSupported(function)){
            String response = Extend.getInstance().callFunction(activity, function);
            if (response != null){
                return response;
            }
        }

        return "";
    }

    /**
     * @param function 接入方法编码
     * @param param    传参
     */
    public static void callFunctionWithParams(int function, String param) {
        Log.i(TAG, "SDK日志 callFunctionWithParams=" + function + ",params=" + param);
        // Unsupported codes are skipped without any log of the skip.
        if (Extend.getInstance().isFunctionSupported(function)){
            Extend.getInstance().callFunctionWithParams(activity, function, param);
        }
    }

    /**
     * @param function 接入方法编码
     */
    public static void callFunctionWithParamsCallBack(String function) {
        // function must be a decimal integer. Anything else throws NumberFormatException here, before
        // any SDK call.
        final int functionCode = Integer.parseInt(function);
        Log.i(TAG, "SDK日志 callFunctionWithParams=" + functionCode);
        if (Extend.getInstance().isFunctionSupported(functionCode)){
            // The result arrives later through this callback and is pushed to JavaScript as a
            // YI_YUAN_SERVICE event; on failure it is only logged, so JavaScript gets no reply.
            Extend.getInstance().callFunctionWithParamsCallBack(activity, functionCode, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    // The first result is forwarded as a string, or "" when there is none.
                    if (objects.length > 0 && objects[0] != null) {
                        Log.d(TAG, "onSuccess: " + objects[0].toString());
                        triggerJsEvent(JsEvent.YI_YUAN_SERVICE, objects[0].toString());
                    }else{
                        triggerJsEvent(JsEvent.YI_YUAN_SERVICE, "");
                    }

                }
                @Override
                public void onFailed(Object... objects) {
                    Log.d(TAG, "onFailed: " + (objects.length > 0 ? objects[0] : ""));
                }
            });
        }

    }

    public static String getExtrasConfig(String state) {
        Log.i(TAG, "SDK日志 getExtrasConfig=" + state);
        // Passes the key straight to the SDK and returns its answer unchanged.
        return Extend.getInstance().getExtrasConfig(state);
    }

    public static void triggerJsEvent(JsEvent eventName) {
        triggerJsEvent(eventName, "");
    }

    public static void triggerJsEvent(JsEvent eventName, String msg) {
        final String listener = eventName.getName();
        // The event name goes unescaped between double quotes, which suits the fixed enum names,
        // while msg is escaped for the single-quoted argument; a null msg becomes the text null.
        // Example: LOGOUT with "" gives listenerAndroidMsg("kwin_logout",'');
        final String cmd = String.format("listenerAndroidMsg(\"%s\",'%s');", listener, escapeJsString(msg));
        Log.i(TAG, "SDK日志 triggerJsEvent=" + cmd);
        // evalString runs on the GL thread, where the Cocos JS engine runs, so callers may call
        // this from any thread.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(cmd);
            }
        });
    }

    // 转义后放入单引号 js 字符串，js 端收到的内容与原文一致
    private static String escapeJsString(String s) {
        if (s == null) {
            return null;
        }
        // Backslashes are doubled first so the escapes added afterwards are not escaped again;
        // it's becomes it\'s and a newline becomes \n. U+2028 and U+2029 are escaped because older
        // JS engines end string literals at them.
        return s.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    private static <T> T convertParams(String params, Class<T> tClass) {
        // What a malformed payload turns into is up to JsonParser.toObject.
        return JsonParser.toObject(params, tClass);
    }

    public static void loginCallback(LoginModel login) {
        // The login model reaches JavaScript as JSON text under kwin_login.
        triggerJsEvent(JsEvent.LOGIN, JsonParser.toJson(login));
    }

    public static void exitCallback() {
        triggerJsEvent(JsEvent.Exit);
    }

    public static void logoutCallback() {
        triggerJsEvent(JsEvent.LOGOUT);
    }

    private static boolean splashDone = false;

    private static boolean awaitSplashDone = false;

    public static void  splashCallBack() {
        // Gathers the app version string and the SDK extras PrivaceUrl, UserUrl and type into a
        // SplashDoneModel and sends it as JSON with the SPLASH event. Each call, whether from the
        // kwin_splash request or from SplashLogoAnimation, sends a fresh event.
        String versionInfomation = SDKWrapper.getInstance().getContext().getString(ResourceUtils.getStringId("app_version"));
        String privateProtocolFileName = Extend.getInstance().getExtrasConfig("PrivaceUrl");
        String agreementFileName = Extend.getInstance().getExtrasConfig("UserUrl");
        String typeFileName = Extend.getInstance().getExtrasConfig("type");
        SplashDoneModel model = new SplashDoneModel(versionInfomation,privateProtocolFileName,agreementFileName,typeFileName,2);
        triggerJsEvent(JsEvent.SPLASH, JsonParser.toJson(model));
    }

    public static void bindCallback(BindModel bind) {
        // Bind results go to JavaScript as JSON under kwin_bind_account.
        triggerJsEvent(JsEvent.BIND_ACCOUNT, JsonParser.toJson(bind));
    }
}
