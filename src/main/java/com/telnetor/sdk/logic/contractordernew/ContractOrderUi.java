/*
 * Acts as the view side of the contract flow, wrapping the activity for strings, toasts,
 * finishing, the Alipay instance and a one-button dialog. The presenter installs itself as the
 * callback when it is built. The dialog button calls prepareFailResult and then deliverResult, so
 * confirming the dialog ends the flow as a failure. notifyCallbackFinish passes activity
 * destruction on to the same callback.
 */
package com.telnetor.sdk.logic.contractordernew;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ContractOrderUi extends DialogHelper  {
    private ContractOrderCallback.PayActionListener callback;
    private ContractOrderNewActivity activity;


    /**
     * The callback stays null until the presenter's constructor calls setCallback.
     */
    public ContractOrderUi(ContractOrderNewActivity activity) {
        this.activity = activity;
    }

    public String getString(int contextId) {
        return activity.getString(contextId);
    }

    public void finishActivity() {
        activity.finish();
    }

    public void setCallback(ContractOrderCallback.PayActionListener checkoutCallback) {
        this.callback = checkoutCallback;

    }

    public void showToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    private CommonDialog dialog;

    /**
     * Only one dialog exists at a time. While one is showing, a new call is dropped together with
     * its message; a hidden old dialog is dismissed and replaced.
     */
    public void showDialog(final String message, final String enterText) {
        if (dialog != null) {
            if (dialog.isShowing())
                return;
            dialog.dismiss();
            dialog = null;
        }

        dialog = new CommonDialog.Builder(activity).
                setMessage(message).setEnterButton(enterText).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // Clearing the dialog before delivering means a repeated click finds null
                        // and cannot deliver twice.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                            callback.prepareFailResult();
                            callback.deliverResult();
                        }
                    }
                }).create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 60% of the screen, for example 1080 px becomes 648 px.
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.6);
        dialog.getWindow().setAttributes(params);
    }

    public Alipay createAlipay() {
        return new Alipay(activity,0);
    }

    public Context getContext() {
        return activity;
    }

    public void notifyCallbackFinish() {
        // Guards against destruction happening before any presenter registered.
        if (callback != null) {
            callback.onActivityDestroy();
        }
    }
}
