/*
 * Shows short, long and image toasts with UIKitEnvi.appContext. Each show method goes through
 * runOnUiThread, so callers on any thread can use them.
 */
package com.soldavik.hychat.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast显示类
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so runnables posted from background threads
     * run on the UI thread.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final CharSequence text) {
        // Null or empty text shows nothing; the int overload below has no such check.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UIKitEnvi.appContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showLongToast(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UIKitEnvi.appContext, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the runnable runs at once, so the toast is shown before the call
        // returns. From any other thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }


    public static void showToast(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UIKitEnvi.appContext, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void imageToast(final int content, final int imageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast's text is replaced by a custom view centred on screen: a 120dp square
                // vertical LinearLayout with the image above the text, and the text has a 30px top
                // margin.
                final Toast toast = Toast.makeText(UIKitEnvi.appContext, null, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                TextView textView = new TextView(UIKitEnvi.appContext);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textParams.topMargin = 30;
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setGravity(Gravity.CENTER);
                textView.setText(content);
                ImageView bgImg = new ImageView(UIKitEnvi.appContext);
                bgImg.setImageResource(imageId);
                RelativeLayout rl = new RelativeLayout(UIKitEnvi.appContext);
                int width = dipToPixel(120);
                int height = dipToPixel(120);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                LinearLayout linearLayout = new LinearLayout(UIKitEnvi.appContext);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout.addView(bgImg);
                linearLayout.addView(textView, textParams);
                // The background has a 10px corner radius. setBackground exists only from API 16,
                // so older versions use setBackgroundDrawable.
                GradientDrawable gdDefault = new GradientDrawable();
                gdDefault.setCornerRadius(10);
                gdDefault.setColor(Color.parseColor("#8f000000"));
                if (Build.VERSION.SDK_INT < 16) {
                    linearLayout.setBackgroundDrawable(gdDefault);
                } else {
                    linearLayout.setBackground(gdDefault);
                }
                rl.addView(linearLayout, params);
                toast.setView(rl);
                toast.show();
            }
        });
    }

    /**
     * Converts dp to px and rounds to the nearest pixel by adding 0.5 before truncating. For
     * example, 3dp at density 1.5 is 4.5, plus 0.5 gives 5, and 120dp at density 2 gives 240.
     */
    private static int dipToPixel(float dipVal) {
        final float scale = UIKitEnvi.appContext.getResources().getDisplayMetrics().density;
        return (int) (dipVal * scale + 0.5f);
    }


}
