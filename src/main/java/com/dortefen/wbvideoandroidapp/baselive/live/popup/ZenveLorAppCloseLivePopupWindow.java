/*
 * A bottom-anchored confirmation popup with a close icon, a cancel button, a confirm button and a
 * text showing the viewer count passed to show(). The close icon and cancel both just dismiss.
 * Confirm is forwarded to the View.OnClickListener set through setOnEnsureClickListener and leaves
 * the popup open, so that listener is responsible for closing it. show() fills in the count and
 * dims the host activity window. The dismiss listener set in the constructor restores full opacity
 * and removes the dim flag.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ZenveLorAppCloseLivePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mContext;
    private boolean isShow;
    private TextView mTvCloseLiveCancel,mTvCloseLiveConfirm,mTvAccumulatedNumberOfViewers;
    private  ImageView mIvCloseLivePopupClose;
    private View.OnClickListener onEnsureClickListener;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ZenveLorAppCloseLivePopupWindow(Activity context, int width, int height) {
        super(width, height);
        this.mContext = context;
        // The inflated layout must contain all four views that initUI looks up by id.
        setContentView(LayoutInflater.from(context).inflate(R.layout.wbvideoapp_close_live_popup_window, null));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        initUI();
        initListener();
    }

    public void initUI() {
        mIvCloseLivePopupClose = (ImageView) getContentView().findViewById(R.id.iv_close_live_popup_close);
        mTvAccumulatedNumberOfViewers = (TextView) getContentView().findViewById(R.id.tv_accumulated_number_of_viewers);
        mTvCloseLiveCancel = (TextView) getContentView().findViewById(R.id.tv_close_live_cancel);
        mTvCloseLiveConfirm = (TextView) getContentView().findViewById(R.id.tv_close_live_confirm);

    }

    private void initListener() {
        mIvCloseLivePopupClose.setOnClickListener(this);
        mTvCloseLiveCancel.setOnClickListener(this);
        mTvCloseLiveConfirm.setOnClickListener(this);
    }

    public void show(View parent, int sumNum) {

        // The count is written on every show, so an instance reused across shows always displays
        // the latest value; for example, sumNum 12 gives 本次累计12人观看.
        mTvAccumulatedNumberOfViewers.setText("本次累计"+sumNum+"人观看");

        // 设置全屏的时候外部变暗
        Window window = mContext.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setShow(true);
    }

    public void dismiss() {
        setShow(false);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // The close icon and cancel behave identically: both only dismiss.
        if (view.getId() == R.id.iv_close_live_popup_close) {
            dismiss();
        } else if (view.getId() == R.id.tv_close_live_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_close_live_confirm) {
            // The confirm view itself is passed on, and the popup stays visible until the listener
            // calls dismiss().
            onEnsureClickListener.onClick(view);
        }
    }

    /**
     * 设置事件回调
     */
    public void setOnEnsureClickListener(View.OnClickListener onEnsureClickListener) {
        // Confirm calls this listener directly, so it needs to be set before the popup is shown.
        this.onEnsureClickListener = onEnsureClickListener;
    }

}
