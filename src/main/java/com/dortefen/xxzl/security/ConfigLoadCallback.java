package com.dortefen.xxzl.security;

import com.dortefen.xxzl.security.jni.DllAgent;
import com.dortefen.xxzl.security.log.NetLog;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

/**
 * 开关配置拉取结果交给 native 保存
 */
class ConfigLoadCallback implements Callback {
    private final String appKey;

    ConfigLoadCallback(XzNetSecCore core, String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        NetLog.wtf("cfg", "response err: " + e.getMessage(), appKey);
    }

    @Override
    public void onResponse(Call call, XZResponse response) throws IOException {
        String body = response.body().string();
        if (DllAgent.updateCfg(XzNetSecCore.getContext(), body, appKey) != 0) {
            NetLog.wtf("cfg", "save fail", appKey);
        }
    }
}
