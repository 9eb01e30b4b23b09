package com.dralaren.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Java 调用游戏页面的 JS。MainActivity 创建游戏 WebView 后用 setWebView 交给这里。
 */
public class Custom_Fuc {
    //游戏 WebView
    private static WebView webView = null;

    public static void setWebView(WebView gameWebView) {
        // The posted task reads this field when it runs, so it uses the last WebView set here.
        webView = gameWebView;
    }

    /**
     * 在游戏 WebView 里执行 JS，例如 "LoadAds()"。可在任意线程调用，JS 总在 UI 线程执行。
     */
    public static void toJsCode(final String jsCode) {
        // A Handler on the main looper lets callers on any thread post, and WebView calls must run
        // on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(jsCode, null);
            }
        });
    }
}
