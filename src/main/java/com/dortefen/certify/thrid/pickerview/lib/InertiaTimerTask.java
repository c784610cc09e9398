/*
 * Timer step for a fling on a WheelView: each run moves totalScrollY by the current velocity,
 * slows it, and asks the view's handler to redraw with message 1000. On the first run the initial
 * velocity is clamped to ±2000, and once the speed falls to 20 or less the task ends itself
 * through cancelFuture and sends message 2000.
 */
package com.dortefen.certify.thrid.pickerview.lib;

import java.util.TimerTask;

final class InertiaTimerTask extends TimerTask {

    final float velocityY;
    final WheelView loopView;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet set the clamped velocity.
     */
    float currentVelocity;

    InertiaTimerTask(WheelView loopview, float initialVelocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = initialVelocityY;
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                if (velocityY > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocityY;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }

        // The step is the velocity divided by 100 and truncated: 2000 gives 20, and after one
        // slowdown 1980 gives 19.
        int dy = (int) ((currentVelocity * 10F) / 1000F);
        loopView.totalScrollY -= dy;
        if (!loopView.isLoop) {
            float itemHeight = loopView.itemHeight;
            float top = (-loopView.initPosition) * itemHeight;
            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
            // Within a quarter item of either end, the limit becomes the position before this
            // step, so an outward step is undone; the reverse 40 then drops to 20 and the next run
            // stops.
            if (loopView.totalScrollY - itemHeight * 0.25 < top) {
                top = loopView.totalScrollY + dy;
            } else if (loopView.totalScrollY + itemHeight * 0.25 > bottom) {
                bottom = loopView.totalScrollY + dy;
            }

            if (loopView.totalScrollY <= top) {
                currentVelocity = 40F;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                loopView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}
