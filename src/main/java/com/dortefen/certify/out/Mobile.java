/*
 * Answers a bridge command by running an asynchronous phone number check for the appid in args. It
 * then sends a JSON string with result, message and, on success, the parsed data back through the
 * callback. The action name is not read.
 */
package com.dortefen.certify.out;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.ianus.fastlogin.IanusV2;
import com.dortefen.xxzl.ianus.fastlogin.IanusV2CallBack;

import org.json.JSONObject;

/**
 * 手机号码对插件
 * 
 */
public class Mobile extends BasePlugin {

	public Mobile(Engine gap, PageInterface pageInterface) {
		super(gap, pageInterface);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String handleCommand(String action, JSONObject args, final CallBackFunction callBackFunction) {
		// With no activity the command returns "" and the callback is never called.
		if (getActivity() == null) {
			return "";
		}
		new IanusV2().checkPhoneNumber(getActivity(), args.optString("appid"), new IanusV2CallBack() {
			@Override
			public void onResult(int error, final String message, String json, Bundle bundle) {
				JsonObject jsonObject = new JsonObject();
				jsonObject.addProperty("result", error == 0 ? 0 : error);
				jsonObject.addProperty("message", message);
				// If json fails to parse, the reply keeps result 0 and the message but has no data
				// field.
				if (error == 0){
					try {
						JsonObject data = new Gson().fromJson(json, JsonObject.class);
						jsonObject.add("data", data);
					} catch (Exception e){
						e.printStackTrace();
						jsonObject.addProperty("message", message);
					}
				}
				callBackFunction.onCallBack(new Gson().toJson(jsonObject));
			}

		}, null, 5);
		return null;
	}
}
