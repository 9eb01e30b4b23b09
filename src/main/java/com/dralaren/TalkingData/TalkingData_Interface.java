/*
 * Provides static wrappers around the TalkingData game analytics SDK. StartTJ initialises it and
 * registers the device as an anonymous profile, and PushTJ sends one event.
 */
package com.dralaren.TalkingData;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class TalkingData_Interface {

    /**
     * 启动统计分析
     */
    public static void StartTJ(Activity activity, String TJAPPID, String PackageName) {

        TalkingDataGA.init(activity, TJAPPID, PackageName);
        TDGAProfile.setProfile(TalkingDataGA.getDeviceId(activity)).setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
    }

    /**
     * 推送统计数据
     *
     * @param eventName 事件名称
     * @param eventStr  事件详细
     */
    public static void PushTJ(String eventName, String eventStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The event name is also the map key, so each event carries one attribute, eventName
        // mapped to eventStr.
        map.put(eventName, eventStr);
        TalkingDataGA.onEvent(eventName, map);
    }

}
