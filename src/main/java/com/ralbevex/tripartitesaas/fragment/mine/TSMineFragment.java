/*
 * Shows the personal "mine" page as a pull-to-refresh list that is built from one data object
 * supplied by the presenter. Every load goes through mPresenter.getTSPersonData(). A success comes
 * back through freshPage, which hides the failure view and hands the bean to the adapter. A
 * failure comes back through showToast, which stops the refresh spinner and shows the failure
 * view. Loads start on view creation, on pull-to-refresh, from the retry button, on
 * SRefreshMinePageEvent, on a SReloadEvent for the "mine" tab, and on the first resume after a
 * TSRefreshMinePageEvent.
 */
package com.ralbevex.tripartitesaas.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseFragment;
import com.event.SRefreshMinePageEvent;
import com.event.TSRefreshMinePageEvent;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.adapter.TSMinePageAdapter;
import com.ralbevex.tripartitesaas.bean.mine.TSMineBean;
import com.ralbevex.tripartitesaas.contract.TSMinePageContract;
import com.ralbevex.tripartitesaas.presenter.SMinePagePresenter;
import com.utils.eventbus.SReloadEvent;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TSMineFragment extends MvpBaseFragment<SMinePagePresenter>
        implements TSMinePageContract.View {

    private XRecyclerView mRecyclerView;
    private TSMinePageAdapter mFunctionAdapter;
    /**
     * Holds the last bean passed to freshPage, even when that bean is null.
     */
    private TSMineBean mPageInfo;
    private View mFailureView;
    /**
     * Only the one-argument constructor sets this, and it is handed to the adapter; the
     * no-argument constructor leaves it null.
     */
    private TSHomeActivity mActivity;
    //  返回页面，是否需要刷新
    private boolean resumeRefresh;

    public TSMineFragment() {}

    public TSMineFragment(TSHomeActivity activity) {
        mActivity = activity;
    }

    @Override
    protected SMinePagePresenter initPresenter() {
        mPresenter = new SMinePagePresenter(this, this);
        return mPresenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is kept across onCreateView calls, so the layout is inflated only once.
        // initView and initListener still run every time, so views are looked up again and data is
        // reloaded.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.ts_fragment_mine, container, false);
        }
        initView();
        initListener();
        return mRootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SRefreshMinePageEvent event) {
        // This event reloads at once, unlike TSRefreshMinePageEvent, which waits for onResume.
        if (mPresenter != null) {
            mPresenter.getTSPersonData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TSRefreshMinePageEvent event) {
        // Only marks a refresh as pending. The next onResume runs it and clears the flag, so
        // several events before a resume cause just one load.
        resumeRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && resumeRefresh) {
            mPresenter.getTSPersonData();
            resumeRefresh = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SReloadEvent action) {
        String tabUrl = action.getTabUrl();
        // Reacts only to a tab URL that equals "mine". Null or empty URLs and other tabs are
        // ignored, and the isEmpty check keeps equals from being called on null.
        if (!TextUtils.isEmpty(tabUrl) && tabUrl.equals("mine") && mPresenter != null) {
            mPresenter.getTSPersonData();
        }
    }

    @Override
    public void freshPage(TSMineBean bean) {
        // Both the success path and the failure path (showToast) stop the pull-to-refresh
        // indicator.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }
        if (mFailureView != null) {
            mFailureView.setVisibility(View.GONE);
        }
        mPageInfo = bean;
        // A null bean is still stored in mPageInfo, but the adapter keeps the data it already
        // shows.
        if (mFunctionAdapter != null && bean != null) {
            mFunctionAdapter.setNewData(bean);
        }
    }

    @Override
    public void initView() {
        FragmentActivity activity = getActivity();
        // Returning here leaves mRecyclerView and mFailureView null, which is why the other
        // methods null-check them.
        if (mRootView == null || activity == null) {
            return;
        }
        mRootView.findViewById(R.id.btn_refresh_network)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                mPresenter.getTSPersonData();
                            }
                        });
        mRecyclerView = mRootView.findViewById(R.id.rv_mine);
        mFailureView = mRootView.findViewById(R.id.view_no_internet);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with null data and is filled later by freshPage.
        mFunctionAdapter = new TSMinePageAdapter(mActivity, null);
        mRecyclerView.setAdapter(mFunctionAdapter);
        // Only pull-down refresh is enabled; there is no paging, so onLoadMore does nothing.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(
                new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        mPresenter.getTSPersonData();
                    }

                    @Override
                    public void onLoadMore() {}
                });
    }

    @Override
    public void initListener() {
        // This is the first load, and it runs each time onCreateView runs.
        mPresenter.getTSPersonData();
    }

    @Override
    public void showToast(String msg) {
        // Any message is treated as a load failure: the spinner stops and the no-network view
        // appears, and msg itself is not shown.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete();
        }
        if (mFailureView != null) {
            mFailureView.setVisibility(View.VISIBLE);
        }
    }
}
