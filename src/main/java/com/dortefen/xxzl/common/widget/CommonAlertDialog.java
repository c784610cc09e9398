package com.dortefen.xxzl.common.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 标题、内容和左右两个按钮的提示框
 */
public class CommonAlertDialog extends AlertDialog {

    public CommonAlertDialog(Context context) {
        super(context);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void setLeftButton(CharSequence text, OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }

    public void setRightButton(CharSequence text, OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }
}
