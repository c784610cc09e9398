/*
 * Counts down on a verify-code button: each tick disables it and shows the remaining seconds, and
 * on finish it re-enables it, restores its label and color, then tells the listener.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

import com.dortefen.loginsdk.R;

/**
 * 描述：倒计时，发送验证码控制
 */
public class VerifyCodeTimer extends CountDownTimer {
	private Button button;
	private Activity activity;
	private OnFinishListener listener;

	public VerifyCodeTimer(long millisInFuture, long countDownInterval, Button button, Activity activity, OnFinishListener listener) {
		super(millisInFuture, countDownInterval);
		this.button = button;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the remainder, so 59999 ms left shows as 59.
		button.setText("(" + millisUntilFinished / 1000 + ")重新获取");
		button.setEnabled(false);
		int color = activity.getResources().getColor(R.color.phone_get_verify);
		button.setTextColor(color);
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		int color = activity.getResources().getColor(R.color.home_top_ad_fill_color);
		button.setText("获取动态码");
		button.setTextColor(color);
		// Called only after the button is reset; listener must not be null.
		listener.onFinished(true);
	}

	interface OnFinishListener {
		public void onFinished(boolean finished);
	}
}
