/*
 * A seek bar that draws its current progress as white text above the thumb, multiplied by a
 * settable ratio and formatted with one decimal. onDraw turns progress into a fraction of the
 * range, maps that fraction to an x position across the padded track, draws the text, and then
 * lets the base class draw the bar. setProgress posts a redraw so the text also follows progress
 * changes made in code.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.dortefen.wbvideoandroidapp.editor.R;

public class TipSeekBar extends AppCompatSeekBar {
    /**
     * These sizes are converted once, when the class loads, using the system display density
     * rather than the view's own context.
     */
    private static final float TIP_TEXT_SIZE = dp2px(14);
    private static final float TIP_MARGIN_TOP = dp2px(20);
    private static final float TIP_MARGIN_LEFT_REVERSE = dp2px(7);

    private Paint mTextPaint;
    private float thumbCenterX = 0;
    private float mRatio = 1;

    public TipSeekBar(Context context) {
        this(context, null);
    }

    public TipSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public TipSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.parseColor("#ffffff"));
        mTextPaint.setTextSize(TIP_TEXT_SIZE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handleReturn = super.onTouchEvent(event);
        // 获取当前触摸的X坐标

        if (handleReturn) {
            // This runs only when the base class handled the touch; the touch x is clamped into
            // the padded track, so thumbCenterX stays between the left padding and the width minus
            // the right padding.
            float x = event.getX();
            int minX = getPaddingLeft();
            int maxX = getWidth() - getPaddingRight();
            if (x < minX) {
                thumbCenterX = minX;
            } else if (x > maxX) {
                thumbCenterX = maxX;
            } else {
                thumbCenterX = x;
            }
        }

        return handleReturn;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        float progress = 0;
        // getMin exists only from API 26, so on older versions the minimum is taken as 0; an empty
        // or negative range leaves progress at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int progressRange = getMax() - getMin();
            if (progressRange > 0) {
                progress = (float) (getProgress() - getMin()) / progressRange;
            }
        } else {
            int progressRange = getMax();
            if (progressRange > 0) {
                progress = (float) getProgress() / progressRange;
            }
        }
        // Example: width 400, paddings 20 and 20, min 0, max 100, progress 25 gives 360 * 0.25 =
        // 90, plus twice the 7dp margin.
        thumbCenterX = (getWidth() - getPaddingRight() - getPaddingLeft()) * progress + 2 * TIP_MARGIN_LEFT_REVERSE;
        // The text starts one margin left of thumbCenterX, with its baseline TIP_MARGIN_TOP below
        // the top; with ratio 0.1 and progress 25 it reads 2.5. String.format uses the default
        // locale, so the separator can be a comma. Drawing before super.onDraw puts the bar on top
        // wherever the two overlap.
        canvas.drawText(String.format("%.1f", getProgress() * mRatio), thumbCenterX - TIP_MARGIN_LEFT_REVERSE, TIP_MARGIN_TOP, mTextPaint);

        super.onDraw(canvas);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // postInvalidate queues a redraw and may be called off the UI thread, so the tip text is
        // refreshed after every progress change.
        postInvalidate();
    }

    public static float dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // The 0.5 rounding offset stays in the float result; for example, density 2 turns 14dp
        // into 28.5.
        return dp * scale + 0.5f;
    }

    /**
     * The ratio changes only the number shown, not the progress or max, and takes effect on the
     * next draw.
     */
    public void setProgressRatio(float ratio){
        mRatio = ratio;
    }
}
