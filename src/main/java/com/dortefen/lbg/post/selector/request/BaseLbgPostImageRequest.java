/*
 * Base for synchronous requests that builds headers and params by merging the common values from
 * the SDK's network config for this request's URL with a subclass's extra entries from
 * appendHeaders and appendParams.
 */
package com.dortefen.lbg.post.selector.request;

import com.dortefen.lbg.post.selector.config.SDKInnerConfig;
import com.dortefen.lbg.sdk.common.config.INetworkConfig;
import com.dortefen.lbg.sdk.common.network.BaseRequestSyncService;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认添加公参
 */
public abstract class BaseLbgPostImageRequest<T> extends BaseRequestSyncService<T> {

    @Override
    public Map<String, String> createHeaders() {
        SDKInnerConfig instance = SDKInnerConfig.INSTANCE;
        INetworkConfig networkConfig = instance.getNetworkConfig();
        // Without a network config neither common nor appended entries are sent; an empty map is
        // returned instead.
        if (networkConfig != null) {
            return connectMap(networkConfig.getCommonHeaders(createUrl()), appendHeaders());
        }
        return new HashMap<>();
    }

    @Override
    public Map<String, String> createParams() {
        SDKInnerConfig instance = SDKInnerConfig.INSTANCE;
        INetworkConfig networkConfig = instance.getNetworkConfig();
        if (networkConfig != null) {
            return connectMap(networkConfig.getCommonParams(createUrl()), appendParams());
        }
        return new HashMap<>();
    }

    /**
     * Hook for subclasses to add their own entries; the default returns null, which is handed to
     * connectMap as-is.
     */
    public Map<String, String> appendParams() {
        return null;
    }

    public Map<String, String> appendHeaders() {
        return null;
    }
}
