package com.dortefen.certify.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 同意协议的勾选框
 */
public class AgreementCheckBox extends CheckBox {

    public AgreementCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
