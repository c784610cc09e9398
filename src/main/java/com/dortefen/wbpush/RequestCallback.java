/*
 * Routes the HTTP outcome of the request it is attached to onto Push.executor, wrapping the body
 * in BindTokenSuccessTask or the error text in BindTokenFailTask.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.http.ResponseCallback;

final class RequestCallback implements ResponseCallback {

    final Push push;

    RequestCallback(Push push) {
        this.push = push;
    }

    @Override
    public final void onFailure(String errorMessage) {
        Push.executor.execute(new BindTokenFailTask(this, errorMessage));
    }

    @Override
    public final void onSuccess(String responseBody) {
        Push.executor.execute(new BindTokenSuccessTask(this, responseBody));
    }
}
