package com.dortefen.commoncode.network.monitor;

import java.io.IOException;

/**
 * 响应大小监控：读入内存的响应体超过 IReport.customResponseSize() 时不再读取，交给 onSizeLimitHit 上报，请求以 IOException 失败。
 * 未设置 IReport 时不限制。
 */
public final class OOMReporter {

    private static volatile IReport sReport;

    private OOMReporter() {
    }

    public static void with(IReport report) {
        sReport = report;
    }

    /**
     * @param contentLength 响应声明的长度，-1 为未知（不检查）
     */
    public static void checkSize(String url, long contentLength) throws IOException {
        IReport report = sReport;
        if (report == null || contentLength < 0) {
            return;
        }
        long limit = report.customResponseSize();
        if (limit > 0 && contentLength > limit) {
            ReportLog log = new ReportLog(url, contentLength, limit);
            report.onSizeLimitHit(log);
            throw new IOException("response too large: " + log.json());
        }
    }

    public interface IReport {
        void onSizeLimitHit(ReportLog content);

        long customResponseSize();
    }
}
