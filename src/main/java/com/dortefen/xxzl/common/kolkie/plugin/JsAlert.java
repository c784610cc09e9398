/*
 * Bridge plugin that shows a native alert dialog built from the JSON fields title, message,
 * leftText, rightText and cancelable. It answers the page with "1" when the left button is tapped
 * and "2" for the right one. Each button is added only when its text is non-empty, and empty title
 * or message fields are not set.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.widget.CommonAlertDialog;

import org.json.JSONObject;

public class JsAlert extends BasePlugin {

    public JsAlert(Engine engine, PageInterface gapInterface) {
        super(engine, gapInterface);
    }

    @Override
    public String handleCommand(String action, JSONObject args, final CallBackFunction function) {
        // The dialog is shown only while the activity is alive and the page fragment is still
        // attached to an activity; otherwise nothing is shown and no callback fires.
        if (getActivity() != null && !getActivity().isFinishing() && getGapInterface().getFragment() != null
                && getGapInterface().getFragment().getActivity() != null) {
            String title = args.optString("title");//标题
            String message = args.optString("message");//信息内容
            String leftText = args.optString("leftText");
            String rightText = args.optString("rightText");
            // cancelable defaults to true when the field is absent. No cancel listener is set
            // here, so a cancel does not call back to the page.
            boolean cancelable = args.optBoolean("cancelable", true);
            CommonAlertDialog alertDialog = new CommonAlertDialog(getActivity());
            if (!TextUtils.isEmpty(title)) {
                alertDialog.setTitleText(title);
            }
            if (!TextUtils.isEmpty(message)) {
                alertDialog.setMessageText(message);
            }
            if (!TextUtils.isEmpty(leftText)) {
                alertDialog.setLeftButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Passes the click to the agent's onDialogClick hook before answering the
                        // page.
                        WmdaAgent.onDialogClick(dialog, i);
                        if (function != null) {
                            function.onCallBack("1");
                        }
                    }
                });
            }
            if (!TextUtils.isEmpty(rightText)) {
                alertDialog.setRightButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        WmdaAgent.onDialogClick(dialog, i);
                        if (function != null) {
                            function.onCallBack("2");
                        }
                    }
                });
            }
            alertDialog.setCancelable(cancelable);
            alertDialog.show();
        }
        return "";
    }

    @Override
    public String getName() {
        return "Alert";
    }
}
