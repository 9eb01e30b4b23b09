/*
 * Stand-in for the TopOn ad SDK's IATSplashEyeAd (not the real SDK): the stand-in has no splash eye.
 */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
