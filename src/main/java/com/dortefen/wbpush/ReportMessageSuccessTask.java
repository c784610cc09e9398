/*
 * Checks the response to a message report. A nonzero msgCode is passed to notifyErrorInfo with the
 * server description. Code 0, a null body and an unparseable body produce no notification, and
 * only the unparseable body is logged.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.bean.MessageReponseInfo;
import com.dortefen.wbpush.sync.JsonConverter;

final class ReportMessageSuccessTask implements Runnable {

    private ReportMessageCallback reporter;
    private String responseBody;

    ReportMessageSuccessTask(ReportMessageCallback reporter, String responseBody) {
        this.reporter = reporter;
        this.responseBody = responseBody;
    }

    @Override
    public final void run() {
        if (responseBody != null) {
            PushUtils2.logDebug(Push.TAG, "reportMessage postAsyn success:" + responseBody.toString());
            MessageReponseInfo responseInfo = JsonConverter.parseObject(responseBody, MessageReponseInfo.class);
            if (responseInfo == null) {
                PushUtils2.logError(Push.TAG, "report message responseInfo is null");
                return;
            }
            if (responseInfo.msgCode != 0) {
                reporter.push.notifyErrorInfo(responseInfo.msgCode, responseInfo.msgdesc);
            }
        }
    }
}
