/*
 * Stand-in for the TopOn ad SDK's ATInterstitial (not the real SDK; an ad service is not rebuilt):
 * load answers loaded for a non-empty placement id, load-fail for an empty one; show of a loaded ad
 * plays onInterstitialAdShow then onInterstitialAdClose. Callbacks come on the main looper.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready = false;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        final AdError error = AdError.checkPlacement(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onInterstitialAdLoadFail(error);
                } else {
                    ready = true;
                    listener.onInterstitialAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
