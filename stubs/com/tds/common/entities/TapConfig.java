/*
 * Stand-in for the TapTap SDK's TapConfig (not the real SDK): what TapBootstrap is started with (it logs the
 * client id and region; the context and token are taken and not kept).
 */
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public final String clientId;
    public final int regionType;

    private TapConfig(Builder builder) {
        clientId = builder.clientId;
        regionType = builder.regionType;
    }

    public static class Builder {
        private String clientId;
        private int regionType;

        public Builder withAppContext(Context context) {
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            return this;
        }

        public Builder withRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public TapConfig build() {
            return new TapConfig(this);
        }
    }
}
