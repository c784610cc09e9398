package com.dortefen.loginsdk.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.utils.LoginProtocolController;

/**
 * 登录前的协议确认框：正文为 LoginProtocolController 解析出的协议（可点开），同意后 agreementChecked 为 true
 */
public class AgreementDialog extends AlertDialog {

    /**
     * 最近一次弹框的结果：同意为 true，不同意为 false
     */
    public static boolean agreementChecked = false;

    public AgreementDialog(Activity activity, Bundle params, int tipsType, final AgreementDialogListener listener) {
        super(activity);
        setTitle(R.string.loginsdk_agreement_title);
        TextView protocolView = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        protocolView.setPadding(padding, padding / 2, padding, 0);
        protocolView.setText(R.string.loginsdk_login_page_toast);
        new LoginProtocolController().parseCompact(params, protocolView, tipsType);
        setView(protocolView);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.loginsdk_agreement_agree), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                agreementChecked = true;
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.loginsdk_agreement_disagree), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                agreementChecked = false;
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
    }

    public interface AgreementDialogListener {
        void confirm();

        void cancel();
    }
}
