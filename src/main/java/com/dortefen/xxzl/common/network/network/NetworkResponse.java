package com.dortefen.xxzl.common.network.network;

/**
 * 请求失败的错误码与提示
 */
public class NetworkResponse {
    public int mErrorCode;
    public String errorMessage;

    public static NetworkResponse create(int errorCode, String errorMessage) {
        NetworkResponse response = new NetworkResponse();
        response.mErrorCode = errorCode;
        response.errorMessage = errorMessage;
        return response;
    }
}
