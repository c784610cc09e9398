/*
 * Shows short toasts from any thread: each method builds its toast inside a runnable passed to
 * GmacsUtils.getInstance().runOnUiThread, so it runs on the main thread. Text can come from a
 * CharSequence or a string resource. imageToast builds a centred, rounded, semi-transparent card
 * with an image above white text and sets it as the toast's view. All toasts use
 * GmacsEnvi.appContext.
 */
package com.common.gmacs.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast工具类
 */

public class ToastUtil {

    /**
     * 文本Toast
     *
     * @param sequence CharSequence
     */
    public static void showToast(final CharSequence sequence) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(sequence)) {
            GmacsUtils.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GmacsEnvi.appContext, sequence, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 文本Toast
     *
     * @param sequence id
     */
    public static void showToast(@StringRes final int sequence) {
        // The resource id is resolved only when the runnable runs, so an invalid id fails on the
        // main thread.
        GmacsUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GmacsEnvi.appContext, sequence, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 图片文字toast
     *
     * @param stringRes string id
     * @param drawable  图片 id
     */
    public static void imageToast(@StringRes final int stringRes, final int drawable) {

        GmacsUtils.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Made with null text because the whole view is replaced by setView below.
                final Toast toast = Toast.makeText(GmacsEnvi.appContext, null,
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);

                TextView tv = new TextView(GmacsEnvi.appContext);
                LinearLayout.LayoutParams textlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins and the corner radius are raw pixels; only the card size goes
                // through dipToPixel.
                textlp.topMargin = 30;
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setGravity(Gravity.CENTER);
                tv.setText(stringRes);
                ImageView imageView = new ImageView(GmacsEnvi.appContext);
                imageView.setImageResource(drawable);
                final RelativeLayout r = new RelativeLayout(GmacsEnvi.appContext);
                // Fixes the card at 120 by 120 dp inside the RelativeLayout; the image and text
                // are laid out vertically within it.
                LinearLayout.LayoutParams
                        lp = new LinearLayout.LayoutParams(
                        GmacsUtils.dipToPixel(120),
                        GmacsUtils.dipToPixel(120));
                LinearLayout layout = new LinearLayout(GmacsEnvi.appContext);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(imageView);
                layout.addView(tv, textlp);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(10);
                gd.setColor(Color.parseColor("#8f000000"));
                // setBackground exists only from API 16, so older versions use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < 16) {
                    layout.setBackgroundDrawable(gd);
                } else {
                    layout.setBackground(gd);
                }
                r.addView(layout, lp);
                toast.setView(r);
                toast.show();
            }
        });
    }

}
