/*
 * Sends report data over the network from one background thread. Each manager hands over a data
 * object and an integer type. The type picks the expected data class and target URL: 1 and 2 for
 * recorder data and errors, 3 and 4 for editor, 5 and 6 for transcode. Messages run one after
 * another on the "post_upload" looper, and each is turned into JSON and posted. A failed post is
 * queued again with a delay if the data object allows another retry.
 */
package com.zenvelor.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.zenvelor.report.data.ReportBaseData;
import com.zenvelor.report.data.ReportEditorData;
import com.zenvelor.report.data.ReportErrorData;
import com.zenvelor.report.data.ReportRecordData;
import com.zenvelor.report.data.ReportTranscodeData;
import com.zenvelor.report.network.InternetApi;
import com.zenvelor.report.network.InternetUrl;

public class ReportActuator extends HandlerThread implements Handler.Callback {
    private static final String TAG = "ReportActuator";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ReportActuator mReportActuator;
    private Handler mHandler = null;

    public static ReportActuator getInstance() {
        if (mReportActuator == null) {
            synchronized (ReportActuator.class) {
                if (mReportActuator == null) {
                    mReportActuator = new ReportActuator();
                }
            }
        }
        return mReportActuator;
    }

    private ReportActuator() {
        super("post_upload");
        // The thread must be started before getLooper, which blocks until the thread's looper
        // exists.
        start();
        this.mHandler = new Handler(getLooper(), this);
    }


    public void reportData(int type, ReportBaseData data) {
        Message msg = mHandler.obtainMessage(type, data);
        // Data that reports itself as a retry waits 1000 ms. Anything else is queued immediately.
        int delay = data.isRetry() ? 1000 : 0;
        mHandler.sendMessageDelayed(msg, delay);
    }

    @Override
    public boolean handleMessage(Message message) {
        Object obj = message.obj;
        String reportData = "";
        String reportUrl = "";
        // Replaced in each numbered case by the message object. A case whose object has the wrong
        // class returns false before anything is posted.
        ReportBaseData baseData = new ReportBaseData();
        switch (message.what) {
            case 1:
                if (obj instanceof ReportRecordData) {
                    baseData = (ReportRecordData) obj;
                    reportData = ((ReportRecordData) obj).createJson();
                    reportUrl = InternetUrl.getRecorderReportUrl();
                    Log.d(TAG, "RECORDER handleMessage: " + reportData);
                } else {
                    Log.e(TAG, "RECORDER :传入的数据结构不符");
                    return false;
                }
                break;
            case 2:
                if (obj instanceof ReportErrorData) {
                    baseData = (ReportErrorData) obj;
                    reportData = ((ReportErrorData) obj).createJson();
                    reportUrl = InternetUrl.getRecorderErrorReportUrl();
                    Log.d(TAG, "EDITOR handleMessage--" + message.what + ":" + reportData);
                } else {
                    Log.e(TAG, "ERROR:传入的数据结构不符");
                    return false;
                }
                break;
            case 3:
                if (obj instanceof ReportEditorData) {
                    baseData = (ReportEditorData) obj;
                    reportData = ((ReportEditorData) obj).createJson();
                    reportUrl = InternetUrl.getEditorReportUrl();
                    Log.d(TAG, "EDITOR handleMessage: " + reportData);
                } else {
                    Log.e(TAG, "EDITOR:传入的数据结构不符");
                    return false;
                }
                break;
            case 4:
                if (obj instanceof ReportErrorData) {
                    baseData = (ReportErrorData) obj;
                    reportData = ((ReportErrorData) obj).createJson();
                    reportUrl = InternetUrl.getEditorErrorReportUrl();
                    Log.d(TAG, "EDITOR handleMessage--" + message.what + ":" + reportData);
                } else {
                    Log.e(TAG, "ERROR:传入的数据结构不符");
                    return false;
                }
                break;
            case 5:
                if (obj instanceof ReportTranscodeData) {
                    baseData = (ReportTranscodeData) obj;
                    reportData = ((ReportTranscodeData) obj).createJson();
                    reportUrl = InternetUrl.getTranscodeReportUrl();
                    Log.d(TAG, "TRANSCODE handleMessage: " + reportData);
                } else {
                    Log.e(TAG, "TRANSCODE:传入的数据结构不符");
                    return false;
                }

                break;
            case 6:

                if (obj instanceof ReportErrorData) {
                    baseData = (ReportErrorData) obj;
                    reportData = ((ReportErrorData) obj).createJson();
                    reportUrl = InternetUrl.getTranscodeErrorReportUrl();
                    Log.d(TAG, "EDITOR handleMessage--" + message.what + ":" + reportData);
                } else {
                    Log.e(TAG, "ERROR:传入的数据结构不符");
                    return false;
                }
                break;
            default:
                break;
        }
        Log.d(TAG, " reportUrl:" + reportUrl);
        // The post runs on this handler thread and finishes before the next message is handled, so
        // reports go out one at a time in queue order.
        InternetApi.Response response = InternetApi.postData(reportUrl, reportData);
        if (!response.success) {
            // Retries are limited by the data object's needRetry. updateRetry changes its state
            // before it is queued again under the same type.
            if (baseData.needRetry()) {
                baseData.updateRetry();
                reportData(message.what, baseData);
            }
            Log.e(TAG, "response failed: " + response.body);
        } else {
            Log.d(TAG, message.what + "-上报成功");
        }
        // Returning false lets the Handler also call its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }


    public void release() {
        if (mHandler != null) {
            // A null token removes every pending message and callback, including delayed retries.
            // The thread keeps running, so later reportData calls still work.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
