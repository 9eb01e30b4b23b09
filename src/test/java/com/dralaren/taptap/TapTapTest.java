/*
 * Checks the TapTap wrapper through log lines counted by tag and prefix. init must start bootstrap
 * and anti-addiction once, with a user id kept in shared preferences, then enter the game after
 * idling. Code 9002 must restart the flow with the same id. login must fetch a profile only when
 * the client id is non-empty.
 */
package com.dralaren.taptap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class TapTapTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    @Test
    public void initStartsAntiAddictionWithOneUserIdPerDeviceAndEntersTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapTapSDKInterface.init(activity, "client", "token");
        assertEquals(1, logs("TapBootstrap", "init: clientId=client"));
        assertEquals(1, logs("AntiAddictionUIKit", "init: clientId=client"));
        // The id is read back from preferences so the startup log can be matched. Finding the same
        // id after the restart shows it is stored, not regenerated.
        String userId = activity.getSharedPreferences("useridkey", Context.MODE_PRIVATE).getString("useid", null);
        assertEquals(1, logs("AntiAddictionUIKit", "startup: user=" + userId));
        // enterGame is logged only after idling, so it runs from a task posted to the main looper.
        idle();
        assertEquals(1, logs("AntiAddictionUIKit", "enterGame"));

        // Closing the real-name window (9002) starts the flow again, with the same user id.
        AntiAddictionUICallback callback = ReflectionHelpers.getStaticField(AntiAddictionUIKit.class, "callback");
        callback.onCallback(9002, new HashMap<String, Object>());
        assertEquals(2, logs("AntiAddictionUIKit", "startup: user=" + userId));
        // After this code and an idle, enterGame is logged a second time.
        callback.onCallback(1030, new HashMap<String, Object>());
        idle();
        assertEquals(2, logs("AntiAddictionUIKit", "enterGame"));
    }

    @Test
    public void loginFetchesTheProfileOnlyForAClientId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapTapSDKInterface.login(activity, "client");
        idle();
        assertEquals(1, logs("dralaren_taptap", "TapTap authorization succeed"));
        assertEquals(1, logs("TapLoginHelper", "profile of token"));

        // An empty client id logs the authorization failure, and the profile count stays at 1, so
        // no fetch is made.
        TapTapSDKInterface.login(activity, "");
        idle();
        assertEquals(1, logs("dralaren_taptap", "TapTap authorization failed. cause: client id is null or empty"));
        assertEquals(1, logs("TapLoginHelper", "profile of token"));
    }
}
