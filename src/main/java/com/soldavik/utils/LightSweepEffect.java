/*
 * Runs a sweep animation that moves lightBar horizontally across a TextView from fully off its
 * left edge to its right edge. start() waits for a posted layout pass to read both widths, then
 * drives translationX with a linear ValueAnimator built from the given duration, delay and repeat
 * count.
 */
package com.soldavik.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

public class LightSweepEffect {
    private final TextView targetView;
    private final ImageView lightBar;

    public LightSweepEffect(TextView targetView, ImageView lightBar) {
        this.targetView = targetView;
        this.lightBar = lightBar;
    }

    /**
     * 启动闪光动画
     *
     * @param duration    动画持续时间(ms)
     * @param delay       初始延迟(ms)
     * @param repeatCount 重复次数
     */
    public void start(long duration, long delay, int repeatCount) {
        // 等待View测量完成
        targetView.post(() -> {
            // 获取TextView和光柱尺寸
            final int textWidth = targetView.getWidth();
            final int barWidth = lightBar.getWidth();

            // 尺寸未测量出时不启动动画
            if (textWidth == 0 || barWidth == 0) {
                // If either view still has zero width when the post runs, no animation starts and
                // no retry is scheduled.
                return;
            }

            // 计算动画范围（从左到右完全穿过）
            final float startPos = -barWidth;
            // The range runs from the negative bar width to the text width, so the bar begins and
            // ends fully outside the text. For example, a 40px bar over 200px of text animates
            // from -40 to 200.
            final float endPos = textWidth;

            // 创建动画控制器
            ValueAnimator animator = ValueAnimator.ofFloat(startPos, endPos);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            // ValueAnimator counts repeats beyond the first run, so 2 plays three sweeps, and
            // ValueAnimator.INFINITE loops until the animator is cancelled.
            animator.setRepeatCount(repeatCount);
            animator.setInterpolator(new LinearInterpolator());

            // 更新动画帧
            animator.addUpdateListener(animation -> {
                float xPos = (float) animation.getAnimatedValue();
                lightBar.setTranslationX(xPos);
                // The bar is made visible only on the first animated frame, so it stays as it was
                // during the start delay and is never hidden again after the animation ends.
                lightBar.setVisibility(View.VISIBLE);  // 动画开始后显示
            });

            animator.start();
        });
    }

}
