package com.dortefen.loginsdk.netconfig;

import android.text.TextUtils;

import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.network.ApiUrls;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.ResponseParser;
import com.dortefen.loginsdk.network.WuBaRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权登录的网络配置：为接入方配置的授权应用（LoginSettings.allowedPaths）拉取 passport 的网络配置与规则配置，
 * 原始 json 存入 AppConfig（key 见 NET_CONFIG_KEY、RULE_CONFIG_KEY）；失败时保留上一次的值
 */
public class NetConfigManager {

    private static final String TAG = "NetConfigManager";
    public static final String NET_CONFIG_KEY = "net_config";
    public static final String RULE_CONFIG_KEY = "rule_config";

    private static final NetConfigManager INSTANCE = new NetConfigManager();

    private NetConfigManager() {
    }

    public static NetConfigManager getInstance() {
        return INSTANCE;
    }

    public void loadNetConfig() {
        load("net", NET_CONFIG_KEY);
    }

    public void loadRuleConfig() {
        load("rule", RULE_CONFIG_KEY);
    }

    private void load(String type, final String key) {
        Map<String, String> params = new HashMap<>();
        params.put("source", WubaSetting.LOGIN_APP_SOURCE);
        params.put("appkey", LoginSettings.appKey);
        params.put("type", type);
        params.put("appids", TextUtils.join(",", LoginSettings.allowedPaths));
        new WuBaRequest.GetRequest<String>(ApiUrls.getConfigUrl())
                .addUrlParams(params)
                .setParser(new ResponseParser<String>() {
                    @Override
                    public String parse(String response) {
                        return response;
                    }
                })
                .setCallback(new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        AppConfig.putString(key, result);
                    }

                    @Override
                    public void onError(Exception e) {
                        LOGGER.d(TAG, "load " + key + " failed", e);
                    }
                })
                .execute();
    }
}
