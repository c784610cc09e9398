/*
 * Runs a request on the calling thread and returns the parsed result. It builds the same
 * NetworkOption as the async service and hands the body text straight to parseJson.
 */
package com.dortefen.lbg.meeting.lib.network;

import java.io.IOException;

/**
 * 同步请求service基类，可运行在异步线程，当需要同步请求时，可使用这个类，如果使用异步请求，请使用BaseRequestAsyncService
 */
public abstract class BaseRequestSyncService<T> extends BaseRequestService<T> {

    public BaseRequestSyncService() {
    }

    /**
     * Blocks until the response arrives, so it must run off the Android main thread; the HTTP
     * status is not checked before parsing.
     */
    public T postData() throws IOException {
        NetworkOption networkOption = getNetworkOption();
        String response = NetworkRequestApi.getInstance().post(networkOption);
        return parseJson(response);
    }

    public T getData() throws IOException {
        NetworkOption networkOption = getNetworkOption();
        String response = NetworkRequestApi.getInstance().get(networkOption);
        return parseJson(response);
    }

    protected NetworkOption getNetworkOption() {
        return new NetworkOption().url(createUrl()).headers(createHeaders()).params(createParams())
                .encryptionParams(createEncryptionParams()).json(isRequestJson());
    }
}
