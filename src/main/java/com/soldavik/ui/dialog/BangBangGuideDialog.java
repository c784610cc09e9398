/*
 * Shows a centred, non-cancellable guide dialog and reports a tap on its start button to an
 * optional listener. onCreate sets the window attributes, inflates the layout at a fixed fraction
 * of the screen width, and then wires the button. show() does nothing when no context was given,
 * and it prints any exception from showing instead of throwing it.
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
import android.widget.TextView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class BangBangGuideDialog extends Dialog {

    //上下文
    private Context mContext;
    private TextView tvStartGuide;

    public interface OnDialogClickListener {
        void onDialogClickSure();
    }

    protected OnDialogClickListener listener;

    public BangBangGuideDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        // The back key and outside taps cannot close the dialog, so the start button is the only
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mContext = context;
    }

    /**
     * Returns this so the setter can be chained after the constructor and before show().
     */
    public BangBangGuideDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置样式
        initWindowAttrs();
        //初始化视图
        initViews();
        // 初始化监听
        initListener();
    }

    //设置样式
    private void initWindowAttrs() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams attributes = window.getAttributes();
        //设置 大小
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window wraps its content. The content view gets its width in initViews as the screen
        // width times the common_dialog_width fraction, so a fraction of 0.8 on a 1080-pixel
        // screen would give an 864-pixel dialog.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
    }


    //初始化视图
    protected void initViews() {
        //加载视图
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);

        // 取屏幕分辨率
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // 读取弹窗宽度占屏幕宽度的比例
        float percent = mContext.getResources().getFraction(R.fraction.common_dialog_width, 1, 1);
        // 各个设备的实际像素宽度
        int dialogWidth = (int) (screenWidth * percent);
        // 使用ViewGroup.LayoutParams，相对于FrameLayout.LayoutParams来说比较通用
        setContentView(view, new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        // initListener reads this field, so initViews must run before it.
        tvStartGuide = view.findViewById(R.id.tv_start_guide);
    }

    private void initListener() {
        tvStartGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The dialog is cancelled before the listener runs, so the callback sees it
                // already closed.
                cancel();
                if (listener != null) {
                    listener.onDialogClickSure();
                }
            }
        });
    }

    @Override
    public void show() {
        // If showing fails, for example because the window token belongs to a finished activity,
        // the error is printed instead of crashing.
        try {
            if (mContext != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取布局id
    protected int getLayoutId() {
        // Subclasses can override this to reuse the sizing and button wiring with another layout,
        // as long as it also has tv_start_guide.
        return R.layout.dialog_bangbang_guide;
    }
}
