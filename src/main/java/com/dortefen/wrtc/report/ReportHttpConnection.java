/*
 * HTTP request for report uploads that sends its JSON body on an executor supplied by the caller.
 */
package com.dortefen.wrtc.report;

import com.dortefen.wrtc.util.AsyncHttpURLConnection;

import java.util.concurrent.ExecutorService;

public class ReportHttpConnection extends AsyncHttpURLConnection {

    public ReportHttpConnection(String method, String url, String message, AsyncHttpEvents events) {
        super(method, url, message, events);
        // Set in the constructor, so every report request is posted as JSON.
        setContentType("application/json");
    }

    public void executeOn(ExecutorService connectionExecutor) {
        // With no executor the request is skipped without any notice.
        if (connectionExecutor == null) {
            return;
        }
        connectionExecutor.execute(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }
}
