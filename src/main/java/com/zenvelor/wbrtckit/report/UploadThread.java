/*
 * Runs one background looper thread that posts queued reports over HTTP, one at a time in message
 * order. Reporters call enqueue with a message code and a ReportBase. handleMessage checks the
 * object's type against that code, builds its JSON, picks the matching URL and calls
 * HttpReporter.post. On failure the same object is queued again with its retry count raised.
 */
package com.zenvelor.wbrtckit.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.zenvelor.wbrtckit.report.bean.BizReport;
import com.zenvelor.wbrtckit.report.bean.ReportBase;
import com.zenvelor.wbrtckit.report.bean.TimingReport;
import com.zenvelor.wbrtckit.report.http.HttpReporter;
import com.zenvelor.wbrtckit.report.http.ReportUrls;

public class UploadThread extends HandlerThread implements Handler.Callback {
    /**
     * Message codes passed as the what value; each one selects the expected bean type and URL in
     * handleMessage.
     */
    static final int TIMING_REPORT = 2;
    static final int BIZ_REPORT = 1;
    private static volatile UploadThread instance;
    private Handler handler = null;

    public static UploadThread getInstance() {
        if (instance == null) {
            synchronized (UploadThread.class) {
                if (instance == null) {
                    instance = new UploadThread();
                }
            }
        }
        return instance;
    }


    /**
     * start must come before getLooper, which blocks until the new thread has prepared its looper.
     * The handler then runs all callbacks on that thread.
     */
    private UploadThread() {
        super("post_upload");
        start();
        handler = new Handler(getLooper(), this);
    }

    public void enqueue(int tag, ReportBase report) {
        Message message = handler.obtainMessage(tag, report);
        // A first attempt goes out at once; any object whose retry count is above zero waits 1000
        // ms.
        handler.sendMessageDelayed(message, report.hasRetried() ? 1000 : 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Object obj = msg.obj;
        String reportUrl = "";
        String content = "";
        ReportBase dataObj = new ReportBase();
        switch (msg.what) {
            case BIZ_REPORT: {
                // An object of the wrong type is logged and dropped, with no post and no retry.
                if (!(obj instanceof BizReport)) {
                    Log.e("ReportActuator", "rtc biz :传入的数据结构不符");
                    return false;
                }
                dataObj = (BizReport) obj;
                content = dataObj.getContent();
                reportUrl = ReportUrls.getBizReportUrl();
                Log.d("ReportActuator", "rtc biz handleMessage: " + content);
                break;
            }

            case TIMING_REPORT: {
                if (!(obj instanceof TimingReport)) {
                    Log.e("ReportActuator", "rtc SDK Timing:传入的数据结构不符");
                    return false;
                }
                dataObj = (TimingReport) obj;
                content = dataObj.getContent();
                reportUrl = ReportUrls.getTimingReportUrl();
                Log.d("ReportActuator", "rtc SDK Timing handleMessage: " + content);
                break;
            }
        }

        Log.d("ReportActuator", " reportUrl:" + reportUrl);
        HttpReporter.ReportResult response = HttpReporter.post(reportUrl, content);

        if (response.success) {
            Log.d("ReportActuator", msg.what + "-上报成功");
        } else {
            // retryCount starts at 0 and canRetry allows 0, 1 and 2. A report that keeps failing
            // is therefore posted at most four times: the first try plus three retries, each
            // delayed by one second.
            if (dataObj.canRetry()) {
                dataObj.incrementRetry();
                enqueue(msg.what, dataObj);
            }
            Log.e("ReportActuator", "response failed: " + response.errorMsg);
        }
        // Returning false lets Handler go on to its own handleMessage after this callback.
        return false;
    }
}
