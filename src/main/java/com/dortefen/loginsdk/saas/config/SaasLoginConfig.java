package com.dortefen.loginsdk.saas.config;

/**
 * SaaS 登录配置，由接入方通过 LoginConfig.setSaasLoginConfig 设置
 */
public class SaasLoginConfig {

    private final boolean available;
    private final boolean useUi;

    public SaasLoginConfig(boolean available, boolean useUi) {
        this.available = available;
        this.useUi = useUi;
    }

    /** 配置是否可用 */
    public boolean isAvailable() {
        return available;
    }

    /** 是否使用 SDK 的登录页面 */
    public boolean isUseUi() {
        return useUi;
    }
}
