/*
 * Loads and shows a TopOn full-screen interstitial using the full-screen placement id from
 * IdBeans. Each load builds a new ATInterstitial and replaces the stored one. Its listener sets
 * isAdLoad only while that instance is still the current one. Show_FullScreenIntersAd shows the ad
 * and clears the flag when a load has succeeded; otherwise it starts a load and shows nothing.
 */
package com.dralaren.topon.initAd;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.adbeans.IdBeans;

/**
 * Works as Inters_Ad does, on the full-screen interstitial id. A closed ad triggers the next load.
 */
public class FullScreenInters_Ad {
    //生命周期打印日志标签
    private String TAG = "dralaren_Ad_FullScreenInters";

    /**
     * Activity of the most recent load, which the close listener uses to start the next load.
     */
    private Activity mActivity;

    //广告实例
    private ATInterstitial atInterstitial = null;

    //广告是否加载
    private Boolean isAdLoad  = false;
    public void Load_FullScreenIntersAd(Activity act, Boolean is_Orientation_bottom)
    {
        if (act == null) {
            return ;
        }
        mActivity = act;

        final ATInterstitial interstitial = new ATInterstitial(act, new IdBeans().getVFullInterstitial_id());
        atInterstitial = interstitial;

        //设置广告监听
        atInterstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(TAG, "onInterstitialAdLoaded");
                // The comparison drops answers from an instance that a later load has replaced.
                if (interstitial == atInterstitial) isAdLoad = true;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail，" + "adError:" + adError);
                if (interstitial == atInterstitial) isAdLoad = false;
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdClicked");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdShow");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdClose");

                //加载下一个全屏插屏广告
                new AdBeans().getFullScreenInters().Load_FullScreenIntersAd(mActivity, is_Orientation_bottom);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdVideoStart");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.e(TAG, "onInterstitialAdVideoEnd");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError,adError:" + adError);
            }
        });

        atInterstitial.load();
    }
    public void Show_FullScreenIntersAd(Activity act, Boolean is_Orientation_bottom) {
        if (act == null) {
            return ;
        }
        //如果没加载则加载
        if (isAdLoad) {
            // The flag is cleared before showing, so a repeated call loads a new ad instead of
            // showing this one twice.
            isAdLoad = false;
            atInterstitial.show(act);
        }else{
            // Nothing is shown on this path; a later call shows the ad once the load succeeds.
            new AdBeans().getFullScreenInters().Load_FullScreenIntersAd(act, is_Orientation_bottom);
        }
    }
}
