package com.telnetor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 协议内容页; 点"返回"交给OnEventClickListener.onReturn
 */
public class ProtocolView extends TextView {

    public interface OnEventClickListener {
        void onReturn();
    }

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
