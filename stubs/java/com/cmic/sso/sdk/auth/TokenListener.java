/*
 * Stand-in for China Mobile's one-tap sign-in SDK (com.cmic.sso.sdk), an outside operator service
 * that can't be had here: the listener that receives the SDK's JSON reply.
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject jsonObject);
}
