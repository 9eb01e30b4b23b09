/*
 * Stand-in for the TopOn ad SDK's ATSDK (not the real SDK; an ad service is not rebuilt): it logs
 * what it is given, and each ad class of the stand-in answers loads from its own placement id.
 */
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "anythink";

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "network log debug: " + debug);
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration checking: " + context.getPackageName());
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init: appId=" + appId + " appKey=" + appKey);
    }
}
