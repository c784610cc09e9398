package com.soldavik.hychat.downloader;

/**
 * The callbacks of a download, called on the main thread.
 */
public class Response {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
