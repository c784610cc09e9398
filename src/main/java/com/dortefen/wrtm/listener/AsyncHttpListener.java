package com.dortefen.wrtm.listener;

public interface AsyncHttpListener {
    void onHttpComplete(String responseBody);

    void onHttpError(int errorCode, String errorMessage);
}
