package com.dortefen.xxzl.common.utils;

import com.dortefen.xxzl.security.XzNSPackResult;
import com.dortefen.xxzl.security.XzNetSec;

import java.util.UUID;

import org.json.JSONObject;

/**
 * 业务请求的网络加固：请求参数加固后发送，响应数据解固后使用。签名绑定业务 key 与用户 id。
 */
public class NetworkReinforce {
    private final String appKey;
    private final String uid;

    public NetworkReinforce(String appKey, String uid) {
        this.appKey = appKey;
        this.uid = uid;
    }

    /**
     * @param needEncryptParamKeys 只加密这些参数（逗号分隔），为空时加密全部
     */
    public XzNSPackResult packData(String needEncryptParamKeys, JSONObject data) {
        return XzNetSec.getInstance().packData(data.toString(), appKey, uid, callTag(), needEncryptParamKeys);
    }

    public XzNSPackResult unpackData(String data) {
        return XzNetSec.getInstance().unpackData(data, appKey, uid, callTag(), null);
    }

    private static String callTag() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
