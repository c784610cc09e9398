package com.dortefen.certify.util;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 对公验证码输入：只接受数字
 */
public class CodeListener extends NumberKeyListener {

    private static final char[] ACCEPTED = "0123456789".toCharArray();

    @Override
    protected char[] getAcceptedChars() {
        return ACCEPTED;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }
}
