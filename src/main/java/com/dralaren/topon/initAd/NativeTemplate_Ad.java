package com.dralaren.topon.initAd;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The load, show and destroy methods are empty. The container helper is not called from anywhere
 * here.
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

    public void Load_TemplateAd(Activity act) {}
    public void Destroy_Show_TemplateAd(Activity act) {}
    public void Show_TemplateAd(Activity act) {}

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
