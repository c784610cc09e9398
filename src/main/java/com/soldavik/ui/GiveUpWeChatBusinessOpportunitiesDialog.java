/*
 * Shows a centered, non-cancelable confirmation dialog about giving up WeChat business
 * opportunities, with two buttons that both close it. The cancel-abandonment button first opens
 * the add-WeChat URL given to the constructor. Views are built in onCreate, so the button fields
 * exist only once the dialog has been shown. A static weak reference tracks the most recently
 * shown instance so dismissCurrentIfShowing can close it from anywhere, and dismiss clears that
 * reference only while it still points at the dismissing instance.
 */
package com.soldavik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class GiveUpWeChatBusinessOpportunitiesDialog extends Dialog {

    private TextView tv_cancel_abandonment;
    private TextView tv_confirm_abandonment;
    /**
     * Weak so a forgotten dialog and its Activity can still be garbage collected; get() may
     * therefore return null even without a dismiss.
     */
    private static WeakReference<GiveUpWeChatBusinessOpportunitiesDialog> currentDialogRef;
    private Activity mContext;
    private String mBusinessAddWechatUrl;

    public GiveUpWeChatBusinessOpportunitiesDialog(Activity context, String businessAddWechatUrl) {
        super(context, R.style.DialogWithAnim);
        // The back key and outside taps cannot close it; only the two buttons or
        // dismissCurrentIfShowing can.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        mContext = context;
        mBusinessAddWechatUrl = businessAddWechatUrl;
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
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Transparent window background so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    protected void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        int windowWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Both bases are the screen width, so the result is the resource fraction times that
        // width, e.g. 80% of 1080 px gives 864 px.
        int width = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, windowWidth, windowWidth);
        this.setContentView(contentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_confirm_abandonment = contentView.findViewById(R.id.tv_confirm_abandonment);
        tv_cancel_abandonment = contentView.findViewById(R.id.tv_cancel_abandonment);
    }

    private void initListener() {
        tv_cancel_abandonment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The page opens only for a non-empty URL and a live Activity; the dialog is
                // dismissed in every case.
                if (!TextUtils.isEmpty(mBusinessAddWechatUrl) && mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                    HyPageRouterUtils.openPageByUrl(mContext, mBusinessAddWechatUrl, new HashMap());
                }
                dismiss();
            }
        });
        tv_confirm_abandonment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        try {
            if (mContext != null) {
                // If super.show throws, the exception is printed and swallowed, and the static
                // reference is then not updated.
                super.show();
                currentDialogRef = new WeakReference<>(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Skips the window call when not showing; a failing dismiss is logged instead of reaching
        // the caller.
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (IllegalArgumentException ignore) {
                ignore.printStackTrace();
            }
        }
        GiveUpWeChatBusinessOpportunitiesDialog currentDialog = currentDialogRef == null ? null : currentDialogRef.get();
        // Leaves the reference alone when a different instance was shown later, so dismissing an
        // old dialog never forgets the current one.
        if (currentDialog == this) {
            currentDialogRef = null;
        }
    }

    /**
     * Does nothing when no dialog has been shown, the last one was dismissed, or it has been
     * collected.
     */
    public static void dismissCurrentIfShowing() {
        GiveUpWeChatBusinessOpportunitiesDialog currentDialog = currentDialogRef == null ? null : currentDialogRef.get();
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    /**
     * Overridable so a subclass can supply another layout, which initViews inflates; it must still
     * contain both button ids.
     */
    protected int getLayoutId() {
        return R.layout.dialog_give_up_wechat_opportunities;
    }
}
