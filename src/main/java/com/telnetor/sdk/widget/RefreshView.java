package com.telnetor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetor.sdk.R;

/**
 * 网络异常时盖在页面上: 提示文字、"刷新"和"返回"两个按钮
 */
public class RefreshView extends LinearLayout {

    public interface OnEventClickListener {
        void onRefresh();

        void onReturn();
    }

    private OnEventClickListener listener;

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.pay58sdk_color_bg);
        TextView message = new TextView(context);
        message.setText(R.string.request_error3);
        message.setTextColor(getResources().getColor(R.color.pay58sdk_color_999999));
        addView(message);
        Button refresh = new Button(context);
        refresh.setText("刷新");
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        addView(refresh);
        Button back = new Button(context);
        back.setText(R.string.pay58sdk_return);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReturn();
                }
            }
        });
        addView(back);
    }

    public void setOnEventClickListener(OnEventClickListener listener) {
        this.listener = listener;
    }
}
