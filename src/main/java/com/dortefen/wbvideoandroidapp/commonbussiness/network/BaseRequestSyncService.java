/*
 * Blocking counterpart of the async service. getData and postData build a NetworkOption the same
 * way, wait for the response body from NetworkRequestApi, and return whatever parseJson makes of
 * it.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network;

import com.dortefen.lbg.sdk.common.network.NetworkOption;
import com.dortefen.lbg.sdk.common.network.NetworkRequestApi;

import java.io.IOException;

/**
 * 同步请求数据
 * 不能在主线程中调用
 */
public abstract class BaseRequestSyncService<T> extends BaseRequestService<T> {

    /**
     * Transport errors reach the caller as IOException. No code or message is extracted here, so
     * the caller inspects the parsed object itself.
     */
    public T getData() throws IOException {
        NetworkOption networkOption = getNetworkOption();
        String jsonString = NetworkRequestApi.getInstance().get(networkOption);
        return parseJson(jsonString);
    }

    public T postData() throws IOException {
        NetworkOption networkOption = getNetworkOption();
        String jsonString = NetworkRequestApi.getInstance().post(networkOption);
        return parseJson(jsonString);
    }

    protected NetworkOption getNetworkOption() {
        NetworkOption networkOption = new NetworkOption();
        networkOption.url(crateUrl()).headers(createHeaders()).params(createParams());
        return networkOption;
    }
}
