/*
 * Shows a centered, non-cancelable dialog with a close control and a claim button. It displays a
 * GoldIngotListResponse's last-week score and its claim period. The constructor stores the
 * response, and onCreate sizes the window, inflates the layout, fills the two texts from the
 * response and then wires the two clicks. Each click records a view click and a log event with its
 * own key before dismissing. Only the claim button forwards the click to the listener given to
 * setOkOnClickListener.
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
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

public class GetWelfareDialog extends Dialog {

    private Context mContext;
    private View mIvClose;
    private TextView mTvWelfareGet;
    private TextView mTvWelfareCount, mTvWelfareDate;
    /**
     * Read in initViews, so it must be non-null by the time the dialog is first shown.
     */
    private GoldIngotListResponse mInfo;
    private View.OnClickListener mOkListener;

    public GetWelfareDialog(Context context, GoldIngotListResponse info) {
        super(context, R.style.DialogWithAnim);
        this.mContext = context;
        mInfo = info;
        // Back key and outside taps do nothing, so the dialog closes only through its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOkOnClickListener(View.OnClickListener onClickListener) {
        mOkListener = onClickListener;
    }

    /**
     * initViews must run before initListener, because the listeners are attached to views that
     * initViews looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化dialog的属性
        initWindowAttrs();
        //初始化View
        initViews();
        //初始化监听事件
        initListener();
    }

    /**
     * 初始化对话框属性
     */
    private void initWindowAttrs() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        mTvWelfareCount = view.findViewById(R.id.tv_welfare_count);
        mTvWelfareDate = view.findViewById(R.id.tv_welfare_date);
        mTvWelfareGet = view.findViewById(R.id.tv_welfare_get);
        mIvClose = view.findViewById(R.id.iv_close_dialog);
        // String concatenation turns the score into text, so a score of 120 is displayed as 120
        // followed by the fixed suffix.
        mTvWelfareCount.setText(mInfo.lastWeekScore + "通宝");
        mTvWelfareDate.setText("领取时间: " + mInfo.getCurrentDateSection());
    }

    private void initListener() {
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.TBJL.getEventid(),
                        LogUmengAgent.ins().genKeyValueMap("TBJL_TC", "TBJL_TC_GB"));
                dismiss();
            }
        });
        mTvWelfareGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.TBJL.getEventid(),
                        LogUmengAgent.ins().genKeyValueMap("TBJL_TC", "TBJL_TC_LJLQ"));
                // The listener is optional; when none was set, the click only logs and dismisses.
                if (mOkListener != null) {
                    // Called before dismiss so the listener runs while the dialog is still
                    // showing.
                    mOkListener.onClick(v);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Skips showing when there is no context, and prints and swallows any exception from
        // super.show(), so callers never see a failure.
        try {
            if (mContext != null)
                super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getLayoutId() {
        return R.layout.dialog_get_welfare;
    }

}
