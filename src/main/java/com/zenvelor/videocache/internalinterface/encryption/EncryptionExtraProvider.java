package com.zenvelor.videocache.internalinterface.encryption;

/**
 * 提供请求地址后追加的加密参数
 */
public interface EncryptionExtraProvider {

    String getEncrytionExtra(String url, boolean forceUpdateData);
}
