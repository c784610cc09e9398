package com.soldavik.hychat.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.footprint.EnsureServiceStatusResponse;
import com.soldavik.bean.footprint.TraceYesterdayStatisticResponse;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.soldavik.bean.footprint.VisitorsFootprintResponse;
import com.soldavik.hychat.adapter.HyVisitorListAdapter;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.hychat.ui.widget.NpaLinearLayoutManager;
import com.soldavik.hychat.ui.widget.VisitorRemindView;
import com.soldavik.hychat.ui.widget.VisitorStatisticView;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.utils.eventbus.VisitorRefreshEvent;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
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
 * Shows the visitor footprint list, paged by timestamp. Each visitor gets the last chat message
 * and unread count from recent talks.
 */
public class HyNewVisitorListFragment extends BaseChatFragment {

    @BindView(R.id.ll_footmark_empty)
    View emptyView;

    @BindView(R.id.xrv_visitor_list)

    XRecyclerView visitorList;
    private VisitorRemindView remindView;
    private VisitorStatisticView statisticView;
    private HyVisitorListAdapter hyVisitorListAdapter;
    private List<VisitorsFootprintBean> visitorDataList = new ArrayList<VisitorsFootprintBean>();
    /**
     * 0 means the next response is a first page. Otherwise it holds the timestamp of the last
     * loaded item and is sent as the paging cursor.
     */
    private long lastTimeStamp;
    /**
     * 对话对象
     */
    private Map<String, TalkWrapper> talkMap = new HashMap<String, TalkWrapper>(50);

    @Override
    protected void setContentView() {
        layoutResID = R.layout.fragment_hy_visitor_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViewConfig() {
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        //纵向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        visitorList.setLayoutManager(linearLayoutManager);
        visitorList.setPullRefreshEnabled(true);
        visitorList.setLoadingMoreEnabled(true);
        visitorList.setRefreshProgressStyle(0);
        visitorList.setLoadingMoreProgressStyle(4);
        visitorList.setEmptyView(emptyView);
        visitorList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the response replace the list instead of appending to
                // it.
                lastTimeStamp = 0;
                visitorList.setLoadingMoreEnabled(true);
                requestList(lastTimeStamp);
                getYesterdayStatistic();
            }

            @Override
            public void onLoadMore() {
                requestList(lastTimeStamp);
            }
        });
    }

    private void requestList(long timeStamp) {
        GetRequest request = OkHttpUtils.get("https://app.merchant-host.example/app/business/trace/list");
        request.params("type", "0");
        request.params("timestamp", timeStamp + "");
        // The cached copy is used only when the network request fails.
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        request.execute(new JsonCallback<VisitorsFootprintResponse>() {
            @Override
            public void onResponse(boolean isFromCache, VisitorsFootprintResponse visitorsFootprintResponse, Request request, Response response) {
                // An empty or missing page stops both spinners and turns off load-more. Items
                // already loaded stay as they are.
                if ((visitorsFootprintResponse == null || visitorsFootprintResponse.data == null ||
                        visitorsFootprintResponse.data.size() == 0) && (visitorList != null)) {
                    visitorList.refreshComplete();
                    visitorList.loadMoreComplete();
                    hyVisitorListAdapter.notifyDataSetChanged();
                    visitorList.setLoadingMoreEnabled(false);
                    return;
                }
                if (visitorList == null) {
                    return;
                }
                visitorList.refreshComplete();
                visitorList.loadMoreComplete();
                // Chat info is merged into each visitor before the page is added to the list.
                for (VisitorsFootprintBean tmp : visitorsFootprintResponse.data) {
                    if (tmp != null && tmp.cUserId > 0) {
                        TalkWrapper wrapper = talkMap.get(String.valueOf(tmp.cUserId));
                        if (wrapper != null) {
                            tmp.imMsg = wrapper.getLastMessage().getMsgContent() == null ? "" : wrapper.getLastMessage().getMsgContent().getPlainText();
                            tmp.unReadCount = wrapper.getmNoReadMsgCount();
                        }
                    }
                }
                // This checks the field, not the timeStamp argument, to decide between replacing
                // and appending.
                if (lastTimeStamp == 0) {
                    visitorDataList.clear();
                }
                visitorDataList.addAll(visitorsFootprintResponse.data);
                hyVisitorListAdapter.notifyDataSetChanged();
                // The cursor moves to the last item's timestamp. For example, a page ending at
                // timestamp T makes the next load-more send T.
                lastTimeStamp = visitorsFootprintResponse.data.get(visitorsFootprintResponse.data.size() - 1).timestamp;
                // A page with fewer than 10 items is treated as the last one.
                if (visitorsFootprintResponse.data.size() < 10) {
                    visitorList.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                if (visitorList == null || hyVisitorListAdapter == null) {
                    return;
                }
                visitorList.refreshComplete();
                visitorList.loadMoreComplete();
                hyVisitorListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // The statistic header is added before the adapter is set. The remind header is added
        // later, only when its response arrives.
        initStatisticView();
        hyVisitorListAdapter = new HyVisitorListAdapter(visitorDataList);
        visitorList.setAdapter(hyVisitorListAdapter);
        getEnsureServiceStatus();
        if (visitorList != null) {
            visitorList.refresh();
        }
        HyTalkLogic.getInstance().getRecentTalks();
    }

    private void initStatisticView() {
        statisticView = new VisitorStatisticView(getActivity());
        visitorList.addHeaderView(statisticView);
    }

    private void getYesterdayStatistic() {
        OkHttpUtils.get("https://app.merchant-host.example/app/business/trace/yesterday_statistics").execute(new JsonCallback<TraceYesterdayStatisticResponse>() {
            @Override
            public void onResponse(boolean isFromCache, TraceYesterdayStatisticResponse traceYesterdayStatisticResponse, Request request, Response response) {
                if (traceYesterdayStatisticResponse == null || traceYesterdayStatisticResponse.getData() == null) {
                    return;
                }
                if (statisticView != null) {
                    statisticView.setData(traceYesterdayStatisticResponse.getData());
                    //上报访客统计点位
                    Map<String, String> params = new HashMap<>(3);
                    // Each count is reported only when its section is present in the response.
                    if (traceYesterdayStatisticResponse.getData().getTotal() != null)
                        params.put("visitor", traceYesterdayStatisticResponse.getData().getTotal().getCount() + "");
                    if (traceYesterdayStatisticResponse.getData().getWlt() != null)
                        params.put("add_vip", traceYesterdayStatisticResponse.getData().getWlt().getCount() + "");
                    if (traceYesterdayStatisticResponse.getData().getFwbz() != null)
                        params.put("add_58baozhang", traceYesterdayStatisticResponse.getData().getFwbz().getCount() + "");
                    WMDAUtils.points(10249, getContext(), params);
                }
            }
        });
    }

    /**
     * 获取服务保障提醒
     */
    private void getEnsureServiceStatus() {
        // The remind is fetched only while the stored flag allows it. Closing the remind clears
        // that flag.
        if (getContext() == null || !UserUtils.isShowVisitorRemind(getContext())) {
            return;
        }
        OkHttpUtils.get("https://app.merchant-host.example/app/business/trace/fu_wu_bao_zhang_status/get").execute(new JsonCallback<EnsureServiceStatusResponse>() {

            @Override
            public void onResponse(boolean isFromCache, EnsureServiceStatusResponse ensureServiceStatusResponse, Request request, Response response) {
                if (ensureServiceStatusResponse == null || ensureServiceStatusResponse.getData() == null || getActivity() == null) {
                    return;
                }

                if (!ensureServiceStatusResponse.getData().isShowTip()) {
                    return;
                }

                // A remind header is created and added only when the server asks for the tip.
                remindView = new VisitorRemindView(getActivity());
                remindView.setOnItemClickListener(new VisitorRemindView.OnItemClickListener() {
                    @Override
                    public void onCloseClick() {
                        remindView.setVisibility(View.GONE);
                        UserUtils.setShowVisitorRemind(getContext(), false);
                        WMDAUtils.points(10253, getContext());
                    }
                });
                visitorList.addHeaderView(remindView);
                remindView.setData(ensureServiceStatusResponse.getData());
                //服务保障提醒上报
                WMDAUtils.points(10251, getContext());
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                if (remindView != null) {
                    remindView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                requestList(0);
            }
        });
    }

    /**
     * Sticky, so a refresh event posted before registration still triggers one refresh once
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(VisitorRefreshEvent visitorRefreshEvent) {
        //来访列表访客数据的刷新
        if (visitorList != null && visitorList.getRefreshState() != 2) {
            visitorList.refresh();
        }
    }

    /**
     * 更新最近会话列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraceListChanged(RecentTalksEvent event) {
        if (event == null) {
            return;
        }
        List<TalkWrapper> wrappers = event.getTalks();
        if (wrappers == null || wrappers.size() == 0) {
            return;
        }
        //最近联系人信息
        for (TalkWrapper tmp : wrappers) {
            // Skipping talks without a last message here is what lets the merge loops call
            // getLastMessage() without a null check.
            if (tmp == null || tmp.getLastMessage() == null || TextUtils.isEmpty(tmp.getmTalkOtherUserId()) || "0".equals(tmp.getmTalkOtherUserId())) {
                continue;
            }
            String key = tmp.getmTalkOtherUserId();
            // Shop talks are left out. A later talk with the same key replaces the earlier one.
            if (!tmp.isShop()) {
                talkMap.put(key, tmp);
            }
        }
        //刷新访客列表中的会话信息
        if (visitorDataList != null && visitorDataList.size() > 0) {
            // Chat info is reapplied to visitors already loaded, since talks can arrive after the
            // list.
            for (int i = 0; i < visitorDataList.size(); i++) {
                VisitorsFootprintBean tmp = visitorDataList.get(i);
                if (tmp != null && tmp.cUserId > 0) {
                    TalkWrapper wrapper = talkMap.get(String.valueOf(tmp.cUserId));
                    if (wrapper != null) {
                        tmp.imMsg = wrapper.getLastMessage().getMsgContent() == null ? "" : wrapper.getLastMessage().getMsgContent().getPlainText();
                        tmp.unReadCount = wrapper.getmNoReadMsgCount();
                    }
                }
            }

            if (hyVisitorListAdapter != null) {
                hyVisitorListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register in initView, so events stop after destroy.
        EventBus.getDefault().unregister(this);
    }


}
