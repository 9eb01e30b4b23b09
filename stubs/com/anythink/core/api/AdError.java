/*
 * Stand-in for the TopOn ad SDK's AdError (not the real SDK): why a load failed.
 */
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The stand-in loads for any non-empty placement id: null then, else the error that says why.
     */
    public static AdError checkPlacement(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError("4001", "placement id is null or empty");
        }
        return null;
    }

    public String getFullErrorInfo() {
        return "code:[" + code + "] desc:[" + desc + "]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }
}
