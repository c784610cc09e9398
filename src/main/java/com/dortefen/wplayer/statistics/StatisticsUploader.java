/*
 * Runs uploads one at a time on a single background thread. enqueue posts the report as message 1,
 * and handleMessage builds the JSON, posts it and re-queues the same object on failure while
 * retries remain.
 */
package com.dortefen.wplayer.statistics;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dortefen.wplayer.statistics.util.LogProxy;

class StatisticsUploader extends HandlerThread implements Handler.Callback {

    private Handler handler = null;
    private volatile static StatisticsUploader instance;

    private StatisticsUploader() {
        super("player_statistics_upload");
        // The thread must be started before getLooper, which returns the looper only for a running
        // thread.
        start();
        handler = new Handler(getLooper(), this);
    }

    public static StatisticsUploader getInstance() {
        if (instance == null) {
            synchronized (StatisticsUploader.class) {
                if (instance == null) {
                    instance = new StatisticsUploader();
                }
            }
        }
        return instance;
    }

    void enqueue(StatisticsData data) {
        Message message = handler.obtainMessage(1, data);
        // First attempts go out immediately, and re-sent reports wait one second.
        handler.sendMessageDelayed(message, data.hasRetried() ? 1000 : 0);
    }

    void cancel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (1 == msg.what) {
            if (!(msg.obj instanceof StatisticsData)) {
                return true;
            }
            StatisticsData uParam = (StatisticsData) msg.obj;
            String json = ReportJsonBuilder.build(uParam);
            boolean isTestEnv = uParam.isTestEnv();
            LogProxy.log("UploadManager", "statistics, json:" + json + "--testEnv:" + isTestEnv);
            HttpReporter.HttpResponse response = HttpReporter.post(json, isTestEnv);
            LogProxy.log("UploadManager", "statistics, response:" + response + "--data.retry:" + uParam.getRetry());
            // A failed report is re-queued with its counter raised. For example, a first failure
            // sets retry to 1 and schedules the report 1000 ms later.
            if (!response.success && uParam.canRetry()) {
                uParam.incrementRetry();
                enqueue(uParam);
            }
        }
        return false;
    }
}
