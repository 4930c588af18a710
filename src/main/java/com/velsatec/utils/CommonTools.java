/*
 * Static helpers for an Android app that open its store page, end the app, read the device's
 * ANDROID_ID and copy text to the clipboard. The methods share no state. Each one works only
 * through the Context or Activity the caller passes in, so it can be called from any screen.
 */
package com.velsatec.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.velsatec.mohe.R;

import java.util.List;

public class CommonTools {
    /**
     * Opens this app's page in the store; when nothing takes the intent, a toast says so on the
     * UI thread.
     */
    public static void openAppStory(Context context) {
        // The package id comes from a string resource rather than the running package name, so the
        // two can differ.
        Uri uri = Uri.parse("market://details?id=" + context.getString(R.string.package_name));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, R.string.open_app_story_failure, Toast.LENGTH_SHORT).show());
        }
    }

    public static void exitApp(Activity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getBaseContext().getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // If the service lookup returns null, no task is removed, but the process still exits
        // below.
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();

            // This removes every task of this app from the recents list before the process is
            // killed.
            for (ActivityManager.AppTask appTask : appTasks) {
                appTask.finishAndRemoveTask();
            }
        }
        // This runs last, so the task cleanup above finishes before the process ends.
        System.exit(0);
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static void copy(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", data);
        // This replaces whatever was on the clipboard before.
        clipboard.setPrimaryClip(clip);
    }

    public static boolean isEmulator(Context context) {
        return false;
    }
}
