/*
 * Forwards the Xiaomi push SDK's log output to PushUtils2 debug logging;
 * PushInternal.setLoggingEnabled(true) installs it.
 */
package com.dortefen.wbpush.internal;

import com.dortefen.wbpush.log.PushUtils2;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

final class MiLoggerBridge implements LoggerInterface {
    private PushInternal owner;

    MiLoggerBridge(PushInternal owner) {
        this.owner = owner;
    }

    /**
     * Tags set by the SDK are ignored, so every line goes out under PushInternal.TAG.
     */
    @Override
    public final void setTag(String tag) {
    }

    @Override
    public final void log(String message, Throwable throwable) {
        PushUtils2.logDebug(PushInternal.TAG, message + throwable.toString());
    }

    @Override
    public final void log(String message) {
        PushUtils2.logDebug(PushInternal.TAG, "mi debug".concat(String.valueOf(message)));
    }
}
