/*
 * Runs one countdown at a time and reports the whole seconds left through the action added under
 * ACTION_KEY_TIMER_TICK, ending with 0.
 */
package com.dortefen.loginsdk.login;

import android.os.CountDownTimer;

import com.dortefen.loginsdk.mvp.UIAction;

public class TimerPresenter extends LoginRxBasePresenter {

    final int ACTION_KEY_TIMER_TICK = 11;

    private CountDownTimer mCountDownTimer;

    public void addTimerCountDownAction(UIAction<Integer> action) {
        addActionWith(ACTION_KEY_TIMER_TICK, action);
    }

    public void startCounting(long totalOffsetTime) {
        // Any previous countdown is cancelled first, so two timers never report to the same action
        // at once.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(totalOffsetTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, so 59,400 ms left reports 59. onFinish sends the final 0,
                // so the UI always sees the end of the count.
                int timeInSecond = (int) (millisUntilFinished / 1000);
                callActionWith(ACTION_KEY_TIMER_TICK, timeInSecond);
            }

            @Override
            public void onFinish() {
                callActionWith(ACTION_KEY_TIMER_TICK, 0);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 停止倒计时，不再报告
     */
    public void cancelCounting() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void detach() {
        // Cancelling on detach stops ticks once the view is gone. Only the timer is cancelled, so
        // startCounting can run again later.
        super.detach();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


}
