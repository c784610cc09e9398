/*
 * Click listener that reports every click to WmdaAgent but passes it on to onPreventQuicklyClick
 * only when more than MIN_CLICK_DELAY_TIME ms have passed since the last click it passed on.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common;

import android.view.View;

import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Calendar;

/**
 * 处理频繁点击
 */

public abstract class PreventQuicklyClick implements View.OnClickListener {
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Blocked clicks do not reset the timer. For example, after a click passes at 600, clicks
        // at 1600 and 1601 compare 1000 and 1001 against the limit, so only 1601 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onPreventQuicklyClick(v);
        }
    }

    public void onPreventQuicklyClick(View v) {

    }
}
