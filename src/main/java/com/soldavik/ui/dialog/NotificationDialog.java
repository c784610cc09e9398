/*
 * Shows a centered, non-cancelable notification dialog of fixed size with a close icon and an open
 * button. Both views are routed to this class's single onClick. The open button first calls the
 * listener given to setOkOnClickListener, if one was set, and then dismisses. The close icon only
 * dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * des: 通知弹窗
 */
public class NotificationDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView mIVClose;
    private TextView mTVOPenWx;
    private View.OnClickListener mOkListener;

    public NotificationDialog(Context context) {
        super(context, R.style.DialogWithAnim);
        this.mContext = context;
        // Back and outside taps are ignored, so the two buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOkOnClickListener(View.OnClickListener onClickListener) {
        mOkListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化dialog的属性
        initWindowAttrs();
        //初始化View
        initViews();
    }

    /**
     * 初始化对话框属性
     */
    private void initWindowAttrs() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = DpPxUtil.dip2px(mContext,360);
        // The window and the content both use 295 by 360 dp, converted to pixels for the current
        // density, so the two sizes match.
        params.width = DpPxUtil.dip2px(mContext,295);
        window.setAttributes(params);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // With a null root there is no parent to attach to, so passing true still returns the
        // inflated layout itself.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null,true);
        setContentView(view, new ViewGroup.LayoutParams(DpPxUtil.dip2px(mContext,295),DpPxUtil.dip2px(mContext,360)));
        view.findViewById(R.id.tv_open_wx).setOnClickListener(this);
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Dispatches on the clicked view's id; a click from any other view is only recorded.
        switch (v.getId()){
            case R.id.iv_close_dialog:
                dismiss();;
                break;
            case R.id.tv_open_wx:
                if (mOkListener != null){
                    mOkListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        try {
            // Nothing is shown without a context, and any exception from super.show() is printed
            // and swallowed.
            if (mContext != null)
                super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getLayoutId() {
        return R.layout.dialog_open_notification;
    }


}
