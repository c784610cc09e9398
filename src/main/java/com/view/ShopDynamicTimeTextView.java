package com.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 动态列表左侧的日期：上面大字的日，下面小字的月（“03月”）。
 */
public class ShopDynamicTimeTextView extends LinearLayout {

    private final TextView tvDate;
    private final TextView tvMonth;

    public ShopDynamicTimeTextView(Context context) {
        this(context, null);
    }

    public ShopDynamicTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvDate = new TextView(context);
        tvDate.setTextSize(22);
        tvDate.setTextColor(Color.parseColor("#333333"));
        tvMonth = new TextView(context);
        tvMonth.setTextSize(11);
        tvMonth.setTextColor(Color.parseColor("#999999"));
        addView(tvDate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvMonth, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDate(String date) {
        tvDate.setText(date);
    }

    public void setMonth(String month) {
        tvMonth.setText(month);
    }
}
