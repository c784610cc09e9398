/*
 * Handles a failed device id request on the executor. It logs the error, passes NETWORK_ERROR and
 * its localized text to notifyErrorInfo, and sets the shared "get_device_id_point" marker back to
 * false, as the success path also does.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.receiver.ReceiverErrorCodes;
import com.dortefen.wbpush.sync.MultiInstanceSync;

final class DeviceIdFailTask implements Runnable {

    private DeviceIdCallback deviceReporter;
    private String errorMessage;

    DeviceIdFailTask(DeviceIdCallback deviceReporter, String errorMessage) {
        this.deviceReporter = deviceReporter;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        PushUtils2.logError(Push.TAG, "getDeviceID postAsyn fail:" + errorMessage);
        deviceReporter.push.notifyErrorInfo(ReceiverErrorCodes.NETWORK_ERROR, ReceiverErrorCodes.getInstance().getErrorText(deviceReporter.push.mContext, ReceiverErrorCodes.NETWORK_ERROR));

        MultiInstanceSync.getInstance(deviceReporter.push.mContext).setAccessed("get_device_id_point", false);
    }
}
