package com.dralaren.topon.initAd;

import android.app.Activity;

/**
 * Both methods are empty. Calling them has no effect.
 */
public class FullScreenInters_Ad {
    //生命周期打印日志标签
    private String TAG = "dralaren_Ad_FullScreenInters";

    private Activity mActivity;

    //广告是否加载
    private Boolean isAdLoad  = false;
    public void Load_FullScreenIntersAd(Activity act, Boolean is_Orientation_bottom)
    {
    }
    public void Show_FullScreenIntersAd(Activity act, Boolean is_Orientation_bottom) {

    }
}
