/*
 * Stand-in for the TopOn ad SDK's ATSplashAd (not the real SDK; an ad service is not rebuilt): a
 * non-empty placement id loads, an empty one answers onNoAdError; show puts a plain creative in
 * the container, then onAdShow, then onAdDismiss after SHOW_MS. Callbacks come on the main looper.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATSplashAd {
    static final long SHOW_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean ready = false;

    /**
     * This stub ignores context, requestInfo and fetchAdTimeout; in the SDK, fetchAdTimeout limits
     * how long a load may take, while here loadAd answers on the next main-looper turn.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        final AdError error = AdError.checkPlacement(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNoAdError(error);
                } else {
                    ready = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View creative = new View(activity);
        creative.setBackgroundColor(Color.rgb(255, 193, 7));
        container.addView(creative, new ViewGroup.LayoutParams(
                (Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
        final ATAdInfo info = new ATAdInfo(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(info);
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info, null);
            }
        }, SHOW_MS);
    }

    public void onDestory() {
        main.removeCallbacksAndMessages(null);
    }

    /**
     * Empty in this stub, unlike the SDK, which checks the default splash configuration for the
     * placement.
     */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
    }
}
