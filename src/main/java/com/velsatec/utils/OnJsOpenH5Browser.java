package com.velsatec.utils;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.velsatec.mohe.R;

public class OnJsOpenH5Browser {
    protected  static String tag = "OnJsOpenH5Browser";


    /**
     * Only one overlay is tracked, and these fields keep the activity's views alive until close(),
     * which the game activity also calls when it is destroyed.
     */
    private static View webViewLayout;

    private static WebView webview;

    /**
     * Each call first closes an overlay that is still open, then inflates a new one.
     */
    public static void open(Activity activity, String url) {
        close();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        webViewLayout = layoutInflater.inflate(R.layout.kw_web_view, null, false);
        webview = webViewLayout.findViewById(R.id.kw_web_view);
        webview.loadUrl(url);

        Button button = webViewLayout.findViewById(R.id.kw_web_view_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(tag, "点击关闭按钮");
                close();
            }
        });
        activity.addContentView(webViewLayout, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
    }

    public static void close() {
        // The guard makes repeated calls, or a call with nothing open, do nothing.
        if (isOpen()) {
            ViewGroup parent = (ViewGroup) webViewLayout.getParent();
            parent.removeView(webViewLayout);
            // The WebView is detached before it is destroyed.
            webview.destroy();
            // Clearing both fields makes isOpen() report false.
            webViewLayout = null;
            webview = null;
        }
    }

    public static boolean isOpen() {
        return webViewLayout != null && webview != null;
    }
}
