/*
 * A cancel runs the same BuoyDialogOwner.access$3800 call with the stored context that a button
 * click makes in ContextDialogClickListener.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
final class ContextDialogCancelListener implements DialogInterface.OnCancelListener {

    private Context context;

    ContextDialogCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        BuoyDialogOwner.access$3800(context);
    }
}
