/*
 * Stand-in for the TopOn ad SDK's ATNative (not the real SDK; an ad service is not rebuilt):
 * makeAdRequest answers on the main looper, loaded for a non-empty placement id, load-fail for an
 * empty one; getNativeAd hands the loaded ad out once.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATNative {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        final AdError error = AdError.checkPlacement(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onNativeAdLoadFail(error);
                } else {
                    loaded = new NativeAd(placementId);
                    listener.onNativeAdLoaded();
                }
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
