/*
 * Stand-in for the QuickSDK channel SDK's User (sign-in is not rebuilt here): login signs in this
 * device's guest with a fresh token, logout signs out, both answering through the notifiers that
 * QuickSDK holds; role reports are logged as JSON.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "User";
    private static User instance;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    public void login(Activity activity) {
        UserInfo user = new UserInfo("guest_" + Extend.getInstance().getDeviceID(activity), "guest",
                UUID.randomUUID().toString());
        Log.i(TAG, "login " + user.getUID());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.i(TAG, "setGameRoleInfo " + isCreateRole + " " + new Gson().toJson(roleInfo));
    }
}
