/*
 * Stand-in for the TapTap SDK's AntiAddictionFunctionConfig (not the real SDK).
 */
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    private final boolean paymentLimit;
    private final boolean onLineTimeLimit;
    private final boolean switchAccount;

    private AntiAddictionFunctionConfig(Builder builder) {
        paymentLimit = builder.paymentLimit;
        onLineTimeLimit = builder.onLineTimeLimit;
        switchAccount = builder.switchAccount;
    }

    @Override
    public String toString() {
        return "paymentLimit=" + paymentLimit + " onLineTimeLimit=" + onLineTimeLimit + " switchAccount=" + switchAccount;
    }

    public static class Builder {
        private boolean paymentLimit;
        private boolean onLineTimeLimit;
        private boolean switchAccount;

        public Builder enablePaymentLimit(boolean enable) {
            paymentLimit = enable;
            return this;
        }

        public Builder enableOnLineTimeLimit(boolean enable) {
            onLineTimeLimit = enable;
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            switchAccount = show;
            return this;
        }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig(this);
        }
    }
}
