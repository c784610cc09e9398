package com.soldavik.hychat.downloader;

/**
 * A download that failed: a network error, a response other than 2xx, or a file that could not be written.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
