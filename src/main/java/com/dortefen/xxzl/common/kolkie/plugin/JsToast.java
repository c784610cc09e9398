/*
 * Shows the "message" parameter as a short Android toast for any command sent to the "Toast"
 * plugin; nothing is returned to the script.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.widget.Toast;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;

import org.json.JSONObject;

public class JsToast extends BasePlugin {
    public JsToast(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);

    }

    @Override
    public String handleCommand(String command, JSONObject params, CallBackFunction callback) {
        // With null params or no attached activity the request is dropped silently; a missing
        // "message" key shows an empty toast, because optString returns "".
        if (params != null && getActivity() != null) {
            Toast.makeText(getActivity(), params.optString("message"), Toast.LENGTH_SHORT).show();
        }
        return "";
    }



    @Override
    public String getName() {
        return "Toast";
    }
}
