/*
 * Stand-in for the TapTap SDK's LoginSdkConfig (not the real SDK).
 */
package com.taptap.sdk;

public class LoginSdkConfig {
    final RegionType regionType;

    public LoginSdkConfig(boolean roundCorner, boolean landscape, RegionType regionType) {
        this.regionType = regionType;
    }
}
