/*
 * Stand-in for the TopOn ad SDK's ATNativeDislikeListener (not the real SDK): the ad's own close.
 */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity);
}
