/*
 * Asks which number to call with, in a centred, non-cancellable dialog whose content width is a
 * resource fraction of the screen width. At first it shows the given number as "使用<number>拨打".
 * Tapping the other-phone option hides that row for good and shows an input field. Sure passes the
 * chosen number to the OnDialogClickListener, and cancel only reports the tap. Neither button
 * closes the dialog itself, so the listener must dismiss it. Subclasses may override getLayoutId,
 * but the layout must carry the same view ids.
 */
package com.soldavik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CallPhoneDialog extends Dialog {

    private Context mContext;

    protected OnDialogClickListener listener;

    private TextView tvCurrentPhone, tvAnotherPhone;
    private TextView tvCancel, tvSure;
    private LinearLayout llPhoneContainer, llEditContainer;
    private EditText edInputPhone;
    private String phoneNumber;

    public CallPhoneDialog(Context _context, String phoneNumber) {
        super(_context, R.style.DialogWithAnim);
        // Back presses and outside touches cannot close this dialog, so the listener's button
        // callbacks are the only exit.
        setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.mContext = _context;
        this.phoneNumber = phoneNumber;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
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
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    protected void initViews() {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);

        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Both base and pbase are the screen width, so a "%" or "%p" fraction gives the same
        // result. For example, a fraction of 80% on a 1080-pixel-wide screen gives 864 pixels.
        int width = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, screenWidth, screenWidth);
        setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        llPhoneContainer = view.findViewById(R.id.ll_phone_container);
        llEditContainer = view.findViewById(R.id.ll_edit_container);
        tvCurrentPhone = view.findViewById(R.id.tv_current_phone);
        tvAnotherPhone = view.findViewById(R.id.tv_another_phone);
        edInputPhone = view.findViewById(R.id.et_input_phone);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        // The label is set once in onCreate, so a later setPHoneNumber changes the number that
        // sure reports but not the text shown.
        tvCurrentPhone.setText(String.format("使用%s拨打", phoneNumber));
    }

    private void initListener() {
        tvAnotherPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                llPhoneContainer.setVisibility(View.GONE);
                // Nothing switches back, so once the input row is shown, sure always reports the
                // typed text.
                llEditContainer.setVisibility(View.VISIBLE);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (listener != null) {
                    listener.onDialogClickCancel();
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With no listener, sure does nothing and the typed text is never read.
                if (listener != null) {
                    // While the edit row is hidden, the current number is kept. Otherwise the
                    // trimmed input replaces it, even when empty; for example, "  123 " becomes
                    // "123". The field is overwritten, so later getters see the typed value.
                    phoneNumber = llEditContainer.getVisibility() == View.GONE ? phoneNumber : edInputPhone.getText().toString().trim();
                    listener.onDialogClickSure(phoneNumber);
                }
            }
        });
    }

    /**
     * Affects the number sent to onDialogClickSure only while the input row is hidden, and the
     * label only if called before onCreate.
     */
    public void setPHoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void show() {
        try {
            if (mContext != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overridable layout hook that initViews inflates; the replacement layout must define every id
     * looked up there.
     */
    protected int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    public interface OnDialogClickListener {

        void onDialogClickSure(String phoneNumber);

        void onDialogClickCancel();
    }


}
