package com.dortefen.xxzl.security.net;

import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.FormBody;

/**
 * 拉取网络加固的开关配置
 */
public class ConfigFetcher {
    public void fetch(Callback callback) {
        NetSecServer.post("netsec/cfg", new FormBody.Builder().add("os", "android").build(), callback);
    }
}
