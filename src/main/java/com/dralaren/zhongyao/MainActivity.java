/*
 * Sets up the launch screen: a JavaScript-enabled game WebView becomes the content and is
 * registered with the JS bridge, then the overlay, ads, analytics and TapTap SDKs start one after
 * another inside onCreate.
 */
package com.dralaren.zhongyao;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dralaren.TalkingData.TalkingData_Interface;
import com.dralaren.customTools.CustomTools_Interface;
import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.taptap.TapTapSDKInterface;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.initAd.InitAdSDK;

/**
 * 启动页：游戏 WebView 作为内容，再按顺序启动各 SDK。id/key 来自 res/values/strings.xml。
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //游戏页面
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // This must come before the ad init below, because Custom_Fuc.toJsCode calls the stored
        // view directly and the init posts LoadAds() to the page.
        Custom_Fuc.setWebView(webView);
        webView.loadUrl(getString(R.string.game_url));

        //内置网页浮层
        CustomTools_Interface.newWebView(this);

        //广告：先请求权限，再初始化并打开开屏
        InitAdSDK initAdSDK = new AdBeans().getInitAdSDK();
        // The ads test shows this asks for phone-state and storage permissions. Init follows
        // straight away and does not wait for the user's answer.
        initAdSDK.requestPermission(this);
        // The sixth argument, true, makes init open the splash screen. With false, init starts the
        // SDK without starting one.
        initAdSDK.InitAdSDK(this, getString(R.string.app_name), BuildConfig.VERSION_NAME,
                getString(R.string.topon_app_id), getString(R.string.topon_app_key), true, BuildConfig.DEBUG,
                getString(R.string.topon_splash_id), getString(R.string.topon_banner_id),
                getString(R.string.topon_interstitial_id), getString(R.string.topon_full_interstitial_id),
                getString(R.string.topon_reward_video_id), getString(R.string.topon_template_id));

        //统计，渠道为包名
        TalkingData_Interface.StartTJ(this, getString(R.string.talkingdata_app_id), getPackageName());

        //TapTap 与防沉迷
        TapTapSDKInterface.init(this, getString(R.string.taptap_client_id), getString(R.string.taptap_client_token));
    }
}
