/*
 * Draws a 120-degree arc and spins the target view with a rotation animator that repeats without
 * end, so the arc turns in a full circle.
 */
package com.view.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The arc fills the full width and height. It starts at -60 degrees and sweeps 120
        // clockwise, so it spans -60 to +60 around the rightward axis, and useCenter false draws
        // no lines to the center.
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawArc(bounds, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // Rotates through 180 to 360 degrees every 600 ms. A repeat count of -1 is
        // ValueAnimator.INFINITE, and the animator is started here before it is returned.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", new float[]{0f, 180f,360f});
        rotateAnim.setDuration(600);
        rotateAnim.setRepeatCount(-1);
        rotateAnim.start();
        animators.add(rotateAnim);
        return animators;
    }

}
