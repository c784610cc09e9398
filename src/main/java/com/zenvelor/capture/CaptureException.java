/*
 * Checked exception with only a no-argument constructor, so it has no message or cause.
 */
package com.zenvelor.capture;

/**
 * 录制异常
 */
public class CaptureException extends Exception {

    public CaptureException() {
        super();
    }
}
