/*
 * Stand-in for the TapTap SDK's Profile (not the real SDK): the signed-in player.
 */
package com.taptap.sdk;

public class Profile {
    final String openid;

    Profile(String openid) {
        this.openid = openid;
    }
}
