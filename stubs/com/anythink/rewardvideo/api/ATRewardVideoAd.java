/*
 * Stand-in for the TopOn ad SDK's ATRewardVideoAd (not the real SDK; an ad service is not rebuilt):
 * load runs through the reward template controller d, whose result becomes
 * onRewardedVideoAdLoaded / onRewardedVideoAdFailed; show of a loaded ad plays play start, play
 * end, reward, closed. Callbacks come on the main looper.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.expressad.reward.template.d;

import java.util.Map;

public class ATRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready = false;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void load() {
        new d(placementId, new d.Callback() {
            @Override
            public void a() {
                ready = true;
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void a(String message) {
                listener.onRewardedVideoAdFailed(new AdError("4001", message));
            }
        }).b();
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
                listener.onRewardedVideoAdPlayStart(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
