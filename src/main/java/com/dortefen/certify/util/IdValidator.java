/*
 * Holds the raw text of an identity-number field and counts it as valid when it is 15 or 18
 * characters long, whatever those characters are. Its input filter passes every edit through
 * unchanged, and hasFullLength reports false in every case. A private check parses a yyyyMMdd
 * birthday from the text.
 */
package com.dortefen.certify.util;

import android.text.Editable;
import android.text.Spanned;

import java.util.Calendar;

public class IdValidator implements Validator {

    private String numberString;
    private int spacerToDelete;
    /**
     * An instance-level Calendar, reused by birthdayCorrect to find how many days a month has.
     */
    Calendar calendar = Calendar.getInstance();

    static final int[] NORMAL_SPACER = {4, 9, 14, 19};


    public IdValidator(){


    }


    public IdValidator(String numberString) {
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
        this.numberString = s.toString();
    }

    @Override
    public String getValue() {
        return this.numberString;
    }

    @Override
    public boolean isValid() {
        return (numberString != null && ( numberString.length() == 18 || numberString.length() == 15));
    }

    /**
     * Parses year, month and day from indexes 6 to 13, so the text needs at least 14 characters;
     * non-digit text there throws NumberFormatException.
     */
    private boolean birthdayCorrect(){
        String birthYear = numberString.substring(6,10);
        String birthMonth = numberString.substring(10,12);
        String birthDay = numberString.substring(12,14);
        int year = Integer.parseInt(birthYear);
        int month = Integer.parseInt(birthMonth);
        int day = Integer.parseInt(birthDay);
        int currentYear = 2017;
        // Rejects years after 2017 or more than 140 years before it, and months outside 1..12.
        if (currentYear - year < 0 || currentYear - year > 140 || month > 12 || month == 0){
            return false;
        }
        // Calendar months are zero-based, hence month - 1. Setting day 1 lets getActualMaximum
        // return that month's length, e.g. 29 for 1996-02, so day 30 fails.
        calendar.set(year,month -1 ,1);
        if (day > calendar.getActualMaximum(Calendar.DATE) || day == 0){
            return false;
        }
        return true;
    }

    @Override
    public boolean hasFullLength() {
        return false;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning source keeps every insertion exactly as typed.
        return source;
    }

}
