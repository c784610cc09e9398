/*
 * Wraps the activity for the presenter: it builds the WeChat and Alipay payment objects, resolves
 * strings, shows loading, toast and confirmation dialogs, and finishes the activity. Presenter
 * callbacks go back through the listener that the presenter's constructor sets with setListener.
 */
package com.telnetor.sdk.logic.purepay;

import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PurePayUi extends DialogHelper {

    private PurePayActivity activity;
    private CommonDialog dialog;
    private PayFlowListener.Callback listener;

    public PurePayUi(PurePayActivity activity) {
        this.activity = activity;
    }

    public Alipay createAlipay() {
        return new Alipay(activity, 0);
    }

    public WeChatPay createWeChatPay(WeChatSignModel wechat) {
        return new WeChatPay(activity, wechat);
    }

    public String getStringRes(int resId) {
        return activity.getString(resId);
    }

    public void setListener(PayFlowListener.Callback listener) {
        this.listener = listener;
    }

    public void showLoading(String string) {
        if (activity != null) {
            showLoadingDialog(activity, string);
        }
    }

    /**
     * At most one dialog is kept: a request while one is showing is dropped, and a hidden leftover
     * is dismissed and replaced.
     */
    public void showDialog(String message, String button1) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            } else {
                dialog.dismiss();
                dialog = null;
            }
        }
        dialog = new CommonDialog.Builder(activity).setMessage(message).setEnterButton(button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                    // onDialogConfirm sets the failure result before onExit delivers it, so this
                    // order must hold.
                    listener.onDialogConfirm();
                    listener.onExit();
                }
            }
        }).create();
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 70 percent of the screen, for example 756 px on a 1080 px screen, and it is
        // applied after show.
        lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.7);
        dialog.getWindow().setAttributes(lp);
    }

    public void finishActivity() {
        activity.finish();
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void notifyPayCanceled() {
        // The listener stays null until a presenter has been built for this wrapper.
        if (listener != null) {
            listener.onPayCanceled();
        }
    }
}
