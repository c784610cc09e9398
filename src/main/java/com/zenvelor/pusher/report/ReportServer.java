package com.zenvelor.pusher.report;

import android.text.TextUtils;

import java.net.URI;

/**
 * The push reports' server: the setting "pusher.report.server" (a scheme and host, such as
 * http://localhost:8101) takes the place of the host that a report's URL names, keeping its path;
 * without the setting the URL is used as it stands.
 */
final class ReportServer {

    private ReportServer() {
    }

    static String resolve(String reportUrl) {
        String server = System.getProperty("pusher.report.server");
        if (reportUrl == null || TextUtils.isEmpty(server)) {
            return reportUrl;
        }
        return server + URI.create(reportUrl).getRawPath();
    }
}
