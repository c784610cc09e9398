/*
 * For any action with non-null args, opens WebviewActivity with the url and title from args and
 * immediately reports success; null args report result "0".
 */
package com.dortefen.certify.out;

import android.content.Intent;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewPlugin extends BasePlugin {

	public WebviewPlugin(Engine gap, PageInterface pageInterface) {
		super(gap, pageInterface);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String handleCommand(String action, JSONObject args, CallBackFunction callBackFunction) {
		if (args != null) {
			// Missing keys are passed on as "" rather than rejected.
			String url = args.optString("url");
			String title = args.optString("title");

			Intent intent = new Intent(getActivity(), WebviewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			// The activity is started without a result callback, so the success reply below only
			// means it was launched, not that the page loaded.
			getActivity().startActivity(intent);

			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("result", "1");
				jsonObject.put("message", "成功");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBackFunction.onCallBack(jsonObject.toString());
		} else {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("result", "0");
				jsonObject.put("message", "参数为空");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callBackFunction.onCallBack(jsonObject.toString());
		}
		return null;
	}
}
