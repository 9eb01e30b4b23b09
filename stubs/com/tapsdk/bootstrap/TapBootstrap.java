/*
 * Stand-in for the TapTap SDK's TapBootstrap (not the real SDK; a sign-in service is not rebuilt):
 * logs the client it is started for.
 */
package com.tapsdk.bootstrap;

import android.app.Activity;
import android.util.Log;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    public static void init(Activity activity, TapConfig config) {
        Log.i("TapBootstrap", "init: clientId=" + config.clientId + " region=" + config.regionType);
    }
}
