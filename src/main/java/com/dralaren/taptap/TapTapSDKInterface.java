/*
 * Starts the TapTap services for an activity and runs the login and anti-addiction flows. init
 * builds a TapConfig from the client id and token, boots the SDK and then calls startAnti. login
 * is a separate entry point that sets up TapLoginHelper and opens the login page. startAnti
 * registers a callback for anti-addiction events, then starts the check with a user id kept in the
 * app's private preferences, creating and saving one on first use. When the player closes the
 * real-name dialog, the callback calls startAnti again, so the flow restarts with the same saved
 * id.
 */
package com.dralaren.taptap;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.TapBootstrap;
import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.LoginSdkConfig;
import com.taptap.sdk.RegionType;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;

import java.util.Map;
import java.util.Random;

public class TapTapSDKInterface {
    /**
     * Shared log tag; one message in the anti-addiction callback uses its own tag instead.
     */
    private static String TAG = "dralaren_taptap";

    public static void init(Activity act, String ClientID, String Token) {
        // A null activity makes the call a no-op, so neither the SDK nor the anti-addiction check
        // is started.
        if (act == null) {
            return;
        }
        TapConfig tapConfig = new TapConfig.Builder()
                .withAppContext(act)//游戏的 Context
                .withClientId(ClientID)//后台申请的 Client Id
                .withClientToken(Token)//后台申请的 Client Token
                .withRegionType(1)//注册地区
                .build();

        // The SDK is bootstrapped first so the anti-addiction kit is initialised only after it.
        TapBootstrap.init(act, tapConfig);
        startAnti(act, ClientID);
    }

    public static void login(Activity act, String ClientID) {
        TapLoginHelper.init(act, ClientID, new LoginSdkConfig(
                true,
                true,
                RegionType.CN)
        );
        // The callback is registered before startTapLogin so that the result of this login reaches
        // it; each call to login registers a new one.
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            @Override
            public void onLoginSuccess(AccessToken accessToken) {
                Log.d(TAG,"TapTap authorization succeed");
                //获取登陆用户详细信息
                TapLoginHelper.getCurrentProfile();
            }

            @Override
            public void onLoginCancel() {
                Log.d(TAG,"TapTap authorization cancelled");
            }


            @Override
            public void onLoginError(AccountGlobalError e) {
                Log.d(TAG,"TapTap authorization failed. cause: " + e.getMessage());
            }
        });
        //发起登陆
        TapLoginHelper.startTapLogin(act,"public_profile");
    }

    public static void startAnti(Activity act, String ClientID) {
        AntiAddictionUIKit.init(act, ClientID
                //传入配置，enablePaymentLimit 表现计费拦截，enableOnLineTimeLimit 表示在线时长拦截
                , new AntiAddictionFunctionConfig.Builder()
                    .enablePaymentLimit(true)
                    .enableOnLineTimeLimit(true)
                    .showSwitchAccount(true)
                    .build(), new AntiAddictionUICallback(){
            @Override
            public void onCallback(int code, Map<String, Object> data) {
                // Codes not listed here match no case and are ignored.
                switch (code) {
                    //登陆成功
                    case 500:
                        Log.d(TAG, "防沉迷登陆成功");
                        // Only code 500 calls enterGame and code 9002 restarts the check; the
                        // other cases only log.
                        AntiAddictionUIKit.enterGame();
                        Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
                        break;
                    //用户未成年拒绝进入游戏弹窗
                    case 1030:
                        Log.d(TAG, "防沉迷未成年玩家无法进行游戏");
                        break;
                    //登出
                    case 1000:
                        Log.d(TAG, "防沉迷的登出");
                        break;
                    //点击切换账号
                    case 1001:
                        Log.d(TAG, "防沉迷实名认证过程中点击了切换账号按钮");
                        break;
                    //点击关闭实名窗，重新启动防沉迷
                    case 9002:
                        Log.d(TAG, "防沉迷实名认证过程中点击了关闭实名窗");
                        // Re-entering startAnti re-initialises the kit and starts the check again
                        // with the saved user id.
                        startAnti(act,ClientID);
                        break;
                    //未成年允许游戏弹窗
                    case 1095:
                        Log.d(TAG, "防沉迷未成年允许游戏弹窗");
                        break;
                }
            }
        });

        SharedPreferences sharedPreferences = act.getSharedPreferences("useridkey", Context.MODE_PRIVATE);
        // The string "null" is the default and marks that no id has been saved yet.
        String userId = sharedPreferences.getString("useid", "null");

        if (userId.equals("null")) {
            // On first use an id is generated and persisted with apply, an asynchronous write, so
            // later launches reuse the same id.
            userId = getRandomUserId(act, "taptap");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("useid", userId);
            editor.apply();
        }

        // startup runs after init on every call, with either the stored id or the newly created
        // one.
        AntiAddictionUIKit.startup(act, false,  userId,"");
    }

    /**
     * Builds the id by concatenating the channel, a random 0–99, the current millisecond time and
     * another random 0–99 as text, with no padding; e.g. channel "taptap", 42, time 123456 and 7
     * give "taptap421234567".
     */
    private static String getRandomUserId(Activity act, String Channel_id) {
        long currentTime = System.currentTimeMillis();
        return Channel_id + getRandomInt(100) + currentTime + getRandomInt(100);
    }

    private static int getRandomInt(int bound) {
        // Creates a new Random on each call and returns a value from 0 to bound − 1.
        return new Random().nextInt(bound);
    }

}
