/*
 * Shows the personal page as a list in an XRecyclerView, with data requested through the
 * presenter's getSPersonData. That request is made on first view creation, on pull-to-refresh,
 * from the retry button, on a SRefreshMinePageEvent, and on a SReloadEvent for the "mine" tab.
 * freshPage and showToast are the View callbacks that end the pull spinner. The first hides the
 * failure view and hands the bean to the adapter, and the second shows the failure view. The host
 * activity is held in mActivity, set on attach and cleared on detach, and is passed to the adapter
 * and the tracking call.
 */
package com.soldavik.saas.fragment.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseFragment;
import com.event.SRefreshMinePageEvent;
import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.SMinePageAdapter;
import com.soldavik.saas.bean.SMineBean;
import com.soldavik.saas.contract.SMinePageContract;
import com.soldavik.saas.presenter.SMinePagePresenter;
import com.utils.eventbus.SReloadEvent;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMineFragment extends MvpBaseFragment<SMinePagePresenter> implements SMinePageContract.View {

    /**
     * The host must be an SHomeActivity, because onAttach casts to it and a different host throws
     * ClassCastException there.
     */
    private SHomeActivity mActivity;

    private XRecyclerView mRecyclerView;
    private SMinePageAdapter mFunctionAdapter;
    private SMineBean mPageInfo;
    private View mFailureView;//获取数据，页面异常时候显示的界面

    public SMineFragment() {

    }

    /**
     * onAttach later overwrites the activity given here with the one the fragment is actually
     * attached to.
     */
    @SuppressLint("ValidFragment")
    public SMineFragment(SHomeActivity activity) {
        mActivity = activity;
    }


    @Override
    protected SMinePagePresenter initPresenter() {
        mPresenter = new SMinePagePresenter(this, this);
        return mPresenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (SHomeActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is inflated only once and reused when the view is created again, but
        // initView and initListener still run each time, so listeners are rebound, a new adapter
        // is built and a new request is made.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.saas_fragment_mine, container, false);
        }
        initView();
        initListener();
        return mRootView;
    }

    /**
     * Delivered on the main thread, so the reload can touch views afterwards; it is skipped while
     * no presenter exists yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SRefreshMinePageEvent action) {
        if (mPresenter != null) {
            mPresenter.getSPersonData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void freshPage(SMineBean pageInfo) {
        // The spinner is stopped and the failure view hidden before the null check, so even an
        // empty response ends the refresh; a null bean leaves the adapter's earlier content in
        // place.
        if (mRecyclerView != null) mRecyclerView.refreshComplete();
        if (mFailureView != null) mFailureView.setVisibility(View.GONE);
        mPageInfo = pageInfo;
        if (mPageInfo == null) {
            return;
        }
        if (mFunctionAdapter != null && pageInfo != null) {
            mFunctionAdapter.setNewData(mPageInfo);
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {

        // Views are looked up and wired only when both the root view and the activity exist;
        // otherwise the view fields stay null, which is why freshPage and showToast check them.
        final FragmentActivity activity = getActivity();
        if (mRootView != null && activity != null) {
            mRootView.findViewById(R.id.btn_refresh_network).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    mPresenter.getSPersonData();
                }
            });
            //XRecyclerView
            mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.rv_mine);
            mFailureView = mRootView.findViewById(R.id.view_no_internet);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

            // The adapter starts with no data and receives the bean later in freshPage.
            mFunctionAdapter = new SMinePageAdapter(mActivity, null);
            mRecyclerView.setAdapter(mFunctionAdapter);
            // Only pull-to-refresh is enabled, which is why onLoadMore below is left empty.
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.setPullRefreshEnabled(true);


            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    mPresenter.getSPersonData();
                }

                @Override
                public void onLoadMore() {
                }
            });
        }

        // The tracking point is sent on every initView call, that is on each onCreateView, even
        // when the views above were not wired.
        WMDAUtils.saasPoints(10307L, mActivity, null);

    }

    @Override
    public void initListener() {
        // Issues the first data load; onCreateView calls this after initView, so the recycler and
        // failure view are already looked up before any result is handled.
        mPresenter.getSPersonData();
    }

    /**
     * The code argument is not used. An error ends the refresh and reveals the failure view, and
     * its retry button reloads the data.
     */
    @Override
    public void showToast(String code) {
        if (mRecyclerView != null) mRecyclerView.refreshComplete();
        if (mFailureView != null) {
            mFailureView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新Tab状态监听
     *
     * @param action 发送对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SReloadEvent action) {
        // A null or empty tab url is ignored by isEmpty, and only the exact value "mine" triggers
        // a reload.
        String tabUrl = action.getTabUrl();
        if (!TextUtils.isEmpty(tabUrl)) {
            if (tabUrl.equals("mine")) {
                if (mPresenter != null) {
                    mPresenter.getSPersonData();
                }
            }
        }
    }

}
