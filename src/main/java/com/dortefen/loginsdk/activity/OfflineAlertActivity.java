/*
 * Shows a forced-offline notice as a dialog over this activity, with the offline_msg text from the
 * intent. When confirm_to_login is true a positive button sends a Request built with operate 1 to
 * LoginResultDispatcher; otherwise that button and its divider are hidden. The dialog can close
 * through a button, a tap outside or cancel, and each of these reaches the dismiss listener, which
 * finishes the activity.
 */
package com.dortefen.loginsdk.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.wmda.autobury.WmdaAgent;

public class OfflineAlertActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which the TextView shows as empty text.
        String offlineMsg = getIntent().getStringExtra("offline_msg");
        // Defaults to false, so without the extra only the negative button remains.
        boolean confirmToLogin = getIntent().getBooleanExtra("confirm_to_login", false);
        // 提示用户已经强制下线
        View confirmRef = LayoutInflater.from(this).inflate(R.layout.loginsdk_request_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.LoginSDK_RequestDialog);
        dialog.addContentView(confirmRef, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(confirmRef);
        confirmRef.findViewById(R.id.title).setVisibility(View.GONE);
        TextView message = ((TextView) confirmRef.findViewById(R.id.message));
        message.setText(offlineMsg);
        if (confirmToLogin) {
            confirmRef.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The request is handed over with the button's context before the dialog is
                    // dismissed and the activity finished.
                    LoginResultDispatcher.handleRequest(v.getContext(), new Request.Builder().setOperate(1).create());
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            confirmRef.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            confirmRef.findViewById(R.id.dialog_btn_divider).setVisibility(View.GONE);
        }
        confirmRef.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dialog.dismiss();
                finish();
            }
        });
        // The buttons already call finish; this listener also covers a tap outside or a cancel,
        // which close the dialog without any button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        // A tap outside cancels the dialog, which dismisses it and so, through the listener,
        // closes the activity.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
