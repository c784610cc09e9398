/*
 * Shows a centred yes/no dialog and calls OnConfirmListener when OK is pressed. Its title asks
 * about the microphone or the camera, depending on the type passed in. The type is fixed at
 * construction and read once in initView, so the title cannot change afterwards.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class HostOpenConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * The type values are distinct bits, 1 and 2. initView compares them with ==, so a combined
     * value such as 3 sets neither title and keeps the layout's own text.
     */
    public static final int TYPE_MICROPHONE = 1;

    public static final int TYPE_CAMERA = 1 << 1;

    final private Context mContext;

    final private OnConfirmListener confirmListener;
    private View mBtnCancle;
    private View mBtnOk;

    private TextView mConfirmTitle;

    private int mType;

    public HostOpenConfirmDialog(Context context,
                                 int type,
                                 OnConfirmListener confirmListener) {
        super(context, R.style.lbg_meeting_dialog_common);
        this.confirmListener = confirmListener;
        mContext = context;
        mType = type;
        //引入自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.lbg_meeting_dialog_host_open_confirm, null);
        setContentView(view);
        initView(view);

        // Tapping outside cancels the dialog, but onBackPressed below is empty, so the back key
        // does not close it.
        setCanceledOnTouchOutside(true);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is the screen width less 80dp as converted by dip2px, leaving a margin around
        // the card.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(mContext, 80f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
    }

    private void initView(View view) {
        mBtnCancle = view.findViewById(R.id.tv_confirm_cancel);
        mBtnOk = view.findViewById(R.id.tv_confirm_ok);
        mConfirmTitle = view.findViewById(R.id.tv_confirm_title);

        mBtnCancle.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        if (mType == TYPE_MICROPHONE) {
            mConfirmTitle.setText(mContext.getString(R.string.lbg_meeting_meeting_host_microphone_req));
        } else if (mType == TYPE_CAMERA) {
            mConfirmTitle.setText(mContext.getString(R.string.lbg_meeting_meeting_host_camera_req));
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tv_confirm_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm_ok) {
            // With no listener, OK does nothing and the dialog stays open; cancel always
            // dismisses.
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
}
