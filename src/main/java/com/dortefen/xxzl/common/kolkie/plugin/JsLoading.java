/*
 * Bridge plugin that shows or hides one loading dialog per plugin instance. The action "show"
 * creates the dialog on first use, sets its message when one is given, and shows it. Any other
 * action dismisses the dialog if it is showing.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.text.TextUtils;

import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.widget.LoadingDialog;

import org.json.JSONObject;

public class JsLoading extends BasePlugin {

    private LoadingDialog mLoadingDialog;

    public JsLoading(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);
    }

    @Override
    public String handleCommand(String action, final JSONObject args, final CallBackFunction function) {
        if (action.equals("show")) {
            // Without an activity there is nothing to attach the dialog to, so "show" does
            // nothing.
            if (getActivity() == null) {
                return "";
            }
            // The dialog is reused across calls, so a message set earlier stays until a later
            // "show" passes a non-empty one.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(getActivity());
            }
            // args is null when the page sent no arguments; the check keeps that case from
            // throwing.
            if (args != null && !TextUtils.isEmpty(args.optString("message"))) {
                mLoadingDialog.setMessage(args.optString("message"));
            }
            mLoadingDialog.show();
        } else {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
        return "";
    }

    @Override
    public String getName() {
        return "LoadingAlert";
    }
}
