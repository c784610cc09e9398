/*
 * Shows a confirmation dialog with an optional title and two buttons, whose text and click
 * handlers are stored by the setters and applied to the views only in show(), so every setter call
 * must come before show(). An empty title hides the title view. Empty button texts fall back to
 * string resources, and a missing listener falls back to simply closing the dialog.
 */
package com.soldavik.video.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class DeleteDialogView extends Dialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_cancel)
    Button dialogCancel;
    @BindView(R.id.dialog_ensure)
    Button dialogEnsure;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Fallback for any button left without a listener, so an unconfigured button still closes the
     * dialog.
     */
    private View.OnClickListener onClickListenerDismiss = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            dismiss();
        }
    };
    /**
     * Nothing here reaches the views until show(); empty cancel and ensure texts are replaced
     * there by resource defaults, which then stay stored for later shows.
     */
    private String title, ensure, cancel;
    private View.OnClickListener onEnsureClickListener;
    private View.OnClickListener onCancelClickListener;
private final Context mContext  ;
    public DeleteDialogView(Context context) {
        super(context, R.style.dialog_Common);
        mContext=context;
        setContentView(R.layout.wbvideoapp_dialog_view);

        // Must follow setContentView, because binding looks the views up in the window's decor
        // view and fails if any of the four ids is missing.
        ButterKnife.bind(this);


    }

    public void setOnEnsureClickListener(View.OnClickListener listener) {

        this.onEnsureClickListener = listener;

    }

    /**
     * Hides only the confirm button; show() never restores its visibility, so the dialog keeps a
     * single cancel button for its lifetime.
     */
    public void setOne() {
        dialogEnsure.setVisibility(View.GONE);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {

        this.onCancelClickListener = listener;

    }

    /**
     * An overload taking String; it only records the text for show() and does not set the window
     * title.
     */
    public void setTitle(String message) {
        title = message;

    }

    public void setEnsure(String ensure) {

        this.ensure = ensure;

    }

    public void setCancel(String cancel) {

        this.cancel = cancel;

    }

    @Override
    public void show() {
        if (TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            setTextViewTxt(dialogTitle, title);
        }

            if (TextUtils.isEmpty(cancel)) {
                cancel = mContext.getString(R.string.wbvideoapp_recoder_dialog_cancle);
            }
            if (TextUtils.isEmpty(ensure)) {
                ensure = mContext.getString(R.string.wbvideoapp_recoder_dialog_sure);
            }

            setTextViewTxt(dialogCancel, cancel);
            setTextViewTxt(dialogEnsure, ensure);
            // A supplied listener replaces the dismiss fallback entirely, so it must call
            // dismiss() itself if the dialog should close on that click.
            setButtonOnClickListener(dialogCancel, onCancelClickListener);
            setButtonOnClickListener(dialogEnsure, onEnsureClickListener);
            super.show();


    }

    private void setButtonOnClickListener(TextView button, View.OnClickListener onClickListener) {
        if (button == null) {
            return;
        }
        button.setOnClickListener(onClickListener == null ?
                onClickListenerDismiss : onClickListener);
    }

    private void setTextViewTxt(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
    }
}
