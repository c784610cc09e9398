/*
 * Notification-switch settings screen reachable by the router key "wxPushSetting": it asks
 * WxPushPresenter for the switch list, shows it in a pull-to-refresh list, and toggles a switch
 * when a row's check control is clicked. The presenter reports back through getPushListComplete
 * and changeStateComplete, and after each state change the whole list is fetched again, so the
 * shown states come from the server. mData is cleared and refilled in place rather than
 * reassigned, and refresh chooses between the list and the empty view.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.adapter.push.WxPushSetAdapter;
import com.soldavik.bean.push.ChangeSwitchStateResponse;
import com.soldavik.bean.push.PushSwitchBean;
import com.soldavik.bean.push.PushSwitchListResponse;
import com.soldavik.contract.push.WxPushContract;
import com.soldavik.presenter.push.WxPushPresenter;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

@RouterPage(key = "wxPushSetting")
public class WxPushSettingActivity extends MvpBaseActivity<WxPushPresenter> implements WxPushContract.IView,View.OnClickListener {

    private TitleBar mTitleBar;

    private RelativeLayout mRlEmpty;

    /**
     * Created once in initView and handed to the adapter; later loads clear and refill this same
     * object instead of assigning a new list.
     */
    private List<PushSwitchBean> mData;

    private XRecyclerView mXrvSetting;

    private WxPushSetAdapter mAdapter;

    private LinearLayout mLLData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wx_push_setting;
    }

    @Override
    protected WxPushPresenter initPresenter() {
        return new WxPushPresenter(this,this);
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.tb_title);
        mTitleBar.setTitle("微信通知");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar,this);

        mRlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mXrvSetting = (XRecyclerView) findViewById(R.id.xrv_set);
        mLLData = (LinearLayout) findViewById(R.id.ll_data);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvSetting.setLayoutManager(layoutManager);
        mXrvSetting.setHasFixedSize(true);
        mXrvSetting.setPullRefreshEnabled(true);
        mXrvSetting.setLoadingMoreEnabled(false);//不需要loading
        mXrvSetting.setLoadingMoreProgressStyle(4);
        mXrvSetting.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPresenter.getPushSwitchList((short) 1);
            }

            @Override
            public void onLoadMore() {

            }
        });

        mData = new ArrayList<>();

        mAdapter = new WxPushSetAdapter(this,mData);
        // The adapter reports its clicks to this activity's onClick.
        mAdapter.setListener(this);
        mXrvSetting.setAdapter(mAdapter);

    }

    @Override
    public void initData() {
        mPresenter.getPushSwitchList((short) 1);
    }

    @Override
    public void initListener() {
        mRlEmpty.setOnClickListener(this);
    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()){
            case R.id.rl_empty:
                mPresenter.getPushSwitchList((short) 1);
                break;
            case R.id.tb_check:
                // The clicked row's index is read from the view's tag, and 1 - switchState flips
                // the flag: a state of 1 is sent as 0, and 0 as 1.
                int position = (int) view.getTag();
                mPresenter.updateSwitchState(1,mData.get(position).getSourceId(),mData.get(position).getBizId(),1-mData.get(position).getSwitchState());
                LogUmengAgent.ins().log(LogUmengEnum.SZJM.getEventid(),LogUmengAgent.ins().genKeyValueMap("WXTZ",mData.get(position).getBizId()));
                break;
        }

    }

    /**
     * Shows the list and ends the pull-refresh animation when mData has rows; otherwise hides the
     * list and shows the empty view, whose click retries the load.
     */
    public void refresh(){
        if(mData!=null){
            if(mData.size()>0){
                mLLData.setVisibility(View.VISIBLE);
                mRlEmpty.setVisibility(View.GONE);
                mAdapter.notifyDataSetChanged();
                mXrvSetting.refreshComplete();
            }else{
                mLLData.setVisibility(View.GONE);
                mRlEmpty.setVisibility(View.VISIBLE);
            }
        }else{
            mLLData.setVisibility(View.GONE);
            mRlEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPushListComplete(PushSwitchListResponse response) {
        // mData is replaced only when the reply carries a non-empty list; a null or empty reply
        // leaves earlier rows in place, so refresh keeps showing them, and the empty view appears
        // only if nothing was loaded before.
        if(response!=null){
            if(response.getData()!=null&&response.getData().getPushList()!=null&&response.getData().getPushList().size()>0){
                mData.clear();
                mData.addAll(response.getData().getPushList());
            }
        }
        refresh();
    }

    @Override
    public void changeStateComplete(ChangeSwitchStateResponse response) {
        // The response body is not checked; the list is reloaded to show the server's current
        // states.
        mPresenter.getPushSwitchList((short) 1);
    }
}
