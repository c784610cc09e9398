package com.dortefen.certify.util;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 身份证号输入：只接受数字和校验位 X
 */
public class IdKeyListener extends NumberKeyListener {

    private static final char[] ACCEPTED = "0123456789xX".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }
}
