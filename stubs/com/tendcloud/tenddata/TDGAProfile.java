/*
 * Stand-in for TalkingData's TDGAProfile (not the real SDK): the player profile events belong to,
 * logged when it is set.
 */
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAProfile {
    public enum ProfileType {
        ANONYMOUS
    }

    private final String profileId;

    private TDGAProfile(String profileId) {
        this.profileId = profileId;
    }

    public static TDGAProfile setProfile(String profileId) {
        return new TDGAProfile(profileId);
    }

    public void setProfileType(ProfileType type) {
        Log.i(TalkingDataGA.TAG, "profile " + profileId + " " + type);
    }
}
