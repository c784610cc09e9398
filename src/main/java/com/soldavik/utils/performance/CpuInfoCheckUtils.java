package com.soldavik.utils.performance;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * CPU 占用率：两次读取 /proc/stat 的总 CPU 时间，取其间非空闲时间的占比
 */
public class CpuInfoCheckUtils {

    /** 两次采样的间隔，毫秒 */
    private static final long SAMPLE_INTERVAL = 500;

    /**
     * 耗时操作，须在子线程调用
     *
     * @return 整机 CPU 占用百分比，保留两位小数，如 "12.50"
     */
    public static String getCpuRate() throws IOException, InterruptedException {
        long[] first = readCpuTime();
        Thread.sleep(SAMPLE_INTERVAL);
        long[] second = readCpuTime();
        long total = second[0] - first[0];
        long idle = second[1] - first[1];
        float rate = total > 0 ? 100f * (total - idle) / total : 0f;
        return String.format(Locale.US, "%.2f", rate);
    }

    /**
     * /proc/stat 首行 "cpu  user nice system idle iowait irq softirq steal guest guest_nice"（单位 jiffies），
     * guest 已计入 user 与 nice，故只加到 steal
     *
     * @return {总时间, 空闲时间（idle + iowait）}
     */
    private static long[] readCpuTime() throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/stat"))) {
            String[] fields = reader.readLine().trim().split("\\s+");
            long total = 0;
            for (int i = 1; i < fields.length && i <= 8; i++) {
                total += Long.parseLong(fields[i]);
            }
            return new long[]{total, Long.parseLong(fields[4]) + Long.parseLong(fields[5])};
        }
    }
}
