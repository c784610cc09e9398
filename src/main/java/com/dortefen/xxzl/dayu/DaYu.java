package com.dortefen.xxzl.dayu;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayDeque;

/**
 * DaYu：触摸行为采集。页面在分发前把每个触摸事件交给它，按页面记下最近的触摸轨迹。
 */
public class DaYu {
    private static final int MAX_EVENTS = 200;
    private static volatile DaYu sInstance;

    private final ArrayDeque<String> mTrail = new ArrayDeque<>();

    public static DaYu getInstance() {
        if (sInstance == null) {
            synchronized (DaYu.class) {
                if (sInstance == null) {
                    sInstance = new DaYu();
                }
            }
        }
        return sInstance;
    }

    public void onTouchEvent(Activity activity, MotionEvent event) {
        if (activity == null || event == null) {
            return;
        }
        synchronized (mTrail) {
            mTrail.addLast(activity.getClass().getName() + "," + event.getActionMasked() + ","
                    + event.getRawX() + "," + event.getRawY() + "," + event.getEventTime());
            if (mTrail.size() > MAX_EVENTS) {
                mTrail.removeFirst();
            }
        }
    }
}
