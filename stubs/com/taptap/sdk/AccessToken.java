/*
 * Stand-in for the TapTap SDK's AccessToken (not the real SDK): the token a login gives.
 */
package com.taptap.sdk;

public class AccessToken {
    final String kid;

    AccessToken(String kid) {
        this.kid = kid;
    }
}
