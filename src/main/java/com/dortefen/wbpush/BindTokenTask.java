/*
 * Binds this device's push tokens to the server, guarded by the shared "bind_token_point" flag so
 * that one instance does the bind while others skip. It builds a token parameter from
 * PushStateStore and stops early when there are no tokens or no device id. Otherwise it posts the
 * parameter as JSON and lets the callback move push.pushStatus on and start any pending user or
 * alias binding. The flag is set before the work starts and cleared on the early return and in
 * each callback branch.
 */
package com.dortefen.wbpush;

import android.text.TextUtils;

import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.utils.PushUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import ralrazo.ErrorMessages;
import pushhttp.HttpCallback;
import pushhttp.HttpClient;
import belbevo.PushStateStore;
import cynetix.JsonConverter;
import cynetix.MultiInstanceSync;

public final class BindTokenTask
        implements Runnable {

    public final Push push;

    public BindTokenTask(Push p) {
        this.push = p;
    }

    @Override
    public final void run() {
        // When MultiInstanceSync has no instance, the guard is skipped and binding goes ahead
        // unguarded.
        if (MultiInstanceSync.getInstance(push.context) != null) {
            if (MultiInstanceSync.getInstance(push.context).isAccessed("bind_token_point")) {
                PLog.d("PushService", "bindToken other instance has binded Token");
                return;
            }
        }

        if (MultiInstanceSync.getInstance(push.context) != null) {
            // The point is marked before any work begins, so an instance checking at this stage
            // already sees it taken.
            MultiInstanceSync.getInstance(push.context).setAccessed("bind_token_point", true);
        }
        PLog.d("PushService", "bindToken");
        TokenParameter buildTokenParameter = PushStateStore.getInstance().buildTokenParameter(push.context);
        ArrayList<TokenParameter.TokenInfo> tokenList = buildTokenParameter.token_list;
        // Both a token and a device id are required. The flag is released here so a later run can
        // try again.
        if (tokenList == null || tokenList.size() == 0 || TextUtils.isEmpty(
                buildTokenParameter.devid)) {
            PLog.d("PushService", "bindToken token_list is null or token_list's size is 0 or devid is empty");
            if (MultiInstanceSync.getInstance(push.context) != null) {
                MultiInstanceSync.getInstance(push.context).setAccessed("bind_token_point", false);
            }
            return;
        }
        JSONObject jsonObject = JsonConverter.toJsonObject(buildTokenParameter);
        PLog.d("PushService", "start register push with token:" + jsonObject.toString());
        HttpClient httpClient = HttpClient.getInstance(push.context);
        String bindTokenUrl = PushUtils.BINDER_TOKEN;
        HttpCallback callback = new HttpCallback() {
            @Override
            public final void onFailure(String msg) {
                PLog.e("PushService", "bindToken postAsync failed with the error message of " + msg);
                push.notifyErrorInfo(ErrorCode.NETWORK_ERROR, ErrorMessages.getInstance().getMessage(push.context, ErrorCode.NETWORK_ERROR));
                if (MultiInstanceSync.getInstance(push.context) != null) {
                    MultiInstanceSync.getInstance(push.context).setAccessed("bind_token_point", false);
                }
            }

            @Override
            public final void onSuccess(String result) {
                PLog.d("PushService", "bindToken postAsync successes:" + result);
                MessageReponseInfo messageReponseInfo = JsonConverter.parseObject(result, MessageReponseInfo.class);
                if (messageReponseInfo == null) {
                    PLog.e("PushService", "bindToken parses onResponse info is null");
                    if (MultiInstanceSync.getInstance(push.context) != null) {
                        MultiInstanceSync.getInstance(push.context).setAccessed("bind_token_point", false);
                    }
                    return;
                }
                if (messageReponseInfo.msgCode == 0) {
                    // The register-OK notice goes out only when push.tokenCount equals 1.
                    if (push.tokenCount == 1) {
                        push.notifyErrorInfo(ErrorCode.REGISTER_PUSH_OK, ErrorMessages.getInstance().getMessage(push.context, ErrorCode.REGISTER_PUSH_OK));
                    }
                    PushStateStore.setLastBinderTokenTime(push.context);
                    // Status transitions: 4 becomes 2 and then binds the stored user list; 3
                    // becomes 2 and then binds the user id; 5 is left unchanged; any other value
                    // becomes 2. For example, a status of 3 ends as 2 after bindUserId is called.
                    if (push.pushStatus == 4) {
                        push.pushStatus = 2;
                        push.bindUserListInternal(PushStateStore.getInstance().userList);
                    } else if (push.pushStatus == 3) {
                        push.pushStatus = 2;
                        push.bindUserId();
                    } else if (push.pushStatus != 5) {
                        push.pushStatus = 2;
                    }
                    // Alias binding waits for a successful token bind and runs here when
                    // pendingFlag is set.
                    if (PushStateStore.getInstance().pendingFlag) {
                        push.bindAliasInternal();
                    }
                } else {
                    // A non-zero server code and its description go straight to the listeners.
                    push.notifyErrorInfo(messageReponseInfo.msgCode, messageReponseInfo.msgdesc);
                }
                // The flag is released after both a server success and a server error code.
                if (MultiInstanceSync.getInstance(push.context) != null) {
                    MultiInstanceSync.getInstance(push.context).setAccessed("bind_token_point", false);
                }
            }
        };
        String requestBody = jsonObject.toString();
        PushStateStore.getInstance();
        // The request is sent asynchronously with the app id, so run returns before either
        // callback fires.
        httpClient.postAsync(bindTokenUrl, callback, requestBody, PushStateStore.getInstance().getAppId(push.context));
    }
}
