package com.webank.facelight.ui.component;

import android.os.CountDownTimer;

/**
 * ArcLoadingView 任务完成时的进度：duration 毫秒内从 from 走完剩下的 remaining，走满后通知监听者
 */
class FinishTimer extends CountDownTimer {
    private final ArcLoadingView view;
    private final float from;
    private final float remaining;
    private final int duration;
    private final ArcLoadingView.AnimationEndListener listener;

    FinishTimer(ArcLoadingView view, long millisInFuture, long countDownInterval, float from, float remaining,
                int duration, ArcLoadingView.AnimationEndListener listener) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.from = from;
        this.remaining = remaining;
        this.duration = duration;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setProgress(from + remaining * (duration - millisUntilFinished) / duration);
    }

    @Override
    public void onFinish() {
        view.setProgress(from + remaining);
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }
}
