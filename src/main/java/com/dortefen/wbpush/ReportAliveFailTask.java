/*
 * Handles a failed alive report by logging at debug level, passing NETWORK_ERROR and its localized
 * text to notifyErrorInfo, and setting the shared "report_alive_point" marker to false.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.receiver.ReceiverErrorCodes;
import com.dortefen.wbpush.sync.MultiInstanceSync;

final class ReportAliveFailTask implements Runnable {

    private ReportAliveCallback aliveReporter;
    private String errorMessage;

    ReportAliveFailTask(ReportAliveCallback aliveReporter, String errorMessage) {
        this.aliveReporter = aliveReporter;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        PushUtils2.logDebug(Push.TAG, "reportAliveMessage postAsyn fail:" + errorMessage);
        aliveReporter.push.notifyErrorInfo(ReceiverErrorCodes.NETWORK_ERROR, ReceiverErrorCodes.getInstance().getErrorText(aliveReporter.push.mContext, ReceiverErrorCodes.NETWORK_ERROR));
        // The marker is reset only when MultiInstanceSync returns an instance for this context.
        if (MultiInstanceSync.getInstance(aliveReporter.push.mContext) != null) {
            MultiInstanceSync.getInstance(aliveReporter.push.mContext).setAccessed("report_alive_point", false);
        }
    }
}
