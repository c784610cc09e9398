/*
 * Shows one tab of visitor footprints in a paged pull-to-refresh list, and the tab index given to
 * getInstance chooses the type sent to the server. Data loads lazily: onCreateView and
 * setUserVisibleHint both call isCanLoadData, which starts initData only when the view exists and
 * the tab is visible. The list's loading listener fetches pages through requestList, using the
 * timestamp of the previous page's last item as the cursor and zero for a fresh refresh; type "20"
 * pages also get marker rows inserted. EventBus handlers merge recent chat data into the shared
 * footPrintList, delete entries for the matching tab and fetch a number to dial.
 */
package com.soldavik.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseFragment;
import com.cache.ThreadPoolManager;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.adapter.VisitorsFootprintListAdapter;
import com.soldavik.bean.footprint.VisitorFootprintCallResponse;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.soldavik.bean.footprint.VisitorsFootprintResponse;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.eventbus.CallPhoneEvent;
import com.soldavik.hychat.eventbus.DeleteVisitorsFootprintEvent;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.eventbus.RefreshFootmarkEvent;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.presenter.trace.TraceFragmentPresenter;
import com.soldavik.utils.PermissionUtils;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.utils.ToastUtils;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorsFootprintFragment extends MvpBaseFragment implements View.OnClickListener {
    private static final String TAG = "com.soldavik.fragment.VisitorsFootprintFragment";

    /**
     * Set once the root view is inflated and cleared in onDestroyView, so isCanLoadData never
     * reaches views that do not exist.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;

    private XRecyclerView footmarkListView;

    private VisitorsFootprintListAdapter footprintListAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place, never reassigned,
     * so the adapter keeps reading the same instance. Copy-on-write lets the background task in
     * onTraceListChanged iterate it while the UI thread appends.
     */
    private volatile CopyOnWriteArrayList<VisitorsFootprintBean> footPrintList = new CopyOnWriteArrayList<>();
    /**
     * Paging cursor: the timestamp of the last item of the most recent non-empty page, reset to 0
     * on refresh.
     */
    private long lastTimeStamp;
    /**
     * Server list type, "10" for TRACE_LOCAL and "20" for any other tab index; stays null when the
     * fragment has no arguments.
     */
    private String type;
    private View mEmptyView;

    public static final int TRACE_LOCAL = 0;
    public static final int TRACE_FREE  = 1;

    /**
     * Stores the tab index under "tabIndex", which onCreate reads back to pick the type.
     */
    public static VisitorsFootprintFragment getInstance(int defaultSelectIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", defaultSelectIndex);
        VisitorsFootprintFragment fragment = new VisitorsFootprintFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int tabIndex = bundle.getInt("tabIndex");
            // Any index other than TRACE_LOCAL maps to "20"; for example 0 gives "10", while 1
            // (TRACE_FREE) or any other value gives "20".
            type = tabIndex == TRACE_LOCAL ? "10" : "20";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_visitors_footprint_layout, container, false);

        initView();
        initListener();
        isInit = true;
        // Covers a tab that was already visible before its view existed, when the earlier
        // setUserVisibleHint call returned early.
        isCanLoadData();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before or after view creation; this call handles the case where
        // the view already exists.
        isCanLoadData();
    }

    /**
     * 判断是否可以加载数据
     */
    private void isCanLoadData() {
        //当前View已创建 && 当前页面可见
        if (!isInit) return;

        // Runs on every change to visible, so each time the tab is shown again the list is
        // reloaded from the start.
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void initView() {
        footmarkListView = (XRecyclerView) mRootView.findViewById(R.id.xrv_visitors_footprint);
        mEmptyView = mRootView.findViewById(R.id.ll_footmark_empty);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        footmarkListView.setLayoutManager(llm);
        //下拉刷新样式
        footmarkListView.setRefreshProgressStyle(0);
        footmarkListView.setLoadingMoreProgressStyle(4);
        // Pull-down and scroll-to-end gestures go to RecyclerViewLoadingListener, which drives
        // requestList.
        footmarkListView.setLoadingListener(new RecyclerViewLoadingListener());
    }

    @Override
    public void initData() {
        // The refresh is started before the list is cleared and a new adapter attached; responses
        // arrive asynchronously and append into the same footPrintList instance that the new
        // adapter holds.
        footmarkListView.refresh();
        footPrintList.clear();
        footprintListAdapter = new VisitorsFootprintListAdapter(getActivity(), footPrintList, type);
        footmarkListView.setAdapter(footprintListAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected TraceFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility changes between view destruction and recreation do not reach
        // initData, which uses footmarkListView.
        isInit = false;
        isLoad = false;
    }

    private void requestList(long lastTimeStamp) {
        // Fetches one page for this tab's type after lastTimeStamp; if the network request fails,
        // a cached response is used and isFromCache reports it.
        OkHttpUtils.get("https://hyapp.example/app/business/trace/list")
                .params("type",type)
                .params("timestamp",lastTimeStamp+"")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<VisitorsFootprintResponse>(getActivity()){
                    @Override
                    public void onResponse(boolean isFromCache, VisitorsFootprintResponse visitorsFootprintResponse, Request request, @Nullable Response response) {
                        // An empty page means either no footprints at all on the first page, or
                        // the end of paging.
                        if(visitorsFootprintResponse == null || visitorsFootprintResponse.data == null || visitorsFootprintResponse.data.size() == 0){
                            // With nothing loaded yet, the empty placeholder replaces the list.
                            if(footPrintList != null && footPrintList.size() == 0 && mEmptyView != null && footmarkListView != null){
                                mEmptyView.setVisibility(View.VISIBLE);
                                footmarkListView.setVisibility(View.GONE);
                                return;
                            }else if (footmarkListView != null) {
                                // Otherwise the earlier pages stay visible and further load-more
                                // is turned off.
                                footmarkListView.setLoadingMoreEnabled(false);
                                return;
                            }
                        }

                        if(footmarkListView != null && footprintListAdapter != null && footPrintList != null){
                            WMDAUtils.points(12, getActivity());
                            //刷新最近聊天列表
                            HyTalkLogic.getInstance().getRecentTalks();

                            // Both progress indicators are ended because the same callback serves
                            // refresh and load-more.
                            footmarkListView.refreshComplete();
                            footmarkListView.loadMoreComplete();
                            if(mEmptyView != null){
                                mEmptyView.setVisibility(View.GONE);
                                footmarkListView.setVisibility(View.VISIBLE);
                            }
                            footPrintList.addAll(visitorsFootprintResponse.data);
                            // For type "20" markers are placed across the whole list, not only the
                            // new page; positions that already hold a marker are skipped, so
                            // appending a page keeps earlier markers where they were.
                            if("20".equals(type)){
                                insertData(footPrintList);
                            }

                            footprintListAdapter.notifyDataSetChanged();
                            // The cursor is read from the raw response rather than footPrintList,
                            // so an inserted marker row never becomes the cursor.
                            VisitorsFootprintFragment.this.lastTimeStamp = visitorsFootprintResponse.data.get(visitorsFootprintResponse.data.size() - 1).timestamp;
                            // A page shorter than 10 is treated as the last; for example 7 items
                            // ends paging, while 10 leaves load-more on.
                            if(visitorsFootprintResponse.data.size() < 10){
                                footmarkListView.setLoadingMoreEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Only the progress indicators are stopped; the list keeps the rows it
                        // already had.
                        super.onError(isFromCache, call, response, e);
                        if (footmarkListView != null) {
                            footmarkListView.refreshComplete();
                            footmarkListView.loadMoreComplete();
                        }
                    }
                });
    }
    /**
     * Puts a header row (type -100) at index 0 and separator rows (type -200) at growing
     * intervals, editing the list in place. After each marker position the step is 5*d+1, with d
     * counting up from 1, so markers land at 0, 6, 17, 33, 54, leaving groups of 5, 10, 15 and 20
     * rows between them. A position that already holds either marker is left alone, and the loop
     * rereads the size because each insert lengthens the list. With 12 rows, a header goes in at 0
     * (13 rows), a separator at 6 (14 rows), then 17 is past the end and the loop stops.
     */
    private void insertData(CopyOnWriteArrayList<VisitorsFootprintBean> datas) {
        int size = datas.size();
        if (size > 0) {
            int item = 0;
            int d = 1;
            do {
                VisitorsFootprintBean bean = datas.get(item);
                if (bean.type != -100 && bean.type != -200) {
                    if (item == 0) {
                        VisitorsFootprintBean timeLine = new VisitorsFootprintBean();
                        timeLine.type = -100;
                        datas.add(item, timeLine);
                    } else {
                        VisitorsFootprintBean splitLine = new VisitorsFootprintBean();
                        splitLine.type = -200;
                        datas.add(item, splitLine);
                    }
                }
                item = 5 * d + item + 1;
                d++;
            } while (item < datas.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraceListChanged(final RecentTalksEvent recentTalksEvent){
        if(recentTalksEvent == null || recentTalksEvent.getTalks() == null || recentTalksEvent.getTalks().size() == 0) return;
        // The nested matching over all chats and all rows runs as a ThreadPoolManager task rather
        // than on the main thread that delivered the event.
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                for(TalkWrapper talkWrapper : recentTalksEvent.getTalks()){
                    if(talkWrapper == null || talkWrapper.getLastMessage() == null || TextUtils.isEmpty(talkWrapper.getmTalkOtherUserId()) || "0".equals(talkWrapper.getmTalkOtherUserId())) continue;
                    String userId = talkWrapper.getmTalkOtherUserId();
                    // Holding the list's monitor keeps concurrent runs of this task from
                    // interleaving their updates.
                    synchronized (footPrintList){
                        if(footPrintList != null && footPrintList.size() > 0){
                            for (int i = 0; i< footPrintList.size(); i++) {
                                if(i >= footPrintList.size()) break;
                                VisitorsFootprintBean bean = footPrintList.get(i);
                                // The numeric cUserId is compared as a string with the chat's user
                                // id, and rows with cUserId of 0 or less never match.
                                if (bean != null && bean.cUserId > 0 && userId.equals(String.valueOf(bean.cUserId)) && !talkWrapper.isShop()) {

                                    // A null message content is stored as an empty string.
                                    String displayStr = talkWrapper.getLastMessage().getMsgContent() == null ? "" : talkWrapper.getLastMessage().getMsgContent().getPlainText();
                                    bean.imMsg = displayStr;
                                    bean.unReadCount = talkWrapper.getmNoReadMsgCount();
                                }
                            }
                            if(getActivity() != null){
                                // Adapter notifications must run on the UI thread; one is posted
                                // for each qualifying chat while the list is non-empty.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(footprintListAdapter != null){
                                            footprintListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFootmarkByRefresh(RefreshFootmarkEvent refreshFootmarkEvent){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFootmarkByDelete(DeleteVisitorsFootprintEvent deleteVisitorsFootprintEvent){
        // Every tab receives the delete event, and only the tab whose type equals the event's type
        // sends the request, so one deletion produces one call.
        if(!TextUtils.isEmpty(type) && deleteVisitorsFootprintEvent != null && type.equals(deleteVisitorsFootprintEvent.type)){//说明这个Fragment是显示这个的
            // Deletes by relationId; after a successful response the list is reloaded so the
            // removed row disappears.
            OkHttpUtils.get("https://hyapp.example/app/business/trace/delete")
                    .params("relationId",deleteVisitorsFootprintEvent.id+"")
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(new DialogCallback<String>(getActivity()) {
                        @Override
                        public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                            //删除成功
                            if(footmarkListView != null){
                                // Reloads the list the same way initData starts it.
                                footmarkListView.refresh();
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                        }
                    });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callPhone(CallPhoneEvent callPhoneEvent){
        // Every fragment gets this event. Only the one the user is looking at handles it.
        if (!getUserVisibleHint()) return;
        // Asks the server for the number to dial for this footprint, sending the event's id and
        // both phone values; only a non-empty returned phone is dialled.
        OkHttpUtils.get("https://hyapp.example/app/business/trace/phone")
                .params("id",callPhoneEvent.id+"")
                .params("bPhone",callPhoneEvent.bPhone)
                .params("cPhone",callPhoneEvent.cPhone)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<VisitorFootprintCallResponse>(getActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, VisitorFootprintCallResponse visitorFootprintCallResponse, Request request, @Nullable Response response) {
                        if(visitorFootprintCallResponse != null && visitorFootprintCallResponse.data != null && !TextUtils.isEmpty(visitorFootprintCallResponse.data.phone)){
                            makeACall(visitorFootprintCallResponse.data.phone);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * On Android 6.0 (API 23) and later, the permission is requested through PermissionUtils with
     * request code 9, and the dialer opens only from its granted callback. Earlier versions grant
     * permissions at install time, so those devices dial directly.
     */
    private void makeACall(final String phone) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            PermissionUtils.requestPermission(getActivity(), 9, new PermissionUtils.PermissionGrant() {
                @Override
                public void onPermissionGranted(int requestCode) {
                    switch (requestCode) {
                        // Only the request code sent above leads to a call.
                        case 9:
                            invokeCall(phone);
                            break;
                    }
                }
            });
        }else{
            invokeCall(phone);
        }
    }

    private void invokeCall(String phone) {
        // Does nothing once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does not
        // place the call itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        PackageManager packageManager = getActivity().getPackageManager();
        // Checking resolveActivity first avoids ActivityNotFoundException on devices with no app
        // that handles tel: links.
        if (intent.resolveActivity(packageManager) != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Connects the list's pull-to-refresh and load-more gestures to requestList, with
     * lastTimeStamp shared between them as the paging cursor.
     */
    private class RecyclerViewLoadingListener implements XRecyclerView.LoadingListener{

        @Override
        public void onRefresh() {
            // A refresh starts from cursor 0 with an empty list and turns load-more back on, since
            // an earlier short or empty page may have turned it off.
            lastTimeStamp = 0;
            footPrintList.clear();
            if (footprintListAdapter != null) {
                footprintListAdapter.notifyDataSetChanged();
            }
            footmarkListView.setLoadingMoreEnabled(true);
            requestList(lastTimeStamp);
        }

        @Override
        public void onLoadMore() {
            // Continues after the last item of the previous page; the cursor only moves forward on
            // a non-empty page, so a retry after a failure requests the same page again.
            requestList(lastTimeStamp);
        }
    }
}
