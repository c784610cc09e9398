package com.telnetor.sdk.net.callback;

import java.util.HashMap;

public interface RequestCallback {
    void onResponse(String requestId, Object response, HashMap info);

    void onFailure(String requestId, String errorCode, String errorMessage, HashMap info);
}
