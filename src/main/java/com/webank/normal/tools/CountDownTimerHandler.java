package com.webank.normal.tools;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

class CountDownTimerHandler extends Handler{


    final WBCountDownTimer timer;

    CountDownTimerHandler(WBCountDownTimer mediator){
        timer = mediator;
    }


    @Override
    public void handleMessage(Message msg) {
        // Holds the timer's monitor so the cancel flag and the rescheduling are seen consistently
        // with other code locking the same timer.
        synchronized (timer) {
            // Returning without posting a message ends the tick chain.
            if (timer.mCancelled) {
                return;
            }
            // elapsedRealtime keeps counting through wall-clock changes, so the remaining time is
            // not skewed by them.
            final long millisLeft = timer.mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                timer.onFinish();
            } else if (millisLeft < timer.mCountdownInterval) {
                // no tick, just delay until done
                sendMessageDelayed(obtainMessage(1), millisLeft);
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long delay = lastTickStart + timer.mCountdownInterval - SystemClock.elapsedRealtime();

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += timer.mCountdownInterval;

                // Example: interval 1000, onTick took 2500, so delay -1500 becomes 500.
                sendMessageDelayed(obtainMessage(1), delay);
            }
        }
    }


}
