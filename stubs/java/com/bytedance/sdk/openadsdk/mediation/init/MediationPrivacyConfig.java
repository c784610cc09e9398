/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that no registry serves
 * and that is not rebuilt here: the default mediation privacy answers.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
    public boolean isCanUseOaid() {
        return false;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return false;
    }

    public List<String> getCustomAppList() {
        return null;
    }

    public List<String> getCustomDevImeis() {
        return null;
    }
}
