/*
 * Handles a failed message report by logging at debug level and passing NETWORK_ERROR with its
 * localized text to notifyErrorInfo; nothing is retried or stored here.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.receiver.ReceiverErrorCodes;

final class ReportMessageFailTask implements Runnable {

    private ReportMessageCallback reporter;
    private String errorMessage;

    ReportMessageFailTask(ReportMessageCallback reporter, String errorMessage) {
        this.reporter = reporter;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        PushUtils2.logDebug(Push.TAG, "reportMessage postAsyn fail:" + errorMessage);
        reporter.push.notifyErrorInfo(ReceiverErrorCodes.NETWORK_ERROR, ReceiverErrorCodes.getInstance().getErrorText(reporter.push.mContext, ReceiverErrorCodes.NETWORK_ERROR));
    }
}
