/*
 * Shows a centered explanation popup that the user can leave only through its close icon or its
 * acknowledge text, and both simply dismiss it. The constructor turns off back-key and
 * outside-touch cancelling. onCreate sizes the window, inflates the layout at a fraction of the
 * screen width and then wires the two buttons. show and dismiss are wrapped so failures are
 * printed instead of thrown.
 */
package com.soldavik.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 投诉详情-投诉量计算说明弹窗
 */
public class ComplaintManagementCountDetailsDialog extends Dialog {

    private Context mContext;

    private ImageView iv_complaint_management_details_dialog_close;
    private TextView tv_complaint_management_details_dialog_knows;

    public ComplaintManagementCountDetailsDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        // With both cancel paths off, the two buttons bound in initListener are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initViews();
        initListener();
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // A transparent window background leaves the layout's own background and shape as the
            // only visible frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    protected void initViews() {
        // Inflated without a parent, the layout loses its root layout params, so setContentView
        // below supplies the width explicitly.
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Base and parent base are both the screen width, so the fraction resolves against width
        // whether the resource is written as % or %p; a value of 80% on a 1080 px screen gives
        // 864.
        int widthPixels = (int) mContext.getResources()
                .getFraction(R.fraction.common_dialog_width, width, width);
        setContentView(contentView, new ViewGroup.LayoutParams(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_complaint_management_details_dialog_close = contentView.findViewById(R.id.iv_complaint_management_details_dialog_close);
        tv_complaint_management_details_dialog_knows = contentView.findViewById(R.id.tv_complaint_management_details_dialog_knows);
    }

    private void initListener() {


        // initViews must have run first, since these listeners are set on the views it looked up.
        iv_complaint_management_details_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ComplaintManagementCountDetailsDialog.this.dismiss();
            }
        });

        tv_complaint_management_details_dialog_knows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ComplaintManagementCountDetailsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        try {
            if (mContext != null) {
                // Any exception from showing is printed and swallowed, which leaves the dialog
                // hidden rather than crashing the caller.
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Dismissing only while showing makes repeated calls harmless, and an
        // IllegalArgumentException from the window manager is printed and ignored.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    protected int getLayoutId() {
        return R.layout.dialog_complaint_management_count_details;
    }

}
