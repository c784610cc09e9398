/*
 * Formats an 11-digit phone number as three groups of 3, 4 and 4 digits separated by spaces. The
 * input filter drops edits whose result would exceed 11 digits. It forces the first character
 * typed at position 0 to '1' and inserts spaces at indexes 3 and 8. afterTextChanged stores the
 * text as cleaned by CardNumberValidator.getDigitsOnlyString, which isValid accepts when null,
 * empty or exactly 11 characters.
 */
package com.dortefen.certify.util;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class PhoneValidator implements Validator {

    private String numberString;
    private int spacerToDelete;

    static final int[] NORMAL_SPACER = {3, 8};

    public PhoneValidator(){}

    public PhoneValidator(String numberString) {
        this.numberString = numberString;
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
        this.numberString = CardNumberValidator.getDigitsOnlyString(s.toString());
    }

    @Override
    public String getValue() {
        return this.numberString;
    }

    @Override
    public boolean isValid() {
        // an empty number counts as valid
        return (numberString == null || numberString.isEmpty() || numberString.length() == 11);
    }

    @Override
    public boolean hasFullLength() {
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        SpannableStringBuilder replacedString = new SpannableStringBuilder(dest);
        // Builds the text as it would look after the edit, so the limit counts the whole result,
        // not just source; 11 digits plus one more inserted anywhere is dropped entirely.
        replacedString = replacedString.replace(dstart, dend, source, start, end);

        String digitString = CardNumberValidator.getDigitsOnlyString(replacedString.toString());
        if (digitString.length() > 11) {
            return "";
        }

        SpannableStringBuilder spannableInput = new SpannableStringBuilder(source);
        // Any insertion at the very start has its first character replaced by "1", e.g. typing "5"
        // into an empty field yields "1".
        if (spannableInput.length() > 0 && dstart == 0) {
            spannableInput.delete(0, 1);
            spannableInput.insert(0, "1");
        }

        int[] newSpacer = NORMAL_SPACER;

        // Account for deleted digits
        int changeInLength = dend - dstart;

        for (int spacer : newSpacer) {
            // This is the case in which we exactly dealt with a deletion
            // of a spacer
            if (source.length() == 0 && dstart == spacer && dest.charAt(dstart) == ' ') {
                spacerToDelete = spacer;
            }

            // Check if any of our spacers are in range
            if (dstart - changeInLength <= spacer && dstart + end - changeInLength >= spacer) {
                int relativeIndex = spacer - dstart;

                // Adds a space when the spacer falls just after the inserted text, or inside it on
                // a non-space character; e.g. typing "2" after "138": dstart 3, relativeIndex 0 <
                // end 1 and '2' is not a space, so " 2" is inserted, giving "138 2".
                if (relativeIndex == end
                        || (relativeIndex >= 0 && relativeIndex < end && spannableInput.charAt(relativeIndex) != ' ')) {
                    // insert the missing spacer
                    spannableInput.insert(relativeIndex, " ");
                    // Growing end keeps the check for the later spacer aligned with the space just
                    // added.
                    end++;
                }
            }
        }

        return spannableInput;
    }
}
