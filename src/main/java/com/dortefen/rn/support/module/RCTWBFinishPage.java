/*
 * Lets JavaScript close the Activity that hosts the React Native page. finish posts
 * Activity.finish to the UI thread, and logs an error when no Activity is attached.
 * finishWithOptions forwards to finish only when its string argument is non-empty.
 */
package com.dortefen.rn.support.module;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.log.WubaRNLogger;

/**
 * 关闭页面
 * 
 */
public class RCTWBFinishPage extends WubaReactContextBaseJavaModule {

	private static final String BUNDLE_ID = "bundleid";
	private static final String CACHE = "cache";

	public RCTWBFinishPage(ReactApplicationContextWrapper reactContext) {
		super(reactContext);
	}

	@ReactMethod
	public void finish() {
		final Activity activity = getActivity();
		if (activity != null) {
			// Bridge methods run off the main thread, so the finish call is posted to the
			// Activity's UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.finish();
				}
			});
		} else {
			WubaRNLogger.e("WubaRN", "RCTWBFinishPage:getCurrentActivity is null");
		}

	}

	/***
	 * 参数非空时结束当前页面
	 * 
	 * @param jsonStr
	 * @deprecated 直接调用 finish() 即可
	 */
	@ReactMethod
	@Deprecated
	public void finishWithOptions(String jsonStr) {
		// Null or empty input returns without closing anything.
		if (TextUtils.isEmpty(jsonStr)) {
			return;
		}
		finish();
	}
}
