/*
 * Handles a click on any dialog button: it first passes the click to WmdaAgent.onDialogClick, then
 * runs BuoyDialogOwner.access$3800 with the stored context, the same call made on cancel.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.content.DialogInterface;

import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 对话框点击监听器
 */
final class ContextDialogClickListener implements DialogInterface.OnClickListener {

    private Context context;

    ContextDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WmdaAgent.onDialogClick(dialog, which);
        BuoyDialogOwner.access$3800(context);
    }
}
