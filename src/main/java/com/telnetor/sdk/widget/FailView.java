package com.telnetor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetor.sdk.R;

/**
 * 充值结果查询失败时显示: 失败图标、说明和"完成"按钮
 */
public class FailView extends LinearLayout {

    public interface OnEventClickListener {
        void onFinish();
    }

    private OnEventClickListener listener;

    public FailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(R.color.pay58sdk_color_bg);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.pay58sdk_fail_icon_small);
        addView(icon);
        TextView message = new TextView(context);
        message.setText(R.string.pay_result_query_fail_content);
        addView(message);
        Button finish = new Button(context);
        finish.setText("完成");
        finish.setBackgroundResource(R.drawable.pay58sdk_pay_button);
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        addView(finish);
    }

    public void setOnEventListener(OnEventClickListener listener) {
        this.listener = listener;
    }
}
