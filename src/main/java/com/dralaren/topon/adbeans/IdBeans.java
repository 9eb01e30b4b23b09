/*
 * Stores the app name, app id, key and the placement id for each ad type in static fields.
 * InitAdSDK fills them by calling the full constructor once. After that, any new IdBeans() reads
 * the same values through its getters, which is how the ad classes and ATSDK.init get their ids.
 * Until then every id is null and only the app name has a default.
 */
package com.dralaren.topon.adbeans;

public class IdBeans {
    //应用名
    public static String APP_Name = "ADDemo";

    //应用的广告id
     public static String APP_ID_id;
    //应用秘钥
     public static String AppKey;

    //应用开屏广告id
     public static String VSplash_id;

    //应用banner广告id
     public static String Banner_id;

    //应用插屏
     public static String VInterstitial_id;
    //应用全面屏
     public static String VFullInterstitial_id;
    //应用激励视频广告id
     public static String VRewardVideo_id;

     /**
      * Placement id for the native template ad, read by NativeTemplate_Ad on each load.
      */
     public static String TEMPLATE_id;

    /**
     * Creates a handle on the shared values without changing any field.
     */
    public IdBeans() {
    }

    /**
     * Every assignment goes to a static field, so this object matters only for its side effect:
     * the values outlive it and replace those set by any earlier call.
     */
    public IdBeans(String APP_Name, String APP_ID_id, String AppKey, String VSplash_id, String Banner_id, String VInterstitial_id, String VFullInterstitial_id, String VRewardVideo_id, String TEMPLATE_id) {
        this.APP_Name = APP_Name;
        this.APP_ID_id = APP_ID_id;
        this.AppKey = AppKey;
        this.VSplash_id = VSplash_id;
        this.Banner_id = Banner_id;
        this.VInterstitial_id = VInterstitial_id;
        this.VFullInterstitial_id = VFullInterstitial_id;
        this.VRewardVideo_id = VRewardVideo_id;
        this.TEMPLATE_id = TEMPLATE_id;
    }

    public String getAPP_Name() {
        return APP_Name;
    }

    public void setAPP_Name(String APP_Name) {
        this.APP_Name = APP_Name;
    }

    public String getAPP_ID_id() {
        return APP_ID_id;
    }

    public void setAPP_ID_id(String APP_ID_id) {
        this.APP_ID_id = APP_ID_id;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        // Writes the static field directly, as every setter here does.
        AppKey = appKey;
    }

    public String getVSplash_id() {
        return VSplash_id;
    }

    public void setVSplash_id(String VSplash_id) {
        this.VSplash_id = VSplash_id;
    }

    public String getBanner_id() {
        return Banner_id;
    }

    public void setBanner_id(String banner_id) {
        Banner_id = banner_id;
    }

    public String getVInterstitial_id() {
        return VInterstitial_id;
    }

    public void setVInterstitial_id(String VInterstitial_id) {
        this.VInterstitial_id = VInterstitial_id;
    }

    public String getVFullInterstitial_id() {
        return VFullInterstitial_id;
    }

    public void setVFullInterstitial_id(String VFullInterstitial_id) {
        this.VFullInterstitial_id = VFullInterstitial_id;
    }

    public String getVRewardVideo_id() {
        return VRewardVideo_id;
    }

    public void setVRewardVideo_id(String VRewardVideo_id) {
        this.VRewardVideo_id = VRewardVideo_id;
    }

    public String getTEMPLATE_id() {
        return TEMPLATE_id;
    }

    public void setTEMPLATE_id(String TEMPLATE_id) {
        this.TEMPLATE_id = TEMPLATE_id;
    }
}
