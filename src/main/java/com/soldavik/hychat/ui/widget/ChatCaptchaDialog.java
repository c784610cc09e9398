/*
 * Shows a modal captcha prompt inside a GmacsDialog, built from a CaptchaWrapper, with the captcha
 * image, a text box and OK/Cancel buttons. The constructor builds the views and wires the click
 * handlers; the caller then sets a listener and calls show(). OK checks that the text is not
 * empty, shows a verifying message and passes the response id and typed text to the listener. The
 * caller answers through invalidCaptcha() or refreshCaptcha(). Tapping the image clears the input
 * and asks the listener for a new captcha.
 */
package com.soldavik.hychat.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.hychat.entity.wrapper.CaptchaWrapper;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatCaptchaDialog {
    private TextView cancel;
    private EditText etCaptcha;
    private ImageView ivCaptcha;
    private CaptchaWrapper mCaptcha;
    private Context mContext;
    private GmacsDialog.Builder mDialogBuilder;
    private GmacsDialog mDialog;
    private OnCaptchaDialogClickListener mListener;
    private TextView ok;
    private TextView tvCaptchaTitle;

    /**
     * Must run before initListener(), which sets handlers on the views found here. mCaptcha must
     * already be set because its bitmap is read.
     */
    private void initView() {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.hy_captcha, null);
        this.etCaptcha = (EditText) view.findViewById(R.id.et_captcha);
        this.ivCaptcha = (ImageView) view.findViewById(R.id.iv_captcha);
        this.tvCaptchaTitle = (TextView) view.findViewById(R.id.tv_captcha_title);
        this.ok = (TextView) view.findViewById(R.id.tv_ok);
        this.cancel = (TextView) view.findViewById(R.id.tv_cancel);
        this.tvCaptchaTitle.setTextColor(this.mContext.getResources().getColor(R.color.captcha_text_default));
        this.tvCaptchaTitle.setText(R.string.enter_captcha);
        this.ivCaptcha.setImageBitmap(this.mCaptcha.getBitmap());
        // mDialogBuilder holds the builder and mDialog the created dialog; show() uses mDialog, while
        // isShowing(), dismiss() and the cancel button go through the builder.
        this.mDialogBuilder = new GmacsDialog.Builder(this.mContext, 5);
        this.mDialog = this.mDialogBuilder.initDialog(view).setCancelable(false).create();
        // Asks for the soft keyboard to show with the dialog so typing can start at once; the null
        // check skips this when the dialog has no window.
        if (this.mDialog.getWindow() != null) {
            this.mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Replaces only the builder. isShowing(), dismiss() and the cancel button then use this one,
     * while show() still opens the dialog created in initView().
     */
    public void setCaptchaDialog(GmacsDialog.Builder dialog) {
        this.mDialogBuilder = dialog;
    }

    public ChatCaptchaDialog(Context context, CaptchaWrapper captcha) {
        this.mContext = context;
        this.mCaptcha = captcha;
        initView();
        initListener();
    }

    private void initListener() {
        this.ivCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ChatCaptchaDialog.this.etCaptcha.setText("");
                if (ChatCaptchaDialog.this.mListener != null) {
                    ChatCaptchaDialog.this.mListener.onCaptchaClick(v);
                }
            }
        });
        this.etCaptcha.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted chunk that holds a space is dropped whole, so pasting "ab 12" adds
                // nothing, while "ab12" passes unchanged.
                return source.toString().contains(" ") ? "" : source;
            }
        }});
        this.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String captcha = ChatCaptchaDialog.this.etCaptcha.getText().toString();
                // An empty entry keeps the dialog open, turns the title to the error colour and
                // never reaches the listener.
                if (TextUtils.isEmpty(captcha)) {
                    ChatCaptchaDialog.this.tvCaptchaTitle.setText(R.string.nonnull_captcha);
                    ChatCaptchaDialog.this.tvCaptchaTitle.setTextColor(ChatCaptchaDialog.this.mContext.getResources().getColor(R.color.captcha_text_error));
                    return;
                }
                // The default colour is restored here, undoing the error colour left by an earlier
                // empty submit or by invalidCaptcha().
                ChatCaptchaDialog.this.tvCaptchaTitle.setText(R.string.captcha_verifying);
                ChatCaptchaDialog.this.tvCaptchaTitle.setTextColor(ChatCaptchaDialog.this.mContext.getResources().getColor(R.color.captcha_text_default));
                if (ChatCaptchaDialog.this.mListener != null) {
                    // The response id is read from the captcha currently held, so after
                    // refreshCaptcha() the id of the new image is sent.
                    ChatCaptchaDialog.this.mListener.onOKClick(ChatCaptchaDialog.this.mCaptcha.getResponseId(), captcha);
                }
            }
        });
        this.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ChatCaptchaDialog.this.dismiss();
                // The builder is kept, so a reshown dialog still works with isShowing(), dismiss()
                // and cancel.
                if (ChatCaptchaDialog.this.mListener != null) {
                    ChatCaptchaDialog.this.mListener.onCancelClick(v);
                }
            }
        });
    }

    public void show() {
        if (this.mDialog != null) {
            this.mDialog.show();
        }
    }

    /**
     * Keeps the new captcha for the next OK press and swaps the image. The typed text is left as
     * it is, unlike a tap on the image, which clears it.
     */
    public void refreshCaptcha(CaptchaWrapper captcha) {
        this.mCaptcha = captcha;
        if (this.ivCaptcha != null) {
            this.ivCaptcha.setImageBitmap(captcha.getBitmap());
        }
    }

    /**
     * Clears the input and shows the invalid message in the error colour but leaves the image
     * unchanged; a new image comes only through refreshCaptcha().
     */
    public void invalidCaptcha() {
        this.etCaptcha.setText("");
        this.tvCaptchaTitle.setText(R.string.invalid_captcha);
        this.tvCaptchaTitle.setTextColor(this.mContext.getResources().getColor(R.color.captcha_text_error));
    }

    public boolean isShowing() {
        return this.mDialogBuilder != null && this.mDialogBuilder.isShowing();
    }

    public void dismiss() {
        if (this.mDialogBuilder != null) {
            this.mDialogBuilder.dismiss();
        }
    }

    public GmacsDialog.Builder getCaptchaDialog() {
        return this.mDialogBuilder;
    }

    public OnCaptchaDialogClickListener getListener() {
        return this.mListener;
    }

    public void setListener(OnCaptchaDialogClickListener listener) {
        this.mListener = listener;
    }

    public interface OnCaptchaDialogClickListener {
        void onCancelClick(View view);

        void onCaptchaClick(View view);

        void onOKClick(String responseID, String captcha);
    }
}
