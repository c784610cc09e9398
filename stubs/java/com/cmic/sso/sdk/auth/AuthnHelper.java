/*
 * Stand-in for China Mobile's one-tap sign-in SDK (com.cmic.sso.sdk), an outside operator service
 * that can't be had here. There is no operator gateway on this machine: the SIM's number is the
 * system property "cmic.sim.phone". Without it every request is answered, on a background thread,
 * the way the SDK answers when the cellular gateway can't be reached; with it, the number masked
 * and a new token, which the operator's token check (phoneOfToken, what the sign-in service asks) trades
 * once for the number.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private long overTime = 8000;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /** The operator's check of a token that this SDK handed out: its phone number, once; else null. */
    public static String phoneOfToken(String token) {
        return token == null ? null : tokens.remove(token);
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        answer(listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        answer(listener);
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        answer(listener);
    }

    private void answer(final TokenListener listener) {
        new Thread(() -> {
            JSONObject reply = new JSONObject();
            String phone = System.getProperty("cmic.sim.phone");
            try {
                if (phone == null || phone.length() < 7) {
                    reply.put("resultCode", "200022");
                    reply.put("resultDesc", "网络未连接或超时(" + overTime + "ms)");
                } else {
                    reply.put("resultCode", "103000");
                    reply.put("desc", "true");
                    String token = UUID.randomUUID().toString().replace("-", "");
                    tokens.put(token, phone);
                    reply.put("token", token);
                    reply.put("securityphone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                }
            } catch (JSONException ignored) {
            }
            listener.onGetTokenComplete(reply);
        }, "AuthnHelper").start();
    }
}
