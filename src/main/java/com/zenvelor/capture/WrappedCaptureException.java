/*
 * Checked exception that is created either bare or wrapping another throwable as its cause.
 */
package com.zenvelor.capture;

public class WrappedCaptureException extends Exception {

    public WrappedCaptureException() {
        super();
    }

    public WrappedCaptureException(Throwable throwable) {
        super(throwable);
    }
}
