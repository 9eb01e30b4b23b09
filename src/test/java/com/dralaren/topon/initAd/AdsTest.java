/*
 * Robolectric tests of the ad wrappers: SDK init, splash, banner, interstitial, full-screen
 * interstitial, reward video and native template. setUp registers a WebView with Custom_Fuc so
 * JavaScript sent to the page can be read back, and gives each ad unit a non-empty id. Tests blank
 * a static id to force that unit's load to fail. Results are read from log lines per tag, view
 * visibility and started activities, and idle() runs posted callbacks.
 */
package com.dralaren.topon.initAd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.adbeans.IdBeans;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private Activity activity;
    private WebView page;

    /** Counts the calls of finish(), which the splash must make once. */
    public static class CountingSplash extends SplashActivity {
        /**
         * Counts finish() calls so tests can assert that the splash closes exactly once.
         */
        int finishes = 0;

        @Override
        public void finish() {
            finishes++;
            super.finish();
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new WebView(activity);
        Custom_Fuc.setWebView(page);
        new IdBeans("game", "appid", "appkey", "splash", "banner", "inters", "full", "reward", "template");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    /** The first view an ad class added to the activity's content: its container. */
    private ViewGroup container(int index) {
        // Child index of the content is the root view an ad class added, and its first child is
        // the ad container. Index 0 works because each test starts from a fresh activity.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void initAdSdkStoresIdsStartsSdkAndOpensSplashOnlyWhenAsked() {
        // Reset here so the assertion below shows this init call set the flag.
        AdBeans.isSDKInitSuccess = false;
        InitAdSDK init = new InitAdSDK();
        init.requestPermission(activity);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Cleared so that the null check after init sees only activities that init itself started.
        shadowOf(activity).clearNextStartedActivities();

        // With false for the splash, no activity starts. Once idled, init has sent LoadAds() to
        // the page.
        init.InitAdSDK(activity, "game", "1", "id1", "key1", false, false, "s1", "b1", "i1", "f1", "r1", "t1");
        assertEquals("f1", new IdBeans().getVFullInterstitial_id());
        assertEquals("t1", new IdBeans().getTEMPLATE_id());
        assertEquals(1, logs("anythink", "init: appId=id1 appKey=key1"));
        assertTrue(AdBeans.isSDKInitSuccess);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertEquals("LoadAds()", shadowOf(page).getLastEvaluatedJavascript());

        // The same call with true starts SplashActivity.
        init.InitAdSDK(activity, "game", "1", "id1", "key1", true, false, "s1", "b1", "i1", "f1", "r1", "t1");
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsTheAdInItsContainerAndFinishesOnceOnDismiss() {
        CountingSplash splash = Robolectric.buildActivity(CountingSplash.class).setup().get();
        idle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ViewGroup adContainer = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // After idling, the splash has placed exactly one ad view in its container and has not
        // finished yet.
        assertEquals(1, adContainer.getChildCount());
        assertEquals(0, splash.finishes);

        // The ad is dismissed after it has shown for a while; the cancelled 5 s fallback adds nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, logs("dralaren_TopOnAd_SplashAd", "onAdDismiss"));
        assertEquals(1, splash.finishes);
    }

    @Test
    public void splashFinishesOnNoAdAndOnceOnTheFallback() {
        // An empty splash id gives a no-ad error, and the splash finishes once.
        IdBeans.VSplash_id = "";
        CountingSplash noAd = Robolectric.buildActivity(CountingSplash.class).setup().get();
        idle();
        assertEquals(1, logs("dralaren_TopOnAd_SplashAd", "onNoAdError"));
        assertEquals(1, noAd.finishes);

        // An ad SDK that never answers: the fallback finishes at 5 s, a later callback adds nothing.
        IdBeans.VSplash_id = "splash";
        // Only created, not fully set up. Clearing the ad object's main handler drops the queued
        // ad answers and leaves just the fallback timer.
        ActivityController<CountingSplash> silent = Robolectric.buildActivity(CountingSplash.class).create();
        Object splashAd = ReflectionHelpers.getField(silent.get(), "splashAd");
        ((Handler) ReflectionHelpers.getField(splashAd, "main")).removeCallbacksAndMessages(null);
        // Nothing happens at 4999 ms, and the one extra millisecond finishes the splash, so the
        // fallback is exactly 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertEquals(0, silent.get().finishes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, silent.get().finishes);
        // A late jump after the fallback adds no second finish.
        silent.get().jumpToMainActivity();
        assertEquals(1, silent.get().finishes);
    }

    @Test
    public void bannerLoadsHiddenAtBottomShowsOnceAndReloadsOnDestroy() {
        Banner_Ad banner = new Banner_Ad();
        AdBeans.banner_ad = banner;
        // A destroy followed by a show on a fresh banner gives exactly one load.
        banner.Destroy_BannerAd(activity);
        banner.Show_BannerAd(activity);
        idle();
        assertEquals(1, logs("dralaren_Ad_BannerAd", "onBannerLoaded"));
        ViewGroup bannerContainer = container(0);
        assertEquals(1, bannerContainer.getChildCount());
        ATBannerView view = (ATBannerView) bannerContainer.getChildAt(0);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, view.getLayoutParams().width);
        // The banner spans the screen width with height width / 6.4 truncated to an int. For
        // example, 1080 wide gives 168.75, truncated to 168.
        assertEquals((int) (width / 6.4f), view.getLayoutParams().height);
        assertEquals(View.GONE, bannerContainer.getVisibility());

        // The first show on a loaded, hidden banner makes it visible. The next show triggers
        // another load, seen after idling.
        banner.Show_BannerAd(activity);
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        banner.Show_BannerAd(activity);
        idle();
        assertEquals(2, logs("dralaren_Ad_BannerAd", "onBannerLoaded"));

        // Destroy hides the container and reloads. The child count stays at 1, so the old view is
        // replaced, not stacked.
        banner.Destroy_BannerAd(activity);
        assertEquals(View.GONE, bannerContainer.getVisibility());
        idle();
        assertEquals(3, logs("dralaren_Ad_BannerAd", "onBannerLoaded"));
        assertEquals(1, bannerContainer.getChildCount());
    }

    @Test
    public void interstitialsShowAfterLoadAndLoadTheNextOnClose() {
        String tag = "dralaren_Ad_Inters_Ad";
        Inters_Ad inters = new Inters_Ad();
        AdBeans.inters_ad = inters;
        // A show with nothing loaded only starts a load and shows nothing.
        inters.Show_IntersAd(activity);
        idle();
        assertEquals(1, logs(tag, "onInterstitialAdLoaded"));
        assertEquals(0, logs(tag, "onInterstitialAdShow"));
        // Now the ad shows, closes at once in this environment, and the close loads the next one:
        // 2 loads.
        inters.Show_IntersAd(activity);
        idle();
        assertEquals(1, logs(tag, "onInterstitialAdShow"));
        assertEquals(1, logs(tag, "onInterstitialAdClose"));
        assertEquals(2, logs(tag, "onInterstitialAdLoaded"));

        String fullTag = "dralaren_Ad_FullScreenInters";
        FullScreenInters_Ad full = new FullScreenInters_Ad();
        AdBeans.fullScreenInters = full;
        // The full-screen variant follows the same show-then-reload cycle, with false as its
        // second argument.
        full.Show_FullScreenIntersAd(activity, false);
        idle();
        assertEquals(1, logs(fullTag, "onInterstitialAdLoaded"));
        assertEquals(0, logs(fullTag, "onInterstitialAdShow"));
        full.Show_FullScreenIntersAd(activity, false);
        idle();
        assertEquals(1, logs(fullTag, "onInterstitialAdShow"));
        assertEquals(1, logs(fullTag, "onInterstitialAdClose"));
        assertEquals(2, logs(fullTag, "onInterstitialAdLoaded"));

        // With blank ids, the explicit load and the show each end in a load failure, giving 2 per
        // tag, and the show count stays at 1.
        IdBeans.VInterstitial_id = "";
        IdBeans.VFullInterstitial_id = "";
        inters.Load_IntersAd(activity);
        full.Load_FullScreenIntersAd(activity, false);
        idle();
        inters.Show_IntersAd(activity);
        full.Show_FullScreenIntersAd(activity, false);
        idle();
        assertEquals(2, logs(tag, "onInterstitialAdLoadFail"));
        assertEquals(2, logs(fullTag, "onInterstitialAdLoadFail"));
        assertEquals(1, logs(tag, "onInterstitialAdShow"));
        assertEquals(1, logs(fullTag, "onInterstitialAdShow"));
    }

    @Test
    public void rewardVideoRewardsThePageAndReloadsTenSecondsAfterClose() throws InterruptedException {
        String tag = "dralaren_Ad_RewardVideo_Ad";
        RewardVideo_Ad reward = new RewardVideo_Ad();
        AdBeans.rewardVideo_ad = reward;
        // A show before any load toasts the given message and starts a load.
        reward.Show_VideoAd(activity, "no ad yet");
        assertEquals("no ad yet", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, logs(tag, "onRewardedVideoAdLoaded"));

        reward.Show_VideoAd(activity, "no ad yet");
        idle();
        // A finished reward sends NativeVideoCall() to the page, and the ad then closes.
        assertEquals("NativeVideoCall()", shadowOf(page).getLastEvaluatedJavascript());
        assertEquals(1, logs(tag, "onRewardedVideoAdClosed"));
        long closedAt = System.nanoTime();
        // The reload delay runs on real time rather than the looper's clock, so the test polls
        // with sleeps for up to 15 s and idles each time to run what was posted. The next
        // assertion requires at least 9 s to have passed.
        while (logs(tag, "onRewardedVideoAdLoaded") < 2 && System.nanoTime() - closedAt < 15_000_000_000L) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(2, logs(tag, "onRewardedVideoAdLoaded"));
        assertTrue(System.nanoTime() - closedAt >= 9_000_000_000L);

        // With a blank id, the explicit load and the show each fail: 2 failures in all. The
        // play-start count stays at 1.
        IdBeans.VRewardVideo_id = "";
        reward.Load_VideoAd(activity);
        idle();
        reward.Show_VideoAd(activity, "no ad yet");
        idle();
        assertEquals(2, logs(tag, "onRewardedVideoAdFailed"));
        assertEquals(1, logs(tag, "onRewardedVideoAdPlayStart"));
    }

    @Test
    public void nativeTemplateLoadsHiddenShowsOnceAndReloadsOnItsOwnClose() {
        String tag = "dralaren_Ad_NativeTemplate_Ad";
        NativeTemplate_Ad template = new NativeTemplate_Ad();
        AdBeans.nativeTemplate_ad = template;
        // As with the banner, a destroy and a show on a fresh template give one load, and the ad
        // stays hidden.
        template.Destroy_Show_TemplateAd(activity);
        template.Show_TemplateAd(activity);
        idle();
        assertEquals(1, logs(tag, "onNativeAdLoaded"));
        ViewGroup templateContainer = container(0);
        assertEquals(View.GONE, templateContainer.getVisibility());

        // The next show makes the container visible, holding exactly one native ad view.
        template.Show_TemplateAd(activity);
        assertEquals(View.VISIBLE, templateContainer.getVisibility());
        ATNativeAdView adView = (ATNativeAdView) templateContainer.getChildAt(0);
        assertEquals(1, templateContainer.getChildCount());

        ArrayList<View> close = new ArrayList<>();
        // The close control is found by its "×" text. Clicking it hides the container, and after
        // idling a second load follows.
        adView.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        assertEquals(View.GONE, templateContainer.getVisibility());
        idle();
        assertEquals(2, logs(tag, "onNativeAdLoaded"));

        // With a blank id the load fails once, and a show right after it leaves the container
        // hidden.
        IdBeans.TEMPLATE_id = "";
        template.Load_TemplateAd(activity);
        idle();
        template.Show_TemplateAd(activity);
        assertEquals(1, logs(tag, "onNativeAdLoadFail"));
        assertEquals(View.GONE, templateContainer.getVisibility());
    }
}
