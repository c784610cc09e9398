/*
 * Asks the server for a device id and, on success, resets all state tied to the old id before
 * registering again. When the reply arrives, the callback clears the stored user id, the stored
 * alias and the last token-bind time. It then stores the new id, the user-binding switch and the
 * push config, and persists the response. After that it calls registerPush, notifies the listeners
 * on the UI thread, dispatches undelivered callback messages and starts alive reporting. The
 * callback clears the shared "get_device_id_point" flag after a network failure, an unparseable
 * reply, a success or a server error code.
 */
package com.dortefen.wbpush;

import android.text.TextUtils;

import com.dortefen.wbpush.parameter.bean.DeviceIDParameter;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.utils.ExecutorUtils;
import com.dortefen.wbpush.utils.PushUtils;

import java.util.Timer;

import org.json.JSONObject;

import wp_surely.DBOperator;
import ralrazo.ErrorMessages;
import pushhttp.HttpCallback;
import pushhttp.HttpClient;
import belbevo.PushStateStore;
import cynetix.JsonConverter;
import cynetix.MultiInstanceSync;

public final class DeviceIdTask
        implements Runnable {

    public final Push push;

    public DeviceIdTask(Push p) {
        this.push = p;
    }

    @Override
    public final void run() {
        PushStateStore pushStateStore = PushStateStore.getInstance();
        // The request carries the constant 4, the stored app id and device info built from the app
        // id and package name.
        JSONObject jsonObject = JsonConverter.toJsonObject(new DeviceIDParameter(4, pushStateStore.appId, PushUtils.getDeviceInfo(push.context, pushStateStore.appId, pushStateStore.packageName)));
        PLog.d("PushService", "getDeviceID DeviceIDParameter:" + jsonObject.toString());
        HttpClient httpClient = HttpClient.getInstance(push.context);
        String getDeviceIDUrl = PushUtils.GetDeviceID;
        HttpCallback callback = new HttpCallback() {
            @Override
            public final void onFailure(String msg) {
                PLog.e("PushService", "getDeviceID postAsync failed with the error message :" + msg);
                push.notifyErrorInfo(ErrorCode.NETWORK_ERROR, ErrorMessages.getInstance().getMessage(push.context, ErrorCode.NETWORK_ERROR));

                MultiInstanceSync.getInstance(push.context).setAccessed("get_device_id_point", false);
            }

            @Override
            public final void onSuccess(String result) {
                PLog.d("PushService", "getDeviceID postAsync success:" + result);
                DeviceResponseInfo deviceResponseInfo = JsonConverter.parseObject(result, DeviceResponseInfo.class);
                // A reply that cannot be parsed counts as a failure. Only the flag is released,
                // and listeners get no error notice.
                if (deviceResponseInfo == null) {
                    PLog.e("PushService", "Parsed getDeviceID responseInfo is null");
                    MultiInstanceSync.getInstance(push.context).setAccessed("get_device_id_point", false);
                    return;
                }
                if (deviceResponseInfo.msgCode == 0) {
                    PLog.d("PushService", "getDeviceID postAsync successes with the result of :" + deviceResponseInfo.deviceId);
                    UserInfo userInfo = PushStateStore.getInstance().getSavedUserInfo(push.context);
                    String savedAlias = PushStateStore.getInstance().getSavedAlias(push.context);
                    // A user or alias bound under the old device id no longer applies, so each is
                    // cleared only when one is stored.
                    if (!TextUtils.isEmpty(userInfo.getUserid())) {
                        PushStateStore.getInstance().clearStoredUserInfo(push.context);
                    }
                    if (!TextUtils.isEmpty(savedAlias)) {
                        PushStateStore.getInstance().clearStoredAlias(push.context);
                    }
                    PushStateStore.getInstance();
                    // The last bind time that BindTokenTask records belongs to the previous id, so
                    // it is reset along with the user and alias.
                    PushStateStore.clearLastBinderTokenTime(push.context);
                    // The new id and config are stored before registerPush, so registration starts
                    // from the new state.
                    PushStateStore.getInstance().setDeviceId(deviceResponseInfo.deviceId, push.context);
                    PushStateStore.getInstance().enableBinderUserId = deviceResponseInfo.bindUser;
                    PushStateStore.getInstance().setAccessInfos(deviceResponseInfo.pushConfigInfo);
                    DBOperator.getInstance(push.context).save(deviceResponseInfo);
                    push.registerPush();
                    String deviceId = deviceResponseInfo.deviceId;
                    // hand the new device id to the listeners on the UI thread
                    synchronized (push.listeners) {
                        ExecutorUtils.getInstance().runOnUIThread(new DeviceIdNotifier(push, deviceId));
                    }
                    // Messages held back while there was no device id are dispatched now.
                    UnCallbackMessageTask.dispatch();
                    if (push.context != null) {
                        // One alive report is sent right away on a background thread; the timer
                        // below handles the repeats.
                        ExecutorUtils.getInstance().runOnBackgroundThread(new ReportAliveTask(push));
                    }
                    // Each successful reply creates a new Timer with its own scheduled task.
                    Timer timer = new Timer();
                    AliveReportTimerTask timerTask = new AliveReportTimerTask(push);
                    PushStateStore.getInstance();
                    // first run after 30 minutes, then every 30 minutes
                    timer.schedule(timerTask, 1800000L, 1800000L);
                } else {
                    PLog.e("PushService", "getDeviceID deviceResponseInfo error:" + deviceResponseInfo.msgCode + deviceResponseInfo.msgdesc);
                    // A non-zero code is forwarded to the listeners and no state is changed.
                    push.notifyErrorInfo(deviceResponseInfo.msgCode, deviceResponseInfo.msgdesc);
                }
                // The flag is released after both a success and a server error code.
                MultiInstanceSync.getInstance(push.context).setAccessed("get_device_id_point", false);
            }
        };
        String requestBody = jsonObject.toString();
        PushStateStore.getInstance();
        httpClient.postAsync(getDeviceIDUrl, callback, requestBody, PushStateStore.getInstance().getAppId(push.context));
    }
}
