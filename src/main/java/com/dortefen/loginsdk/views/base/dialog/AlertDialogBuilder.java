package com.dortefen.loginsdk.views.base.dialog;

import android.content.Context;

import com.dortefen.loginsdk.views.base.ConfirmDialog;

/**
 * 三方登录页的提示框：即 {@link ConfirmDialog.AlertDialogBuilder}
 */
public class AlertDialogBuilder extends ConfirmDialog.AlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
