/*
 * Stand-in for the TopOn ad SDK's campaign type com.anythink.expressad.foundation.d.b (not the real
 * SDK): one campaign of a reward template load, with its template info S() whose d() is the
 * template url (none for the stand-in's own campaigns).
 */
package com.anythink.expressad.foundation.d;

public class b {
    private final a S;

    public b(String templateUrl) {
        S = new a(templateUrl);
    }

    public a S() {
        return S;
    }

    public static final class a {
        private final String d;

        a(String templateUrl) {
            d = templateUrl;
        }

        public String d() {
            return d;
        }
    }
}
