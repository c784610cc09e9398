package com.dortefen.certify.util;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 银行卡号校验：只取数字，16 到 19 位有效
 */
public class CardNumberValidator implements Validator {

    static final int MIN_LENGTH = 16;
    static final int MAX_LENGTH = 19;

    private String numberString;

    public static String getDigitsOnlyString(String numString) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numString.length(); i++) {
            char c = numString.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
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
        this.numberString = getDigitsOnlyString(s.toString());
    }

    @Override
    public String getValue() {
        return this.numberString;
    }

    @Override
    public boolean isValid() {
        return numberString != null && numberString.length() >= MIN_LENGTH && numberString.length() <= MAX_LENGTH;
    }

    @Override
    public boolean hasFullLength() {
        return numberString != null && numberString.length() == MAX_LENGTH;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        SpannableStringBuilder replaced = new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end);
        return getDigitsOnlyString(replaced.toString()).length() > MAX_LENGTH ? "" : null;
    }
}
