/*
 * Dialog button listener that reports each click to WmdaAgent, then calls onDismissed on the
 * callback it was built with, whichever button was pressed.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.dialog;

import android.content.DialogInterface;

import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Click listener
 */
final class ButtonClickListener implements DialogInterface.OnClickListener {
    private ConfirmDialogs.DialogCallback2 host;

    ButtonClickListener(ConfirmDialogs.DialogCallback2 host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WmdaAgent.onDialogClick(dialog, which);
        host.onDismissed();
    }
}
