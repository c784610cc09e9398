package com.dortefen.loginsdk.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 带两个按钮的提示框：按钮与返回键各自回调 {@link IDialogCallback}
 */
public class AlertBusiness {

    public void showDialog(Activity activity, String title, String message, String positiveText,
                           String negativeText, final IDialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onPositiveBtnClick();
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onNegativeBtnClick();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onBackClick();
                    }
                })
                .show();
    }
}
