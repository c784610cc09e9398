/*
 * Click listener that tells single clicks from double clicks by counting clicks in a 400 ms
 * window, then calling oneClick or doubleClick on the supplied callback.
 */
package com.dortefen.lbg.meeting.lib.listener;

import android.os.Handler;
import android.view.View;

import com.dortefen.wmda.autobury.WmdaAgent;

public class DoubleClickListener implements View.OnClickListener {
    private final int timeout = 400;
    private final int CLICK_TIME_ONE = 1;
    private final int CLICK_TIME_TWO = 2;

    private Handler handler;
    private int clickCount = 0;
    private CommonClickCallBack commonClickCallBack;

    public interface CommonClickCallBack {

        void oneClick();

        void doubleClick();
    }

    public DoubleClickListener(CommonClickCallBack commonClickCallBack) {
        this.commonClickCallBack = commonClickCallBack;
        // Binds to the Looper of the constructing thread, which must have one.
        handler = new Handler();
    }

    @Override
    public void onClick(final View v) {
        WmdaAgent.onViewClick(v);
        clickCount++;
        // Each click posts its own delayed check, and the first check to run decides. Clicks at 0
        // and 150 ms leave clickCount at 2 when the first check runs at 400 ms, so doubleClick
        // fires and the second check is removed. Three or more clicks match neither branch and are
        // dropped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (clickCount == CLICK_TIME_ONE) {
                    commonClickCallBack.oneClick();
                } else if (clickCount == CLICK_TIME_TWO) {
                    commonClickCallBack.doubleClick();
                }
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }
        }, timeout);

    }
}
