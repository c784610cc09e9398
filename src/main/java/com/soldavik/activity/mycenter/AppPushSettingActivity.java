/*
 * Lists the app's push notification switches (list type 0) from the presenter and appends one
 * extra row for the grab-order voice broadcast switch. That row is built on the device with
 * sourceId 0 and its state lives in UserUtils, so toggling it only updates the local setting.
 * Toggling any other row sends the flipped state to the presenter, and changeStateComplete
 * refetches the list. refresh picks between the list and the empty view from the size of mData.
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
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

@RouterPage(key = "appPushSetting")
public class AppPushSettingActivity extends MvpBaseActivity<AppPushPresenter> implements AppPushContract.IView, View.OnClickListener {
    private TitleBar mTitleBar;
    private RelativeLayout mRlEmpty;
    private XRecyclerView mXrvSetting;
    private LinearLayout mLLData;
    private AppPushSetAdapter mAdapter;
    private List<PushSwitchBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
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
        mTitleBar.setTitle("示例商家版通知");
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
        mXrvSetting.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh refetches list type 0, the same type used by initData and by
                // the empty-view retry.
                mPresenter.getPushSwitchList((short) 0);
            }

            @Override
            public void onLoadMore() {

            }
        });
        mData = new ArrayList<>();
        // The adapter shares mData, so the list must be changed in place for notifyDataSetChanged
        // to show the new rows.
        mAdapter = new AppPushSetAdapter(this, mData);
        mAdapter.setListener(this);
        mXrvSetting.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getPushSwitchList((short) 0);

    }

    @Override
    public void initListener() {
        mRlEmpty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.rl_empty: {
                mPresenter.getPushSwitchList((short) 0);
                break;
            }
            case R.id.tb_check: {
                // The toggle's tag is read as the row index into mData.
                int posotion = (int) v.getTag();
                // Skips taps whose index is no longer inside mData.
                if (mData.size() > posotion) {
                    PushSwitchBean switchBean = mData.get(posotion);
                    // A sourceId of 0 marks the locally added voice row built in
                    // getPushListComplete.
                    if(switchBean.getSourceId()==0L){
                        //抢单语音播报开关
                        UserUtils.setGrabOrderVoiceState(this,switchBean.getSwitchState()==1?0:1);
                        // Reads the stored value back into the row; no server request is made for
                        // this switch.
                        switchBean.setSwitchState(UserUtils.getGrabOrderVoiceState(this));
                    }else {
                        // Server-backed switch: sends type 0 and 1 minus the current state, so 1
                        // becomes 0 and 0 becomes 1.
                        mPresenter.updateSwitchState(0, mData.get(posotion).getSourceId(), mData.get(posotion).getBizId(), 1 - mData.get(posotion).getSwitchState());
                    }
                    // Logs the settings event with the row's bizId, which is empty for the voice
                    // row.
                    LogUmengAgent.ins().log(LogUmengEnum.SZJM.getEventid(), LogUmengAgent.ins().genKeyValueMap("SJTTZ", mData.get(posotion).getBizId()));
                }
                break;
            }
        }
    }

    @Override
    public void getPushListComplete(PushSwitchListResponse pushSwitchListResponse) {
        // The voice row is appended only when the server returns at least one item; otherwise
        // mData keeps its old rows.
        if (pushSwitchListResponse != null && pushSwitchListResponse.getData() != null
                && pushSwitchListResponse.getData().getPushList() != null && pushSwitchListResponse.getData().getPushList().size() > 0) {
            // Clearing first means the voice row is rebuilt at the end on every reload instead of
            // piling up.
            mData.clear();
            mData.addAll(pushSwitchListResponse.getData().getPushList());
            //增加抢单语音播报项
            PushSwitchBean switchBean=new PushSwitchBean();
            switchBean.setBizName("抢单语音播报");
            switchBean.setBizDescribe("");
            switchBean.setBizId("");
            switchBean.setChannel((short)1);
            // sourceId 0 is the marker that onClick checks to keep this switch local.
            switchBean.setSourceId(0L);
            switchBean.setSwitchState(UserUtils.getGrabOrderVoiceState(this));
            // The stored user id string is parsed as a long for the row's userId.
            switchBean.setUserId(Long.parseLong(UserUtils.getUserId(this)));
            mData.add(switchBean);
        }
        refresh();
    }

    public void refresh() {
        if (mData != null && mData.size() > 0) {
            mLLData.setVisibility(View.VISIBLE);
            mRlEmpty.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mXrvSetting.refreshComplete();
        } else {
            mLLData.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void changeStateComplete(ChangeSwitchStateResponse changeSwitchStateResponse) {
        // Refetches after a change so rows show the server's state, and the voice row is rebuilt
        // from the stored setting.
        mPresenter.getPushSwitchList((short) 0);
    }
}
