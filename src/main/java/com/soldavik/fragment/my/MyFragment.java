/*
 * Shows the "my" page: a two-step guide overlay on first use, then a pull-to-refresh list filled
 * from MyPagePresenter data through freshMyPage. Data is requested only after the guide-completed
 * flag in AppPrefersUtil is set, so the list is always built before any response arrives. Each
 * response rebuilds maiDianList, and maidian() reports one event per list entry through MapTools,
 * throttled to one rebuild per 1500 ms; onResume repeats the report from the cached list and
 * onPause resets the MapTools state. Eight EventBus handlers each report a finished task to the
 * same endpoint with their own module and process codes.
 */
package com.soldavik.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseFragment;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.my.MyPageAdapter;
import com.soldavik.bean.my.MyHomeResponse;
import com.soldavik.contract.my.MyPageContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.presenter.my.MyPagePresenter;
import com.soldavik.service.GetServiceTime;
import com.soldavik.sp.AppPrefersUtil;
import com.soldavik.utils.ValidUtils;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;
import com.utils.eventbus.BusinessLevelEvent;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.eventbus.FreshShopEvent;
import com.utils.eventbus.MaidianMyEvent;
import com.utils.eventbus.NewSubUserEvent;
import com.utils.eventbus.PrecisionPromoteFirstSuccessEvent;
import com.utils.eventbus.ServiceLocationEvent;
import com.utils.eventbus.ShareFangXingAPiSuccessEvent;
import com.utils.eventbus.ShareFangXingCircleSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;
import com.utils.eventbus.UpPromoteFirstSuccessEvent;
import com.utils.maidian.MapTools;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MyFragment extends MvpBaseFragment<MyPagePresenter> implements MyPageContract.View {

    /**
     * Created in initRecycleView, so it stays null while the guide overlay is showing; freshMyPage
     * relies on data arriving only after that.
     */
    private MyPageAdapter mPageAdapter;
    private YRecyclerView mRootRecycleView;

    private ImageView mIvGudie1, mIvGudie2;

    /**
     * Shared by every MapTools.maiDian call here; resetMap() is called before each fresh round of
     * reports.
     */
    private MapTools mapTools = new MapTools();
    /**
     * Entries from the last response that passed the throttle; empty until then, and maidian()
     * sends nothing while it is empty.
     */
    private List<RouterCommonBean> maiDianList = new ArrayList<>();
    /**
     * Starts at 0, so the first response always passes the 1500 ms check, since the current time
     * is far larger.
     */
    private long lastMaidianTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only when no view exists yet, so a reused fragment keeps its view, but initView
        // and initListener still run on every call.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_my_page, container, false);
        initView();
        initListener();
        return mRootView;
    }

    @Override
    public void onResume() {
        // Reports again from the list cached at the last accepted response, without a new request;
        // the list is still empty before the first response.
        super.onResume();
        // 埋点
        maidian();
    }

    @Override
    public void onPause() {
        // Clears the MapTools state so reports from the next resume start fresh.
        super.onPause();
        // 埋点
        mapTools.resetMap();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 新手指引完成后才请求数据
        if (AppPrefersUtil.getInstance().getMyGudideShowCompleted()) {
            // On first use this is skipped; the request is made by the second guide tap in
            // initView instead.
            mPresenter.getMyData();
        }
    }

    @Override
    public void initView() {
        mIvGudie1 = (ImageView) mRootView.findViewById(R.id.iv_gudie1);
        mIvGudie2 = (ImageView) mRootView.findViewById(R.id.iv_gudie2);
        // The second guide image always starts hidden; only a tap on the first one shows it.
        mIvGudie2.setVisibility(View.GONE);

        // The flag decides between building the list now and showing the guide, whose last tap
        // builds it later.
        if (AppPrefersUtil.getInstance().getMyGudideShowCompleted()) {
            mIvGudie1.setVisibility(View.GONE);
            initRecycleView();
        } else {
            mIvGudie1.setVisibility(View.VISIBLE);
            // First guide tap only swaps the two images; nothing is saved yet, so leaving the page
            // here shows the guide again next time.
            mIvGudie1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    mIvGudie1.setVisibility(View.GONE);
                    mIvGudie2.setVisibility(View.VISIBLE);
                }
            });
            // Second guide tap saves the flag, hides both images, then builds the list before
            // requesting data, so freshMyPage finds mRootRecycleView and mPageAdapter set.
            mIvGudie2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    AppPrefersUtil.getInstance().setMyGudideShowCompleted();
                    mIvGudie1.setVisibility(View.GONE);
                    mIvGudie2.setVisibility(View.GONE);
                    initRecycleView();
                    // 请求数据
                    mPresenter.getMyData();
                }
            });
        }
    }

    private void initRecycleView() {
        // Called once per path in initView, after the guide is done, so the adapter and listener
        // are set up a single time per initView call.
        mRootRecycleView = (YRecyclerView) mRootView.findViewById(R.id.rcv_root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRootRecycleView.setLayoutManager(layoutManager);
        // The adapter starts with no data; freshMyPage fills it through adapterData.
        mPageAdapter = new MyPageAdapter(this, getActivity(), null);
        mRootRecycleView.setAdapter(mPageAdapter);
        // Only pull-to-refresh is used, so onLoadMore is left empty.
        mRootRecycleView.setLoadingMoreEnabled(false);
        mRootRecycleView.setPullRefreshEnabled(true);

        mRootRecycleView.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Checks the flag again so a pull cannot request data while the guide is still
                // pending.
                if (AppPrefersUtil.getInstance().getMyGudideShowCompleted())
                    mPresenter.getMyData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected MyPagePresenter initPresenter() {
        // Stores the presenter in mPresenter as well as returning it, so the field is set even if
        // the base class does not assign the returned value.
        mPresenter = new MyPagePresenter(this, this);
        return mPresenter;
    }

    @Override
    public void freshMyPage(MyHomeResponse response) {
        // Ends the pull-to-refresh spinner on every call, even when the response or its data is
        // null.
        mRootRecycleView.refreshComplete();
        if (response != null && response.getData() != null) {
            mPageAdapter.adapterData(response.getData());
            mPageAdapter.notifyDataSetChanged();
        }

        //间隔1500毫秒才能去埋点
        long currentTimeMillis = System.currentTimeMillis();
        // Throttle on accepted rebuilds: with a previous accepted time of 10000 and a response at
        // 10800, length is 800, so the report is skipped and lastMaidianTime stays 10000; a
        // response at 11600 gives 1600 and passes.
        long length = currentTimeMillis - lastMaidianTime;
        if(length > 1500L){ // 同频埋点间隔时间
            if (response != null && response.getData() != null) {
                // Resets the MapTools state and empties the list so entries from an earlier
                // response are not reported twice.
                mapTools.resetMap();
                // 埋点
                maiDianList.clear();
                // Gathers entries in order: orders, then shop, then business; any section or
                // content that is null is skipped without error.
                if (response.getData().getMyOrder() != null && response.getData().getMyOrder().getContent() != null) {
                    maiDianList.addAll(response.getData().getMyOrder().getContent());
                }
                if (response.getData().getMyShop() != null && response.getData().getMyShop().getContent() != null) {
                    maiDianList.addAll(response.getData().getMyShop().getContent());
                }
                if (response.getData().getMyBussiness() != null && response.getData().getMyBussiness().getContent() != null) {
                    maiDianList.addAll(response.getData().getMyBussiness().getContent());
                }

                maidian();
            }

            // Updated whenever the window has passed, even if the response was null, so a null
            // response still starts a new 1500 ms window.
            lastMaidianTime = currentTimeMillis;
        }
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void initListener() {

    }


    /**
     * 上报任务完成，成功后通知
     */
    @Subscribe()
    public void onEvent(ShareFangXingCircleSuccessEvent action) {
        // Uses the server time in GetServiceTime.systemTimeMillis unless it holds the -1L value,
        // in which case the device clock is used; the same string goes into both validate and
        // timestamp.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        // The validate value is encodeToken of the user id joined as text with the timestamp, e.g.
        // id "42" and timestamp "1000" give "421000".
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "FXFWS")
                .params("process_code", "FXFWSSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                        // Of the eight task-report handlers, only this one acts on the reply,
                        // posting a follow-up event; the reply body is not checked first.
                        EventBus.getDefault().post(new ShareFangXingAPiSuccessEvent());
                    }
                });
    }

    /**
     * 微信朋友圈分享成功，上报任务完成
     */
    @Subscribe()
    public void onEvent(ShareWechatCircleSuccessEvent action) {
        // Same request as the handler above with its own module and process codes; the reply is
        // ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "SHXX")
                .params("process_code", "SHXXSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 上报任务完成
     */
    @Subscribe()
    public void onEvent(BusinessLevelEvent action) {
        // Same request pattern with its own codes; the reply is ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "SJFC")
                .params("process_code", "SJFCSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 上报任务完成
     */
    @Subscribe()
    public void onEvent(ServiceLocationEvent action) {
        // Same request pattern with its own codes; the reply is ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "DPWZ")
                .params("process_code", "DPWZSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 添加子账户，上报任务完成
     */
    @Subscribe()
    public void onEvent(NewSubUserEvent action) {
        // Same request pattern with its own codes; the reply is ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "BDZZH")
                .params("process_code", "BDZZHSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 发布动态，上报任务完成
     */
    @Subscribe()
    public void onEvent(DynamicPostEvent action) {
        // Same request pattern with its own codes; the reply is ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "DPDT")
                .params("process_code", "DPDTSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 置顶推广成功，上报任务完成
     */
    @Subscribe()
    public void onEvent(UpPromoteFirstSuccessEvent action) {
        // Same request pattern with its own codes; the reply is ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "ZD")
                .params("process_code", "ZDSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }


    /**
     * 精准推广成功，上报任务完成
     */
    @Subscribe()
    public void onEvent(PrecisionPromoteFirstSuccessEvent action) {
        // Same request pattern with its own codes; the reply is ignored.
        String currentTime = GetServiceTime.systemTimeMillis == -1L ? String.valueOf(System.currentTimeMillis()) : String.valueOf(GetServiceTime.systemTimeMillis);
        OkHttpUtils
                .get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "JZ")
                .params("process_code", "JZSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + currentTime))
                .params("timestamp", currentTime)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * Runs on the posting thread by default; resets the MapTools state and re-reports the cached
     * list without requesting data.
     */
    @Subscribe()
    public void onEvent(MaidianMyEvent event) {
        mapTools.resetMap();
        maidian();
    }

    /**
     * The only handler here that asks for delivery on the main thread; its body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FreshShopEvent event) {
    }

    private void maidian(){
        // With an empty list nothing is sent, not even the two page-level calls.
        if(maiDianList != null && maiDianList.size() > 0){
            // Two calls are sent once per round, then one call per list entry.
            MapTools.maiDian(82, getContext(), mapTools, null, "");
            MapTools.maiDian(98, getContext(), mapTools, null, "");
            for (RouterCommonBean item : maiDianList) {
                // A new map per entry, so each report carries only that entry's name, symbol and
                // the fixed page value.
                Map<String, String> extraParams = new HashMap<>();
                extraParams.put("icon_name", item.getName());
                extraParams.put("icon_value", item.getSymbol());
                extraParams.put("page", "my");
                // The entry's symbol is passed both inside the extra params and as the last
                // argument.
                MapTools.maiDian(7777, getContext(), mapTools, extraParams, item.getSymbol());
            }
        }
    }
}
