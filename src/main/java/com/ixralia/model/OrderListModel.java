/*
 * Loads the bid order list in pages of 10 into an XRecyclerView shown inside OrderListFragment.
 * Refresh, load-more, the empty-view tap, a filter change from GrabAndOrderActivity and onResume
 * all end in the same list request. The request uses pageNumber and the type and state values held
 * statically by GrabAndOrderModel. Each response either replaces the list (page 1) or appends to
 * it, advances pageNumber, and switches the empty view and load-more state. onPause resets those
 * shared filter values, so they are not carried to the next visit. Views come from initView, and
 * initAdapter must run before setListener.
 */
package com.ixralia.model;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;
import com.view.base.BaseModel;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabAndOrderActivity;
import com.ixralia.activity.GrabOrderDetailActivity;
import com.ixralia.adapter.OrderListAdapter;
import com.ixralia.bean.OrderListResponse;
import com.ixralia.fragment.OrderListFragment;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单列表數據交互層
 */

public class OrderListModel extends BaseModel {
    private OrderListFragment context;
    private XRecyclerView xrvOrderList;
    private OrderListAdapter orderListAdapter;
    private View emptyView;
    /**
     * Page to request next; reset to 1 by refresh and raised by one after each response that
     * returns rows.
     */
    private int pageNumber = 1;
    private ArrayList<OrderListResponse.OrderBean> showData;
    private TextView tv_no_orders;

    //标记是否正在竞标状态
    public static Boolean isBidding = true;

    public OrderListModel(OrderListFragment context) {
        this.context = context;
    }

    /**
     * 根据xml初始化view
     */
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        xrvOrderList = view.findViewById(R.id.xrv_order_list);
        emptyView = view.findViewById(R.id.layout_no_data);
        tv_no_orders = view.findViewById(R.id.tv_no_orders);
        return view;
    }

    /**
     * 初始化XRecyclerView
     */
    public void initXRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvOrderList.setLayoutManager(manager);
        xrvOrderList.setRefreshProgressStyle(0);
        xrvOrderList.setLoadingMoreProgressStyle(4);
    }

    /**
     * 初始化Adapter
     */
    public void initAdapter() {
        showData = new ArrayList<>();
        orderListAdapter = new OrderListAdapter(context.getContext(), showData);
        xrvOrderList.setAdapter(orderListAdapter);
    }

    /**
     * 设置监听器
     */
    public void setListener() {
        xrvOrderList.setLoadingListener(new LoadingListener());
        orderListAdapter.setOnItemClickListener(new OrderItemClickListener());
        emptyView.setOnClickListener(new OnEmptyViewClickListener());
        ((GrabAndOrderActivity) context.getActivity()).setCategoryStateChangeListener(new CategoryStateChangeListener());
    }

    /**
     * 加载数据的监听
     */
    private class LoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            refresh();
        }

        @Override
        public void onLoadMore() {
            // Asks for the current pageNumber, which the last non-empty response already advanced
            // past the rows shown.
            getData();
        }
    }

    /**
     * 初始化订单类型
     */
    public void initType() {
        // The user's action value "2" selects type "2"; any other value, including null, selects
        // "1".
        if (TextUtils.equals(UserUtils.getHasAction(context.getContext()), "2")) {
            GrabAndOrderModel.orderType = "2";
        } else {
            GrabAndOrderModel.orderType = "1";
        }

        getInfo();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Load-more is re-enabled before page 1 is requested, since a previous short or failed
        // page may have turned it off.
        canPullUp();
        pageNumber = 1;
        getData();
    }

    public void onResume() {
        refresh();
    }

    /**
     * 访问接口
     */
    private void getInfo() {
        // Sends the same query as getData, using whatever pageNumber currently holds.
        OkHttpUtils.get("https://app.example/app/bidorder/list")
                .params("pageNum", "" + pageNumber)
                .params("pageSize", "10")
                .params("type", GrabAndOrderModel.orderType)
                .params("state", GrabAndOrderModel.orderState)
                .execute(new getOrderListRespons(context.getActivity(), false));
    }

    /**
     * 请求網絡新數據
     */
    public void getData() {
        OkHttpUtils.get("https://app.example/app/bidorder/list")
                .params("pageNum", "" + pageNumber)
                .params("pageSize", "10")
                .params("type", GrabAndOrderModel.orderType)
                .params("state", GrabAndOrderModel.orderState)
                .execute(new getOrderListRespons(context.getActivity(), false));
    }

    private class getOrderListRespons extends DialogCallback<OrderListResponse> {
        /**
         * Field initializers run at construction, so this records the page in effect when the
         * request was sent.
         */
        private final int requestPage = pageNumber;

        public getOrderListRespons(Activity activity, boolean shoeDialog) {
            super(activity, shoeDialog);
        }

        @Override
        public void onResponse(boolean b, OrderListResponse orderListResponse, Request request, Response response) {
            xrvOrderList.refreshComplete();
            if (orderListResponse != null && orderListResponse.getData() != null) {
                // A page-1 answer forces pageNumber back to 1 so clearLocalInfo replaces the list,
                // even if another response advanced the counter while this one was pending.
                if (requestPage == 1) {
                    pageNumber = 1;
                }
                hasData(orderListResponse);
            } else {
                // A missing body or missing data stops further load-more until the next refresh.
                banPullUp();
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
            xrvOrderList.refreshComplete();
            // On failure the empty view is shown; tapping it calls refresh.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 恢復屬性
     */
    public void onPause() {
        // Puts the shared type, state and bidding flag back to their starting values and empties
        // both checked-id collections held by GrabAndOrderModel.
        GrabAndOrderModel.orderType = "1";
        GrabAndOrderModel.orderState = "0";
        isBidding = true;
        GrabAndOrderModel.CategoryCheckedId.clear();
        GrabAndOrderModel.stateCheckedId.clear();
    }

    /**
     * 跳轉詳情界面
     */
    private class OrderItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            goToDetailActivity(position);
        }
    }

    private void goToDetailActivity(int position) {
        String id = showData.get(position).getId();
        // Only type "1" orders open a detail screen; taps on other types do nothing.
        if (TextUtils.equals(GrabAndOrderModel.orderType, "1")) {
            Intent intent = new Intent(context.getContext(), GrabOrderDetailActivity.class);
            intent.putExtra("orderId", id);
            context.startActivity(intent);
        }
    }

    /**
     * 空视图点击监听
     */
    private class OnEmptyViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            refresh();
        }
    }

    /**
     * 处理數據
     * 1、没数据的情况下显示空view
     * 2、数据不满条数时，禁止上拉
     */
    private void hasData(OrderListResponse orderListResponse) {
        // Clearing must come before the new rows are added, or a refresh would append page 1 to
        // the old list.
        clearLocalInfo();
        dealWithData(orderListResponse);
    }

    /**
     * 清除本地信息
     */
    private void clearLocalInfo() {
        // Only a page-1 response clears the list; later pages append.
        if (pageNumber == 1) {
            showData.clear();
        }
    }

    /**
     * 处理数据
     *
     * @param orderListResponse 接口返回的响应
     */
    private void dealWithData(OrderListResponse orderListResponse) {
        ArrayList<OrderListResponse.OrderBean> bean = orderListResponse.getData();
        if (bean != null) {
            dealWithDataNow(bean);
        }
    }

    /**
     * 处理数据
     *
     * @param bean 要处理的数据
     */
    private void dealWithDataNow(ArrayList<OrderListResponse.OrderBean> bean) {
        // noData checks showData before hasData adds the new rows, so the empty view appears only
        // when both the response and the list are empty.
        noData(bean);
        hasData(bean);
        hasDataButNotFull(bean);
    }

    /**
     * 无数据显示的页面
     *
     * @param bean 接口返回的数据
     */
    private void noData(ArrayList<OrderListResponse.OrderBean> bean) {
        // The empty-view text depends on the shared order type: one message for type "2", another
        // for every other type.
        if (bean.size() == 0 && showData.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (TextUtils.equals(GrabAndOrderModel.orderType, "2")) {
                tv_no_orders.setText("暂无已购买的商机,\n去商机页看看吧！");
            } else {
                tv_no_orders.setText("暂无已抢到的订单,\n去抢单页等等新订单吧！");
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 有数据时将其显示
     *
     * @param bean 接口返回的数据
     */
    private void hasData(ArrayList<OrderListResponse.OrderBean> bean) {
        if (bean.size() > 0) {
            showDataToList(bean);
        } else {
            orderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 将数据添加到显示的列表中
     *
     * @param bean 要添加的数据
     */
    private void showDataToList(ArrayList<OrderListResponse.OrderBean> bean) {
        // Advances the page only when rows arrived. For example, page 1 with 10 rows leaves
        // pageNumber at 2 and load-more on; page 2 with 4 rows sets it to 3 and turns load-more
        // off.
        setPageNum();
        showData.addAll(bean);
        orderListAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新过数据页码就加一
     */
    private void setPageNum() {
        pageNumber++;
    }

    /**
     * 返回数据不满条数时禁止上拉加载
     *
     * @param bean 返回的数据
     */
    private void hasDataButNotFull(ArrayList<OrderListResponse.OrderBean> bean) {
        // Fewer than 10 rows, the requested pageSize, means the last page was reached. An empty
        // page does not call banPullUp here.
        if (bean.size() > 0 && bean.size() < 10) {
            banPullUp();
        }
    }

    /**
     * 禁止上拉加载
     */
    private void banPullUp() {
        xrvOrderList.setNoMore(true);
    }

    /**
     * 允许上拉加载
     */
    private void canPullUp() {
        xrvOrderList.setNoMore(false);
    }

    /**
     * 筛选条件改变
     */
    private class CategoryStateChangeListener implements GrabAndOrderModel.OnCategoryStateChangeListener {

        @Override
        public void categoryStateChange() {
            refresh();
        }
    }
}
