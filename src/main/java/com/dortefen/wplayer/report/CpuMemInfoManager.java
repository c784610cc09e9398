/*
 * Samples CPU and memory usage on a background thread and pushes both rates to a listener at a
 * fixed period. start() only creates the HandlerThread and its Handler and posts nothing, so
 * sampling begins when setInterval posts the first message. After that, each handled message
 * samples once and reposts itself. stop() clears queued messages and quits the looper, so a later
 * start() builds a fresh thread.
 */
package com.dortefen.wplayer.report;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dortefen.wplayer.report.metrics.ResourceMonitor;
import com.dortefen.wplayer.utils.WLogUtils;
import com.dortefen.wplayer.widget.WPlayerVideoView;

public class CpuMemInfoManager implements Handler.Callback {
    private static final int INTERVAL_CPU_MEM = 17;
    /**
     * Static, so a setInterval call on any instance changes the sampling period of every instance.
     */
    private static long sampleIntervalMs = 1000L;
    private WPlayerVideoView.OnReportCpuMemListener listener = null;
    private Context mContext = null;
    private volatile Handler handler;
    /**
     * Total device memory in bytes. Zero or below means not yet known and triggers a fresh query.
     */
    private long cachedTotalMemory = -1;

    public CpuMemInfoManager(WPlayerVideoView.OnReportCpuMemListener listener, Context context) {
        this.listener = listener;
        mContext = context;
    }

    public void start() {
        if (handler == null) {
            HandlerThread sampleThread = new HandlerThread("CpuMemInfoManagerThread");
            sampleThread.start();
            handler = new Handler(sampleThread.getLooper(), this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == INTERVAL_CPU_MEM) {
            reportUsage();
            scheduleNext();
        }
        // Returning false lets the Handler also run its own handleMessage, which the base Handler
        // leaves empty.
        return false;
    }

    public void setInterval(long interval) {
        if (handler == null) {
            start();
        }
        // Negative intervals are ignored but still reschedule with the previous period. Zero makes
        // samples follow each other with no delay.
        if (interval >= 0) {
            sampleIntervalMs = interval;
        }
        scheduleNext();
    }

    private void scheduleNext() {
        // Reads the volatile field once, so a concurrent stop() that nulls it cannot cause a null
        // dereference between the check and the send.
        Handler h = handler;
        if (h == null) {
            return;
        }
        // Dropping any pending tick first keeps one sampling message queued, so repeated
        // setInterval calls do not multiply the rate.
        h.removeMessages(INTERVAL_CPU_MEM);
        Message msg = h.obtainMessage(INTERVAL_CPU_MEM);
        h.sendMessageDelayed(msg, sampleIntervalMs);
    }

    private void reportUsage() {
        float cpuRate = ResourceMonitor.getInstance().getCpuRate();
        float memUsageRate = computeMemoryRate();
        if (listener != null) {
            listener.onReportCpuMem(memUsageRate, cpuRate);
        }
    }

    private float computeMemoryRate() {
        float memoryRate = 0.0f;
        try {
            float phoneTotalMemory = getTotalMemory();
            if (phoneTotalMemory > 0) {
                float APPUsageMem = ResourceMonitor.getInstance().getMemoryUsage();
                // Converts total bytes to MiB before dividing. For example, 4294967296 bytes
                // becomes 4096, so a usage figure of 512 yields 0.125.
                memoryRate = APPUsageMem / (phoneTotalMemory / 1024f / 1024f);
            }
        } catch (Exception e) {
            WLogUtils.e("CpuMemInfoManager", "executeMemoryRate: error");
        }
        return memoryRate;
    }

    private long getTotalMemory() {
        if (cachedTotalMemory <= 0) {
            cachedTotalMemory = queryTotalMemory();
        }
        return cachedTotalMemory;
    }

    private long queryTotalMemory() {
        long totalMemory = -1;
        try {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(outInfo);
            totalMemory = outInfo.totalMem;
            WLogUtils.d("CpuMemInfoManager", "getPhoneTotalMemoryInfo totalMemory:" + totalMemory + " byte");
        } catch (Exception e) {
            WLogUtils.e("CpuMemInfoManager", "getPhoneTotalMemoryInfo error.");
        }
        return totalMemory;
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
    }
}
