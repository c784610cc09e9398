package com.view.commonview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.librarys.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 通用提示框：标题、内容、确定与取消两个按钮，或一条“知道了”操作栏（点击回调 onDialogClickSure）。点击按钮回调
 * OnDialogClickListener，未设置监听时点击只关闭弹框。颜色参数为颜色资源 id。
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mBtnSure;
    private TextView mBtnCancel;
    private View mLlSureOrCancel;
    private View mTvActionBar;

    private CharSequence mTitle;
    protected CharSequence mContent;
    private CharSequence mSureText;
    private CharSequence mCancelText;
    private int mSureColor;
    private int mCancelColor;
    private int mContentColor;
    private int mContentGravity;
    private int mSureVisibility = View.VISIBLE;
    private int mSureOrCancelVisibility = View.VISIBLE;
    private int mActionBarVisibility = View.GONE;
    private float mContentSize;
    private float mButtonSize;

    protected OnDialogClickListener listener;
    private boolean autoClickCancel = true;

    public CommonDialog(Context context) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        refresh();
    }

    /** The dialog's layout; a subclass with its own layout names its buttons tv_sure and tv_cancel. */
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    protected void initViews() {
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_dialog_content);
        mBtnSure = findViewById(R.id.btn_dialog_sure);
        mBtnCancel = findViewById(R.id.btn_dialog_cancel);
        if (mBtnSure == null) {
            mBtnSure = findViewById(R.id.tv_sure);
            mBtnCancel = findViewById(R.id.tv_cancel);
        }
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mLlSureOrCancel = findViewById(R.id.ll_dialog_sure_or_cancel);
        mTvActionBar = findViewById(R.id.tv_dialog_action_bar);
        if (mTvActionBar != null) {
            mTvActionBar.setOnClickListener(this);
        }
    }

    private void refresh() {
        if (mBtnSure == null) return;
        if (mTvTitle != null) {
            mTvTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            mTvTitle.setText(mTitle);
        }
        if (mTvContent != null) {
            mTvContent.setText(mContent);
            if (mContentColor != 0) mTvContent.setTextColor(getContext().getResources().getColor(mContentColor));
            if (mContentSize > 0) mTvContent.setTextSize(mContentSize);
            if (mContentGravity != 0) mTvContent.setGravity(mContentGravity);
        }
        if (mSureText != null) mBtnSure.setText(mSureText);
        if (mCancelText != null) mBtnCancel.setText(mCancelText);
        if (mSureColor != 0) mBtnSure.setTextColor(getContext().getResources().getColor(mSureColor));
        if (mCancelColor != 0) mBtnCancel.setTextColor(getContext().getResources().getColor(mCancelColor));
        mBtnSure.setVisibility(mSureVisibility);
        if (mTvActionBar != null) {
            mLlSureOrCancel.setVisibility(mSureOrCancelVisibility);
            mTvActionBar.setVisibility(mActionBarVisibility);
        }
        if (mButtonSize > 0) {
            mBtnSure.setTextSize(mButtonSize);
            mBtnCancel.setTextSize(mButtonSize);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        refresh();
    }

    public void setTitle(String title) {
        setTitle((CharSequence) title);
    }

    public void setContent(CharSequence content) {
        mContent = content;
        refresh();
    }

    public void setBtnSureText(CharSequence text) {
        mSureText = text;
        refresh();
    }

    public void setBtnSureVisible(int visibility) {
        mSureVisibility = visibility;
        refresh();
    }

    /** Shows or hides the one-button action bar ("知道了"). */
    public void setTVActionBarVisible(int visibility) {
        mActionBarVisibility = visibility;
        refresh();
    }

    /** Shows or hides the sure/cancel pair. */
    public void setSureOrCancelVisible(int visibility) {
        mSureOrCancelVisibility = visibility;
        refresh();
    }

    /** Shows the dialog; the tag names why it is shown (e.g. "known") and changes nothing here. */
    public void show(String tag) {
        show();
    }

    public void setBtnCancelText(CharSequence text) {
        mCancelText = text;
        refresh();
    }

    public void setBtnSureColor(int colorRes) {
        mSureColor = colorRes;
        refresh();
    }

    public void setBtnCancelColor(int colorRes) {
        mCancelColor = colorRes;
        refresh();
    }

    public void setContentColor(int colorRes) {
        mContentColor = colorRes;
        refresh();
    }

    /** The content's gravity (Gravity.LEFT, ...). */
    public void setContentGravity(int gravity) {
        mContentGravity = gravity;
        refresh();
    }

    /** The content's text size, in sp. */
    public void setContentSize(float sp) {
        mContentSize = sp;
        refresh();
    }

    /** Both buttons' text size, in sp. */
    public void setButtonSize(float sp) {
        mButtonSize = sp;
        refresh();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /** Whether the cancel button also closes the dialog after the listener's call (it does unless turned off). */
    public void setAutoClickCancel(boolean autoClickCancel) {
        this.autoClickCancel = autoClickCancel;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (listener == null) {
            dismiss();
            return;
        }
        if (v == mBtnSure || v == mTvActionBar) {
            listener.onDialogClickSure();
        } else if (v == mBtnCancel) {
            listener.onDialogClickCancel();
            if (autoClickCancel) {
                dismiss();
            }
        }
    }

    public interface OnDialogClickListener {
        void onDialogClickSure();

        void onDialogClickCancel();
    }
}
