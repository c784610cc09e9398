package com.dortefen.xxzl.ianus.fastlogin.message;

import com.dortefen.xxzl.ianus.fastlogin.util.Config;
import com.dortefen.xxzl.ianus.fastlogin.util.CryptoUtil;
import com.dortefen.xxzl.ianus.fastlogin.util.HashUtil;

import java.util.UUID;

import org.json.JSONObject;

public class MessageBuilder {

    public static String generateSessionId() {
        UUID uuid = UUID.randomUUID();
        // Removing the four dashes leaves the 32 hex digits of the random UUID.
        return uuid.toString().replace("-", "");
    }


    public static String buildRequest(String key, String appId, int version, String token, String level2) {
        return buildTokenRequest(key, appId, version, token, level2, null);
    }

    /**
     * The parameter named token is the one sent in clear as "sessionId", while key goes inside the
     * encrypted payload as "token".
     */
    public static String buildTokenRequest(String key, String appId, int version, String token, String level2, String authCode) {
        JSONObject payload = new JSONObject();
        JSONObject req = new JSONObject();
        // The encryption key comes from hashing token followed by appId, so the same pair always
        // gives the same key.
        String keyBytes = HashUtil.hash((token + appId).getBytes());
        try {
            payload.putOpt("token", key)
                    .putOpt("appId", appId)
                    .putOpt("level", version)
                    .putOpt("storeId", Config.getInstance().getStoreId())
                    .putOpt("channel", level2)
                    .putOpt("version", "5.0")
                    .putOpt("sdkVer", "2.1.9");
            // gwAuth is added only when an auth code is given; buildRequest never adds it.
            if (authCode != null) {
                payload.putOpt("gwAuth", authCode);
            }
            String _data = CryptoUtil.encrypt(CryptoUtil.buildKey(keyBytes), payload.toString());
            req.putOpt("sessionId", token).putOpt("data", _data);
        } catch (Exception e) {
            e.printStackTrace();
            // Any JSON or crypto failure returns null instead of a request string.
            return null;
        }
        return req.toString();
    }
}
