/*
 * Shows a full-width notice pinned to the bottom of the screen, which back presses and outside
 * touches cannot close, so only its two buttons close it. The confirm button writes "1" or "0" for
 * the checkbox state under the "phone_protocol_flag" key through JSPrefersUtil. It then tells the
 * listener and closes. The close icon closes the dialog without saving anything or telling the
 * listener. Tapping the label next to the checkbox flips the box.
 */
package com.soldavik.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.db.sp.JSPrefersUtil;
import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CallPhoneAlertDialog extends AlertDialog {

    private Context context;

    private OnDialogListener onDialogListener;

    private CheckBox cb_agree;

    private TextView tv_known, tv_no_more_tips;

    private ImageView iv_close_dialog;

    public CallPhoneAlertDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        this.context = context;
    }

    protected CallPhoneAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    protected CallPhoneAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initWindowAttrs();
        initView();
        initData();
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // With both flags false, the confirm button and the close icon are the only ways out of
        // this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_call_phone_alert, null);
        setContentView(view);

        cb_agree = view.findViewById(R.id.cb_agree);
        tv_known = view.findViewById(R.id.tv_knowed);
        iv_close_dialog = view.findViewById(R.id.iv_close_dialog);
        tv_no_more_tips = view.findViewById(R.id.tv_no_more_tips);
    }

    private void initData() {
        tv_known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The listener hears onDismiss only from this button, before the flag is written
                // and before the dialog closes. The close icon skips this call.
                if (onDialogListener != null) {
                    onDialogListener.onDismiss();
                }
                // The flag is written on every confirm, so an unticked box stores "0" over any
                // earlier "1".
                JSPrefersUtil.getInstance(context).jsCacheSet("phone_protocol_flag", cb_agree.isChecked() ? "1" : "0");
                dismiss();
            }
        });

        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });

        tv_no_more_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Lets the text beside the checkbox act as a larger tap target that flips the same
                // box.
                cb_agree.setChecked(!cb_agree.isChecked());
            }
        });
    }

    @Override
    public void show() {
        try {
            if (context != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        dismiss(false);
    }

    /**
     * isForceClose has no effect here. Both forms just close the dialog, printing and dropping any
     * exception.
     */
    public void dismiss(boolean isForceClose) {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overloads Dialog.setOnDismissListener by parameter type, so the framework dismiss listener
     * is unaffected.
     */
    public void setOnDismissListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {
        void onDismiss();
    }

}
