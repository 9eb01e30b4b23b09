/*
 * Loads native template ads from TopOn and shows them in a bottom container. Load_TemplateAd sends
 * a request with a new ATNative, and its listener sets isLoad for the current request only.
 * Show_TemplateAd renders the loaded ad into a new view, puts that view in place of the
 * container's content and reveals the container; with no loaded ad it starts a load instead. The
 * ad's close button hides the container and starts the next load.
 */
package com.dralaren.topon.initAd;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.adbeans.IdBeans;

/**
 * Works as Banner_Ad does, on the native template id: the ad is rendered into a container pinned
 * to the bottom of the screen, created once per instance and hidden until shown.
 */
public class NativeTemplate_Ad {
    //生命周期打印日志标签
    private String TAG = "dralaren_Ad_NativeTemplate_Ad";
    /**
     模板广告是否加载
     */
    private Boolean isLoad = false;

    /**
     模板广告的容器
     */
    private FrameLayout mTemplateContainer = null;

    //模板广告实例
    private ATNative atNative = null;

    public void Load_TemplateAd(Activity act) {
        if (act == null) {
            return ;
        }
        if (mTemplateContainer == null) {
            newViewContainer(act);
        }

        // An earlier request may still answer; only the current request's answer sets isLoad.
        final ATNative[] request = new ATNative[1];
        // atNative refers to the newest request, so Show_TemplateAd reads the ad from it.
        atNative = request[0] = new ATNative(act, new IdBeans().getTEMPLATE_id(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.e(TAG, "onNativeAdLoaded");
                if (request[0] == atNative) isLoad = true;
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e(TAG, "onNativeAdLoadFail," + "adError:" + adError);
                if (request[0] == atNative) isLoad = false;
            }
        });
        //加载
        atNative.makeAdRequest();
    }

    /**
     关闭模板广告，并开始下载下一个
     */
    public void Destroy_Show_TemplateAd(Activity act) {
        if (act == null) {
            return ;
        }
        // Without a container nothing was ever loaded, so nothing is hidden and no load starts.
        if (mTemplateContainer != null) {
            mTemplateContainer.setVisibility(View.GONE);
            new AdBeans().getNativeTemplate_ad().Load_TemplateAd(act);
        }
    }

    /**
     展示模板广告，没加载则加载
     */
    public void Show_TemplateAd(Activity act) {
        if (act == null) {
            return ;
        }
        if (isLoad) {
            // Clearing the flag first means each loaded ad is rendered once; the next show needs a
            // new load.
            isLoad = false;
            NativeAd nativeAd = atNative.getNativeAd();
            ATNativeAdView adView = new ATNativeAdView(act);
            //广告自带的关闭按钮
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    Log.e(TAG, "onAdCloseButtonClick");
                    Destroy_Show_TemplateAd(act);
                }
            });
            nativeAd.renderAdContainer(adView, null);

            // The new view takes the place of whatever ad the container held before.
            mTemplateContainer.removeAllViews();
            // The width is the full screen width in pixels and the height follows the ad's
            // content.
            mTemplateContainer.addView(adView, new FrameLayout.LayoutParams(
                    act.getResources().getDisplayMetrics().widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT));
            mTemplateContainer.setVisibility(View.VISIBLE);
        }else {
            // This path only loads; a later call shows the ad once the request succeeds.
            new AdBeans().getNativeTemplate_ad().Load_TemplateAd(act);
        }
    }

    /**
     将模板广告ui加入act
     */
    private void newViewContainer(Activity act) {
        LinearLayout linearLayout =  new LinearLayout(act);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        mTemplateContainer =  new FrameLayout(act);
        mTemplateContainer.setVisibility(View.GONE);

        linearLayout.addView(mTemplateContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        act.addContentView(linearLayout, lp);
    }
}
