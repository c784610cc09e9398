/*
 * Draws a score gauge: a 206-degree arc starting at 167 degrees, with a semi-transparent outer
 * track, a gradient progress arc over it, a thin inner ring and seven tick marks. init reads
 * stroke sizes from XML attributes, and onLayout turns them into two square rectangles, the tick
 * coordinates and a rotated sweep gradient. onDraw paints the four layers in order from those
 * cached values, and setProgress maps a 0-100 score to a sweep angle and requests a redraw.
 */
package com.dortefen.certify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.dortefen.certify.R;
import com.dortefen.certify.util.Utils;

/**
 * 分数控件
 */

public class ScoreView extends View {

    /**
     * Semi-transparent white paint shared by the track, inner ring and ticks; each draw step sets
     * its own stroke width before use.
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used only for the progress arc, carrying the sweep gradient.
     */
    private Paint mPaintValue = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SweepGradient mShader;

    private RectF mRectFOuter = new RectF();
    private RectF mRectFInner = new RectF();
    /**
     * Pixel defaults, kept only when the view is inflated with no ScoreView attributes at all.
     */
    private float mOuterSize = 20;
    private float mInnerSize = 2;
    private float mLabelSize = 5;
    private float mSpace = 5;
    private float mLabelLength = 5;
    private int alphaWhite = Color.parseColor("#00ffffff");

    /**
     * Canvas degrees, 0 at 3 o'clock and growing clockwise, so 167 is just below 9 o'clock.
     */
    private final int startAngle = 167;

    /**
     * The arc ends at 373, that is 13 degrees, just below 3 o'clock, leaving the gap at the
     * bottom.
     */
    private final int sweepAngle = 206;

    private float mProgress = 0;//分数对应的进度角度

    /**
     * Seven tick lines of four floats each (x0, y0, x1, y1), laid out for Canvas.drawLines.
     */
    private float[]mLables=new  float[28];//刻度坐标

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreView,
                defStyleAttr,0);
        int n = a.getIndexCount();
        // When any attribute is present, each missing one takes the dp default converted here, not
        // the field default.
        if (n > 0) {
            mOuterSize = a.getDimensionPixelSize(R.styleable.ScoreView_outStrokeSize, (int) Utils.convertDpToPixel(10, getContext()));
            mInnerSize = a.getDimensionPixelSize(R.styleable.ScoreView_innerStrokeSize, (int) Utils.convertDpToPixel(1, getContext()));
            mLabelSize = a.getDimensionPixelSize(R.styleable.ScoreView_labelStrokeSize, (int) Utils.convertDpToPixel(3, getContext()));
            mSpace = a.getDimensionPixelSize(R.styleable.ScoreView_ringSpace, (int) Utils.convertDpToPixel(3, getContext()));
            mLabelLength = a.getDimensionPixelSize(R.styleable.ScoreView_labelStrokeLength, (int) Utils.convertDpToPixel(3, getContext()));
        }
        a.recycle();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAlpha(122);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaintValue.setStyle(Paint.Style.STROKE);
        mPaintValue.setStrokeCap(Paint.Cap.ROUND);
    }

    //设置分数百分比
    public void setProgress(int score){
        // Integer arithmetic truncates before the result becomes a float: 75 gives 75*206/100 =
        // 154 degrees, 100 gives the full 206.
        mProgress=score*sweepAngle/100;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Geometry depends only on size, so it is rebuilt only when the layout changed.
        if (changed) {
            // Insetting by the full outer stroke width leaves half a stroke of margin: width 200
            // and mOuterSize 20 give a path at 20..180 and a stroke from 10 to 190.
            mRectFOuter.left = mOuterSize;
            mRectFOuter.right = getWidth() - mOuterSize;
            mRectFOuter.top = mOuterSize;
            // Bottom is taken from the width, so the rectangle is always square and the gauge
            // ignores the view's height.
            mRectFOuter.bottom = getWidth() - mOuterSize;

            // The inner ring's path sits mSpace inside the outer path.
            mRectFInner.left = mOuterSize + mSpace;
            mRectFInner.right = getWidth() - mOuterSize - mSpace;
            mRectFInner.top = mOuterSize + mSpace;
            mRectFInner.bottom = getWidth() - mOuterSize - mSpace;

            // Must follow the mRectFInner assignments, since tick positions come from its centre
            // and width.
            measureLabel();
            // Sweeps clockwise from transparent at startAngle to white a full turn later, so
            // brightness grows along the arc.
            mShader = new SweepGradient(mRectFOuter.centerX(), mRectFOuter.centerY(), new int[]{
                    Color.TRANSPARENT,
                    Color.WHITE,
            }, null);
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setRotate(startAngle, mRectFOuter.centerX(), mRectFOuter.centerY());
            mShader.setLocalMatrix(shaderMatrix);
        }
    }

    //计算刻度位置
    private void measureLabel() {
        // Ticks start half a label stroke inside the inner ring's path and extend inward by
        // mLabelLength.
        float outRadius = (mRectFInner.width() - mLabelSize) / 2;
        float inRadius = outRadius - mLabelLength;
        for (int i=0;i<7;i++){
            // One tick every 34 degrees: 167, 201, 235, 269, 303, 337 and 371, the last beyond 360
            // and handled by the final branch of getCoordinatePoint.
            float[]point=getCoordinatePoint(inRadius,outRadius,startAngle+i*34f);
            mLables[i*4]=point[0];
            mLables[i*4+1]=point[1];
            mLables[i*4+2]=point[2];
            mLables[i*4+3]=point[3];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: the progress arc covers the track, then the inner ring and ticks are
        // painted on top.
        drawOuterBg(canvas);
        drawProgress(canvas);
        drawInner(canvas);
        drawLabel(canvas);
    }
    //画外边框-背景
    private void drawOuterBg(Canvas canvas) {
        mPaint.setStrokeWidth(mOuterSize);
        canvas.drawArc(mRectFOuter, startAngle, sweepAngle, false, mPaint);
    }

    //画进度
    private void drawProgress(Canvas canvas) {
        mPaintValue.setStrokeWidth(mOuterSize);
        mPaintValue.setShader(mShader);
        // Sweeps only mProgress degrees, so at a score of 0 nothing is drawn.
        canvas.drawArc(mRectFOuter, startAngle, mProgress,false,mPaintValue);
    }

    //画内边框
    private void drawInner(Canvas canvas){
        mPaint.setStrokeWidth(mInnerSize);
        canvas.drawArc(mRectFInner, startAngle, sweepAngle, false, mPaint);
    }

    /**
     * 刻度绘制
     * @param canvas
     */
    private void drawLabel(Canvas canvas){
        mPaint.setStrokeWidth(mLabelSize);
        canvas.drawLines(mLables,mPaint);
    }

    //获得描边弧线的坐标点，角度0-360
    private float[]getCoordinatePoint(float inRadius,float outRadius,float angle){
        float points[]=new float[4];
        float xC=mRectFInner.centerX();
        float yC=mRectFInner.centerY();
        double radians = Math.toRadians(angle);
        // Each branch reduces the angle to its quadrant and applies the signs by hand; together
        // they give x = xC + r·cos(angle) and y = yC + r·sin(angle) in canvas coordinates, where y
        // grows downward.
        if(angle<90){
            points[0]=(float)(xC+outRadius*Math.cos(radians));
            points[1]=(float)(yC+outRadius*Math.sin(radians));
            points[2]=(float)(xC+inRadius*Math.cos(radians));
            points[3]=(float)(yC+inRadius*Math.sin(radians));
        }else if(angle==90){
            points[0]=xC;
            points[1]=yC+outRadius;
            points[2]=xC;
            points[3]=yC+inRadius;
        }else if(angle>90&&angle<180){
            radians = Math.toRadians(180-angle);
            points[0]=(float)(xC-outRadius*Math.cos(radians));
            points[1]=(float)(yC+outRadius*Math.sin(radians));
            points[2]=(float)(xC-inRadius*Math.cos(radians));
            points[3]=(float)(yC+inRadius*Math.sin(radians));
        }else if(angle==180){
            points[0]=xC-outRadius;
            points[1]=yC;
            points[2]=xC-inRadius;
            points[3]=yC;
        }else if(angle>180&&angle<270){
            radians = Math.toRadians(angle-180);
            points[0]=(float)(xC-outRadius*Math.cos(radians));
            points[1]=(float)(yC-outRadius*Math.sin(radians));
            points[2]=(float)(xC-inRadius*Math.cos(radians));
            points[3]=(float)(yC-inRadius*Math.sin(radians));
        }else if(angle==270){
            points[0]=xC;
            points[1]=yC-outRadius;
            points[2]=xC;
            points[3]=yC-inRadius;
        }else{//270-360
            radians = Math.toRadians(360-angle);
            points[0]=(float)(xC+outRadius*Math.cos(radians));
            points[1]=(float)(yC-outRadius*Math.sin(radians));
            points[2]=(float)(xC+inRadius*Math.cos(radians));
            points[3]=(float)(yC-inRadius*Math.sin(radians));
        }
        return points;
    }
}
