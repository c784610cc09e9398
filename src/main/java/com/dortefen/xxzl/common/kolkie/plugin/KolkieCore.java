/*
 * Carries out "Core" commands from a page's script against the hosting activity: launching
 * intents, checking and requesting runtime permissions, finishing or setting a result, back
 * navigation and opening another web page. Every command needs an attached activity, and
 * handleCommand returns at once without one. Results reach the script through the callback, and
 * the return value is always "". The flag set by overrideBack is read later by onBack, which lets
 * the script take over the back key by receiving an "onBack" event.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback;
import com.dortefen.xxzl.common.utils.BusinessPermissionApply;
import com.dortefen.xxzl.common.utils.PermissionCheck;

import org.json.JSONArray;
import org.json.JSONObject;

public class KolkieCore extends BasePlugin {
    /**
     * False until a script sends overrideBack; while true, onBack reports the press as handled and
     * forwards it to the script.
     */
    private boolean overrideBack = false;
    public static final String NAME = "com.dortefen.xxzl.common.kolkie.plugin.KolkieCore";

    public KolkieCore(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);
    }

    @Override
    public String handleCommand(String command, final JSONObject params, final CallBackFunction callback) {
        if(getActivity() == null){
            return "";
        }
        if ("startActivity".equalsIgnoreCase(command)) {
            // A missing requestCode becomes 0 through optInt.
            int  requestCode = params.optInt("requestCode");
            Intent intent = new Intent();
            String classname = params.optString("class");
            // Each intent field is set only when its key is present, so params holding just "data"
            // give an intent with only a data URI.
            if (!TextUtils.isEmpty(classname)) {
                intent.setClassName(getActivity(), classname);
            }

            String action = params.optString("actionName");
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }

            String type = params.optString("type");
            if (!TextUtils.isEmpty(type)) {
                intent.setType(type);
            }

            // Each entry of the "category" array is added as a category; an absent or empty array
            // adds none.
            JSONArray categorys = params.optJSONArray("category");
            if (categorys != null && categorys.length() > 0) {
                for (int i = 0; i < categorys.length(); i++) {
                    intent.addCategory(categorys.optString(i));
                }
            }

            String data = params.optString("data");
            if (!TextUtils.isEmpty(data)) {
                intent.setData(Uri.parse(data));
            }

            // The launch goes through the page's fragment, so the result comes back to that
            // fragment; when there is no fragment, nothing is started.
            startActivityForResult(intent, requestCode);
        } else if ("checkPermission".equalsIgnoreCase(command)) {
            // The callback gets the platform check result as a decimal string, "0" for granted and
            // "-1" for denied; below Android M it always reports "0".
            callback.onCallBack(checkSelfPermission(params.optString("permission")) + "");

        } else if ("overrideBack".equalsIgnoreCase(command)) {
            // A missing "override" key resets the flag to false.
            overrideBack = params.optBoolean("override");
        } else if ("requestPermission".equalsIgnoreCase(command)) {
            // A missing or non-array "permission" value returns without ever invoking the
            // callback.
            JSONArray permissionArray = params.optJSONArray("permission");
            if (permissionArray == null) {
                return "";
            }
            int length = permissionArray.length();
            String[] per = new String[length];
            for (int i = 0; i < length; i++) {
                String permission = permissionArray.optString(i);
                per[i] = permission;
            }
            // When the business apply flow is enabled it handles the request; otherwise a direct
            // check-and-request does. Both report "true" or "false" to the callback.
            if (BusinessPermissionApply.permissionApplyEnabled()){
                PermissionCallbackAdapter adapter = new PermissionCallbackAdapter(callback);
                BusinessPermissionApply.applyPermission(mEngine.getActivity(), per, adapter);
            } else {
                PermissionCheck.checkAndrequestPermission(mEngine.getActivity(), new PermissionCheck.PermissionCallback() {
                    @Override
                    public void onResult(boolean granted) {

                        callback.onCallBack(String.valueOf(granted));
                    }
                }, per);
            }

        } else if ("finish".equalsIgnoreCase(command)) {
            if (getActivity() != null) {
                // Without params the activity finishes with no result set. With params, the result
                // intent copies any "extKolkie" bundle from the launching intent, adds the "msg"
                // and "ext" strings, and uses "code" (default 0) as the result code.
                if(params!=null) {
                    Intent intent=new Intent();
                    if(getActivity().getIntent().getBundleExtra("extKolkie")!=null){
                       intent.putExtras(getActivity().getIntent().getBundleExtra("extKolkie"));
                    }
                    intent.putExtra("msg",params.optString("msg"));
                    intent.putExtra("ext",params.optString("ext"));
                    getActivity().setResult(params.optInt("code"),intent);
                }
                getActivity().finish();
            }
        } else if ("setResult".equalsIgnoreCase(command)) {
            // Sets the same result that "finish" builds, but leaves the activity open.
            if (getActivity() != null && params != null) {
                Intent intent=new Intent();
                if(getActivity().getIntent().getBundleExtra("extKolkie")!=null){
                    intent.putExtras(getActivity().getIntent().getBundleExtra("extKolkie"));
                }
                intent.putExtra("msg",params.optString("msg"));
                intent.putExtra("ext",params.optString("ext"));
                getActivity().setResult(params.optInt("code"),intent);
            }
        } else if (command.equals("back")) {
            getActivity().onBackPressed();
        } else if (command.equals("startWeb")) {
            mGapInterface.startPage(params.optString("url"));
        }

        return "";
    }

    private int checkSelfPermission(String permissionName) {
        int code = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            code = getActivity().checkSelfPermission(permissionName);
        }
        return code;
    }

    private void startActivityForResult(Intent intent, int requestCode) {
        Fragment fragment = getGapInterface().getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Returns the overrideBack flag. When it is set, an "onBack" event is first sent to the
     * script, so the caller learns the script has claimed the press.
     */
    public boolean onBack() {
        if (overrideBack) {
            sendEvent(createMessage("onBack", null));
        }
        return overrideBack;
    }

    @Override
    public String getName() {
        return "Core";
    }

    /**
     * Turns the business permission flow's boolean result into the "true"/"false" strings the
     * script callback expects.
     */
    public class PermissionCallbackAdapter implements PermissionApplyResultCallback {
        private CallBackFunction callback;
        public PermissionCallbackAdapter(CallBackFunction callback) {
            this.callback = callback;
        }
        @Override
        public void permissionApplyResult(boolean succes) {
            if (succes) {
                this.callback.onCallBack("true");
            } else {
                this.callback.onCallBack("false");
            }
        }
    }
}
