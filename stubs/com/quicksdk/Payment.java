/*
 * Stand-in for the QuickSDK channel SDK's Payment (billing is not rebuilt here): logs the order as
 * JSON and always answers unpaid through the PayNotifier that QuickSDK holds.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final String TAG = "Payment";
    private static Payment instance;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Gson gson = new Gson();
        Log.i(TAG, "pay " + gson.toJson(orderInfo) + " " + gson.toJson(roleInfo));
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
    }
}
