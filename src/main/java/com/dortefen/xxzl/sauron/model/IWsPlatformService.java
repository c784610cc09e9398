package com.dortefen.xxzl.sauron.model;

/**
 * 反爬
 */
public interface IWsPlatformService {
    String getVersion();

    void init(String appKey);

    String getWSPTokenKey(String appKey);

    String getWSPTokenValue(String appKey, String businessName);

    void setConsoleLogEnable(String appKey, boolean showLog);
}
