/*
 * Holds the process-wide ad objects: one shared instance of the init helper, one for each ad type,
 * and a flag showing that SDK init has been called. The fields are static, so the instance getters
 * and setters, reached through new AdBeans(), read and replace the same objects everywhere. The ad
 * classes use this to reach the shared instance of their own type when they reload.
 */
package com.dralaren.topon.adbeans;

import com.dralaren.topon.initAd.Banner_Ad;
import com.dralaren.topon.initAd.FullScreenInters_Ad;
import com.dralaren.topon.initAd.InitAdSDK;
import com.dralaren.topon.initAd.Inters_Ad;
import com.dralaren.topon.initAd.NativeTemplate_Ad;
import com.dralaren.topon.initAd.RewardVideo_Ad;

public class AdBeans {
    //sdk初始化状态
    public static Boolean isSDKInitSuccess  = false;
    //Ad初始化，请求授权
    public static InitAdSDK initAdSDK = new InitAdSDK();
    //横幅广告
    public static Banner_Ad banner_ad = new Banner_Ad();
    //全屏插屏广告
    public static FullScreenInters_Ad fullScreenInters = new FullScreenInters_Ad();
    //插屏广告
    public static Inters_Ad inters_ad = new Inters_Ad();
    //激励视频广告
    public static RewardVideo_Ad rewardVideo_ad = new RewardVideo_Ad();

    /**
     * Shared native template ad, used by NativeTemplate_Ad itself to reload after a close.
     */
    public static NativeTemplate_Ad nativeTemplate_ad = new NativeTemplate_Ad();

    public InitAdSDK getInitAdSDK() {
        return initAdSDK;
    }

    public void setInitAdSDK(InitAdSDK initAdSDK) {
        // Assigning through this writes the static field, so the replacement is seen by every
        // caller; the same holds for each setter here.
        this.initAdSDK = initAdSDK;
    }

    public static Boolean getIsSDKInitSuccess() {
        return isSDKInitSuccess;
    }

    public static void setIsSDKInitSuccess(Boolean isSDKInitSuccess) {
        AdBeans.isSDKInitSuccess = isSDKInitSuccess;
    }

    public FullScreenInters_Ad getFullScreenInters() {
        return fullScreenInters;
    }

    public void setFullScreenInters(FullScreenInters_Ad fullScreenInters) {
        this.fullScreenInters = fullScreenInters;
    }

    public Boolean getSDKInitSuccess() {
        return isSDKInitSuccess;
    }

    /**
     * Writes the same field as setIsSDKInitSuccess, reached through an instance.
     */
    public void setSDKInitSuccess(Boolean SDKInitSuccess) {
        isSDKInitSuccess = SDKInitSuccess;
    }

    public Banner_Ad getBanner_ad() {
        return banner_ad;
    }

    public void setBanner_ad(Banner_Ad banner_ad) {
        this.banner_ad = banner_ad;
    }

    public Inters_Ad getInters_ad() {
        return inters_ad;
    }

    public void setInters_ad(Inters_Ad inters_ad) {
        this.inters_ad = inters_ad;
    }

    public RewardVideo_Ad getRewardVideo_ad() {
        return rewardVideo_ad;
    }

    public void setRewardVideo_ad(RewardVideo_Ad rewardVideo_ad) {
        this.rewardVideo_ad = rewardVideo_ad;
    }

    public NativeTemplate_Ad getNativeTemplate_ad() {
        return nativeTemplate_ad;
    }

    public void setNativeTemplate_ad(NativeTemplate_Ad nativeTemplate_ad) {
        this.nativeTemplate_ad = nativeTemplate_ad;
    }
}
