package com.dortefen.wbvideoandroidapp.baselive.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Small helpers of the live layers.
 */
public class CommonUtils {

    /**
     * The activity behind a view's context, unwrapping context wrappers; null when there is none.
     */
    public static AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The distance between the first two fingers of a touch.
     */
    public static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * A duration in milliseconds as hours, minutes and seconds, e.g. 3725000 gives "1小时2分5秒"; the
     * hours are left out under an hour and the minutes under a minute.
     */
    public static String formatSecondsToDetailTime(long millis) {
        long seconds = millis / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (hour > 0 || minute > 0) {
            sb.append(minute).append("分");
        }
        return sb.append(second).append("秒").toString();
    }
}
