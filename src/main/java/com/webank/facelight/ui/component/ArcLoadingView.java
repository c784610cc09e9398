/*
 * Draws a circular progress ring: a background disc, a sector sweeping clockwise from the top by
 * progress times 360 degrees, an inner disc that hides all but an outer band border pixels wide,
 * and round dots at both ends of the arc. Callers set radius and border, then call setColors to
 * turn them into pixels and build the drawing rectangles. After that, the timers or setProgress
 * change progress and trigger redraws.
 */
package com.webank.facelight.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class ArcLoadingView extends View {
    private Paint progressPaint = new Paint();
    private Paint backgroundPaint = new Paint();
    private Paint innerPaint = new Paint();
    private RectF outerRect;
    private RectF arcRect;
    private RectF innerRect;
    private int radius;
    private int border;
    private float progress = 0.0F;
    /**
     * Created on the first start call and null until then, which is why cancelTimers checks both
     * timers.
     */
    private CountDownTimer progressTimer;
    private CountDownTimer finishTimer;
    /**
     * Held only between obtain and recycle in the two-argument constructor, and null afterwards.
     */
    private TypedArray styleAttributes;
    /**
     * Raw value from setRadius; setColors multiplies it by screen density to get radius in pixels.
     */
    private int radiusDp;
    private int borderDp;

    public ArcLoadingView(Context context)
    {
        super(context);
    }

    public ArcLoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        getResources().getDisplayMetrics();
        int[] styleableAttrs = new int[4];
        styleableAttrs[0] = android.R.attr.id;
        styleableAttrs[1] = android.R.attr.background;
        styleableAttrs[2] = android.R.attr.layout_width;
        styleableAttrs[3] = android.R.attr.layout_height;
        // The array is recycled at once and the field cleared, so after this constructor the
        // recycle branch in setColors does not run.
        this.styleAttributes = context.obtainStyledAttributes(attrs, styleableAttrs);
        this.styleAttributes.recycle();
        this.styleAttributes = null;
    }

    public ArcLoadingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ArcLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void cancelTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (finishTimer != null){
            finishTimer.cancel();
        }
    }

    /**
     * Initialize timer to update progress
     * @param requestId timer duration
     * @param startProgress start progress
     */
    public void startProgressAnimation(int requestId, final float startProgress) {
        // Progress goes back to zero, and any running progress timer is cancelled before a new one
        // is made, so two timers never drive this view at once.
        this.progress = 0F;

        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }
        this.progressTimer =
                new ProgressTimer(this, requestId, 10L, startProgress, requestId);
        this.progressTimer.start();
    }

    /**
     * Initialize timer to update progress when task is finished.
     * @param requestId timer duration
     * @param listener Listener
     */
    public void startFinishAnimation(int requestId, final AnimationEndListener listener) {

        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }

        // endValue is the share of the circle still unfilled: at progress 0.7 the finish timer
        // gets a start of 0.7 and a span of 0.3.
        final float endValue = 1.0F - this.progress;

        this.finishTimer =
                new FinishTimer(this, requestId, 10L, this.progress, endValue, requestId, listener);
        this.finishTimer.start();
    }

    public void setColors(String backgroundColor, String progressColor, String innerColor)
    {
        this.progressPaint.setColor(Color.parseColor(progressColor));
        this.backgroundPaint.setColor(Color.parseColor(backgroundColor));
        this.innerPaint.setColor(Color.parseColor(innerColor));
        this.progressPaint.setAntiAlias(true);
        this.backgroundPaint.setAntiAlias(true);
        this.innerPaint.setAntiAlias(true);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // radius and border are given in dp
        this.radius = ((int)(this.radiusDp * displayMetrics.density));
        this.border = ((int)(displayMetrics.density * this.borderDp));
        this.progressPaint.setAntiAlias(true);
        this.backgroundPaint.setAntiAlias(true);
        this.innerPaint.setAntiAlias(true);
        this.outerRect = new RectF(0F, 0F, this.radius * 2.0f, this.radius * 2.0f);
        this.arcRect = new RectF(0F, 0F, this.radius * 2.0f, this.radius * 2.0f);
        // The rectangle is inset by border on each side: radius 80 and border 10 give (10, 10,
        // 150, 150), leaving a visible ring 10 px wide.
        this.innerRect = new RectF(this.border, this.border, this.radius * 2 - this.border, this.radius * 2 - this.border);
        if (this.styleAttributes != null) {
            this.styleAttributes.recycle();
            this.styleAttributes = null;
        }
    }

    /**
     * Changes how progress is drawn based on progress.
     * @param canvas canvas
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // d is the arc tip's angle in radians from the top, and sin and cos place it on the circle
        // through the ring's middle, radius minus half the border from the center. For example,
        // progress 0.25 gives sin 1 and cos 0, so the tip dot lands at (2r - border/2, r), the
        // middle of the right side.
        double d = 2.0D * 3.141592653589793D * this.progress;
        float x = (float)Math.sin(d);
        float y = (float)Math.cos(d);
        float f2 = this.radius + (this.radius - this.border / 2) * x;
        float f3 = this.radius - (this.radius - this.border / 2) * y;
        // Order matters: the inner disc covers the two sectors so only the band shows, then the
        // dots go on top to round both arc ends.
        canvas.drawArc(this.outerRect, 0F, 360F, true, this.backgroundPaint);
        canvas.drawArc(this.outerRect, -90F, this.progress * 360, true, this.progressPaint);
        canvas.drawArc(this.innerRect, 0F, 360F, true, this.innerPaint);
        // border / 2 is integer division, so an odd border of 5 gives dots of radius 2.
        canvas.drawCircle(this.radius, this.border / 2, this.border / 2, this.progressPaint);
        canvas.drawCircle(f2, f3, this.border / 2, this.progressPaint);
    }

    /**
     * Measure the view and its content to determine the measured width and the measured height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The measure specs are ignored, and the view is always a square of twice the radius,
        // which is in pixels only after setColors.
        setMeasuredDimension(this.radius * 2, this.radius * 2);
    }

    /**
     * Set border
     * @param border border width
     */
    public void setBorder(final int border) {
        // The value is kept as dp; it serves directly as pixels only until setColors rescales it.
        this.border = border;
        this.borderDp = border;
    }

    /**
     * Set progress
     * @param progress float
     */
    public void setProgress(final float progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new arc appears; a progress of 1 sweeps the full
        // circle.
        invalidate();
    }

    /**
     * Set radius
     * @param radius Radius
     */
    public void setRadius(final int radius) {
        this.radius = radius;
        this.radiusDp = radius;
    }

    /**
     * Passed through startFinishAnimation to the finish timer.
     */
    public static abstract interface AnimationEndListener
    {
        public abstract void onAnimationEnd();
    }
}
