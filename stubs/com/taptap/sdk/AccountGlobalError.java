/*
 * Stand-in for the TapTap SDK's AccountGlobalError (not the real SDK): why a login failed.
 */
package com.taptap.sdk;

public class AccountGlobalError {
    private final String message;

    AccountGlobalError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
