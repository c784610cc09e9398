/*
 * Timer task that, on each tick, queues a ReportAliveTask for the shared Push on the background
 * executor. It skips the tick while push.context is null. Any exception raised while queuing is
 * logged under the PushService tag and does not leave run().
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.utils.ExecutorUtils;

import java.util.TimerTask;

public final class AliveReportTimerTask extends TimerTask
{
    public final Push push;

    public AliveReportTimerTask(final Push push)
    {
        this.push = push;
    }

    @Override
    public final void run()
    {
        try
        {
            if (null != push.context)
            {
                ExecutorUtils.getInstance().runOnBackgroundThread(new ReportAliveTask(push));
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e, new StringBuilder("initTimer: reportAliveMessage exception: "), "PushService");
        }
    }
}
