package com.dortefen.certify.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条：A 到 Z 自上而下排开，按下报告点中的字母，滑动报告位置和所在字母
 */
public class IndexBar extends View {
    /** 索引的字母，下标即 section */
    public static final String[] SECTIONS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollerListener mScrollerListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setScrollerListener(ScrollerListener listener) {
        mScrollerListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) SECTIONS.length;
        for (int i = 0; i < SECTIONS.length; i++) {
            canvas.drawText(SECTIONS[i], getWidth() / 2f, cell * (i + 1) - cell / 4, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mScrollerListener == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        float position = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        int section = Math.min(SECTIONS.length - 1, (int) (position * SECTIONS.length));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mScrollerListener.onSectionClicked(section);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mScrollerListener.onScrollPositionChanged(position, section);
        }
        return true;
    }
}
