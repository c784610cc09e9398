/*
 * Timer step that eases a WheelView by a given pixel offset: each run moves totalScrollY by a
 * tenth of what remains, at least one pixel, and asks the view's handler for message 1000. It
 * cancels itself with message 3000 when one pixel or less remains, or, outside loop mode, when a
 * step would reach either end.
 */
package com.dortefen.certify.thrid.pickerview.lib;

import java.util.TimerTask;

final class SmoothScrollTimerTask extends TimerTask {
    /**
     * Pixels still to scroll; Integer.MAX_VALUE marks the first run, which copies the value from
     * offset.
     */
    int realTotalOffset;
    int realOffset;
    int offset;
    final WheelView loopView;


    SmoothScrollTimerTask(WheelView loopview, int offset) {
        this.loopView = loopview;
        this.offset = offset;
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        //把要滚动的范围细分成10小份,按10小份单位来重绘
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        // Small remainders truncate to zero, so the step is forced to one pixel; for example,
        // offset 50 moves 5, then 4 of the remaining 45, and so on down to single pixels until one
        // pixel is left.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        if (Math.abs(realTotalOffset) <= 1) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(3000);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;
            //非循环模式下,越界时回滚本次偏移并结束滚动
            if (!loopView.isLoop) {
                float itemHeight = loopView.itemHeight;
                float top = (-loopView.initPosition) * itemHeight;
                float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
                if (loopView.totalScrollY <= top || loopView.totalScrollY >= bottom) {
                    loopView.totalScrollY = loopView.totalScrollY - realOffset;
                    loopView.cancelFuture();
                    loopView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            loopView.handler.sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }

    }
}
