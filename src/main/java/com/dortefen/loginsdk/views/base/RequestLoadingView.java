package com.dortefen.loginsdk.views.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 请求进行中的遮罩：stateToLoading 时显示进度与提示并拦截点击，stateToNormal 时隐藏
 */
public class RequestLoadingView extends FrameLayout {

    private final TextView messageView;

    public RequestLoadingView(Context context) {
        this(context, null);
    }

    public RequestLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#66000000"));
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        box.addView(messageView);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void stateToLoading() {
        stateToLoading(null);
    }

    public void stateToLoading(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void stateToNormal() {
        setVisibility(GONE);
    }

    /**
     * 点击遮罩时的处理，null 表示只拦截点击
     */
    public void setOnButClickListener(OnClickListener listener) {
        setOnClickListener(listener);
        setClickable(true);
    }
}
