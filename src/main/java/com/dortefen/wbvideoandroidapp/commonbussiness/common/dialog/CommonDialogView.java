/*
 * Confirm-style dialog with a title and cancel and ensure buttons, bound by ButterKnife from
 * wbvideoapp_dialog_view_new. The text and listener setters only store values, and show() applies
 * them to the views each time it runs. The visibility helpers act on the views at once. The back
 * key is ignored, and a button shown without a listener simply dismisses the dialog.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;
import com.dortefen.wbvideoandroidapp.commonbussiness.R2;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CommonDialogView extends Dialog {
    @BindView(R2.id.dialog_title)
    TextView dialogTitle;                  //标题
    @BindView(R2.id.dialog_cancel)
    Button dialogCancel;                   //取消
    @BindView(R2.id.dialog_ensure)
    Button dialogEnsure;                   //确定
    @BindView(R2.id.dialog_three)
    Button dialogThree;                    //第三个按钮
    @BindView(R2.id.ll_button)
    LinearLayout llButton;                 //按钮layout
    /**
     * Divider view that setOne hides together with the ensure button.
     */
    @BindView(R2.id.view_id)
    View view_id;
    private final Context mContext;

    /**
     * Stored until show(). Changes made while the dialog is open appear only on the next show().
     */
    private String title, cancel, ensure;
    private View.OnClickListener onEnsureClickListener;
    private View.OnClickListener onCancelClickListener;

    /**
     * Default button action: reports the click to WmdaAgent and closes the dialog.
     */
    private View.OnClickListener onClickListenerDismiss = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            CommonDialogView.this.dismiss();
        }
    };

    public CommonDialogView(Context context) {
        super(context, R.style.dialog_Common);
        mContext = context;
        setContentView(R.layout.wbvideoapp_dialog_view_new);
        // Must run after setContentView, because binding looks the views up in the dialog's
        // inflated content.
        ButterKnife.bind(this);

    }

    public CommonDialogView(Context context, boolean touch) {
        super(context, R.style.dialog_Common);
        mContext = context;
        setContentView(R.layout.wbvideoapp_dialog_view_new);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(touch);
    }

    /**
     * Skipping super means the back key never closes the dialog. Only the buttons, code, or an
     * outside touch when enabled can close it.
     */
    @Override
    public void onBackPressed() {
        //禁止返回键
    }

    /**
     * Leaves the cancel button as the only action.
     */
    public void setOne() {
        dialogEnsure.setVisibility(View.GONE);
        view_id.setVisibility(View.GONE);

    }

    public void setOnEnsureClickListener(View.OnClickListener onEnsureClickListener) {
        this.onEnsureClickListener = onEnsureClickListener;
    }

    /**
     * 设置取消按钮的点击事件
     *
     * @param onCabcelClickListener
     */
    public void setOnCancelClickListener(View.OnClickListener onCabcelClickListener) {
        this.onCancelClickListener = onCabcelClickListener;
    }

    /**
     * Overloads Dialog.setTitle for a String argument. It only stores the text for show() to place
     * in dialogTitle and does not set the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnsure(String ensure) {
        this.ensure = ensure;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }


    public void setCancelFoucs() {
        dialogCancel.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_dialog_focus));
    }


    public void setCancelVisibility() {
        dialogCancel.setVisibility(View.VISIBLE);
    }


    public void setCancelInVisibility() {
        dialogCancel.setVisibility(View.INVISIBLE);
    }


    public void setCancelGone() {
        dialogCancel.setVisibility(View.GONE);
    }


    public void setEnsureVisibility() {
        dialogEnsure.setVisibility(View.VISIBLE);

    }


    public void setEureInVisibility() {
        dialogEnsure.setVisibility(View.INVISIBLE);
    }


    public void setEureGone() {
        dialogEnsure.setVisibility(View.GONE);

    }

    public void setLayoutGone() {
        llButton.setVisibility(View.GONE);
    }

    //标题为空时不显示，按钮文案为空时使用默认文案
    @Override
    public void show() {

        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            setTextViewTxt(dialogTitle, title);
        }

        if (TextUtils.isEmpty(cancel)) {
            // Default texts are written back into the fields, so later shows keep them.
            cancel = mContext.getString(R.string.wbvideoapp_common_dialog_cancle);
        }

        if (TextUtils.isEmpty(ensure)) {
            ensure = mContext.getString(R.string.wbvideoapp_common_dialog_sure);
        }
        setTextViewTxt(dialogCancel, cancel);
        setTextViewTxt(dialogEnsure, ensure);
        // A listener supplied here replaces the dismiss action entirely, so it must call dismiss
        // itself if the dialog should close.
        setButtonOnClickListener(dialogCancel, onCancelClickListener);
        setButtonOnClickListener(dialogEnsure, onEnsureClickListener);

        super.show();
    }

    protected void setButtonOnClickListener(TextView view, View.OnClickListener onClickListener) {
        if (view == null) {
            return;
        }

        // A null listener falls back to onClickListenerDismiss, so every shown button does
        // something.
        if (onClickListener == null) {
            onClickListener = onClickListenerDismiss;
        }
        view.setOnClickListener(onClickListener);
    }

    protected void setTextViewTxt(TextView textView, String text) {
        if (textView == null) {
            return;
        }

        // Null text becomes an empty string before setText.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        textView.setText(text);
    }

}
