/*
 * Applies a setColor command's dark mode, color and system UI visibility flags to the current
 * activity's window, in that order, then answers "1".
 */
package com.dortefen.certify.out;

import android.graphics.Color;
import android.os.Build;

import com.dortefen.certify.util.StatusBarHelper;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;

import org.json.JSONObject;

public class StatusBar extends BasePlugin {

	public StatusBar(Engine gap, PageInterface pageInterface) {
		super(gap, pageInterface);
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String handleCommand(String action, JSONObject args, CallBackFunction callBackFunction) {
		// Without an activity it returns "" and no callback is sent.
		if (getActivity() == null) {
			return "";
		}
		if (action.equals("setColor")){
			// Null args become an empty object, so no setting applies but the reply is still "1".
			if (args == null) {
				args = new JSONObject();
			}

			if (args.has("dark")) {
				StatusBarHelper.setDarkStatusDarkMode(getActivity().getWindow(), args.optBoolean("dark"));
			}

			// Window.setStatusBarColor exists from API 21, so the color key is ignored on older
			// devices.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				if (args.has("color")) {
					// Color.parseColor throws IllegalArgumentException for strings it cannot
					// parse, and StringIndexOutOfBoundsException for an empty one.
					try {
						getActivity().getWindow().setStatusBarColor(Color.parseColor(args.optString("color")));
					} catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
						// Unrecognised color strings are ignored.
					}
				}
			}
			if (args.has("systemUiVisibility")) {
				// The int replaces the decor view's whole visibility flag set rather than adding
				// to it.
				getActivity().getWindow().getDecorView().setSystemUiVisibility(args.optInt("systemUiVisibility"));
			}
		}
		// Any action, recognized or not, gets "1".
		callBackFunction.onCallBack("1");
		return null;
	}
}
