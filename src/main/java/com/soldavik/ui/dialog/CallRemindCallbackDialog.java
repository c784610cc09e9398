/*
 * Shows one phone number in a full-width sheet that slides in at the bottom of the screen and
 * closes on an outside touch. Tapping the number forwards the click to the View.OnClickListener
 * set with setListener and leaves the dialog open. The close text dismisses it. The content view
 * is built in the constructor, so the views exist before show is called.
 */
package com.soldavik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CallRemindCallbackDialog extends Dialog implements View.OnClickListener {

    private TextView tv_phone, tv_call_remind_call_back_close;

    private final Context mContext;
    private String mPhone;

    private View.OnClickListener mListener;

    public void setListener(View.OnClickListener mListener) {
        this.mListener = mListener;
    }

    public CallRemindCallbackDialog(Context context, String phone) {
        super(context, R.style.switch_business_account_dialog);
        this.mContext = context;
        this.mPhone = phone;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_remind_call_back, null);
        setContentView(view);
        initView(view);
        setCanceledOnTouchOutside(true);
        // setContentView has already given the view layout params; their width is replaced by the
        // screen width in pixels and their height by WRAP_CONTENT.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
    }

    private void initView(View view) {
        tv_phone = view.findViewById(R.id.tv_phone);
        tv_call_remind_call_back_close = view.findViewById(R.id.tv_call_remind_call_back_close);

        tv_phone.setText(mPhone);
        tv_phone.setOnClickListener(this);

        tv_call_remind_call_back_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    /**
     * The dialog itself listens only on the number view. The forwarded click does not dismiss the
     * dialog, so the caller decides whether to close it.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.tv_phone) {
            if (mListener != null) {
                mListener.onClick(v);
            }

        }
    }
}
