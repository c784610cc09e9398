package com.dortefen.certify.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 长按录制按钮: a long press starts the recording and a ring fills as it runs. Letting go, or
 * reaching the longest recording, finishes it; letting go before the shortest recording reports
 * how many seconds were recorded instead.
 */
public class VideoCircleProgressButtonView extends View {
    private static final int MAX_TIME_MS = 15000;
    private static final int MIN_TIME_MS = 3000;
    private static final int TICK_MS = 100;

    public interface OnLongClickListener {
        void onLongClick();

        void onRecordFinishedListener();

        void onNoMinRecord(int currentTime);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnLongClickListener listener;
    private boolean recording;
    private long startTime;

    private final Runnable start = new Runnable() {
        @Override
        public void run() {
            recording = true;
            startTime = SystemClock.uptimeMillis();
            if (listener != null) listener.onLongClick();
            postDelayed(tick, TICK_MS);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            invalidate();
            if (SystemClock.uptimeMillis() - startTime >= MAX_TIME_MS) {
                finish();
            } else {
                postDelayed(this, TICK_MS);
            }
        }
    };

    public VideoCircleProgressButtonView(Context context) {
        this(context, null);
    }

    public VideoCircleProgressButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                postDelayed(start, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(start);
                if (recording) {
                    long elapsed = SystemClock.uptimeMillis() - startTime;
                    if (elapsed < MIN_TIME_MS) {
                        recording = false;
                        removeCallbacks(tick);
                        invalidate();
                        if (listener != null) listener.onNoMinRecord((int) (elapsed / 1000));
                    } else {
                        finish();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void finish() {
        recording = false;
        removeCallbacks(tick);
        invalidate();
        if (listener != null) listener.onRecordFinishedListener();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(recording ? Color.parseColor("#FF552E") : Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke * 2, paint);
        if (recording) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#FFC2B3"));
            oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
            float sweep = 360f * Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) MAX_TIME_MS);
            canvas.drawArc(oval, -90, sweep, false, paint);
        }
    }
}
