/*
 * Checks that after StartTJ the SDK logs an init with the app id and channel, then an anonymous
 * profile keyed by the device id. Each PushTJ must then log one event whose map holds only its own
 * key and value, tagged with the same app id and channel.
 */
package com.dralaren.TalkingData;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataTest {
    @Test
    public void eventsGoOutWithTheirOwnMapAfterStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TalkingData_Interface.StartTJ(activity, "td-app", "com.dralaren.zhongyao");
        TalkingData_Interface.PushTJ("level", "3");
        TalkingData_Interface.PushTJ("coins", "40");
        // The whole ordered log list is compared, so an extra, missing or reordered line fails the
        // test.
        assertEquals("[init: appId=td-app channel=com.dralaren.zhongyao, profile "
                        + com.tendcloud.tenddata.TalkingDataGA.getDeviceId(activity) + " ANONYMOUS, "
                        + "event level {level=3} (appId=td-app channel=com.dralaren.zhongyao), "
                        + "event coins {coins=40} (appId=td-app channel=com.dralaren.zhongyao)]",
                ShadowLog.getLogsForTag("TalkingDataGA").stream().map(item -> item.msg).toList().toString());
    }
}
