/*
 * Shows a centred dialog that back presses and outside taps cannot close, so its start-guide
 * button is the only way out. onCreate sizes the window, then inflates the content at a fraction
 * of the screen width, then wires the button. initListener relies on tvStartGuide, which initViews
 * assigns, so that order must stay. Subclasses may return another layout from getLayoutId, but
 * that layout must still contain tv_start_guide.
 */
package com.soldavik.saas.widget;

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
import android.widget.TextView;

import com.soldavik.saas.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Description 用于首个导航弹起
 */
public class GuideDialog extends Dialog {

    private Context mContext;
    private TextView tvStartGuide;

    public GuideDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContext = context;
    }

    /**
     * Returns this so the calls can be chained, as in new
     * GuideDialog(ctx).setOnDialogClickListener(l).show().
     */
    public GuideDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogClickListener {

        void onDialogClickSure();
    }

    /**
     * Optional. The button click checks it for null before calling.
     */
    protected OnDialogClickListener listener;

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
        // WRAP_CONTENT lets the window follow the explicit width that initViews gives the content
        // view.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    protected void initViews() {
        View contentView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // getFraction scales the fraction resource by the screen width, passed as both base and
        // parent base, so either fraction form yields a width-based result. For example, 80% of
        // 1080 px is 864 px.
        int widthFraction = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, width, width);
        setContentView(contentView, new ViewGroup.LayoutParams(widthFraction, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvStartGuide = contentView.findViewById(R.id.tv_start_guide);
    }

    protected int getLayoutId() {
        return R.layout.dialog_guide;
    }

    private void initListener() {
        tvStartGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // cancel runs before the listener, so the dialog is already closing when
                // onDialogClickSure runs.
                cancel();
                if (listener != null) {
                    listener.onDialogClickSure();
                }

            }
        });
    }

    @Override
    public void show() {
        // Any exception from showing the window is caught and printed, so callers never see a
        // failed show.
        try {
            if (mContext != null){
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
