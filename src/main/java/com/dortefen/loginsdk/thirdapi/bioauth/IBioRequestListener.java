package com.dortefen.loginsdk.thirdapi.bioauth;

/**
 * 生物指纹开通、校验请求的结果回调
 */
public interface IBioRequestListener {

    void onResult(BioAuthBean bioAuthBean);
}
