/*
 * Counts down on a TextView used as a code button: each tick disables it and shows the whole
 * seconds left on a tinted background, and finishing re-enables it with its prompt text. The
 * caller must call start(), since construction alone changes nothing on screen.
 */
package com.telnetor.sdk.utils;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.telnetor.sdk.R;

public class VerifyCodeTimer extends CountDownTimer{
    
    private TextView codeButton; 
    
    
    public VerifyCodeTimer(TextView codeButton, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.codeButton = codeButton;
    }

    @Override
    public void onFinish() {
        codeButton.setText("获取验证码");
        codeButton.setClickable(true);
		codeButton.setBackgroundResource(R.color.pay58sdk_color_ff552e);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        codeButton.setClickable(false);
        // Integer division truncates, so 59999 ms left shows 59s.
        codeButton.setText(millisUntilFinished / 1000 + "s");
		codeButton.setBackgroundResource(R.color.pay58sdk_color_bg);
        SpannableString spanString = new SpannableString(codeButton.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(0xffff552e);
        // The span covers the first 2, 3 or 4 characters, which for "9s", "59s" and "120s" is the
        // whole text; longer text such as "1000s" has only four tinted.
        if (codeButton.length() > 3){
            spanString.setSpan(span,0,4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (codeButton.length() > 2){
            spanString.setSpan(span,0,3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanString.setSpan(span,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        codeButton.setText(spanString);
    }

}
