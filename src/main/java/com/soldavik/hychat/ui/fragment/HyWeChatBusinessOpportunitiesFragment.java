/*
 * Shows a list of business opportunities and an auto-scrolling list of cases, with an offline view
 * whose retry button repeats the network check. initViewConfig sets the list layout managers and
 * calls checkNetwork, which starts two independent requests. The first fills the list adapter
 * created in initData and stores the first item's detail URL; the second shows or hides the cases
 * section and starts the auto-scroll helper. Both add buttons and the leave dialog open that
 * stored URL. onPause, a VisibleStatusEvent from EventBus and setUserVisibleHint(false) all
 * consult an app-wide needShowDialog flag in HyApplicationLike, so the leave dialog is only
 * flagged or shown while that flag is clear.
 */
package com.soldavik.hychat.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.bean.WeChatCaseResponse;
import com.soldavik.hychat.adapter.WeChatBusinessOpportunitiesListAdapter;
import com.soldavik.hychat.adapter.WhatDoBusinessSayListAdapter;
import com.soldavik.hychat.ui.widget.NpaLinearLayoutManager;
import com.soldavik.ui.GiveUpWeChatBusinessOpportunitiesDialog;
import com.soldavik.utils.AutoScrollHelper;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.AppInfoUtils;
import com.utils.eventbus.VisibleStatusEvent;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.view.NoScrollRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信商机
 */
public class HyWeChatBusinessOpportunitiesFragment extends BaseChatFragment {

    /**
     * Stays empty until the list returns a first item with a detail URL, and the add buttons do
     * nothing while it is empty.
     */
    private String businessAddWechatUrl = "";

    /**
     * Built on first need and reused afterwards; it receives the URL value current at
     * construction, so a later change to businessAddWechatUrl does not reach it.
     */
    private GiveUpWeChatBusinessOpportunitiesDialog giveUpDialog;

    private List<BusinessResponse.DataDTO> businessOpportunitiesListData;
    /**
     * Set only when more than one case arrives; resumed in onResume, stopped in onPause and
     * dropped in onDestroyView.
     */
    private AutoScrollHelper autoScroll;

    @BindView(R.id.view_no_internet)
    View mNoInternetView;

    @BindView(R.id.btn_refresh_network)
    View mNoInternetRefreshView;

    @BindView(R.id.rv_wechat_business_opportunities_list)
    RecyclerView rvWechatBusinessOpportunitiesList;
    private WeChatBusinessOpportunitiesListAdapter weChatBusinessOpportunitiesListAdapter;

    @BindView(R.id.rv_what_do_businesses_say)
    NoScrollRecyclerView rvWhatDoBusinessesSay;
    private WhatDoBusinessSayListAdapter whatDoBusinessSayListAdapter;

    @BindView(R.id.iv_back_to_top)
    ImageView ivBackToTop;

    @BindView(R.id.iv_add_wechat_pic)
    ImageView ivAddWeChatPic;

    @BindView(R.id.btn_add_wechat_business)
    ImageView btnAddWechatBusiness;

    @BindView(R.id.ll_wechat_business_opportunities_benefit)
    LinearLayout llWechatBusinessOpportunitiesBenefit;
    /**
     * Kept as a field because the posted lambda in requestList reads it after the callback
     * returns.
     */
    private List<WeChatCaseResponse.DataDTO> weChatCaseResponseListData;

    @BindView(R.id.sv_wechat_business)
    ScrollView svWechatBusiness;

    protected void setContentView() {
        this.layoutResID = R.layout.acitivity_wechat_business_opportunities;
    }

    protected void initView() {
        ButterKnife.bind(this, this.rootView);
    }

    protected void initViewConfig() {
        // Each list gets its own layout manager, since a RecyclerView layout manager cannot be
        // attached to two views at once.
        NpaLinearLayoutManager angleLinearLayoutManager = new NpaLinearLayoutManager(getActivity());
        angleLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWechatBusinessOpportunitiesList.setLayoutManager(angleLinearLayoutManager);

        NpaLinearLayoutManager npaLinearLayoutManager = new NpaLinearLayoutManager(getActivity());
        npaLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWhatDoBusinessesSay.setLayoutManager(npaLinearLayoutManager);
        // Runs the requests as part of view setup; the list callback dereferences the adapter made
        // in initData, so initData must have run before the first reply arrives.
        checkNetwork();
    }

    private void checkNetwork() {

        if (AppInfoUtils.isNetworkConnected(getActivity())) {
            mNoInternetView.setVisibility(View.GONE);
            requestList();
        } else {
            // Offline, no request is sent; the retry button calls checkNetwork again, which hides
            // this view and requests once connected.
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    private void requestList() {
        GetRequest request = OkHttpUtils.get("https://api.example/app/boc/filterlist");
        request.params("dataType", "3");
        request.execute(new JsonCallback<BusinessResponse>() {
            @Override
            public void onResponse(boolean isFromCache, final BusinessResponse response, Request request, Response rawResponse) {
                if (response != null) {
                    // A null or empty list leaves the adapter and the stored URL unchanged; with
                    // five items, the URL comes from item 0 and all five go to the adapter.
                    businessOpportunitiesListData = response.getData();
                    if (businessOpportunitiesListData != null && businessOpportunitiesListData.size() > 0) {

                        BusinessResponse.DataDTO dataDTO = businessOpportunitiesListData.get(0);
                        if (dataDTO != null) {
                            businessAddWechatUrl = dataDTO.getDetailUrl();
                        }
                        weChatBusinessOpportunitiesListAdapter.adapterData(businessOpportunitiesListData);
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
            }
        });

        // Independent of the list request, so the two callbacks can complete in either order.
        GetRequest weChatCaseRequest = OkHttpUtils.get("https://api.example/app/boc/weChatCase");
        weChatCaseRequest.execute(new JsonCallback<WeChatCaseResponse>() {
            @Override
            public void onResponse(boolean isFromCache, final WeChatCaseResponse response, Request request, Response rawResponse) {
                if (response != null) {
                    weChatCaseResponseListData = response.getData();
                    if (weChatCaseResponseListData != null && weChatCaseResponseListData.size() > 0) {
                        llWechatBusinessOpportunitiesBenefit.setVisibility(View.VISIBLE);
                        // Helper setup is posted to run on a later UI-thread turn instead of
                        // inside the callback.
                        rvWhatDoBusinessesSay.post(() -> {
                            // With two or more cases the helper is kept and started; with exactly
                            // one, a throwaway helper only sets the data and is never started or
                            // stopped.
                            if (weChatCaseResponseListData.size() > 1) {
                                // 初始化自动滑动助手
                                autoScroll = new AutoScrollHelper(rvWhatDoBusinessesSay);
                                autoScroll.setData(weChatCaseResponseListData, 2);
                                autoScroll.start(); // 启动自动滑动
                            } else {
                                new AutoScrollHelper(rvWhatDoBusinessesSay).setData(weChatCaseResponseListData, 2);
                            }
                        });
                    } else {
                        // 无数据时隐藏对应内容
                        llWechatBusinessOpportunitiesBenefit.setVisibility(View.GONE);
                    }
                } else {
                    // 无数据时隐藏对应内容
                    llWechatBusinessOpportunitiesBenefit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
            }
        });
    }

    protected void initData() {
        weChatBusinessOpportunitiesListAdapter = new WeChatBusinessOpportunitiesListAdapter(getActivity());
        rvWechatBusinessOpportunitiesList.setAdapter(weChatBusinessOpportunitiesListAdapter);

        whatDoBusinessSayListAdapter = new WhatDoBusinessSayListAdapter(getActivity());
        rvWhatDoBusinessesSay.setAdapter(whatDoBusinessSayListAdapter);
    }

    protected void initListener() {
        mNoInternetRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                checkNetwork();
            }
        });

        ivBackToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Scrolls the outer ScrollView back to the top, not the list itself.
                svWechatBusiness.smoothScrollTo(0, 0);
            }
        });

        ivAddWeChatPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Opens the stored URL only when it is set and the host activity is neither
                // finishing nor destroyed.
                if (!TextUtils.isEmpty(businessAddWechatUrl)
                        && getActivity() != null
                        && !getActivity().isFinishing()
                        && !getActivity().isDestroyed()) {
                    // The map's capacity matches its three entries; the other button sends a
                    // different event id and page type but opens the same URL.
                    Map<String, String> clickParms = new HashMap<>(3);
                    clickParms.put("pagetype", "weixin_opportunity_list");
                    clickParms.put("actiontype", "simulate_opp_click");
                    clickParms.put("oppType", "微信商机");
                    WMDAUtils.points(2107502257L, getActivity(), clickParms);
                    HyPageRouterUtils.openPageByUrl(getActivity(), businessAddWechatUrl, new HashMap<>());
                }
            }
        });

        btnAddWechatBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (!TextUtils.isEmpty(businessAddWechatUrl)
                        && getActivity() != null
                        && !getActivity().isFinishing()
                        && !getActivity().isDestroyed()) {
                    Map<String, String> clickParms = new HashMap<>(2);
                    clickParms.put("pagetype", "opportunity_list");
                    clickParms.put("actiontype", "button_bar_add_qw_click");
                    WMDAUtils.points(2107503063L, getActivity(), clickParms);
                    HyPageRouterUtils.openPageByUrl(getActivity(), businessAddWechatUrl, new HashMap<>());
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground while unregistering waits for onDestroy,
        // so the check prevents a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);  // 注册 EventBus
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (autoScroll != null) {
            // Restarts scrolling only for the kept multi-case helper; the single-case path has
            // none.
            autoScroll.start(); // 确保在返回界面时启动滑动
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止自动滑动
        if (autoScroll != null) {
            autoScroll.stop();
        }

        // Leaving while visible only marks the dialog as pending with the current URL; nothing is
        // shown here, and once the flag is set the other two paths skip as well.
        if (isAdded() && isVisible() && getUserVisibleHint() && !HyApplicationLike.getHyApplicationLike().getNeedShowDialog()) {
            // 标记离开时需要弹窗
            HyApplicationLike.getHyApplicationLike().setNeedShowDialog(true, businessAddWechatUrl);
        } else {
            Log.d("HyWeChatBusiness", "Fragment 不可见，不处理事件");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);  // 取消注册 EventBus
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper holds the RecyclerView of the old view, so it is stopped and dropped; a new
        // view gets one only when the cases request succeeds again.
        if (autoScroll != null) {
            autoScroll.stop();
            autoScroll = null;
        }
    }

    // EventBus 订阅方法，用于接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibleStatusEvent event) {
        // Uses the same four checks as onPause, but shows the dialog instead of only setting the
        // flag.
        if (isAdded() && isVisible() && getUserVisibleHint() && !HyApplicationLike.getHyApplicationLike().getNeedShowDialog()) {
            handleLeavePageEvent("onMessageEvent");  // 处理事件
        } else {
            Log.d("HyWeChatBusiness", "Fragment 不可见，不处理事件");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reacts only to the fragment being hidden after its view exists, for example when a pager
        // moves away; unlike the event path it does not check isVisible.
        if (getView() != null && isVisibleToUser == false && !HyApplicationLike.getHyApplicationLike().getNeedShowDialog()) {
            handleLeavePageEvent("setUserVisibleHint");

        }
    }

    private void handleLeavePageEvent(String message) {
        Log.e("handleLeavePageEvent: ", message);
        // In the quiet zone the pending dialog state is cleared instead of showing anything.
        if (HyApplicationLike.isHomepageDramaQuietZone(getActivity())) {
            // 在免打扰状态下，清除弹窗状态
            HyApplicationLike.getHyApplicationLike().clearWeChatBusinessDialogState();
        } else {//不在免打扰状态下，弹出弹窗
            if (giveUpDialog == null) {
                giveUpDialog = new GiveUpWeChatBusinessOpportunitiesDialog(getActivity(), businessAddWechatUrl);
            }
            giveUpDialog.show();
            // Setting needShowDialog to true makes every later check in onPause, onMessageEvent
            // and setUserVisibleHint skip, so the dialog appears at most once until that shared
            // flag is cleared.
            HyApplicationLike.getHyApplicationLike().setHasShowDialog(true);
            HyApplicationLike.getHyApplicationLike().setNeedShowDialog(true, businessAddWechatUrl);
        }
    }
}
