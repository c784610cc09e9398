/*
 * Lists per-item notification switches for one channel, either phone calls or text messages,
 * chosen by the "type" intent extra. The presenter fetches the switch list into mData, and
 * getPushListComplete copies the result in and calls refresh to choose between the list and the
 * empty view. Tapping a row's toggle sends the flipped state to the presenter, and
 * changeStateComplete then refetches the whole list, so rows always show server state. A pull to
 * refresh or a tap on the empty view also refetches.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.adapter.push.AppPushSetAdapter;
import com.soldavik.bean.push.ChangeSwitchStateResponse;
import com.soldavik.bean.push.PushSwitchBean;
import com.soldavik.bean.push.PushSwitchListResponse;
import com.soldavik.contract.push.AppPushContract;
import com.soldavik.presenter.push.AppPushPresenter;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class AppInformSettingActivity extends MvpBaseActivity<AppPushPresenter> implements AppPushContract.IView, View.OnClickListener {
    private TitleBar mTitleBar;
    private RelativeLayout mRlEmpty;
    private XRecyclerView mXrvSetting;
    private LinearLayout mLLData;
    private AppPushSetAdapter mAdapter;
    private List<PushSwitchBean> mData;
    /**
     * Either TYPE_PHONE or TYPE_MESSAGE; it picks the title and the list type sent to the
     * presenter.
     */
    private int currentType;
    public final static String TYPE = "type";
    public final static int TYPE_PHONE = 1;
    public final static int TYPE_MESSAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        initData();
        initListener();
    }

    private void initIntent() {
        // A missing extra falls back to TYPE_PHONE, so the screen defaults to phone notifications.
        currentType = getIntent().getIntExtra(TYPE, TYPE_PHONE);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected AppPushPresenter initPresenter() {
        return new AppPushPresenter(this, this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_app_push_setting;
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_title);
        // The title reads "phone notification" for TYPE_PHONE and "text message notification" for
        // any other value.
        mTitleBar.setTitle(currentType == TYPE_PHONE ? "电话通知" : "短信通知");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
        mRlEmpty = findViewById(R.id.rl_empty);
        mXrvSetting = findViewById(R.id.xrv_set);
        mLLData = findViewById(R.id.ll_data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mXrvSetting.setLayoutManager(manager);
        mXrvSetting.setHasFixedSize(true);
        mXrvSetting.setPullRefreshEnabled(true);
        mXrvSetting.setLoadingMoreProgressStyle(4);
        // Only pull to refresh does anything; the list is fetched whole, with no paging.
        mXrvSetting.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // push list type: 2 phone notification, 3 text message
                mPresenter.getPushSwitchList(currentType == TYPE_PHONE ? (short) 2 : (short) 3);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The adapter is given this same list instance, so later updates must change it in place
        // (clear and addAll) rather than replace it.
        mData = new ArrayList<>();
        mAdapter = new AppPushSetAdapter(this, mData);
        // Row toggle clicks come back to onClick with the view id R.id.tb_check.
        mAdapter.setListener(this);
        mXrvSetting.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getPushSwitchList(currentType == TYPE_PHONE ? (short) 2 : (short) 3);

    }

    @Override
    public void initListener() {
        mRlEmpty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            // Tapping the empty view retries the fetch.
            case R.id.rl_empty: {
                mPresenter.getPushSwitchList(currentType == TYPE_PHONE ? (short) 2 : (short) 3);
                break;
            }
            case R.id.tb_check: {
                // The toggle's tag is read as the row index into mData.
                int posotion = (int) v.getTag();
                // Sends 1 minus the current state, so a switch at 1 is set to 0 and one at 0 is
                // set to 1; the list type goes here as int 2 or 3.
                mPresenter.updateSwitchState(currentType == TYPE_PHONE ? 2 : 3, mData.get(posotion).getSourceId(), mData.get(posotion).getBizId(), 1 - mData.get(posotion).getSwitchState());
                // Logs the settings event with the tapped row's bizId.
                LogUmengAgent.ins().log(LogUmengEnum.SZJM.getEventid(), LogUmengAgent.ins().genKeyValueMap("SJTTZ", mData.get(posotion).getBizId()));
                break;
            }
        }
    }

    @Override
    public void getPushListComplete(PushSwitchListResponse pushSwitchListResponse) {
        // A null or empty response leaves the previous rows in place instead of clearing them.
        if (pushSwitchListResponse != null && pushSwitchListResponse.getData() != null
                && pushSwitchListResponse.getData().getPushList() != null && pushSwitchListResponse.getData().getPushList().size() > 0) {
            mData.clear();
            mData.addAll(pushSwitchListResponse.getData().getPushList());
        }
        // Runs even when nothing was copied, so the empty view appears if no rows were ever
        // loaded.
        refresh();
    }

    public void refresh() {
        if (mData != null && mData.size() > 0) {
            mLLData.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            // Stops the pull-refresh indicator once new rows are shown.
            mXrvSetting.refreshComplete();
        } else {
            mLLData.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeStateComplete(ChangeSwitchStateResponse changeSwitchStateResponse) {
        // The result is not read; the list is refetched so the toggle shows the state the server
        // now holds.
        mPresenter.getPushSwitchList(currentType == TYPE_PHONE ? (short) 2 : (short) 3);
    }
}
