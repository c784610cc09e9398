/*
 * Routes the HTTP outcome of the alive report onto Push.executor as a ReportAliveSuccessTask or a
 * ReportAliveFailTask.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.http.ResponseCallback;
import com.dortefen.wbpush.parameter.bean.AliveReportParameter;

final class ReportAliveCallback implements ResponseCallback {

    final Push push;
    /**
     * The parameter that was sent, kept so the success task can store exactly that report in the
     * database.
     */
    final AliveReportParameter aliveParameter;

    ReportAliveCallback(Push push, AliveReportParameter aliveParameter) {
        this.push = push;
        this.aliveParameter = aliveParameter;
    }

    @Override
    public final void onFailure(String errorMessage) {
        Push.executor.execute(new ReportAliveFailTask(this, errorMessage));
    }

    @Override
    public final void onSuccess(String responseBody) {
        Push.executor.execute(new ReportAliveSuccessTask(this, responseBody));
    }
}
