/*
 * Starts MainActivity under Robolectric, runs the main looper's queued tasks, then checks that the
 * first content child is a WebView that last evaluated LoadAds(), that the next started activity
 * is SplashActivity, and that the static SDK init flag became true.
 */
package com.dralaren.zhongyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.initAd.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsGameWebViewAndStartsAdSdkWithSplash() {
        // The flag is static and outlives a single test, so it is cleared here; otherwise a value
        // left by another test would make the last assertion pass on its own.
        AdBeans.isSDKInitSuccess = false;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        WebView game = (WebView) content.getChildAt(0);
        assertEquals("LoadAds()", shadowOf(game).getLastEvaluatedJavascript());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AdBeans.isSDKInitSuccess);
    }
}
