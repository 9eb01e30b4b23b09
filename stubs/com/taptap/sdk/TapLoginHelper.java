/*
 * Stand-in for the TapTap SDK's TapLoginHelper (not the real SDK; sign-in is not rebuilt):
 * startTapLogin answers the registered callback on the main looper, success with a new token for
 * the client id given to init, an error when there is none.
 */
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class TapLoginHelper {
    private static final String TAG = "TapLoginHelper";
    private static String clientId;
    private static TapLoginResultCallback callback;
    private static AccessToken currentToken;

    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError e);
    }

    public static void init(Context context, String clientId, LoginSdkConfig config) {
        TapLoginHelper.clientId = clientId;
        currentToken = null;
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        TapLoginHelper.callback = callback;
    }

    /**
     * Ignores activity and permissions and never calls onLoginCancel; the real SDK's sign-in
     * screen can be cancelled.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        final TapLoginResultCallback registered = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (clientId == null || clientId.isEmpty()) {
                    registered.onLoginError(new AccountGlobalError("client id is null or empty"));
                    return;
                }
                currentToken = new AccessToken(UUID.randomUUID().toString());
                registered.onLoginSuccess(currentToken);
            }
        });
    }

    public static Profile getCurrentProfile() {
        if (currentToken == null) {
            return null;
        }
        Log.i(TAG, "profile of token " + currentToken.kid);
        return new Profile(currentToken.kid);
    }
}
