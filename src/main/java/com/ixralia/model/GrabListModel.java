/*
 * Drives the paged list of biddable orders inside GrabListFragment. initView inflates the layout
 * and finds the list and its empty view. initXRecyclerView routes pull-to-refresh, load-more and
 * empty-view taps to getData, and initAdapter binds grabBeanList to the adapter and routes each
 * grab button to grab. getData fetches a page keyed by the last item's pushId and either replaces
 * or extends grabBeanList, so initView must run first and initAdapter must run before any response
 * arrives, because the callback notifies grabListAdapter. grab submits a bid, starts a refresh on
 * every response and reacts to the returned status code; switchClicked stores a state flag through
 * StateUtils and reloads.
 */
package com.ixralia.model;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.PageSwitchUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.GrabActionEvent;
import com.view.base.BaseModel;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabSuccessActivity;
import com.ixralia.adapter.GrabListAdapter;
import com.ixralia.bean.GrabListBean;
import com.ixralia.bean.GrabListResponse;
import com.ixralia.bean.GrabResultResponse;
import com.ixralia.fragment.GrabListFragment;
import com.ixralia.utils.StateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrabListModel extends BaseModel {
    private GrabListFragment context;
    private GrabListAdapter grabListAdapter;
    private XRecyclerView xrv_grab_List;
    private View ll_grab_empty;
    /**
     * Shared backing list: the adapter is built over this same instance, so getData changes it in
     * place and then notifies the adapter instead of replacing it.
     */
    ArrayList<GrabListBean> grabBeanList = new ArrayList<>();
    /**
     * Holds the value last read from StateUtils when a grab button was tapped.
     */
    String userState = "";

    public GrabListModel(GrabListFragment context) {
        this.context = context;
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_grab, container, false);
        xrv_grab_List = (XRecyclerView) view.findViewById(R.id.xrv_grab_List);
        ll_grab_empty = view.findViewById(R.id.ll_grab_empty);
        return view;
    }

    public void initXRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context.getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_grab_List.setLayoutManager(linearLayoutManager);
        xrv_grab_List.setRefreshProgressStyle(0);
        xrv_grab_List.setLoadingMoreProgressStyle(4);
        // While the adapter has no items XRecyclerView shows ll_grab_empty, and a tap on it
        // retries a full refresh.
        xrv_grab_List.setEmptyView(ll_grab_empty);
        ll_grab_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                getData(true);
            }
        });
        xrv_grab_List.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page (pushId -1) and replaces the items.
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Load more uses the last item's pushId as the cursor and appends.
                getData(false);
            }
        });
    }


    public void initAdapter() {
        grabListAdapter = new GrabListAdapter(context.getActivity(), grabBeanList);
        xrv_grab_List.setAdapter(grabListAdapter);
        grabListAdapter.setOnGrabBtnClickListener(new GrabListAdapter.OnGrabBtnClickListener() {
            @Override
            public void onGrabBtnClick(int position) {
                // position is used directly as an index into grabBeanList.
                GrabListBean grabListBean = grabBeanList.get(position);
                userState = StateUtils.getState(context.getActivity());
                // Taps from this list always submit "1" as the source.
                grab(grabListBean, "1", userState);
            }
        });
    }

    /**
     * true stores "0" and false stores "1"; this is the value grab later sends as userState, and
     * the list is reloaded from the first page afterwards.
     */
    public void switchClicked(Boolean bol) {
        if (bol) {
            StateUtils.saveState(context.getActivity(), "0");
        } else {
            StateUtils.saveState(context.getActivity(), "1");
        }
        getData(true);
    }

    /**
     * 抢单
     *
     * @param grabListBean  抢单的订单信息内容
     * @param bidding_state 抢单入口，作为 source 提交
     * @param userState     上下班状态，请求前会重新读取
     */
    private void grab(final GrabListBean grabListBean, String bidding_state, String userState) {
        userState = StateUtils.getState(context.getActivity());
        // GET request with bidId, source and userState as query parameters; DialogCallback hands
        // back the parsed GrabResultResponse.
        GetRequest post = OkHttpUtils.get("https://api.example/app/order/bidding")
                .params("bidId", grabListBean.getBidId() + "")
                .params("source", bidding_state)
                .params("userState", userState);
        post.execute(new DialogCallback<GrabResultResponse>(context.getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, GrabResultResponse grabResultResponse, Request request, Response response) {
                // The refresh starts first on every response, even when the body is null or the
                // status is unknown, so the list is reloaded whatever message follows.
                getData(true);
                if (grabResultResponse != null && grabResultResponse.getData() != null) {
                    String bid_status = grabResultResponse.getData().getStatus();
                    String orderId = grabResultResponse.getData().getOrderId();
                    // Both status and orderId are required; if either is empty no message is
                    // shown, though the refresh above has already started.
                    if (TextUtils.isEmpty(bid_status) || TextUtils.isEmpty(orderId)) {
                        return;
                    }
                    Map<String, String> orderIdMap = new HashMap<>();
                    orderIdMap.put("orderId", orderId);
                    // Only "3" counts as success: it opens GrabSuccessActivity with orderId as an
                    // extra and posts GrabActionEvent to subscribers. "1" reports the order as
                    // taken, "2" low balance, "4" already bid, and "5" or any other value the
                    // generic failure text.
                    switch (bid_status) {
                        case "1":
                            ToastUtils.showToast("该单已抢完!");
                            break;
                        case "2":
                            ToastUtils.showToast(context.getActivity().getString(R.string.not_enough_balance));
                            break;
                        case "3":
                            PageSwitchUtils.goToActivityWithString(context.getActivity(), GrabSuccessActivity.class, orderIdMap);
                            EventBus.getDefault().post(new GrabActionEvent());
                            ToastUtils.showToast("抢单成功");
                            break;
                        case "4":
                            ToastUtils.showToast(context.getActivity().getString(R.string.bidding_already_bid));
                            break;
                        case "5":
                            ToastUtils.showToast("抢单失败，请稍后再试!");
                            break;
                        default:
                            ToastUtils.showToast("抢单失败，请稍后再试!");
                    }
                }
            }
        });
    }

    public void getData(final boolean isRefresh) {
        // -1 asks for the first page; for load more the last loaded item's pushId is the cursor.
        // Example: loaded pushIds 30, 25, 21 make load more send "21". An empty list makes even
        // load more send -1.
        String pushId = "-1";
        if (!isRefresh && grabBeanList != null && grabBeanList.size() > 0) {
            pushId = grabBeanList.get(grabBeanList.size() - 1).getPushId() + "";
        }
        GetRequest post = OkHttpUtils.get("https://api.example/app/bidlist/getUnifyBids")
                .params("pushId", pushId)
                .params("orderId", "-1")
                .params("bidState", "-1");
        post.execute(new DialogCallback<GrabListResponse>(context.getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, GrabListResponse grabListResponse, Request request, Response response) {
                // An empty or missing page marks the list as having no more data. An empty first
                // page on refresh clears the current items; otherwise they stay in place.
                if (grabListResponse != null && grabListResponse.getData() != null && grabListResponse.getData().size() > 0) {
                    // Items are cleared only once a non-empty page has arrived, so a refresh that
                    // errors leaves the old items on screen.
                    if (isRefresh) {
                        grabBeanList.clear();
                    }
                    grabBeanList.addAll(grabListResponse.getData());
                    grabListAdapter.notifyDataSetChanged();
                } else {
                    if (isRefresh && grabListResponse != null && grabListResponse.getData() != null) {
                        grabBeanList.clear();
                        grabListAdapter.notifyDataSetChanged();
                    }
                    // Any null or empty page marks the list as having no more data, on refresh as
                    // well as on load more.
                    xrv_grab_List.setNoMore(true);
                }
                // Exactly one of these ends the spinner that started this request, chosen by the
                // same isRefresh flag.
                if (isRefresh) {
                    xrv_grab_List.refreshComplete();
                } else {
                    xrv_grab_List.loadMoreComplete();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // The parent handles DialogCallback's own error behaviour; the list still has to
                // stop its spinner here, or it would stay in the loading state.
                super.onError(isFromCache, call, response, e);
                if (isRefresh) {
                    xrv_grab_List.refreshComplete();
                } else {
                    xrv_grab_List.loadMoreComplete();
                }
            }
        });
    }

    public void registerEventBus() {
        // Registers the fragment, not this model, as the subscriber; pair every call with
        // unRegisterEventBus.
        EventBus.getDefault().register(context);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(context);
    }
}
