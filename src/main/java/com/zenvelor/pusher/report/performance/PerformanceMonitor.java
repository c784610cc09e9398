package com.zenvelor.pusher.report.performance;

import android.content.Context;

import com.dortefen.wplayer.report.metrics.ResourceMonitor;

/**
 * 推流实时上报用的 CPU 与内存占用，读数来自播放器的 ResourceMonitor
 */
public final class PerformanceMonitor {

    private static final PerformanceMonitor INSTANCE = new PerformanceMonitor();

    private PerformanceMonitor() {
    }

    public static PerformanceMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        ResourceMonitor.getInstance().init(context);
    }

    public float getCpuUsage() {
        return ResourceMonitor.getInstance().getCpuRate();
    }

    /**
     * The process's memory in percent of the app's memory class, 0 while the class is unknown.
     */
    public float getMemoryUsagePercent() {
        ResourceMonitor monitor = ResourceMonitor.getInstance();
        int memoryClassMb = monitor.getMemoryClass();
        return memoryClassMb <= 0 ? 0 : monitor.getMemoryUsage() * 100f / memoryClassMb;
    }
}
