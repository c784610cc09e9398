package com.dortefen.xxzl.security.net;

import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.FormBody;

/**
 * 拉取新的安全密钥配置，响应为 {"respBody": ...}
 */
public class CfgUpdateRequest {
    public void send(Callback callback) {
        NetSecServer.post("netsec/keys", new FormBody.Builder().add("os", "android").build(), callback);
    }
}
