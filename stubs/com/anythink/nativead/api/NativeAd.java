/*
 * Stand-in for the TopOn ad SDK's NativeAd (not the real SDK): renders a template ad, a plain
 * creative with the ad's own close button, which calls the dislike listener.
 */
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final String placementId;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(final ATNativeAdView view, View selfRenderView) {
        LinearLayout template = new LinearLayout(view.getContext());
        template.setBackgroundColor(Color.rgb(76, 175, 80));
        TextView creative = new TextView(view.getContext());
        creative.setText("AD");
        creative.setTextColor(Color.BLACK);
        creative.setPadding(48, 48, 48, 48);
        template.addView(creative);
        Button close = new Button(view.getContext());
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, new ATAdInfo(placementId));
                }
            }
        });
        template.addView(close);
        view.removeAllViews();
        view.addView(template);
    }
}
