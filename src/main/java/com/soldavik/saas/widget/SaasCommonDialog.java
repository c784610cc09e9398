package com.soldavik.saas.widget;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * SaaS 提示框：标题、内容，以及“确定/取消”一对按钮或一条“知道了”操作栏（两者按需显示）。
 * 操作栏与取消按钮都回调 onDialogClickCancel。
 */
public class SaasCommonDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvContent;
    private View mLlSureOrCancel;
    private View mTvActionBar;

    private CharSequence mTitle;
    private CharSequence mContent;
    private int mContentColor;
    private int mSureOrCancelVisible = View.VISIBLE;
    private int mActionBarVisible = View.GONE;

    private OnDialogClickListener mListener;

    public SaasCommonDialog(Context context) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saas_dialog_common);
        mTvTitle = findViewById(R.id.tv_saas_dialog_title);
        mTvContent = findViewById(R.id.tv_saas_dialog_content);
        mLlSureOrCancel = findViewById(R.id.ll_saas_dialog_sure_or_cancel);
        mTvActionBar = findViewById(R.id.tv_saas_dialog_action_bar);
        findViewById(R.id.tv_saas_dialog_sure).setOnClickListener(this);
        findViewById(R.id.tv_saas_dialog_cancel).setOnClickListener(this);
        mTvActionBar.setOnClickListener(this);
        refresh();
    }

    private void refresh() {
        if (mTvTitle == null) {
            return;
        }
        mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
        if (mContentColor != 0) {
            mTvContent.setTextColor(getContext().getResources().getColor(mContentColor));
        }
        mLlSureOrCancel.setVisibility(mSureOrCancelVisible);
        mTvActionBar.setVisibility(mActionBarVisible);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        refresh();
    }

    public void setContent(CharSequence content) {
        mContent = content;
        refresh();
    }

    public void setContentColor(int colorRes) {
        mContentColor = colorRes;
        refresh();
    }

    public void setTVActionBarVisible(int visibility) {
        mActionBarVisible = visibility;
        refresh();
    }

    public void setSureOrCancelVisible(int visibility) {
        mSureOrCancelVisible = visibility;
        refresh();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the dialog; the tag names why it is shown (e.g. "known") and changes nothing here.
     */
    public void show(String tag) {
        show();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (mListener == null) {
            dismiss();
            return;
        }
        if (v.getId() == R.id.tv_saas_dialog_sure) {
            mListener.onDialogClickSure();
        } else {
            mListener.onDialogClickCancel();
        }
    }

    public interface OnDialogClickListener {
        void onDialogClickCancel();

        void onDialogClickSure();
    }
}
