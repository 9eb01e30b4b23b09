/*
 * Loads and shows a TopOn banner at the bottom of the activity. Load_BannerAd builds the bottom
 * container once, replaces its banner view with a new one sized to the screen width and starts a
 * load; the listener records whether that load succeeded. Show_BannerAd reveals the container
 * after a successful load and otherwise starts a load. Closing the banner hides the container and
 * loads the next one through the shared instance in AdBeans.
 */
package com.dralaren.topon.initAd;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.dralaren.topon.adbeans.AdBeans;
import com.dralaren.topon.adbeans.IdBeans;

public class Banner_Ad {
    //生命周期打印日志标签
    private String TAG = "dralaren_Ad_BannerAd";

    //横幅的父容器view
    private FrameLayout mBannerContainer = null;

    //banner广告实例
    private ATBannerView atBannerView = null;

    //广告是否加载
    private Boolean isLoad = false;

    public void Load_BannerAd(Activity act) {
        if (act == null) {
            return ;
        }
        /**
        将横幅广告加入广告容器
         */
        if (mBannerContainer == null) {
            // The container is created and added to the activity only once per instance; later
            // loads reuse it.
            newBannerContainer(act);
        }

        //删除容器所有子视图
        mBannerContainer.removeAllViews();

        //设置横幅id
        final ATBannerView bannerView = new ATBannerView(act);
        atBannerView = bannerView;
        // The placement id comes from the static values filled during SDK init, and is null if
        // init has not run.
        atBannerView.setPlacementId(new IdBeans().getBanner_id());

        // Height keeps a 6.4:1 ratio to the screen width: a 1080 px wide screen gives 1080 / 6.4 =
        // 168.75, cast to 168 px.
        int widthPixels = act.getResources().getDisplayMetrics().widthPixels;

        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(
                widthPixels, (int)(widthPixels / 6.4f)));

        // The view is added at once, but the container stays hidden until Show_BannerAd runs after
        // a successful load.
        mBannerContainer.addView(atBannerView);
        /**
         设置横幅广告监听
         */
        atBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "onBannerLoaded");
                // A banner replaced by a later load no longer sets the flag.
                if (bannerView == atBannerView) isLoad = true;
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e(TAG, "onBannerFailed," + "adError:" + adError);
                if (bannerView == atBannerView) isLoad = false;
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.e(TAG, "onBannerClicked");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e(TAG, "onBannerShow");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.e(TAG, "onBannerClose");
                // Closing the banner hides the container and starts the next load.
                Destroy_BannerAd(act);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.e(TAG, "onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail," + "adError:" + adError);
            }
        });
        //加载
        atBannerView.loadAd();
    }

    /**
    展示横幅广告
     */
    public void Show_BannerAd(Activity act) {
        if (act == null) {
            return ;
        }

        // The flag is cleared when the banner is shown, so a second call starts a new load instead
        // of revealing the same banner again; after a load started from here, another call is
        // needed to display it.
        if (isLoad) {
            isLoad = false;
            mBannerContainer.setVisibility(View.VISIBLE);
        }else {
            new AdBeans().getBanner_ad().Load_BannerAd(act);
        }
    }
    /**
    关闭横幅，并开始下载下一个
     */
    public void Destroy_BannerAd(Activity act) {
        if (act == null) {
            return ;
        }

        if (mBannerContainer != null) {
            // If the container was never created, nothing is hidden and no load starts.
            mBannerContainer.setVisibility(View.GONE);
            new AdBeans().getBanner_ad().Load_BannerAd(act);
        }
    }

    private void newBannerContainer(Activity act) {
        //将布局加入act
        LinearLayout linearLayout =  new LinearLayout(act);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        mBannerContainer =  new FrameLayout(act);
        mBannerContainer.setVisibility(View.GONE);

        linearLayout.addView(mBannerContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The outer layout fills the content area and pushes the wrap-content container to the
        // bottom centre; addContentView places it over the activity's existing content.
        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        act.addContentView(linearLayout, lp);
    }
}
