/*
 * Sync callback that, once a device id is ready, loads it from the Push cache and then starts a
 * new Timer. The Timer runs AliveReportTimerTask every 30 minutes (1800000 ms) after an equal
 * first delay. If loading throws, the error is logged and no timer starts.
 */
package com.dortefen.wbpush;

import java.util.Timer;

import cynetix.MultiInstanceSync;

public final class PushAvailableListener implements MultiInstanceSync.SyncCallback
{

    public final Push push;

    public PushAvailableListener(Push push)
    {
        this.push = push;
    }

    @Override
    public final void onDeviceIdReady()
    {
        PLog.d("PushService", "AvailableListener onAvailable ");
        try
        {
            push.loadDeviceIdFromCache();
            initTimer();
        }
        catch (Exception e)
        {
            PLog.e("PushService", e.toString());
        }
    }

    private void initTimer()
    {
        Timer aliveReportTimer = new Timer();
        aliveReportTimer.schedule(new AliveReportTimerTask(push), 1800000L, 1800000L);
    }
}
