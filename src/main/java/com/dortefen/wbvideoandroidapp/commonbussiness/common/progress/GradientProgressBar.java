/*
 * Draws a square ring progress indicator. A full black circle forms the track, and an arc stroked
 * with a linear colour gradient is drawn over it, sweeping clockwise from the left point by the
 * percent's share of 360 degrees. setPercent clamps the value to 0 to 100 and asks for a redraw.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class GradientProgressBar extends View {

    //恒定长
    private float circleBorderWidth = TypedValue.applyDimension(1, 3, getResources().getDisplayMetrics());
    /**
     * Unit 1 is dip. The 2 dp inset is larger than half the 3 dp stroke (1.5 dp), so the ring's
     * outer edge stays inside the view.
     */
    private float circlePadding = TypedValue.applyDimension(1, 2, getResources().getDisplayMetrics());

    private Paint linePaint;
    private Paint backCirclePaint;
    private Paint gradientCirclePaint;
    /**
     * Always within 0 to 100 once set through setPercent.
     */
    private int percent = 0;

    /**
     * With null positions, the four colours are spread evenly along the gradient line.
     */
    private int[] gradientColorArray = {
            Color.parseColor("#723FC7"),
            Color.parseColor("#723FC7"),
            Color.parseColor("#EA4BA8"),
            Color.parseColor("#723FC7")
    };

    public GradientProgressBar(Context context) {
        super(context);
        init();
    }

    public GradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backCirclePaint = new Paint();
        backCirclePaint.setStyle(Paint.Style.STROKE);
        backCirclePaint.setAntiAlias(true);
        backCirclePaint.setColor(Color.BLACK);
        backCirclePaint.setStrokeWidth(circleBorderWidth);
        gradientCirclePaint = new Paint();
        gradientCirclePaint.setStyle(Paint.Style.STROKE);
        gradientCirclePaint.setAntiAlias(true);
        gradientCirclePaint.setColor(Color.RED);
        gradientCirclePaint.setStrokeWidth(circleBorderWidth);

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Forces a square using the smaller given size whatever the measure mode; for example, 300
        // by 200 becomes 200 by 200.
        setMeasuredDimension(Math.min(width, height), Math.min(width, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //底色
        RectF bankRect = new RectF(circlePadding,
                circlePadding,
                getMeasuredWidth() - circlePadding,
                getMeasuredHeight() - circlePadding
        );
        canvas.drawArc(bankRect, -90, 360, false, backCirclePaint);
        // The gradient runs along the diagonal of the inset square, from top-left to bottom-right.
        // MIRROR only affects pixels beyond that line's ends.
        LinearGradient lg = new LinearGradient(circlePadding, circlePadding, getMeasuredWidth() - circlePadding, getMeasuredHeight() - circlePadding, gradientColorArray, null, Shader.TileMode.MIRROR);
        gradientCirclePaint.setShader(lg);
        //渐变环
        RectF gradientRect = new RectF(circlePadding,
                circlePadding,
                getMeasuredWidth() - circlePadding,
                getMeasuredHeight() - circlePadding
        );
        // The sweep starts at -180, the left point. For example, percent 25 gives a 90-degree
        // sweep ending at the top.
        canvas.drawArc(gradientRect, -180, (float) (percent / 100.0) * 360, false, gradientCirclePaint);
    }

    public void setPercent(int percent) {
        // Out-of-range input is clamped: -5 becomes 0 and 150 becomes 100.
        if (percent <= 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        this.percent = percent;
        invalidate();
    }
}
