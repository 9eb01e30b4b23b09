/*
 * Sets up the TopOn SDK for the app. requestPermission asks for the permissions the China SDK
 * needs and is meant to run before init. InitAdSDK prepares the WebView data directory, stores all
 * ids in IdBeans, configures logging and runs the integration check. It then initialises ATSDK
 * with the stored app id and key, marks init as done in AdBeans, sends the script call to load ads
 * and may open the splash screen.
 */
package com.dralaren.topon.initAd;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.china.api.ATChinaSDKHandler;
import com.anythink.core.api.ATSDK;
import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.adbeans.IdBeans;

public class InitAdSDK {
    //生命周期打印日志标签
    private String TAG = "dralaren_Ad_Init";

    public void requestPermission(Activity act) {
        /**
         权限控制，需要放在SDK初始化之前
         */
        ATChinaSDKHandler atChinaSDKHandler = new ATChinaSDKHandler();
        atChinaSDKHandler.requestPermissionIfNecessary(act);
    }
    /**
     * The steps must run in this order: the ids are stored before ATSDK.init reads them back
     * through new IdBeans().
     */
    public void InitAdSDK(Activity act, String APP_Name, String Version, String APP_ID_id, String AppKey, Boolean isShow_splash, Boolean is_debug, String VSplash_id
        , String Banner_id, String VInterstitial_id, String VFullInterstitial_id, String VRewardVideo_id, String TEMPLATE_id) {
        if (act == null) {
            return ;
        }
        //不同进程使用不同的 WebView 数据目录
        adapterWebView(act);

        /**
         设置自己的id及其他
         */
        new IdBeans(APP_Name,APP_ID_id,AppKey,VSplash_id,Banner_id, VInterstitial_id, VFullInterstitial_id, VRewardVideo_id, TEMPLATE_id);

        /**
         * 设置网络调试log的开关
         * */
        ATSDK.setNetworkLogDebug(is_debug);
        Log.e(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName() +"    编码版本为:" + Version);
        /**
         集成校验
         */
        ATSDK.integrationChecking(act.getApplicationContext());

        /**
         init app 传入 TopOn 平台的 appID & appKey
         */
        ATSDK.init(act.getApplicationContext(), new IdBeans().getAPP_ID_id(), new IdBeans().getAppKey());

        // The flag is set right after the init call returns, not from any SDK callback.
        new AdBeans().setSDKInitSuccess(true);
        // Sends the script call held in LoadAds. The field is set when this object is constructed,
        // so it is ready here even though it is declared below.
        Custom_Fuc.toJsCode(LoadAds);
        if (isShow_splash) {
            /**
             打开开屏广告页面
             */
            Intent intent = new Intent(act, SplashActivity.class);
            act.startActivity(intent);
        }
    }

    /**
     自定义消息——加载广告
     */
    private String LoadAds = "LoadAds()";

    /**
     * 不同进程使用不同的数据目录
     * @param act Activity
     */
    private void adapterWebView(Activity act) {
        // Application.getProcessName exists only from Android P on, so older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && null != act) {
            String processName = Application.getProcessName();
            String packageName = act.getPackageName();
            // Only a secondary process gets a suffix; the main process, whose name equals the
            // package name, keeps the default directory. WebView accepts the suffix only before
            // the first WebView in the process is created, which is why InitAdSDK runs this first.
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
