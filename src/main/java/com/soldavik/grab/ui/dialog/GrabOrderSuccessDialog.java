/*
 * Shows a full-screen dialog that displays a title, a description and one action button. The texts
 * and the target URL are passed to the constructor. The views are built in onCreate, which runs
 * initWindowAttrs, then initView, then initData. Pressing the button opens the URL through the
 * page router, then dismisses the dialog, then calls onConfirm. Because dismiss() also calls
 * onDismiss, a button press reports onDismiss first and onConfirm second. Pressing the close icon
 * only dismisses. Only dismiss(true) closes the dialog without notifying the listener.
 */
package com.soldavik.grab.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.DisplayUtils;
import com.utils.router.HyPageRouterUtils;

import java.util.HashMap;

/**
 * @Description： 抢单成功弹框
 */
public class GrabOrderSuccessDialog extends AlertDialog {
    private final Context context;
    /**
     * Optional callback set through setOnDismissListener; every use checks it for null.
     */
    private OnDialogListener onDialogListener;
    private TextView button;
    private ImageView close;

    private final String titleStr;
    private final String descStr;
    private final String buttonTitleStr;
    private final String url;

    public GrabOrderSuccessDialog(Context context,
                                  String titleStr,
                                  String descStr,
                                  String buttonTitleStr,
                                  String url) {
        // Besides storing the arguments, the constructor builds no views, so the strings are read
        // only later in onCreate.
        super(context, R.style.DialogWithAnim);
        this.context = context;
        this.titleStr = titleStr;
        this.descStr = descStr;
        this.buttonTitleStr = buttonTitleStr;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Order matters: initData uses the button and close fields that initView assigns, so
        // running it first would throw a NullPointerException.
        initWindowAttrs();
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_grab_order_layout, null);
        // The content view is sized to the window's full width and height, matching the
        // MATCH_PARENT window set just before.
        setContentView(view, new ViewGroup.LayoutParams(
                DisplayUtils.getWindowWidth(context), DisplayUtils.getWindowHeight(context)));
        TextView titleTV = findViewById(R.id.tv_grab_order_title);
        TextView descTV = findViewById(R.id.tv_grab_order_desc);
        button = findViewById(R.id.tv_grab_order_button);
        close = findViewById(R.id.iv_grab_order_close);

        titleTV.setText(titleStr);
        descTV.setText(descStr);
        button.setText(buttonTitleStr);
    }

    private void initData() {
        close.setOnClickListener(view -> dismiss());
        button.setOnClickListener(view -> {
            // The routing call runs before dismiss, so it still receives this dialog's context
            // while the dialog is showing.
            HyPageRouterUtils.openPageByUrl(context, url, new HashMap<>());
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.onConfirm();
            }
        });
    }

    private void initWindowAttrs() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams attrs = mWindow.getAttributes();
        attrs.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(attrs);
    }

    public interface OnDialogListener {
        void onConfirm();

        void onDismiss();
    }

    /**
     * This overloads the AlertDialog method with a different parameter type. It stores the
     * listener for both onConfirm and onDismiss, and a later call replaces the earlier listener.
     */
    public void setOnDismissListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    public void show() {
        try {
            // A null context skips showing entirely. Any exception thrown while showing is printed
            // and swallowed, so callers never see a failure.
            if (context != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // A plain dismiss, including the one from the close icon or the button, always notifies
        // the listener's onDismiss.
        dismiss(false);
    }

    /**
     * 销毁弹框
     *
     * @param isForceClose 是否强制关闭
     */
    public void dismiss(boolean isForceClose) {
        // With isForceClose true, the listener is skipped but the dialog still closes. Exceptions
        // from the framework dismiss are printed and swallowed.
        if (onDialogListener != null && !isForceClose) {
            onDialogListener.onDismiss();
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
