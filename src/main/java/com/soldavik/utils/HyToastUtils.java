/*
 * Shows toasts from any thread by posting the work to a handler on the main looper. A single
 * static Toast is reused, so a new message replaces the text of the one on screen instead of
 * queuing behind it. Every public overload funnels into showToast(Context, String, int), which
 * drops a null context and null or blank messages.
 */
package com.soldavik.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class HyToastUtils {
    private static Toast sToast;
    private static Handler mHandler;

    /**
     * The handler is created on first use and bound to the main looper, so toasts are shown on the
     * UI thread whatever thread calls in.
     */
    private static Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * The resource string is resolved on the calling thread before posting. An unknown resId
     * throws here and is not caught.
     */
    private static void showToast(final Context context, final int resId,
                                  final int duration) {
        String text = context.getString(resId);
        showToast(context, text, duration);
    }

    public static void showToast(final Context context, final String msg,
                                 final int duration) {
        if (context == null) {
            return;
        }
        // Messages that are empty after trimming are ignored, which also covers
        // showLongToast(String), the one overload that does not check the text itself.
        if (msg == null || TextUtils.isEmpty(msg.trim())) {
            return;
        }
        try {
            getHandler().post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The first toast is built from the application context with a 10%
                            // vertical margin. Later calls reuse it and only change text and
                            // duration.
                            if (sToast == null) {
                                sToast = Toast.makeText(
                                        context.getApplicationContext(), msg,
                                        duration);
                                sToast.setMargin(0, (float) 0.1);
                            } else {
                                sToast.setText(msg);
                                sToast.setDuration(duration);
                            }
                            sToast.show();
                        }
                    });
        } catch (Exception e) {
        }
    }

    public static void showShortToast(final Context context, final int msgId) {
        if (context == null) {
            return;
        }
        showToast(context, msgId, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(final Context context, final String msg) {
        if (context == null) {
            return;
        }
        showToast(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(final Context context, final int msgId) {
        if (context == null) {
            return;
        }
        showToast(context, msgId, Toast.LENGTH_LONG);
    }
}
