/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: the user service. login keeps the
 * signed parameter as the user, logout forgets it; the sign string is an HMAC-SHA256 of the nonce,
 * time stamp and extras under the server key.
 */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class IDJXService {

    public interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }

    private DJXUser user;
    private float globalSpeed = 1f;

    public void login(String signedLoginParam, IDJXCallback<DJXUser> callback) {
        if (signedLoginParam == null || !signedLoginParam.contains("sign=")) {
            callback.onError(new DJXError(-2, "unsigned login param"));
            return;
        }
        user = new DJXUser(signedLoginParam);
        callback.onSuccess(user, new DJXOthers());
    }

    public void logout(IDJXCallback<DJXUser> callback) {
        DJXUser old = user;
        user = null;
        callback.onSuccess(old, new DJXOthers());
    }

    public String getSignString(String serverKey, String nonce, long timestamp, Map<String, String> extra) {
        StringBuilder sb = new StringBuilder("nonce=").append(nonce).append("&timestamp=").append(timestamp);
        for (Map.Entry<String, String> e : new TreeMap<>(extra).entrySet()) {
            sb.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(serverKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return sb.append("&sign=").append(hex).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public void setGlobalSpeedPlay(float speed) {
        globalSpeed = speed;
    }
}
