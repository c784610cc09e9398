/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that no registry serves
 * and that is not rebuilt here: the mediation privacy answers.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    boolean isCanUseOaid();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();

    List<String> getCustomAppList();

    List<String> getCustomDevImeis();
}
