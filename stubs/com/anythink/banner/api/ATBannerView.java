/*
 * Stand-in for the TopOn ad SDK's ATBannerView (not the real SDK; an ad service is not rebuilt):
 * loadAd answers on the main looper, onBannerLoaded with a plain creative inside the view for a
 * non-empty placement id, onBannerFailed for an empty one.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final AdError error = AdError.checkPlacement(placementId);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onBannerFailed(error);
                    return;
                }
                View creative = new View(getContext());
                creative.setBackgroundColor(Color.rgb(33, 150, 243));
                removeAllViews();
                addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onBannerLoaded();
            }
        });
    }
}
