/*
 * Provides the CPU share and memory use of the current process through a lazily created singleton,
 * which needs init(Context) before the memory methods return real values. On API 26 and above,
 * init makes getCpuRate run `top -n 1`. It finds a header column containing "CPU", then reads that
 * column from the row whose first field is this process's PID. Below API 26, it compares how far
 * this process's CPU time and the total CPU time have moved between calls, using /proc files that
 * stay open. Memory is the process's total PSS in MB, and the memory class is exposed so callers
 * can turn it into a ratio.
 */
package com.dortefen.wplayer.report.metrics;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class ResourceMonitor {
    private Context mContext;
    /**
     * Snapshot from the previous /proc reading; null until the first call, which only fills these
     * values in.
     */
    private Long lastTotalCpu, lastProcessCpu;
    private ActivityManager activityManager;
    private int memoryClassMb;
    /**
     * Opened on the first /proc reading and rewound on later calls instead of being opened again.
     */
    private RandomAccessFile processStatFile;
    private RandomAccessFile procStatFile;
    private boolean useTopCommand;//api26及以后的系统使用top命令获取CPU占用率

    /**
     * Before init, useTopCommand is false, so the /proc method is used whatever the API level.
     */
    public float getCpuRate() {
        float cpuRate = 0;
        if (useTopCommand) {
            cpuRate = getCpuRateFromTop();
        } else {
            cpuRate = getCpuRateFromProc();
        }
        if (cpuRate < 0) {
            cpuRate = 0;
        }
        return cpuRate;
    }

    public float getMemoryUsage() {
        return getProcessPssMb();
    }

    public int getMemoryClass() {
        return this.memoryClassMb;
    }

    private float getCpuRateFromTop() {
        float cpuRate = 0f;
        Process process = null;
        try {
            // Starts a new process on every call; the process is destroyed in finally, even when
            // reading fails.
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            int cpuIndex = -1;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line)) continue;

                // 找到CPU标题行
                int index = findCpuColumn(line);
                if (index != -1) {
                    cpuIndex = index;
                    continue;
                }

                // 找到当前进程
                if (line.split("\\s+")[0].equals(String.valueOf(android.os.Process.myPid())) && cpuIndex != -1) {
                    String[] parts = line.split("\\s+");
                    if (parts.length > cpuIndex) {
                        String usage = parts[cpuIndex];
                        if (usage.endsWith("%")) {
                            usage = usage.substring(0, usage.lastIndexOf("%"));
                        }
                        try {
                            // Divides by the number of available processors, so "200%" on 8
                            // processors gives 25.0; text that cannot be parsed gives 0.
                            cpuRate = Float.parseFloat(usage) / Runtime.getRuntime().availableProcessors();
                        } catch (NumberFormatException e) {
                            cpuRate = 0f;
                        }
                        // Stops at the first matching row, so later rows for the same PID are not
                        // read.
                        break;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }

        return cpuRate;
    }

    /**
     * 动态查找CPU列的索引
     */
    private int findCpuColumn(String line) {
        // Matches on a substring, so headers such as "%CPU" or "[%CPU" are found; returns the
        // first matching index, or -1 when none matches.
        String[] parts = line.split("\\s+");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].contains("CPU")) {
                // 找到CPU列，返回其索引
                return i;
            }
        }
        return -1;
    }

    // 获取内存数据单例实例
    private static class InstanceHolder {
        // 保证单例的线程安全
        private static ResourceMonitor instance = new ResourceMonitor();
    }

    private ResourceMonitor() {
    }


    public static ResourceMonitor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Until this runs, getMemoryClass returns 0 and getProcessPssMb returns 0 because its
     * exception is caught.
     */
    public void init(Context context) {
        this.mContext = context.getApplicationContext();
        activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            useTopCommand = true;
        }
        this.memoryClassMb = activityManager.getMemoryClass();
    }

    private float getCpuRateFromProc() {
        try {
            // Later calls seek back to 0, so each read sees the files' current contents.
            if (procStatFile == null || processStatFile == null) {
                procStatFile = new RandomAccessFile("/proc/stat", "r");
                processStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                procStatFile.seek(0);
                processStatFile.seek(0);
            }

            // 读取系统CPU时间统计信息
            String cpuLine = procStatFile.readLine();
            // The aggregate line begins with "cpu" followed by two spaces, so splitting on a
            // single space leaves toks[1] empty and user time at toks[2].
            String toks[] = cpuLine.split(" ");
            long user = Long.parseLong(toks[2]);
            long nice = Long.parseLong(toks[3]);
            long system = Long.parseLong(toks[4]);
            long idle = Long.parseLong(toks[5]);
            long iowait = Long.parseLong(toks[6]);
            long irq = Long.parseLong(toks[7]);
            long softirq = Long.parseLong(toks[8]);
            long totalCpuTime = user + nice + system + idle + iowait + irq + softirq;


            // 读取当前进程的CPU时间统计信息
            String processLine = processStatFile.readLine();
            toks = processLine.split(" ");
            // Zero-based tokens 13 and 14 are the process's user and system CPU times, counted in
            // the same clock ticks as the /proc/stat totals.
            long processUserTime = Long.parseLong(toks[13]);
            long processSystemTime = Long.parseLong(toks[14]);
            long processTotalCpuTime = processUserTime + processSystemTime;

            // 第一次调用时初始化时间戳
            if (lastTotalCpu == null || lastProcessCpu == null) {
                lastTotalCpu = totalCpuTime;
                lastProcessCpu = processTotalCpuTime;
                // The first reading has nothing to compare against, so it only stores the snapshot
                // and reports 0.
                return 0f; // 初始调用返回0
            }

            // Ratio of the two deltas as a percentage: the process gaining 30 ticks while the
            // total grows by 600 gives 5.0.
            float cpuRate = 100 * (processTotalCpuTime - lastProcessCpu) / (float) (totalCpuTime - lastTotalCpu);
            lastTotalCpu = totalCpuTime;//缓存
            lastProcessCpu = processTotalCpuTime;//缓存
            return cpuRate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前APP所在进程的内存占用(Proportional Set Size (PSS)）
     *
     * @return MB
     */
    private float getProcessPssMb() {
        float memPss = 0;
        try {
            // 创建一个包含当前进程ID的数组
            int[] pids = new int[]{android.os.Process.myPid()};

            Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
            if (memoryInfoArray.length > 0) {
                int pssKb = memoryInfoArray[0].getTotalPss();
                if (pssKb >= 0) {
                    // PSS is reported in KB and divided by 1024, so 131072 KB becomes 128.0 MB; a
                    // negative value leaves the result at 0.
                    memPss = pssKb / 1024.0f;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memPss;
    }
}
