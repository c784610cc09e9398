/*
 * Presents a centered data-explanation popup that closes only when its close icon or its
 * acknowledge text is tapped. Creation follows a fixed order: window attributes, then a layout
 * sized to a share of the screen width, then the two dismiss listeners. Failures in show and
 * dismiss are caught and printed.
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
 * 投诉详情-数据说明弹窗
 */
public class ComplaintManagementDataDetailsDialog extends Dialog {

    private Context mContext;

    private ImageView iv_complaint_management_details_dialog_close;
    private TextView tv_complaint_management_details_dialog_knows;

    public ComplaintManagementDataDetailsDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        // Back presses and touches outside the popup are ignored, so closing depends entirely on
        // the two buttons.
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
            // Color 0 is fully transparent, so no default dialog frame shows behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }
    }

    protected void initViews() {
        // A null root drops the layout's own root sizing, which is why explicit layout params are
        // passed to setContentView.
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Passing width as both base and parent base means a % or %p fraction yields the same
        // pixel width; 90% of a 720 px screen, for instance, is 648.
        int widthPixels = (int) mContext.getResources()
                .getFraction(R.fraction.common_dialog_width, width, width);
        setContentView(contentView, new ViewGroup.LayoutParams(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_complaint_management_details_dialog_close = contentView.findViewById(R.id.iv_complaint_management_details_dialog_close);
        tv_complaint_management_details_dialog_knows = contentView.findViewById(R.id.tv_complaint_management_details_dialog_knows);
    }

    private void initListener() {

        // These listeners depend on initViews having already found both views, which the order in
        // onCreate guarantees.
        iv_complaint_management_details_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ComplaintManagementDataDetailsDialog.this.dismiss();
            }
        });

        tv_complaint_management_details_dialog_knows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                ComplaintManagementDataDetailsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        try {
            if (mContext != null) {
                // Errors while showing are printed rather than thrown, so a failed show leaves the
                // popup unshown.
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check turns a dismiss on a hidden dialog into a no-op; an
        // IllegalArgumentException raised while removing the window is printed.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A subclass may return another layout, but it must still contain both ids looked up in
     * initViews, because initListener sets listeners on them without checks.
     */
    protected int getLayoutId() {
        return R.layout.dialog_complaint_management_data_details;
    }

}
