/*
 * Wraps the hosting FragmentActivity for the controller. It provides string lookup, toasts, the
 * loading dialog from DialogHelper, a single common dialog, creation of WeChatPay and Alipay
 * objects, opening an Alipay URL and finishing the activity. The controller is held as the
 * listener. The common dialog's button marks the contract failed and finishes, and
 * notifyListenerDone releases the controller.
 */
package com.telnetor.sdk.logic.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telnetor.sdk.logic.base.DialogHelper;
import com.telnetor.sdk.pay.ali.Alipay;
import com.telnetor.sdk.pay.wechat.WeChatPay;
import com.telnetor.sdk.pay.wechat.WeChatSignModel;
import com.telnetor.sdk.utils.ScreenUtils;
import com.telnetor.sdk.widget.dialog.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * @功能: 签约信息的展示
 */
public class ContractView extends DialogHelper{

    private FragmentActivity activity = null;
    private CommonDialog commonDialog;
    private ContractInterfaces.ContractCallback listener;

    public ContractView(Activity activity, View rootView)
    {
        // The activity must be a FragmentActivity, which ContractActivity is through BaseActivity.
        // rootView is not kept.
        this.activity = (FragmentActivity) activity;
    }

    public WeChatPay createWeChatPay(WeChatSignModel model) {
        return new WeChatPay(activity,model);
    }

    public String getStringRes(int resId) {
        return activity.getString(resId);
    }

    public void notifyPaymentDone() {
        dismissLoadingDialog();
    }

    public void setListener(ContractInterfaces.ContractCallback callback) {
        listener = callback;
    }

    public void showToast(String toastContent) {
        Toast.makeText(activity,toastContent,Toast.LENGTH_SHORT).show();
    }
    public void showCommonDialog(String content, String buttonName) {
        // A visible dialog makes this call a no-op, so its text is not replaced. A hidden one is
        // discarded and rebuilt with the new text and button.
        if (null != commonDialog) {
            if (commonDialog.isShowing()) {
                return;
            }
            commonDialog.dismiss();
            commonDialog = null;
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        commonDialog = builder
                .setMessage(content)
                .setEnterButton(buttonName)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        // The null check makes a second tap do nothing after the first has closed
                        // the dialog.
                        if (null != commonDialog) {
                            commonDialog.dismiss();
                            commonDialog = null;
                            // markFailed runs first, so the finish delivers a failure result.
                            listener.markFailed();
                            listener.finishWithResult();
                        }
                    }
                }).create();

        commonDialog.show();
        WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
        // Example: a 1080 px wide screen gives a 648 px dialog. The width is applied after show,
        // once the dialog window exists.
        params.width = (int) (ScreenUtils.getScreenWidth(activity) * 0.6);
        commonDialog.getWindow().setAttributes(params);
    }

    public Context getContext() {
        return activity;
    }

    public void showLoading(String message) {

        if (null != activity) {
            // DialogHelper ignores this message while its loading dialog is already showing.
            super.showLoadingDialog(activity,message);
        }
    }

    public void notifyListenerDone() {
        if (null != listener) {
            listener.release();
        }
    }

    public void openAlipayUrl(String entrustUrl) {
        Alipay alipay = createAlipay();
        // Only with the Alipay app installed is the URL opened through an ACTION_VIEW intent.
        // Otherwise the common dialog shows, and its button fails the flow.
        if (alipay.checkAliPayAppInstall(activity)) {
            Uri alipayUrl = Uri.parse(entrustUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, alipayUrl);
            activity.startActivity(intent);
        } else {
            showCommonDialog("", "");
        }
    }

    public void closeActivity() {
        activity.finish();
    }

    public Alipay createAlipay() {
        return new Alipay(activity,0);
    }
}
