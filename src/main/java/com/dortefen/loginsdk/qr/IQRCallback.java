package com.dortefen.loginsdk.qr;

/**
 * 扫码流程结束的回调，code 为 0 表示成功
 */
public interface IQRCallback {

    void onQRProcessFinished(int code, String msg);
}
