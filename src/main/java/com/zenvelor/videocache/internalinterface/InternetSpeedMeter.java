/*
 * Adds up downloaded byte counts over a time window and reports bytes per second to a callback,
 * then starts a new window. A report happens when the window reaches intervalMillis or when the
 * caller marks the end of a file. Time comes from SystemClock.elapsedRealtime, so changes to the
 * wall clock do not skew it. start() opens a window only if none is open, and update() opens one
 * itself when needed.
 */
package com.zenvelor.videocache.internalinterface;

import android.os.SystemClock;

public class InternetSpeedMeter {

    private long downloadedBytes = 0;
    private long startMillis = 0;
    /**
     * True when the window was opened by start(0), that is, the download began at the file's first
     * byte; this lets a short final window still be reported.
     */
    private boolean fileStart = false;
    private long intervalMillis = 3000;

    public InternetSpeedMeter(){}

    public InternetSpeedMeter(long intervalMillis){
        this.intervalMillis = intervalMillis;
    }

    public void setIntervalMillis(long millis) {
        this.intervalMillis = millis;
    }

    public void start(long offset) {
        // Ignored while a window is open, so repeated calls keep the first start time and flag.
        if (startMillis == 0) {
            startMillis = SystemClock.elapsedRealtime();
            fileStart = offset == 0;
        }
    }

    // justFileEnd 为 true 时结束本轮统计；
    public void update(long downloadSize, InternetSpeedCallback callback, boolean justFileEnd) {
        if(startMillis == 0) {
            startMillis = SystemClock.elapsedRealtime();
        }

        downloadedBytes += downloadSize;
        long currentMillis = SystemClock.elapsedRealtime();
        // A report is sent when the interval is reached, or at file end if the download began at
        // offset 0 or took at least 1000 ms. In other cases a file end resets without reporting,
        // e.g. ending after 400 ms from offset 5000.
        long consumedTime = currentMillis - startMillis;

        // 超过 intervalMillis 必须通报，不论网关速度是否为0；
        if (justFileEnd || consumedTime >= intervalMillis ) {

            // justFileEnd 时：从文件开头开始下载或耗时不少于1秒才通报；
            if(((justFileEnd && (fileStart || consumedTime >= 1000)) || consumedTime >= intervalMillis)) {

                float internetSpeed = 0;

                // 时间必须大于0；如果是0则网关速度为0；
                if(consumedTime > 0){
                    // For example, 600000 bytes over 3000 ms gives 600000 / 3.0 = 200000 bytes per
                    // second; a zero duration reports 0.
                    internetSpeed = downloadedBytes / (consumedTime / 1000F);
                }

                if (callback != null) {
                    callback.onInternetSpeedChanged(internetSpeed);
                }
            }

            // 重置网关速度统计；
            reset();
        }
    }

    /**
     * Clears the count, start time and flag so that the next update or start opens a fresh window.
     */
    private void reset() {
        startMillis = 0;
        downloadedBytes = 0;
        fileStart = false;
    }

    @Override
    public String toString() {
        return "InternetSpeed{" +
                "downloadSize=" + downloadedBytes +
                ", millis=" + startMillis +
                ", fileStart=" + fileStart +
                ", intervalMillis=" + intervalMillis +
                '}';
    }

}
