/*
 * Gives ContractPayController access to the activity's UI: strings, toasts, a single dialog,
 * Alipay creation and finishing the screen. It also relays the activity's destruction to the
 * listener as a cancel. The view keeps only one dialog at a time.
 */
package com.telnetor.sdk.logic.contractnew;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ContractView extends DialogHelper {
    private ContractNewActivity activity;
    private CommonDialog dialog;
    private ContractListeners.ContractListener listener;

    public ContractView(ContractNewActivity activity) {
        this.activity = activity;
    }

    public String getString(int resourceId) {
        return activity.getString(resourceId);
    }

    public void finishActivity() {
        activity.finish();
    }

    public void setListener(ContractListeners.ContractListener listener) {
        this.listener = listener;
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String msg, String buttonText) {
        // While a dialog is showing, new requests are ignored; a dialog that is no longer showing
        // is discarded and replaced.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
            dialog.dismiss();
            dialog = null;
        }

        dialog = new CommonDialog.Builder(activity)
                .setMessage(msg)
                .setEnterButton(buttonText)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The null check makes a second click do nothing. The order of the next
                        // two calls matters: onPayFail stores the failure that onPayFinish then
                        // delivers.
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                            //返回失败结果并关闭页面
                            listener.onPayFail();
                            listener.onPayFinish();
                        }
                    }
                }).create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is 60% of the screen, for example 1080 px gives 648, and it is applied after
        // show().
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.6);
        dialog.getWindow().setAttributes(params);
    }

    public Alipay createAlipay() {
        return new Alipay(activity, 0);
    }

    public Context getContext() {
        return activity;
    }

    /**
     * Activity Destroy时通知监听者
     */
    public void notifyCancel() {
        // The listener is null until setListener is called; the controller sets it in its
        // constructor.
        if (listener != null) {
            listener.onPayCancel();
        }
    }
}
