package com.dortefen.xxzl.sauron.model;

import com.dortefen.xxzl.security.XzNSPackResult;

/**
 * 网络加固
 */
public interface INetSecService {
    String getVersion();

    XzNSPackResult packData(String callTag, String data, String info, String needEncryptParamKeys);

    XzNSPackResult unPackData(String callTag, String data, String info, String needEncryptParamKeys);
}
