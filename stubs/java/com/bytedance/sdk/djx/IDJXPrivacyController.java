/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: what the host lets the SDK read.
 */
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isCanUsePhoneState() {
        return false;
    }

    public boolean isCanUseAndroidId() {
        return false;
    }

    public boolean isCanUseOAID() {
        return false;
    }
}
