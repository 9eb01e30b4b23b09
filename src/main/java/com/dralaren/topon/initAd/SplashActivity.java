/*
 * Shows a full-screen splash ad at launch and finishes itself when the ad is dismissed, when no ad
 * is available, or when a fallback timer fires. onCreate first builds a centred container sized
 * from the screen, then posts the fallback for outTime + 1000 ms. It then shows an already cached
 * ad or requests one with outTime as the fetch timeout. Every exit path goes through
 * jumpToMainActivity, which hasHandleJump guards so the activity finishes once. onDestroy cancels
 * the fallback and releases the ad object.
 */
package com.dralaren.topon.initAd;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.dralaren.topon.adbeans.IdBeans;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {
    private String TAG = "dralaren_TopOnAd_SplashAd";

    private ATSplashAd splashAd;
    private FrameLayout splashContainer = null;
    private LinearLayout linearLayout = null;
    /**
     * outTime (4000 ms) is the ad fetch timeout given to ATSplashAd. w and h are filled by
     * newSplashContainer before they are put in the local extras.
     */
    private int w = 0, h = 0, outTime = 4000;
    /**
     * Created during construction on the main thread, so the fallback runnable runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the local extras are filled, or key_width and key_height would both be
        // 0.
        newSplashContainer(this);

        // Fallback: leave the splash screen if no ad callback arrives in time
        runnable = new Runnable() {
            @Override
            public void run() {
                jumpToMainActivity();
                handler.removeCallbacks(runnable);
            }
        };

        // 4000 + 1000 = 5000 ms, one second past the ad timeout, so the ad's own failure callback
        // normally arrives first.
        handler.postDelayed(runnable,outTime+1000);

        splashAd = new ATSplashAd(this, new IdBeans().getVSplash_id(), null, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
                // An ad loaded after the request is shown in the same container as a cached one.
                splashAd.show(SplashActivity.this, splashContainer);

            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.e(TAG, "onNoAdError:" + adError.getFullErrorInfo());
                handler.removeCallbacks(runnable);
                jumpToMainActivity();
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                // 开屏广告展示
                Log.e(TAG, "onAdShow" + atAdInfo);
                // Once the ad is on screen the fallback is cancelled, so leaving waits for
                // onAdDismiss instead of cutting the ad off.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.e(TAG, "onAdClick" + atAdInfo);
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
                Log.e(TAG, "onAdDismiss" + atAdInfo);
                jumpToMainActivity();
            }
        }, outTime);
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", w);
        localMap.put("key_height", h);
        // Set before loadAd so the requested ad can fit the container size.
        splashAd.setLocalExtra(localMap);

        // A cached ad is shown immediately and no request is made.
        if(splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.show(this, splashContainer);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request." + w + "  " + h);
            splashAd.loadAd();
        }
        ATSplashAd.checkSplashDefaultConfigList(this, new IdBeans().getVSplash_id(), null);
    }

    private void newSplashContainer(Activity context) {
        linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        splashContainer = new FrameLayout(context);
        int ori = context.getResources().getConfiguration().orientation;
        // Landscape uses 90% of the width, e.g. 2400x1080 gives w = 2160, h = 1080; portrait uses
        // 85% of the height, e.g. 1080x2400 gives w = 1080, h = 2040.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            w = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.9);
            h = context.getResources().getDisplayMetrics().heightPixels;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            w = context.getResources().getDisplayMetrics().widthPixels;
            h = (int)(context.getResources().getDisplayMetrics().heightPixels * 0.85);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            w = context.getResources().getDisplayMetrics().widthPixels;
            h = (int)(context.getResources().getDisplayMetrics().heightPixels * 0.85);
        }
        splashContainer.setLayoutParams(llp);

        linearLayout.addView(splashContainer);
        linearLayout.setGravity(Gravity.CENTER);
        // Adds the layout on top of the window's content; no setContentView call is made.
        context.addContentView(linearLayout, llp);
    }

    /**
     * Set by the first call to jumpToMainActivity; fallback, failure and dismiss can each reach
     * it.
     */
    boolean hasHandleJump = false;

    public void jumpToMainActivity() {
        // Later calls do nothing, so finish() runs only once.
        if(hasHandleJump == false) {
            hasHandleJump = true;
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A fallback still pending would keep this activity until it fires.
        handler.removeCallbacks(runnable);
        if (splashAd != null) {
            splashAd.onDestory();
        }
        Log.e(TAG, "onDestroy");
    }

}
