package com.soldavik.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时控件，显示 "时:分:秒"（如 "01:02:05"）。setTime 设定时长，start 起每秒减一，到 0 时停下并回调
 * TimeUpListener.timeUp；stop 停止计时
 */
public class RushBuyCountDownTimerView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remaining;
    private TimeUpListener timeUpListener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            show();
            if (remaining <= 0) {
                running = false;
                if (timeUpListener != null) {
                    timeUpListener.timeUp();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RushBuyCountDownTimerView(Context context) {
        super(context);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设定倒计时的时、分、秒（时不小于 0，分、秒 0~59），超出范围抛 IllegalArgumentException
     */
    public void setTime(int hour, int minute, int second) {
        if (hour < 0 || minute < 0 || minute > 59 || second < 0 || second > 59) {
            throw new IllegalArgumentException("time out of range: " + hour + ":" + minute + ":" + second);
        }
        stop();
        remaining = hour * 3600 + minute * 60 + second;
        show();
    }

    /** 开始倒计时（已在计时则从当前剩余时长重新计） */
    public void start() {
        stop();
        if (remaining > 0) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public void setTimeUpListener(TimeUpListener timeUpListener) {
        this.timeUpListener = timeUpListener;
    }

    private void show() {
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", remaining / 3600, remaining % 3600 / 60, remaining % 60));
    }

    public interface TimeUpListener {
        void timeUp();
    }
}
