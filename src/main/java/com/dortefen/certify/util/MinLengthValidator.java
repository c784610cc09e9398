/*
 * Validates a text field that needs at least requiredLength characters. The input filter strips
 * spaces, tabs, newlines and carriage returns from every insertion, and afterTextChanged records
 * the resulting text that isValid and hasFullLength measure.
 */
package com.dortefen.certify.util;

import android.text.Editable;
import android.text.Spanned;

import java.util.Arrays;

public class MinLengthValidator implements Validator {
    public int requiredLength;

    /**
     *  构造函数
     *  @param minLen 最小长度
     */
    public MinLengthValidator(int minLen) {
        requiredLength = minLen;

        // binarySearch in filter needs a sorted array. Sorting here works even though mLimitChar
        // is declared further down, because field initializers run before the constructor body.
        Arrays.sort(mLimitChar);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        value = s.toString();
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean hasFullLength() {
        return isValid();
    }

    @Override
    public boolean isValid() {
        return value != null && value.length() >= requiredLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder();

        // Copies every character except the blocked ones; e.g. pasting "a b\n" inserts "ab". A
        // builder is returned even when nothing was removed, so the insertion is always replaced
        // with this copy.
        for (int i =0; i < source.length(); ++i) {
            char c = source.charAt(i);
            if (Arrays.binarySearch(mLimitChar, c) < 0) {
                builder.append(c);
            }
        }

        return builder;
    }

    private String value;

    /** 不允许输入的字符（空白） */
    private final char[] mLimitChar = {' ', '\t', '\n', '\r'};
}
