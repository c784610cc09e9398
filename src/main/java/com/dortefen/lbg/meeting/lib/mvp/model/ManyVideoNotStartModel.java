/*
 * Runs a countdown with one-second ticks and forwards each tick and the final finish to a
 * listener, keeping at most one timer alive at a time.
 */
package com.dortefen.lbg.meeting.lib.mvp.model;

import android.os.CountDownTimer;

import com.dortefen.lbg.base.BaseModel;
import com.dortefen.lbg.meeting.api.listener.OnTimerCountListener;
import com.dortefen.lbg.meeting.lib.mvp.contract.MeetingNotStartContract;

public class ManyVideoNotStartModel extends BaseModel implements MeetingNotStartContract.Model {
    /**
     * Holds the running timer so a later start or stop can cancel it; null when none is running.
     */
    private CountDownTimer mCountDownTimer;
    private static final int COUNT_DOWN_INTERVAL = 1000;

    @Override
    public void startTimerCount(long millisInFuture, final OnTimerCountListener listener) {
        // Cancelling first means a repeated start replaces the earlier countdown instead of
        // running two at once.
        stopTimerCount();
        mCountDownTimer = new CountDownTimer(millisInFuture, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != listener) {
                    listener.onTick(millisUntilFinished);
                }

            }

            @Override
            public void onFinish() {
                if (null != listener) {
                    listener.onFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void stopTimerCount() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
