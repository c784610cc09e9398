/*
 * A bottom-anchored popup with a report entry and a cancel entry, which forwards both taps to the
 * IOnClickListener given at construction instead of acting on them itself. show() dims the host
 * activity by adding FLAG_DIM_BEHIND and halving the window alpha. The dismiss listener set in the
 * constructor undoes both, so each show needs a matching dismissal to restore the activity. The
 * isShow flag is set by show() and cleared by the dismiss() override, so callers can query
 * visibility.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ReportPopupWindow extends PopupWindow implements View.OnClickListener {

    public LinearLayout ll_report;
    public TextView tv_report_cancel;
    private Activity mContext;

    private boolean isShow;
    IOnClickListener mIOnClickListener;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ReportPopupWindow(Activity context, int width, int height, IOnClickListener mIOnClickListener) {
        super(width, height);
        this.mContext = context;
        this.mIOnClickListener = mIOnClickListener;
        setContentView(LayoutInflater.from(context).inflate(R.layout.wbvideoapp_report_popupwindow, null, false));
        // Focusable plus outside-touchable lets an outside tap or the back key close the popup,
        // which also runs the dismiss listener below.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and removes the dim flag that show() applied; otherwise
                // the activity window stays dimmed after the popup is gone.
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        // initUI must run before initListener, because initListener attaches to the views that
        // initUI looks up.
        initUI();
        initListener();
    }

    public void initUI() {
        ll_report = (LinearLayout) getContentView().findViewById(R.id.ll_report);
        tv_report_cancel = (TextView) getContentView().findViewById(R.id.tv_report_cancel);
    }

    private void initListener() {
        ll_report.setOnClickListener(this);
        tv_report_cancel.setOnClickListener(this);
    }

    public void show(View parent) {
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
        // The flag is cleared before super.dismiss(), so it already reads false when the dismiss
        // listener runs.
        setShow(false);
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);

        if (view.getId() == R.id.ll_report) {
            mIOnClickListener.ReportContentPopShow(view);
        } else if (view.getId() == R.id.tv_report_cancel) {
            // Cancel does not close the popup here; the listener decides whether to call
            // dismiss().
            mIOnClickListener.ReportDismiss();
        }
    }

    public interface IOnClickListener {

        void ReportContentPopShow(View view);

        void ReportDismiss();

    }

}
