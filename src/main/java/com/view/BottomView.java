package com.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出的视图：构造时按 layout 填充内容，showBottomView 贴底全宽显示。
 */
public class BottomView {

    private final Dialog mDialog;
    private final View mContentView;
    private int mAnimationStyle;

    public BottomView(Context context, int theme, int layout) {
        mDialog = new Dialog(context, theme);
        mContentView = LayoutInflater.from(context).inflate(layout, null);
    }

    public void setAnimation(int animationStyle) {
        mAnimationStyle = animationStyle;
    }

    public View getView() {
        return mContentView;
    }

    public void showBottomView(boolean canceledOnTouchOutside) {
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (mAnimationStyle != 0) {
                window.setWindowAnimations(mAnimationStyle);
            }
        }
        mDialog.show();
    }

    public void dismissBottomView() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
