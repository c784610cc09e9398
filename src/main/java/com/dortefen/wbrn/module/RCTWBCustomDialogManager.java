/*
 * Shows a two-button CommonDialog when JavaScript asks for one and reports which button was
 * pressed. show switches to the UI thread, where showDialog checks for a live activity, applies
 * the texts and the outside-touch setting, and connects the click listener to the callback.
 */
package com.dortefen.wbrn.module;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.view.commonview.CommonDialog;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.wbrn.R;

public class RCTWBCustomDialogManager extends WubaReactContextBaseJavaModule {
    private final static String TAG = "RCTWBCustomDialogManager";

    public RCTWBCustomDialogManager(ReactApplicationContextWrapper mContext) {
        super(mContext);
    }

    /**
     * 点击'确定'回调"1"，点击'取消'回调"0"。
     */
    @ReactMethod
    public void show(
            final String title,
            final String message,
            final String negativeButtonText,
            final String positiveButtonText,
            final boolean closeOnTouchOutside,
            final Callback callback) {
        // Android dialogs must be built and shown on the UI thread, and bridge methods run on a
        // different thread.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog(title, message, negativeButtonText, positiveButtonText, closeOnTouchOutside, callback);
            }
        });
    }

    private void showDialog(final String title, final String message, final String negativeButtonText, final String positiveButtonText, final boolean closeOnTouchOutside, final Callback callback) {
        final Activity activity = this.getActivity();
        // With no activity, or with one that is finishing, nothing is shown and the callback is
        // never invoked.
        if (activity == null) {
            LOGGER.e(TAG, "RCTWBCustomDialogManager:show:getCurrentActivity is null");
            return;
        }
        if (activity.isFinishing()) {
            LOGGER.e(TAG, "RCTWBCustomDialogManager:show:activity.isFinishing");
            return;
        }
        CommonDialog dialogWithNoClose = new CommonDialog(activity);
        dialogWithNoClose.setTitle(title);
        dialogWithNoClose.setContent(message);
        dialogWithNoClose.setCanceledOnTouchOutside(closeOnTouchOutside);
        // An empty button text leaves that button's label as CommonDialog sets it.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            dialogWithNoClose.setBtnSureText(positiveButtonText);
        }
        if (!TextUtils.isEmpty(negativeButtonText)) {
            dialogWithNoClose.setBtnCancelText(negativeButtonText);
            // The orange cancel color is applied only together with custom cancel text.
            dialogWithNoClose.setBtnCancelColor(R.color.common_orange);
        }
        dialogWithNoClose.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            // The click result is passed to JavaScript as a string, not as a number or boolean.
            @Override
            public void onDialogClickSure() {
                callback.invoke("1");
            }

            @Override
            public void onDialogClickCancel() {
                callback.invoke("0");
            }
        });
        dialogWithNoClose.show();
    }
}
