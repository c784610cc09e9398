/*
 * A centered prompt that cannot be cancelled, with an optional title, content text and an OK
 * button. Setters only store values, and show fills the views after super.show. The window is
 * given a fixed dp size, while the content view is sized by a fraction of the screen width.
 * Pressing OK dismisses the dialog, then hands the listener the activity and the symbol string
 * given at construction.
 */
package com.view.commonview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.librarys.R;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 简单的提示对话框,只包括标题,内容,确定按钮.
 */
public class SimpleDialog extends Dialog implements View.OnClickListener {

    private Activity mContext;
    private TextView mTvTitle;
    private TextView mTvContent;
    private String mTitle;
    private Button mBtnOk;
    protected CharSequence mContent;
    private int mBtnSureVisible =0;
    private int mTVContentGravity =3;
    private int mTVBottonActionBar = 8;
    private String symbol;
    protected OnDialogClickListener listener;

    /**
     * Blocks both back presses and outside touches, so OK is the only way out.
     */
    public SimpleDialog(Activity context,String symbol) {
        super(context, R.style.DialogWithAnim);
        mContext = context;
        this.symbol = symbol;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    /**
     * mContext is set only when the context is an Activity, and symbol stays null here, so the
     * listener receives null for it.
     */
    public SimpleDialog(Context context, int theme) {
        super(context, theme);
        if (context instanceof Activity) {
            mContext = (Activity) context;
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(CharSequence content) {
        mContent = content;
    }

    public void setBtnSureVisible(int content) {
        mBtnSureVisible = content;
    }

    public void setContentGravity(int content) {
        mTVContentGravity = content;
    }

    public void setTVActionBarVisible(int content) {
        mTVBottonActionBar = content;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowAttrs();
        initViews();
    }

    private void initWindowAttrs() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixes the window at 205 dp wide and 280 dp high, converted to pixels for the current
        // density.
        layoutParams.height = DpPxUtil.dip2px(mContext, 280);
        layoutParams.width = DpPxUtil.dip2px(mContext, 205);
        window.setAttributes(layoutParams);
    }

    protected void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);

        DisplayMetrics dm =  mContext.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // Same scaling as the business dialog: the resource fraction is applied to the screen
        // width in pixels.
        int dialogWidth = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, w_screen, w_screen);
        setContentView(contentView, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBtnOk = findViewById(R.id.btn_ok);

        mBtnOk.setOnClickListener(this);
    }

    protected int getLayoutId() {
        return R.layout.new_simple_dialog;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int viewId = v.getId();
        if (viewId == R.id.btn_ok) {
            // Dismissing before the callback means the dialog closes even when no listener has
            // been set.
            this.dismiss();
            if (listener != null) {
                listener.onClieckOk(mContext,symbol);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // An empty title hides its view entirely, while empty content leaves whatever text the
        // layout already holds.
        if (!StringUtil.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setText(mContent);
        }
    }

    public interface OnDialogClickListener {
        /**
         * Receives the activity that owns the dialog and the symbol string given at construction,
         * which lets one listener tell several dialogs apart.
         */
        public void onClieckOk(Activity mContext,String symbol);
    }


}
