/*
 * Imitates a bottom sheet inside an existing LinearLayout instead of a window. show empties the
 * parent, adds the content view with bottom gravity and makes the parent visible; dismiss empties
 * and hides it again. Tapping the parent outside the content dismisses, and an optional
 * IDialogStatus hears each show and dismiss.
 */
package com.wb.wbvideoandroidapp.multilive.live.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.wmda.autobury.WmdaAgent;

public class BottomDialog {
    // include的View
    private View mChildView;
    // 外部的View
    private LinearLayout mParentView;
    private Context mContext ;

    public BottomDialog(Context context, LinearLayout llRoot) {
        this.mContext = context;
        this.mParentView = llRoot;
    }

    /**
     * The two-argument form leaves the content unset, so show does nothing until initView supplies
     * it.
     */
    public BottomDialog(Context context, LinearLayout llRoot, View view) {
        this.mContext = context;
        this .mParentView = llRoot;
        initView(view);
    }

    /**
     * 初始化View
     */
    public void initView(View contentview) {
        mChildView = contentview;
        if (contentview == null) return;
        if (mParentView == null) return;
        mChildView = contentview;
        // Passing null still makes the content view clickable, so taps on it are consumed instead
        // of falling through to the parent's dismiss listener.
        contentview.setOnClickListener(null);

    }

    /**
     * 边界事件
     */
    public void enableSide(boolean enable) {
        if (mParentView == null) return;
        if (enable) {
            mParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    dismiss();
                }
            });
        } else {
            mParentView.setOnClickListener(null);
        }
    }

    private boolean isShow;
    private IDialogStatus mIDialogStatus;

    public void setIDialogStatus(IDialogStatus iDialogStatus) {
        this.mIDialogStatus = iDialogStatus;
    }

    public boolean isShow() {
        return isShow;
    }

    public void dismiss() {

        if (mParentView == null) return;
        // The flag and listener are updated before the content is removed; with no parent nothing
        // changes, and isShow keeps its old value.
        isShow = false;
        // 隐藏
        if (mIDialogStatus != null) {
            mIDialogStatus.onDismiss();
        }
        mParentView.removeAllViews();
        mParentView.setVisibility(View.GONE);
    }

    /**
     * 显示
     */
    public void show() {
        if (mChildView == null) return;
        if (mParentView == null) return;
        isShow = true;
        if (mIDialogStatus != null) {
            mIDialogStatus.onShow();
        }
        // Clearing first keeps one child in the parent; addView would throw if the content were
        // still attached from an earlier show.
        mParentView.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        mParentView.addView(mChildView, layoutParams);
        mParentView.setVisibility(View.VISIBLE);
        enableSide(true);
    }

    public interface IDialogStatus {
        void onDismiss();

        void onShow();

    }
}
