/*
 * Handles the result of business type 3: a primary value of "0" saves bind success and the
 * tertiary value in AccountPrefs, while any other value saves nothing.
 */
package com.dortefen.loginsdk.action.result;

import android.app.Activity;

import com.dortefen.loginsdk.action.ActionResultHandler;
import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.model.SecondaryInfo;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

public class BindAltResultHandler extends ActionResultHandler {

	SecondaryInfo response;

	public BindAltResultHandler(SecondaryInfo result) {
		super(result);

		this.response = result;
	}

	@Override
	public void handle(ResponseHandler avoidCallback, Activity activity) {
		if ("0".equals(response.getPrimaryValue())) {
			AccountPrefs.setBindSuccess(true);
			AccountPrefs.setBindInfo(response.getTertiaryValue());
			// The callback gets code 0 and the Activity finishes only if both are non-null; the
			// prefs are written in either case.
			if(activity != null && avoidCallback != null){

				avoidCallback.onHandle(0, "绑定成功");
				activity.finish();
			}
		} else {

			if(activity != null && avoidCallback != null){

				avoidCallback.onHandle(1, "绑定失败");
				activity.finish();
			}
		}
	}

}
