/*
 * Timer task that, on each run, reads this process's received and sent byte totals from
 * TrafficStats. It logs the rate since the previous run and the average since the start, using the
 * baselines kept in NetworkUsageUtil. Once the elapsed time reaches durationSec, it logs totals
 * and calls NetworkUsageUtil.stop().
 */
package com.dortefen.android.wrtckit.util;

import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import java.util.TimerTask;

class UsageTimerTask extends TimerTask {

    final String msg;
    final long durationSec;

    UsageTimerTask(final String msg, final long durationSec) {
        this.msg = msg;
        this.durationSec = durationSec;
    }

    @Override
    public void run() {

        // On the first run, the previous counters are seeded from the start counters, so the first
        // interval is measured from the start.
        if (NetworkUsageUtil.isIdle) {
            NetworkUsageUtil.preRx = NetworkUsageUtil.startRx;
            NetworkUsageUtil.preTx = NetworkUsageUtil.startTx;
            NetworkUsageUtil.isIdle = false;
        }
        long rx = TrafficStats.getUidRxBytes(Process.myUid());
        long tx = TrafficStats.getUidTxBytes(Process.myUid()); //获得某个进程的数据统计

        long diffTime = SystemClock.uptimeMillis() - NetworkUsageUtil.preTime;
        long dukngTime = SystemClock.uptimeMillis() - NetworkUsageUtil.startTime;

        // Bytes divided by milliseconds equals kilobytes per second: 50,000 bytes over 10,000 ms
        // logs 5.0. The division is in float, so a zero interval logs Infinity or NaN instead of
        // throwing.
        Log.e(NetworkUsageUtil.TAG + " cur↓" , (rx - NetworkUsageUtil.preRx) * 1.0f / diffTime + "kb/s");
        Log.e(NetworkUsageUtil.TAG + " cur↑", (tx - NetworkUsageUtil.preTx) * 1.0f / diffTime + "kb/s");

        NetworkUsageUtil.preRx = rx;
        NetworkUsageUtil.preTx = tx;
        NetworkUsageUtil.preTime += diffTime;

        Log.e(NetworkUsageUtil.TAG, msg + "-------------------");
        Log.e(NetworkUsageUtil.TAG + " avg↓" , (rx - NetworkUsageUtil.startRx) * 1.0f / dukngTime + "kb/s");
        Log.e(NetworkUsageUtil.TAG + " avg↑", (tx - NetworkUsageUtil.startTx) * 1.0f / dukngTime + "kb/s");

        // The check uses whole seconds: with durationSec 300, the task stops on the first run at
        // or after 300,000 ms.
        if (dukngTime / 1000 >= durationSec) {
            Log.e(NetworkUsageUtil.TAG + " total↓", "sec: " + durationSec + ", " + (rx - NetworkUsageUtil.startRx) / 1000f + "kb");
            Log.e(NetworkUsageUtil.TAG + " total↑", "sec: " + durationSec + ", " + (tx - NetworkUsageUtil.startTx) / 1000f + "kb");
            NetworkUsageUtil.stop();
        }
    }
}
