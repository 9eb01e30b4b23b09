/*
 * Stand-in for the TapTap SDK's RegionType (not the real SDK).
 */
package com.taptap.sdk;

public enum RegionType {
    CN
}
