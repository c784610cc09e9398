/*
 * Draws a ring as a chain of small filled dots, one per degree of progress, each shaded by a
 * gradient running from the outer edge toward the inner edge. Colors, thickness, progress and the
 * first gradient stop are read from XML attributes in init, then onMeasure and onSizeChanged
 * derive the center and radii that onDraw reads.
 */
package com.soldavik.grab.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.soldavik.R
import com.utils.DpPxUtil

import kotlin.math.cos
import kotlin.math.sin

class GradientCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private lateinit var mCenter: Point
    /** 进度条的宽度 */
    private var mThickness: Int = 0
    var mPaint: Paint = Paint()
    /** 外接圆的半径 */
    private var mOuterRadius: Int = 0
    /** 内切圆的半径 */
    private var mInnerRadius: Int = 0
    /** 圆心的半径 */
    private var mCirclePointRadius: Int = 0

    /**
     * Fraction of the full circle that is drawn; setProgress keeps it within 0..1.
     */
    private var mProgress: Float = 1.0f
    /**
     * First gradient stop: from the outer edge to this fraction inward, the dot shows mStartColor
     * alone.
     */
    private var startRatio: Float = 0.5f
    private var mStartColor: Int = 0
    private var mEndColor: Int = 0
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.GradientCircleView)
        mStartColor = array.getColor(R.styleable.GradientCircleView_gc_start_color, ContextCompat.getColor(context, R.color.color_FFCF7B))
        mEndColor = array.getColor(R.styleable.GradientCircleView_gc_end_color,  ContextCompat.getColor(context,R.color.lc_ffffff))
        mThickness = array.getDimensionPixelSize(R.styleable.GradientCircleView_gc_thickness, DpPxUtil.sp2px(context, 7.5f))
        mProgress = array.getFloat(R.styleable.GradientCircleView_gc_progress, 1.0f)
        startRatio = array.getFloat(R.styleable.GradientCircleView_gc_start_ratio, 0.5f)

        mPaint.style = Paint.Style.FILL
        array.recycle()

    }

    /**
     * The radii come from the width only. For example, w = 100 and thickness 10 give outer 50,
     * inner 40 and dot-center radius 45, so each dot of radius 5 spans exactly 40 to 50.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        mOuterRadius = w / 2
        mInnerRadius = (w - mThickness * 2) / 2
        mCirclePointRadius = (w / 2 - mThickness / 2)
        mCenter = Point(mWidth / 2,mHeight / 2)
    }

    /**
     * Repeats the onSizeChanged geometry when the width is exact; other modes leave it to
     * onSizeChanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        if(widthMode == MeasureSpec.EXACTLY){
            mWidth = MeasureSpec.getSize(widthMeasureSpec)
            mHeight = MeasureSpec.getSize(heightMeasureSpec)
            mOuterRadius = mWidth / 2
            mInnerRadius = (mWidth - mThickness * 2) / 2
            mCirclePointRadius = (mWidth / 2 - mThickness / 2)
            mCenter = Point(mWidth / 2,mHeight / 2)
        }
    }

    fun setProgress(progress: Float){
        // Values outside 0..1 are ignored, keeping the old progress and skipping the redraw.
        if(progress in 0.0..1.0){
            mProgress = progress
            invalidate()
        }
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.rotate(-90f,mCenter.x.toFloat(),mCenter.y.toFloat())//起点从上方正中间开始
        // Draws one dot per whole degree, from the end angle back to 0, so the starting dot is
        // painted last and on top. For example, progress 0.5 gives angles 180 down to 0, which is
        // 181 dots.
        for (angle in (360 * mProgress).toInt() downTo 0) {
            val hudu = Math.toRadians(angle.toDouble()).toFloat()//计算弧度

            val circlePointX = mCenter.x + cos(hudu.toDouble()) * mCirclePointRadius
            val circlePointY = mCenter.y + sin(hudu.toDouble()) * mCirclePointRadius

            val outX = mCenter.x + cos(hudu.toDouble()) * mOuterRadius
            val outY = mCenter.y + sin(hudu.toDouble()) * mOuterRadius

            val inX = mCenter.x + cos(hudu.toDouble()) * mInnerRadius
            val inY = mCenter.y + sin(hudu.toDouble()) * mInnerRadius
            // A new gradient for each dot keeps the shading aligned with the radius at that angle,
            // and MIRROR reflects it beyond that span.
            mPaint.shader = LinearGradient(outX.toFloat(), outY.toFloat(), inX.toFloat(), inY.toFloat(),
                    intArrayOf(mStartColor, mEndColor), floatArrayOf(startRatio,1f), Shader.TileMode.MIRROR)
            canvas?.drawCircle(circlePointX.toFloat(), circlePointY.toFloat(), mThickness / 2f, mPaint)
        }
    }
}
