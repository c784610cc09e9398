/*
 * Counts down once per second on the view's own message queue, showing the remaining seconds after
 * the fixed label, and calls its listener when the count reaches zero.
 */
package com.wb.wbvideoandroidapp.multilive.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时
 */
public class CountDownTextView extends AppCompatTextView implements Runnable {

    private boolean run = false;
    ITextViewListener iTextViewListener;

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int time;

    public void setTime(int second) {
        time = second;
        setText("同意" + time + "s");

    }

    public void startTime() {
        run = true;
        // The first decrement happens at once: after setTime(3), the text shows 2s immediately, 1s
        // a second later, and 0s with the listener call after two seconds.
        run();
    }

    public void stopTime() {
        run = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (run) {
            ComputeTime();
            setText("同意" + time+"s");
            postDelayed(this, 1000);
        } else {
            removeCallbacks(this);
        }
    }

    private void ComputeTime() {
        time--;
        if (time==0) {
            stopTime();
            // The listener is called without a null check, so it must be set before starting.
            iTextViewListener.OnStopUpdateTextView();

        }

    }
    public void setiTextViewListener(ITextViewListener iTextViewListener){
        this.iTextViewListener = iTextViewListener;
    }
    public interface ITextViewListener{
        void OnStopUpdateTextView();
    }
}
