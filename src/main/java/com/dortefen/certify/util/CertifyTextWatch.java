package com.dortefen.certify.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dortefen.certify.R;

/**
 * 输入框内容不合规时文字标红，合规或为空时恢复正常颜色
 */
public class CertifyTextWatch implements TextWatcher {

    private final EditText mEditText;
    private final Validator mValidator;

    public CertifyTextWatch(EditText editText, Validator validator) {
        mEditText = editText;
        mValidator = validator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean ok = s.length() == 0 || mValidator.isValid();
        mEditText.setTextColor(mEditText.getResources().getColor(ok ? R.color.certify_input : R.color.certify_error));
    }
}
