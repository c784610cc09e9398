/*
 * Blocking version of the async service. getData and postData build the same NetworkOption, run
 * the call on the calling thread and return parseJson of the body, letting any IOException
 * propagate. Unlike the async path, the result code is not checked.
 */
package com.dortefen.lbg.network;

import java.io.IOException;

public abstract class BaseRequestSyncService<T> extends BaseRequestService<T> {

    public T getData() throws IOException{
        NetworkOption networkOption = getNetworkOption();
        String responseStr = NetworkRequestApi.getInstance().get(networkOption);
        return parseJson(responseStr);
    }

    public T postData() throws IOException{
        NetworkOption networkOption = getNetworkOption();
        String responseStr = NetworkRequestApi.getInstance().post(networkOption);
        return parseJson(responseStr);
    }

    /**
     * Protected, so subclasses can adjust the option before it is sent.
     */
    protected NetworkOption getNetworkOption () {
        NetworkOption networkOption = new NetworkOption();
        networkOption.url(createUrl())
                .headers(createHeaders())
                .params(createParams())
                .encryptionParams(createEncryptionParams())
                .json(isRequestJson());

        return networkOption;
    }
}
