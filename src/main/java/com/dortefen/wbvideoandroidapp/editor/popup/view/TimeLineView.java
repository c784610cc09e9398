package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.wbvideoandroidapp.commonbussiness.utils.DateTimeUtil;

/**
 * The time ruler above the clip track: as wide as the track, one tick per second of the video,
 * every second tick labelled "mm:ss".
 */
public class TimeLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mDuration;
    private int mLength;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(9 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param duration the video's length in milliseconds
     * @param length   the track's width in pixels
     */
    public void setDuration(long duration, int length) {
        mDuration = duration;
        mLength = length;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && length > 0) {
            params.width = length;
            setLayoutParams(params);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDuration <= 0 || mLength <= 0) {
            return;
        }
        float perSecond = mLength * 1000f / mDuration;
        int height = getHeight();
        for (long s = 0; s * 1000 <= mDuration; s++) {
            float x = s * perSecond;
            canvas.drawLine(x, height, x, height * 2 / 3f, mPaint);
            if (s % 2 == 0) {
                canvas.drawText(DateTimeUtil.generateMMSSTime(s * 1000), x, height / 2f, mPaint);
            }
        }
    }
}
