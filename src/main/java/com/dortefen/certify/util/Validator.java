package com.dortefen.certify.util;

import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * 输入框校验：跟随输入记下取值，并作为过滤器限制输入
 */
public interface Validator extends TextWatcher, InputFilter {

    String getValue();

    boolean isValid();

    boolean hasFullLength();
}
