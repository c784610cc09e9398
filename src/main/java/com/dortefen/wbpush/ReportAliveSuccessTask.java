/*
 * Handles the response to an alive report. A msgCode of 0 stores the reported AliveReportParameter
 * in the database, a nonzero code goes to notifyErrorInfo with the server description, and an
 * unparseable body is only logged.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.database.DbOperator;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.sync.JsonConverter;
import com.dortefen.wbpush.sync.MultiInstanceSync;

final class ReportAliveSuccessTask implements Runnable {

    private ReportAliveCallback aliveReporter;
    private String responseBody;

    ReportAliveSuccessTask(ReportAliveCallback aliveReporter, String responseBody) {
        this.aliveReporter = aliveReporter;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {

        if (responseBody != null) {
            PushUtils2.logDebug(Push.TAG, "reportAliveMessage postAsyn success:" + responseBody.toString());
            MessageReponseInfo responseInfo = JsonConverter.parseObject(responseBody, MessageReponseInfo.class);
            if (responseInfo == null) {
                PushUtils2.logError(Push.TAG, "report aliveMessage responseInfo is null");
            } else if (responseInfo.msgCode == 0) {
                // Only a report confirmed by the server is recorded locally.
                DbOperator.getInstance(aliveReporter.push.mContext).insert(aliveReporter.aliveParameter);
            } else {
                aliveReporter.push.notifyErrorInfo(responseInfo.msgCode, responseInfo.msgdesc);
            }

        }
        // Unlike the device id success path, this marker reset runs for every response, including
        // a null body.
        if (MultiInstanceSync.getInstance(aliveReporter.push.mContext) != null) {
            MultiInstanceSync.getInstance(aliveReporter.push.mContext).setAccessed("report_alive_point", false);
        }

    }
}
