/*
 * Applies a device id response on the executor, after parsing the body into DeviceResponseInfo. On
 * msgCode 0 it clears the previous user binding, alias and last token bind time, then stores the
 * new device id and server settings in ParameterManager and the database. It then registers the
 * push services, notifies listeners, dispatches queued messages, and starts the alive report and
 * timer. A nonzero code is passed to notifyErrorInfo with the server's description, and afterwards
 * the "get_device_id_point" marker is set to false.
 */
package com.dortefen.wbpush;

import android.text.TextUtils;

import com.dortefen.wbpush.database.DbOperator;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.ParameterManager;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.sync.JsonConverter;
import com.dortefen.wbpush.sync.MultiInstanceSync;

final class DeviceIdSuccessTask implements Runnable {

    private DeviceIdCallback deviceReporter;
    private String responseBody;

    DeviceIdSuccessTask(DeviceIdCallback deviceReporter, String responseBody) {
        this.deviceReporter = deviceReporter;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        // A null body does nothing at all, and the marker is not reset either.
        if (responseBody != null) {
            PushUtils2.logDebug(Push.TAG, "getDeviceID postAsyn success:" + responseBody);
            DeviceResponseInfo deviceResponseInfo = JsonConverter.parseObject(responseBody, DeviceResponseInfo.class);
            // An unparseable body resets the marker here, because it returns before the common
            // reset below.
            if (deviceResponseInfo == null) {
                PushUtils2.logError(Push.TAG, "get deviceID responseInfo is null");
                MultiInstanceSync.getInstance(deviceReporter.push.mContext).setAccessed("get_device_id_point", false);
                return;
            }
            if (deviceResponseInfo.msgCode == 0) {
                PushUtils2.logDebug(Push.TAG, "getDeviceID postAsyn success devid:" + deviceResponseInfo.devid);
                UserInfo oldUserInfo = ParameterManager.getInstance().getSavedUserInfo(deviceReporter.push.mContext);
                String oldAlias = ParameterManager.getInstance().getSavedAlias(deviceReporter.push.mContext);

                // Stored user info and alias are cleared only when present, before the new id is
                // stored.
                if (!TextUtils.isEmpty(oldUserInfo.getUserid())) {
                    ParameterManager.getInstance().clearStoredUserInfo(deviceReporter.push.mContext);
                }

                if (!TextUtils.isEmpty(oldAlias)) {
                    ParameterManager.getInstance().clearStoredAlias(deviceReporter.push.mContext);
                }

                ParameterManager.getInstance().clearLastBinderTokenTime(deviceReporter.push.mContext);
                // The new id and settings are saved before any service is registered or listener
                // notified, so those later steps run with the new id already stored.
                ParameterManager.getInstance().setDeviceId(deviceResponseInfo.devid, deviceReporter.push.mContext);
                ParameterManager.getInstance().setEnableBinderUserId(deviceResponseInfo.binduser);
                ParameterManager.getInstance().setAccessInfos(deviceResponseInfo.push);
                DbOperator.getInstance(deviceReporter.push.mContext).insert(deviceResponseInfo);

                Push.clearLocalState(deviceReporter.push.mContext);
                deviceReporter.push.registerPushServices(deviceReporter.push.mContext);
                deviceReporter.push.notifyDeviceIDAvailable(deviceResponseInfo.devid);
                // Queued push messages and unsent arrive reports are dispatched once the new
                // device id is in place.
                UnCallbackDispatchTask.done();
                deviceReporter.push.reportAliveMessage();
                deviceReporter.push.startAliveTimer();

            } else {
                PushUtils2.logError(Push.TAG, "getDeviceID deviceResponseInfo error:" + deviceResponseInfo.msgCode + deviceResponseInfo.msgdesc);
                deviceReporter.push.notifyErrorInfo(deviceResponseInfo.msgCode, deviceResponseInfo.msgdesc);
            }
            // Reached on both the success branch and the server-error branch.
            MultiInstanceSync.getInstance(deviceReporter.push.mContext).setAccessed("get_device_id_point", false);
        }
    }
}
