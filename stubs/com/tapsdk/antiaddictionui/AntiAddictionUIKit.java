/*
 * Stand-in for the TapTap SDK's AntiAddictionUIKit (not the real SDK; anti-addiction is a sign-in
 * service and is not rebuilt): startup answers through the callback registered by init, on the main
 * looper, 500 (login success) for a user id, 1000 (logged out) for none.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.HashMap;

public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config,
                            AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
        Log.i(TAG, "init: clientId=" + clientId + " " + config);
    }

    public static void startup(Activity activity, boolean useTapLogin, final String userIdentifier, String tapAccessToken) {
        Log.i(TAG, "startup: user=" + userIdentifier);
        final AntiAddictionUICallback registered = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean hasUser = userIdentifier != null && !userIdentifier.isEmpty();
                registered.onCallback(hasUser ? 500 : 1000, new HashMap<String, Object>());
            }
        });
    }

    public static void enterGame() {
        Log.i(TAG, "enterGame");
    }
}
