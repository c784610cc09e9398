/*
 * Computes points along a cubic Bezier curve so a property animation can move a point along it.
 * The two control points are fixed when the evaluator is built. On each frame they are blended
 * with the animator's start and end values, with x and y each run through the same formula.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.flowing_heart;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF point1;
    private PointF point2;

    public BezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        pointF.x = getPointF(fraction, startValue.x, point1.x, point2.x, endValue.x);
        pointF.y = getPointF(fraction, startValue.y, point1.y, point2.y, endValue.y);
        return pointF;
    }

    /**
     * 计算获得动画的每一点
     *
     * @param t  时间 0～1
     * @param p1 起点
     * @param p2 控制点1
     * @param p3 控制点2
     * @param p4 终点
     */
    public static float getPointF(float t, float p1, float p2, float p3, float p4) {
        float t1 = 1.0f - t;
        float t2 = t1 * 3.0f;
        // These are the cubic Bernstein weights. For example, at t = 0.5, t1 = 0.5 and t2 = 1.5,
        // giving weights 0.125, 0.375, 0.375 and 0.125 on p1 to p4.
        float result = t1 * t1 * t1 * p1
                + t1 * t2 * t * p2
                + t2 * t * t * p3
                + t * t * t * p4;
        return result;
    }
}
