/*
 * Stand-in for the QuickSDK channel SDK's Extend: answers from the channel settings file
 * quicksdk_channel.properties (extras config, channel type, supported function codes and their
 * answers); the device id is the device's ANDROID_ID.
 */
package com.quicksdk;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Extend {
    private static final String TAG = "Extend";
    private static Extend instance;

    private final Properties settings = new Properties();

    private Extend() {
        try (InputStream in = Extend.class.getResourceAsStream("/quicksdk_channel.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read quicksdk_channel.properties", e);
        }
    }

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    String setting(String key) {
        return settings.getProperty(key);
    }

    public boolean isFunctionSupported(int funcType) {
        return settings.containsKey("function." + funcType);
    }

    public String callFunction(Activity activity, int funcType) {
        return settings.getProperty("function." + funcType);
    }

    public void callFunctionWithParams(Activity activity, int funcType, String params) {
        Log.i(TAG, "callFunctionWithParams " + funcType + " " + params);
    }

    /**
     * Answers with the function's answer, with no result when it is empty, or fails when the
     * channel does not support the function.
     */
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callBack) {
        String answer = settings.getProperty("function." + funcType);
        if (answer == null) {
            callBack.onFailed("unsupported function " + funcType);
        } else if (answer.isEmpty()) {
            callBack.onSuccess();
        } else {
            callBack.onSuccess(answer);
        }
    }

    public String getExtrasConfig(String key) {
        return settings.getProperty("extras." + key, "");
    }

    public int getChannelType() {
        return Integer.parseInt(settings.getProperty("channel_type"));
    }

    public String getDeviceID(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
