/*
 * Builds one device-info business report and hands it to the upload thread. init must run before
 * send, because enqueue reads the report's retry state. ReportManager.init must run before init,
 * because the report copies the common info when it is built.
 */
package com.zenvelor.wbrtckit.report;

import android.content.Context;

import com.zenvelor.wbrtckit.report.bean.BizReport;

public class BizReporter {
    private BizReport bizReport;

    public void init(Context context) {
        bizReport = new BizReport();
        bizReport.event = "1009";
        bizReport.eventName = "client_device_info";
        bizReport.browser= "no";
        bizReport.browserVersion="no";
        bizReport.netType="no";
    }

    public void send() {
        UploadThread.getInstance().enqueue(UploadThread.BIZ_REPORT, bizReport);
    }
}
