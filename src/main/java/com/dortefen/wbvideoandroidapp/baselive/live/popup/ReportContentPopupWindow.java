/*
 * Bottom popup listing report reasons in a vertical list, with a cancel button. The list given to
 * the constructor feeds the adapter built in initUI. initListener then hooks the adapter and the
 * cancel text, so initUI must run first. Showing the popup dims the activity window and the
 * dismiss listener restores it. Any item tap reports success; cancel asks the listener to dismiss.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.view.rollerview.OnItemClickListener;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.adapter.ReportContentAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 举报内容弹窗
 */

public class ReportContentPopupWindow extends PopupWindow implements
        View.OnClickListener {

    public TextView tv_report_content_cancel;
    public YRecyclerView rv_report_content;

    private boolean isShow;
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private Activity mContext;
    IOnClickListener mIOnClickListener;
    /**
     * Passed to the adapter in initUI; the popup itself never changes it.
     */
    private List<String> mReportContentList;
    private ReportContentAdapter mReportContentAdapter;

    public interface IOnClickListener {

        void ReportContentDismiss();

        void ReportSuccess();
    }

    public ReportContentPopupWindow(Activity context, List<String> list, int w, int h, IOnClickListener onClickListener) {
        super(w, h);

        this.mContext = context;
        this.mReportContentList = list;
        this.mIOnClickListener = onClickListener;

        View view = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_report_content_popupwindow, null, false);
        setContentView(view);
        setFocusable(true);
        // Outside taps and the back key close the popup through dismiss, so isShow is reset and
        // the dismiss listener restores the window.
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        setAnimationStyle(R.style.BottomDialogAnimation);
        initUI();
        initListener();
    }

    /**
     * 初始化UI
     */
    public void initUI() {
        rv_report_content = (YRecyclerView) getContentView().findViewById(R.id.rv_report_content);
        tv_report_content_cancel = (TextView) getContentView().findViewById(R.id.tv_report_content_cancel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_report_content.setLayoutManager(linearLayoutManager);
        mReportContentAdapter = new ReportContentAdapter(mContext, mReportContentList);
        rv_report_content.setAdapter(mReportContentAdapter);
        // Pull-to-refresh and load-more are off, so the list shows only the supplied reasons and
        // never triggers paging.
        rv_report_content.setLoadingMoreEnabled(false);
        rv_report_content.setPullRefreshEnabled(false);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        tv_report_content_cancel.setOnClickListener(this);
        mReportContentAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every item tap reports success whatever its position. The popup stays open until
                // the listener dismisses it.
                mIOnClickListener.ReportSuccess();
            }
        });
    }


    /**
     * 弹窗展示
     *
     * @param view
     */
    public void show(View view) {
        Window window = mContext.getWindow();
        // The window is dimmed to alpha 0.5 before the popup shows and is undone only by the
        // dismiss listener, so closing must go through dismiss.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.5f;
        window.setAttributes(lp);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        setShow(true);
    }


    @Override
    public void dismiss() {
        setShow(false);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if(view.getId()==R.id.tv_report_content_cancel){
            // Cancel does not close the popup by itself; ReportContentDismiss must call dismiss
            // for it to close.
            mIOnClickListener.ReportContentDismiss();
        }
    }
}
