/*
 * Shows short toasts with the application context, always on the main thread. Calls from other
 * threads are posted to a Handler bound to the main looper; calls already on it show at once.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Null or empty messages are dropped. Gravity -1 keeps the toast's default position, because
     * showToastInside sets gravity only when it is positive.
     */
    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        toast(message, -1);
    }

    public static void showToastCenter(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        toast(message, Gravity.CENTER);
    }

    /**
     * Only null is rejected here, so an empty message still shows, unlike the other two entry
     * points.
     */
    public static void showToastTop(final String message, final View view) {
        if (message == null) {
            return;
        }
        toast(message, Gravity.TOP, view);
    }

    private static void toast(final String msg, final int gravity, final View view) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastInside(msg, gravity, view);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToastInside(msg, gravity, view);
                }
            });
        }
    }

    private static void toast(final String msg, final int gravity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastInside(msg, gravity, null);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToastInside(msg, gravity, null);
                }
            });
        }
    }

    private static void showToastInside(final String message, final int gravity, final View view) {
        Context context = ContextManager.getInstance().getAppContext().getApplicationContext();
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity.TOP gets a fixed y offset of 150 pixels through setGravity; any other positive
        // gravity gets no offset.
        if (gravity > 0) {
            if (Gravity.TOP == gravity) {
                toast.setGravity(gravity, 0, 150);
            } else {
                toast.setGravity(gravity, 0, 0);
            }
        }
        // A supplied view replaces the toast's default content.
        if (view != null) {
            toast.setView(view);
        }
        toast.show();
    }

}
