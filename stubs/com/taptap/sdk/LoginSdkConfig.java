/*
 * Stand-in for the TapTap SDK's LoginSdkConfig (not the real SDK): the stand-in's login reads none
 * of it.
 */
package com.taptap.sdk;

public class LoginSdkConfig {
    public LoginSdkConfig(boolean roundCorner, boolean landscape, RegionType regionType) {
    }
}
