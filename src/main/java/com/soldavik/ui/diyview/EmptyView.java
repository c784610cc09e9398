package com.soldavik.ui.diyview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;

/**
 * 空页面：居中的图片、提示文字和一个按钮；按钮有文字时才显示
 */
public class EmptyView extends LinearLayout {

    private final ImageView iv_empty;
    private final TextView tv_empty;
    private final TextView tv_empty_btn;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iv_empty = new ImageView(context);
        addView(iv_empty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tv_empty = new TextView(context);
        tv_empty.setGravity(Gravity.CENTER);
        tv_empty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv_empty.setTextColor(getResources().getColor(R.color.common_text_gray));
        tv_empty.setVisibility(GONE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        addView(tv_empty, textParams);

        tv_empty_btn = new TextView(context);
        tv_empty_btn.setGravity(Gravity.CENTER);
        tv_empty_btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_empty_btn.setTextColor(Color.WHITE);
        tv_empty_btn.setBackgroundColor(getResources().getColor(R.color.common_orange));
        tv_empty_btn.setPadding(dp(24), dp(8), dp(24), dp(8));
        tv_empty_btn.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(16);
        addView(tv_empty_btn, buttonParams);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setImage(int resId) {
        iv_empty.setImageResource(resId);
    }

    public void setText(String text) {
        tv_empty.setText(text);
        tv_empty.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setButtonText(String text) {
        tv_empty_btn.setText(text);
        tv_empty_btn.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setButtonOnClick(View.OnClickListener listener) {
        tv_empty_btn.setOnClickListener(listener);
    }
}
