/*
 * Base for queued reports: tracks retry attempts for UploadThread and supplies content, which
 * subclasses replace with their own JSON.
 */
package com.zenvelor.wbrtckit.report.bean;

public class ReportBase {
    int retryCount = 0;
    String content = "";
    public void incrementRetry() {
        retryCount++;
    }

    public boolean canRetry() {
        return retryCount <= 2;
    }

    public boolean hasRetried() {
        return retryCount > 0;
    }

    public String getContent() {
        return content;
    }
}
