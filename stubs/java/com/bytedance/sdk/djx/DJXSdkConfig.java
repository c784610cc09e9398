/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the SDK's start settings (the
 * stand-in reads none of them).
 */
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {

    public static final class Builder {

        public Builder privacyController(IDJXPrivacyController controller) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
