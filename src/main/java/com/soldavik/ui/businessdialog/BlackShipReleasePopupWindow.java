/*
 * A bottom-anchored confirmation dialog with cancel and confirm text buttons that cannot be
 * dismissed by back or outside touches. onCreate sizes and animates the window, inflates the
 * layout and wires both buttons to onClick. Cancel closes the dialog; confirm only calls
 * OnReleaseClickListener.releaseClick and leaves closing to the caller.
 */
package com.soldavik.ui.businessdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BlackShipReleasePopupWindow extends Dialog implements View.OnClickListener {

    public TextView tv_release_blackout_cancel;
    public TextView tv_release_blackout_confirm;

    private Activity mContext;
    private OnReleaseClickListener mListener;

    public BlackShipReleasePopupWindow(Activity context, OnReleaseClickListener listener) {
        super(context, R.style.share_dialog_style);
        mListener = listener;
        // Both flags are cleared, so the cancel button or the caller's own dismiss are the only
        // ways to close.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        mContext = context;
    }

    /**
     * Window attributes are set before the content, and listeners only after initUI has found the
     * buttons.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initUI();
        initListener();
    }

    public void initUI() {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.black_ship_release_popupwindow, null);
        setContentView(view);
        tv_release_blackout_cancel = view
                .findViewById(R.id.tv_release_blackout_cancel);
        tv_release_blackout_confirm = view
                .findViewById(R.id.tv_release_blackout_confirm);
    }

    private void initListener() {
        tv_release_blackout_cancel.setOnClickListener(this);
        tv_release_blackout_confirm.setOnClickListener(this);
    }

    public void initWindowAttrs() {
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams md = win.getAttributes();
        // A fixed 180dp height converted to pixels, for example 360px at a density of 2.0.
        md.height = DpPxUtil.dip2px(mContext, 180.0F);
        // -1 is MATCH_PARENT, so the dialog spans the full screen width.
        md.width = -1;
        win.setAttributes(md);

        win.setWindowAnimations(R.style.BottomDialog_Animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);

        if (v.getId() == R.id.tv_release_blackout_cancel) {
            dismiss();
        }

        // Confirm does not dismiss; the listener decides what happens next.
        if (v.getId() == R.id.tv_release_blackout_confirm) {
            mListener.releaseClick();
        }
    }

    public interface OnReleaseClickListener {
        public void releaseClick();
    }

    @Override
    public void show() {
        // Skips showing when there is no context and swallows any exception thrown while showing,
        // so a failed show leaves the dialog hidden without crashing.
        try {
            if (mContext != null)
                super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
