/*
 * Stand-in for the TapTap SDK's AntiAddictionUICallback (not the real SDK).
 */
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> data);
}
