/*
 * Answers the page's "get" action with the session fields held by CertifyApp, the version and the
 * device ids, all as one JSON string. That string goes to the callback when one is given, and is
 * also returned. Any other action on the thread path is passed to BasePlugin, while the plain
 * handleCommand path answers with an empty string.
 */
package com.dortefen.certify;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.deviceid.DeviceIdSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class Args extends BasePlugin {

    public Args(Engine engine, PageInterface pi) {
        super(engine, pi);
    }

    @Override
    public String handleCommandThread(String action, JSONObject ext, CallBackFunction call){
		String data = "";
		// Matched case-insensitively, so "GET" and "Get" also take this branch.
		if(action.equalsIgnoreCase("get")){
			String ppu = CertifyApp.getInstance().getPPU();
			String uid = CertifyApp.getInstance().uid;
			String appid = CertifyApp.getInstance().appId;
			String pid = CertifyApp.getInstance().pid;
			String cerV = CertifyApp.getVersion();
			JSONObject object = new JSONObject();
			try {
				// org.json drops a key whose value is null, so a field CertifyApp has not been
				// given yet is missing from the JSON rather than present as null.
				object.put("ppu", ppu);
				object.put("uid", uid);
				object.put("appid", appid);
				object.put("pid", pid);
				object.put("cerV", cerV);
				object.put("smartId", DeviceIdSDK.getSmartId(getActivity()));
				object.put("deviceId", DeviceIdSDK.getDeviceId(getActivity()));

			} catch (JSONException e) {
				// A failed put is only logged, and the keys added before it are still sent.
				e.printStackTrace();
			}
			// The callback is optional here, so a caller that passes none still gets the same JSON
			// as the return value.
			if(call != null){
				call.onCallBack(object.toString());				
			}
			data = object.toString();
		}else{
			data = super.handleCommandThread(action, ext, call);
		}
		return data;
    	
    }
    @Override
    public String handleCommand(String action, JSONObject ext, CallBackFunction call) {
        return "";
    }

    @Override
    public String getName() {
        return null;
    }
}
