/*
 * Shows dialogs and toasts on a caller-supplied activity. It keeps one loading dialog and one
 * network-error dialog per helper instance. Both show methods skip finishing activities and do
 * nothing while their dialog is already visible. The error dialog closes itself after 2.5 seconds
 * through a Handler. The loading dialog stays up until dismissLoadingDialog clears it.
 */
package com.telnetor.sdk.logic.base;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.telnetor.sdk.widget.dialog.LoadingDialog;
import com.telnetor.sdk.widget.dialog.NetErrorDialog;

/**
 * @功能: 对话框显示辅助类
 */
public class DialogHelper {

    private LoadingDialog loadingDialog = null;
    private NetErrorDialog netErrorDialog = null;

    /**
     * 显示网络错误对话框
     */
    protected void showNetErrorDialog(Activity activity) {
        // A finishing activity can no longer host a new dialog window, so the call bails out
        // early.
        if (activity.isFinishing()) {
            return;
        }

        // 防止重复弹出Dialog
        if (netErrorDialog != null && netErrorDialog.isShowing()) {
            return;
        }

        if (null == netErrorDialog) {
            // The dialog is built for the activity passed on first use and is reused while the
            // field stays non-null.
            netErrorDialog = new NetErrorDialog.Builder(activity).create();
        }
        netErrorDialog.show();

        // 2.5s后dialog消失
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the dialog was already closed some other way, the field is kept and that
                // instance is shown again next time.
                if (netErrorDialog != null && netErrorDialog.isShowing()) {
                    netErrorDialog.dismiss();
                    netErrorDialog = null;
                }

            }
        }, 2500);
    }

    /**
     * 普通toast提示
     */
    protected void showToastMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带文字的加载对话框
     */
    protected void showLoadingDialog(Activity activity, String message) {
        if (activity.isFinishing()) {
            return;
        }

        // 防止重复弹出Dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        // The message only applies when the dialog is built. A dialog that stopped showing without
        // passing through dismissLoadingDialog is reused with its old text, and the new message is
        // ignored.
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog.Builder(activity)
                    .setMessage(message)
                    .create();
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        try {
            // The field is cleared only when the dialog was showing. If dismiss throws, the catch
            // leaves the field set.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
