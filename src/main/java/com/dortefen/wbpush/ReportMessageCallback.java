/*
 * Routes the HTTP outcome of a message report onto Push.executor as a ReportMessageSuccessTask or
 * a ReportMessageFailTask; these tasks keep no marker and store nothing.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.http.ResponseCallback;

final class ReportMessageCallback implements ResponseCallback {

    final Push push;

    ReportMessageCallback(Push push) {
        this.push = push;
    }

    @Override
    public final void onFailure(String errorMessage) {
        Push.executor.execute(new ReportMessageFailTask(this, errorMessage));
    }

    @Override
    public final void onSuccess(String responseBody) {
        Push.executor.execute(new ReportMessageSuccessTask(this, responseBody));
    }
}
