package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 深色圆角底的提示：成功时文字前带“✓”，失败时带“✕”。
 */
public class ToastView extends Toast {

    public ToastView(Context context) {
        super(context);
    }

    public static ToastView makeText(Context context, CharSequence text, int duration, boolean success) {
        ToastView toast = new ToastView(context.getApplicationContext());
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(15);
        view.setText((success ? "✓ " : "✕ ") + text);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        view.setBackground(bg);
        toast.setView(view);
        toast.setDuration(duration);
        return toast;
    }
}
