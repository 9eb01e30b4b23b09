/*
 * Stand-in for TalkingData's game analytics SDK (not the real SDK; its server can't be had): keeps
 * the app id and channel given to init, gives a device id kept in SharedPreferences, and logs each
 * event with its map.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    static final String TAG = "TalkingDataGA";
    private static String appId;
    private static String channelId;

    public static void init(Context context, String appId, String channelId) {
        TalkingDataGA.appId = appId;
        TalkingDataGA.channelId = channelId;
        Log.i(TAG, "init: appId=" + appId + " channel=" + channelId);
    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("talkingdata_ga", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        if (appId == null) {
            Log.w(TAG, "not initialised, event dropped: " + eventId);
            return;
        }
        Log.i(TAG, "event " + eventId + " " + eventData + " (appId=" + appId + " channel=" + channelId + ")");
    }
}
