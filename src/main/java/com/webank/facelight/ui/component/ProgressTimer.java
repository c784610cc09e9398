package com.webank.facelight.ui.component;

import android.os.CountDownTimer;

/**
 * ArcLoadingView 等待中的进度：duration 毫秒内从 0 匀速走到 target
 */
class ProgressTimer extends CountDownTimer {
    private final ArcLoadingView view;
    private final float target;
    private final int duration;

    ProgressTimer(ArcLoadingView view, long millisInFuture, long countDownInterval, float target, int duration) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.target = target;
        this.duration = duration;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setProgress(target * (duration - millisUntilFinished) / duration);
    }

    @Override
    public void onFinish() {
        view.setProgress(target);
    }
}
