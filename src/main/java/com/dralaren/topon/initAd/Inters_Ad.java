/*
 * Loads and shows a TopOn interstitial using the interstitial placement id from IdBeans.
 * Load_IntersAd builds a new ATInterstitial, stores it as the current one and starts a load. Its
 * listener records success in isLoad and, when the ad closes, starts the next load through the
 * shared instance in AdBeans. Show_IntersAd shows the current ad when it has loaded and otherwise
 * starts a load.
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

public class Inters_Ad {
    //生命周期打印日志标签
    private String TAG = "dralaren_Ad_Inters_Ad";
    //广告实例
    private ATInterstitial atInterstitial = null;

    //广告是否加载
    private Boolean isLoad = false;
    /**
     * 加载插屏广告
     */
    public void Load_IntersAd(Activity act) {
        if (act == null) {
            return ;
        }

        // Each load replaces the previous instance; only the current instance's answer sets isLoad.
        final ATInterstitial interstitial = new ATInterstitial(act, new IdBeans().getVInterstitial_id());
        atInterstitial = interstitial;

        //设置广告监听
        atInterstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.e(TAG, "onInterstitialAdLoaded");
                if (interstitial == atInterstitial) isLoad = true;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail，" + "adError:" + adError);
                if (interstitial == atInterstitial) isLoad = false;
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

                //加载其他插屏广告
                new AdBeans().getInters_ad().Load_IntersAd(act);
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

    /**
     * 显示插屏广告
     */
    public void Show_IntersAd(Activity act) {
        if (act == null) {
            return ;
        }
        //如果没加载则加载
        if (isLoad) {
            // The flag is cleared before showing so the same ad is not shown twice; the next ad
            // comes from the load started on close.
            isLoad = false;
            atInterstitial.show(act);
        }else{
            // Nothing is shown on this path; a later call shows the ad if this load succeeds.
            new AdBeans().getInters_ad().Load_IntersAd(act);
        }
    }
}
