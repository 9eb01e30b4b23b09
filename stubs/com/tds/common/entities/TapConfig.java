/*
 * Stand-in for the TapTap SDK's TapConfig (not the real SDK): what TapBootstrap is started with.
 */
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public final Context context;
    public final String clientId;
    public final String clientToken;
    public final int regionType;

    private TapConfig(Builder builder) {
        context = builder.context;
        clientId = builder.clientId;
        clientToken = builder.clientToken;
        regionType = builder.regionType;
    }

    public static class Builder {
        private Context context;
        private String clientId;
        private String clientToken;
        private int regionType;

        public Builder withAppContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            this.clientToken = clientToken;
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
