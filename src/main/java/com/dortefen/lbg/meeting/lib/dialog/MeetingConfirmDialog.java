/*
 * Shows a centred confirm dialog with a title, a description and two buttons. Their texts are set
 * after construction, either through the setters or by Builder.create. Builder collects the
 * strings in a ConfirmDialogParam and applies them to a new dialog on each create, substituting
 * "取消" and "确定" for empty button labels. Cancel dismisses; OK calls OnConfirmListener and then
 * dismisses.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class MeetingConfirmDialog extends Dialog implements View.OnClickListener {

    final private Context mContext;

    final private OnConfirmListener confirmListener;
    private TextView mConfirmTitle;
    private TextView mConfirmDesc;
    private TextView mBtnCancel;
    private TextView mBtnOk;

    public MeetingConfirmDialog(Context context,
                                OnConfirmListener confirmListener) {
        super(context, R.style.lbg_meeting_dialog_common);
        this.confirmListener = confirmListener;
        mContext = context;
        //引入自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_confirm_dialog, null);
        setContentView(view);
        initView(view);

        // Tapping outside cancels the dialog, but onBackPressed is empty, so the back key leaves
        // it open.
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width less 80dp as converted by dip2px.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(mContext, 80f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void initView(View view) {
        mConfirmTitle = view.findViewById(R.id.tv_confirm_title);
        mConfirmDesc = view.findViewById(R.id.tv_confirm_desc);
        mBtnCancel = view.findViewById(R.id.tv_confirm_cancel);
        mBtnOk = view.findViewById(R.id.tv_confirm_ok);

        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
    }

    /**
     * This overload takes a String, so a String argument sets the layout's title view. A
     * CharSequence argument still goes to Dialog's own window title.
     */
    public void setTitle(String title) {
        this.mConfirmTitle.setText(title);
    }

    public void setDesc(String desc) {
        this.mConfirmDesc.setText(desc);
    }

    public void setCancelStr(String cancel) {
        this.mBtnCancel.setText(cancel);
    }

    public void setConfirmStr(String confirm) {
        this.mBtnOk.setText(confirm);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_confirm_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm_ok) {
            // Without a listener, OK neither reports nor dismisses.
            if (confirmListener != null) {
                confirmListener.onConfirmOk();
                dismiss();
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirmOk();
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Each create builds a new dialog from the current values, so one Builder can produce several
     * dialogs.
     */
    public static class Builder {

        private ConfirmDialogParam param;

        public Builder() {
            param = new ConfirmDialogParam();
        }

        public Builder setTitle(String title) {
            param.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            param.desc = desc;
            return this;
        }

        public Builder setCancelStr(String cancel) {
            param.cancelStr = cancel;
            return this;
        }

        public Builder setConfirmStr(String confirm) {
            param.confirmStr = confirm;
            return this;
        }


        public MeetingConfirmDialog create(Context context,
                                           OnConfirmListener onConfirmListener) {
            MeetingConfirmDialog dialog = new MeetingConfirmDialog(context, onConfirmListener);
            dialog.setTitle(param.title);
            dialog.setDesc(param.desc);
            // TextUtils.isEmpty covers both null and "", so unset button labels get defaults. The
            // title and description are passed through unchanged.
            dialog.setCancelStr(TextUtils.isEmpty(param.cancelStr) ? "取消" : param.cancelStr);
            dialog.setConfirmStr(TextUtils.isEmpty(param.confirmStr) ? "确定" : param.confirmStr);
            return dialog;
        }
    }

    /**
     * Holds the Builder's strings until create copies them into the dialog's views.
     */
    private static class ConfirmDialogParam {
        public String title;
        public String desc;
        public String cancelStr;
        public String confirmStr;
    }

}
