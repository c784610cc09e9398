/*
 * A centered dialog with a title, content text, a progress area and a single confirm button.
 * Setters only store values. onCreate inflates the layout at a width taken as a fraction of the
 * screen. show copies the stored values into the views after super.show, so changes take effect on
 * the next show. Tapping confirm calls the listener but does not dismiss the dialog.
 */
package com.view.commonview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.librarys.R;
import com.utils.StringUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BusinessDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_business_title;
    private TextView tv_business_content;
    private TextView tv_business_sure;
    private LinearLayout tv_business_progress;
    private String mTitle;
    protected String mContent;
    private String mBtnSureText;
    private int mContentColor;
    private int mBtnSureColor;
    /**
     * A value of 0, the default, shows the progress area in show; any other value hides it.
     */
    private int mVisible=0;
    protected OnDialogClickListener listener;

    /**
     * Unlike the themed constructor, this one leaves Dialog's cancel defaults in place, so back
     * presses and outside touches still close it.
     */
    public BusinessDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        mContext = context;

    }
    public BusinessDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setVisible(int visible) {
        mVisible = visible;
    }

    public void setBtnSureText(String btnOkText) {
        mBtnSureText = btnOkText;
    }

    /**
     * Takes a color resource id, not an ARGB value, because show resolves it with getColor; 0
     * means unset and is skipped. setBtnSureColor follows the same rule.
     */
    public void setContentColor(int contentColor) {
        mContentColor = contentColor;
    }

    public void setBtnSureColor(int btnCancelColor) {
        mBtnSureColor = btnCancelColor;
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
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    protected void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        DisplayMetrics dm =mContext.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // getFraction scales the resource by the screen width; for example, a fraction of 80% on a
        // 1080 px wide screen gives 864 px.
        int dialogWidth = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, w_screen, w_screen);
        setContentView(contentView, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_business_title =  findViewById(R.id.tv_business_title);
        tv_business_content =  findViewById(R.id.tv_business_content);
        tv_business_progress =  findViewById(R.id.tv_business_progress);
        tv_business_sure =  findViewById(R.id.tv_business_sure);

        tv_business_sure.setOnClickListener(this);
    }

    /**
     * Subclasses may swap the layout, but it must contain tv_business_sure, because initViews
     * attaches the click listener to that view.
     */
    protected int getLayoutId() {
        return R.layout.dialog_business;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int vId = v.getId();
        if (vId == R.id.tv_business_sure) {
            if (listener != null) {
                // The dialog stays open after this call; closing it is left to the listener.
                listener.onDialogClickSure();
            }
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the views exist before the stored values
        // are applied to them. Empty title, content or button text leaves the layout's own text.
        super.show();
        if (!StringUtil.isEmpty(mTitle)) {
            tv_business_title.setText(mTitle);
        }
        if (!StringUtil.isEmpty(mContent)) {
            tv_business_content.setText(mContent);
        }
        if (mContentColor > 0) {
            tv_business_content.setTextColor(mContext.getResources().getColor(mContentColor));
        }
        if (mVisible == 0 ){
            tv_business_progress.setVisibility(View.VISIBLE);
        } else {
            tv_business_progress.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mBtnSureText)) {
            tv_business_sure.setText(mBtnSureText);
        }
        if (mBtnSureColor > 0) {
            tv_business_sure.setTextColor(mContext.getResources().getColor(mBtnSureColor));
        }
    }

    public interface OnDialogClickListener {
        public void onDialogClickSure();
    }
}
