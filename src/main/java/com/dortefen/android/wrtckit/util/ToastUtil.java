/*
 * Shows short toasts from any thread using WRTCEnvi.appContext, so WRTCEnvi.initialize must have
 * run first. On the main thread the toast is shown at once; from other threads it is posted to a
 * handler on the main looper.
 */
package com.dortefen.android.wrtckit.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具
 *
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so runnables posted from any thread run on
     * the UI thread.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示Toast提示信息
     *
     * @param content 提示内容
     */
    public static void showToast(final CharSequence content) {

        // Null or empty text shows nothing; the resource-id overload below has no such check.
        if (!TextUtils.isEmpty(content)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(WRTCEnvi.appContext, content, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 运行在ui线程
     *
     * @param r runnable
     */
    private static void runOnUiThread(Runnable r) {
        if (r == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }

    /**
     * 显示Toast提示信息
     *
     * @param resId res id
     */
    public static void showToast(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WRTCEnvi.appContext, resId,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
