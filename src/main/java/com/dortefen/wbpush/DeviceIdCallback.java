/*
 * Receives the HTTP outcome of the device id request and moves its handling onto Push.executor. It
 * wraps the body in DeviceIdSuccessTask or the error text in DeviceIdFailTask, and both tasks read
 * the push field.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.http.ResponseCallback;

final class DeviceIdCallback implements ResponseCallback {

    final Push push;

    DeviceIdCallback(Push push) {
        this.push = push;
    }

    @Override
    public final void onFailure(String errorMessage) {
        Push.executor.execute(new DeviceIdFailTask(this, errorMessage));
    }

    @Override
    public final void onSuccess(String responseBody) {
        Push.executor.execute(new DeviceIdSuccessTask(this, responseBody));
    }
}
