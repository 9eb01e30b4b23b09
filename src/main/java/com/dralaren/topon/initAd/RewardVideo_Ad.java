/*
 * Loads and shows one rewarded video ad at a time and tracks whether it is ready in isLoad.
 * Load_VideoAd creates a fresh ad object, attaches a listener and starts an asynchronous request.
 * The listener sets readiness, passes a script call to Custom_Fuc when a reward is granted, and
 * schedules a new load after the ad closes. Show_VideoAd plays the ad when ready; otherwise it
 * shows the caller's toast text and starts a new load, so a later call can succeed.
 */
package com.dralaren.topon.initAd;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.dralaren.jsbridge.Custom_Fuc;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.adbeans.IdBeans;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RewardVideo_Ad {

    private String TAG = "dralaren_Ad_RewardVideo_Ad";

    private ATRewardVideoAd atRewardVideoAd = null;

    /**
     * True only between a successful load callback for the current ad object and the next
     * Show_VideoAd, which clears it.
     */
    private Boolean isLoad = false;

    public void Load_VideoAd(Activity activity){

        // With a null activity nothing is loaded and isLoad keeps its previous value.
        if (activity == null){return;}

        // Every call replaces the previous ad object; callbacks from an earlier load still arrive,
        // so only the current object's answer sets isLoad.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(activity, new IdBeans().getVRewardVideo_id());
        atRewardVideoAd = rewardVideoAd;
        atRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded");
                // Reference comparison: a late callback from a replaced ad object leaves isLoad
                // alone.
                if (rewardVideoAd == atRewardVideoAd) isLoad = true;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed,adError:" + adError);
                if (rewardVideoAd == atRewardVideoAd) isLoad = false;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayStart");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdClosed");

                // Reloads 10000 ms after the ad closes. The timer runs on its own thread, which ends
                // after the reload; the reload goes through the instance returned by AdBeans, not
                // necessarily this one.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
                        timer.cancel();
                    }
                }, 10000); // 10s

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                Log.e(TAG, "onReward");
                // The only place a granted reward leaves this class: the script text
                // NativeVideoCall() is handed to Custom_Fuc.toJsCode.
                Custom_Fuc.toJsCode("NativeVideoCall()");
            }
        });
        // Local extras are attached before load() so they go with this request.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("user_id", "test_user_id");
        atRewardVideoAd.setLocalExtra(localExtra);
        // Returns at once; success or failure arrives later through the listener above.
        atRewardVideoAd.load();
    }

    public void Show_VideoAd(Activity activity,String noAdToast){

        if (activity == null){return;}

        if (isLoad){
            // Cleared before show so a second call during playback cannot show the same ad again.
            isLoad = false;
            atRewardVideoAd.show(activity);
        }else {

            Toast.makeText(
                    activity,
                    noAdToast,
                    Toast.LENGTH_LONG)
                    .show();

            // A miss triggers a fresh load; the player must call Show_VideoAd again once it
            // finishes.
            new AdBeans().getRewardVideo_ad().Load_VideoAd(activity);
        }

    }

}
