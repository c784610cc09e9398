/*
 * Validates an edit field that must hold exactly requiredLength characters. afterTextChanged
 * stores the current text for isValid, getValue and hasFullLength to read, and the input filter
 * refuses insertions that would push the text past the limit.
 */
package com.dortefen.certify.util;

import android.text.Editable;
import android.text.Spanned;

public class FixedLengthValidator implements Validator {

    public int requiredLength;

    private String value;

    public FixedLengthValidator(int required) {
        requiredLength = required;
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
    public boolean isValid() {
        return value != null && value.length() == requiredLength;
    }

    @Override
    public boolean hasFullLength() {
        return isValid();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Predicted length is the inserted count plus the existing length minus the replaced span;
        // for example, with a limit of 4, adding "45" to "123" gives 2 + 3 - 0 = 5, which is not
        // kept.
        boolean keep = (end + dest.length() - (dend - dstart)) <= requiredLength;
        // Returning "" drops the whole insertion and null accepts it as typed; pure deletions (end
        // 0) are never blocked.
        return ((end > 0) && !keep) ? "" : null;
    }
}
