/*
 * Collects the client id and stats for one timing report and queues it for upload. init must come
 * first, because the setters and send all use the report it creates. The queued report is the same
 * object, so setter calls made after send are still included if they land before the upload thread
 * builds the content.
 */
package com.zenvelor.wbrtckit.report;

import android.content.Context;

import com.zenvelor.wbrtckit.report.bean.LocalStats;
import com.zenvelor.wbrtckit.report.bean.RemoteStats;
import com.zenvelor.wbrtckit.report.bean.TimingReport;

import java.util.List;

public class TimingReporter {
    private boolean initialized = false;
    private TimingReport timingData;

    public void init(Context context) {
        timingData = new TimingReport();
        initialized = true;
    }

    public void setClientId(int clientId) {
        timingData.clientId = clientId;
    }

    public void setLocalStats(List<LocalStats> localStats) {
        timingData.localStats = localStats;
    }

    /**
     * Must hold a non-null list before the upload runs, because TimingReport.getContent loops over
     * it.
     */
    public void setRemoteStats(List<RemoteStats> remoteStats) {
        timingData.remoteStats = remoteStats;
    }

    public void send() {
        UploadThread.getInstance().enqueue(UploadThread.TIMING_REPORT, timingData);
    }
}
