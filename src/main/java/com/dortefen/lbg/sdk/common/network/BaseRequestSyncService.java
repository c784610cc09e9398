/*
 * Blocking counterpart of the async service: it builds the same NetworkOption from the subclass
 * hooks, runs the call on the calling thread and returns the parsed object.
 */
package com.dortefen.lbg.sdk.common.network;

import java.io.IOException;

public abstract class BaseRequestSyncService<T> extends BaseRequestService<T> {

    /**
     * Blocks the caller until the body is read; IOException propagates, and the body goes to
     * parseJson whatever the HTTP status.
     */
    public T getData() throws IOException {
        NetworkOption networkOption = getNetworkOption();
        String response = NetworkRequestApi.getInstance().get(networkOption);
        return parseJson(response);
    }

    public T postData() throws IOException {
        NetworkOption networkOption = getNetworkOption();
        String response = NetworkRequestApi.getInstance().post(networkOption);
        return parseJson(response);
    }

    protected NetworkOption getNetworkOption() {
        return new NetworkOption().url(createUrl()).headers(createHeaders()).params(createParams()).encryptionParams(
                createEncryptionParams()).json(isRequestJson());
    }
}
