/*
 * Fills the order detail screen of GrabOrderDetailActivity from a single orderdetail request.
 * initView has to run before setTitleBar, setRecyclerView, setListener and getData, since all of
 * them use the views it finds and the response handler writes into those views. getData reads
 * orderId from the launching Intent and sends the request. The response is split into areas: the
 * title and body lists each get their own OrderDetailAdapter, and the bottom area supplies the fee
 * texts, refundState and clientPhone. Those two fields are read later by the refund, call and
 * message listeners, and onDestroy closes any open call dialog.
 */
package com.ixralia.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabOrderDetailActivity;
import com.ixralia.activity.RefundOrderActivity;
import com.ixralia.adapter.OrderDetailAdapter;
import com.ixralia.bean.OrderDetailResponse;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class GrabOrderDetailModel extends BaseModel {
    private GrabOrderDetailActivity context;
    private TitleBar tbOrderDetail;
    private RecyclerView rv_basic_info;
    private RecyclerView rv_detail_info;
    /**
     * Reassigned for each list, so only the last adapter created is kept here, while each
     * RecyclerView keeps its own.
     */
    private OrderDetailAdapter adapter;

    private TextView tv_refund;
    private TextView tv_order_fee;
    private TextView tv_order_fee_content;
    private TextView tv_orderDetail_title;
    private TextView tv_original_fee_content;

    /**
     * Read from the Intent in getDetailInfo and passed on to the refund page.
     */
    private String orderId;

    private View individer1;
    private View individer2;
    private View individer3;
    private CommonDialog telephoneDialog;
    private RelativeLayout rl_detail_price;
    private RelativeLayout rl_order_refund;
    private RelativeLayout order_detail_message;
    private RelativeLayout order_detail_telephone;

    /**
     * Stays 0 until a response sets it, so a refund tap before data arrives opens
     * RefundOrderActivity with state 0.
     */
    private int refundState;
    /**
     * Null until a response sets it; the call and message actions do nothing while it is empty.
     */
    private String clientPhone;

    public GrabOrderDetailModel(GrabOrderDetailActivity context) {
        this.context = context;
    }

    public void initView() {
        tbOrderDetail = (TitleBar) context.findViewById(R.id.tb_grab_order_detail);
        tv_orderDetail_title = (TextView) context.findViewById(R.id.tv_orderDetail_title);
        rv_basic_info = (RecyclerView) context.findViewById(R.id.rv_basic_info);
        individer1 = context.findViewById(R.id.individer1);
        rv_detail_info = (RecyclerView) context.findViewById(R.id.rv_detail_info);
        individer2 = context.findViewById(R.id.individer2);
        tv_order_fee = (TextView) context.findViewById(R.id.tv_order_fee);
        tv_order_fee_content = (TextView) context.findViewById(R.id.tv_order_fee_content);
        tv_original_fee_content = (TextView) context.findViewById(R.id.tv_original_fee_content);
        tv_refund = (TextView) context.findViewById(R.id.tv_refund);
        individer3 = context.findViewById(R.id.individer3);
        rl_detail_price = (RelativeLayout) context.findViewById(R.id.rl_detail_price);
        rl_order_refund = (RelativeLayout) context.findViewById(R.id.rl_order_refund);
        order_detail_message = (RelativeLayout) context.findViewById(R.id.order_detail_message);
        order_detail_telephone = (RelativeLayout) context.findViewById(R.id.order_detail_telephone);
    }

    public void setTitleBar() {
        //TitleBar 设置
        tbOrderDetail.setImmersive(true);
        tbOrderDetail.setBackgroundColor(Color.WHITE);
        tbOrderDetail.setLeftImageResource(R.mipmap.title_back);
        tbOrderDetail.setTitle("订单详情");
        tbOrderDetail.setTitleColor(Color.BLACK);
    }

    public void setRecyclerView() {
        // Vertical scrolling is turned off for both inner lists. Each list needs its own manager
        // instance, because a LayoutManager can be attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_basic_info.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_detail_info.setLayoutManager(layoutManager1);
    }

    public void setListener() {
        tbOrderDetail.setLeftClickListener(new OnBackPressedListener());
        tv_refund.setOnClickListener(new OnRefundClickListener());
        order_detail_telephone.setOnClickListener(new OnTelephoneClickListener());
        order_detail_message.setOnClickListener(new OnMessageClickListener());
    }

    public void getData() {
        getDetailInfo();
    }


    private void getDetailInfo() {
        Intent intent = context.getIntent();
        // getStringExtra returns null when the extra is absent.
        orderId = intent.getStringExtra("orderId");
        getData(orderId);
    }

    /**
     * @param orderId 订单详情orderId
     */
    private void getData(String orderId) {
        GetRequest orderDetailPost = OkHttpUtils.get("https://api.example/app/bidorder/orderdetail")
                .params("orderId", orderId);
        orderDetailPost.execute(new getOrderDetailRespons(context, true));
    }

    private class getOrderDetailRespons extends DialogCallback<OrderDetailResponse> {
        public getOrderDetailRespons(Activity activity, boolean isShowDialog) {
            super(activity, isShowDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, OrderDetailResponse orderDetailResponse, Request request, Response response) {
            // Only a null response is skipped. The title and body lists are filled only when
            // non-empty and the price only when the bottom area exists, while the refund row is
            // shown on every response.
            if (orderDetailResponse != null) {
                dealWithTitleList(orderDetailResponse);
                dealWithBodyList(orderDetailResponse);
                dealWithPrice(orderDetailResponse);
                dealWithRefundData(orderDetailResponse);
                getPhoneData(orderDetailResponse);
            }
        }
    }

    private class OnBackPressedListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            context.onBackPressed();
        }
    }

    private class OnRefundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // 退款状态为 -1 时不进入退款页
            if (refundState != -1) {
                // orderId and refundState travel as extras so RefundOrderActivity works on the
                // same order.
                Intent intent = new Intent(context, RefundOrderActivity.class);
                intent.putExtra("orderId", orderId);//订单Id
                intent.putExtra("refundState", refundState);
                context.startActivity(intent);
            }
        }
    }

    private class OnTelephoneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            initTelephoneDialog();
        }
    }

    private class OnMessageClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            sendMessage();
        }
    }

    private void initTelephoneDialog() {
        // A dialog still showing from an earlier tap is closed before the field is replaced, so
        // only one is on screen at a time.
        if (telephoneDialog != null && telephoneDialog.isShowing()) {
            telephoneDialog.dismiss();
        }
        telephoneDialog = new CommonDialog(context);
        // Only the two buttons close the dialog; the back key and outside taps are turned off.
        telephoneDialog.setCancelable(false);
        telephoneDialog.setCanceledOnTouchOutside(false);
        telephoneDialog.setContent("确定拨打电话?");
        telephoneDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                telephoneDialog.dismiss();
                // The dialog is closed before dialling so it is not left on screen behind the
                // dialer.
                goToCallAPhone();
            }

            @Override
            public void onDialogClickCancel() {
                telephoneDialog.dismiss();
            }
        });
        telephoneDialog.show();
    }

    private void goToCallAPhone() {
        //拨号：
        if (TextUtils.isEmpty(clientPhone)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + clientPhone);
        intent.setData(data);
        context.startActivity(intent);
    }

    private void sendMessage() {
        if (!TextUtils.isEmpty(clientPhone)) {
            // The smsto: URI opens a messaging app addressed to clientPhone.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data2 = Uri.parse("smsto:" + clientPhone);
            intent.setData(data2);
            context.startActivity(intent);
        }
    }

    private void dealWithTitleList(OrderDetailResponse orderDetailResponse) {
        ArrayList<OrderDetailResponse.bean> title_area = orderDetailResponse.getData().getTitle_area();
        if (title_area != null && title_area.size() > 0) {
            setTitleListData(title_area);
        }
    }

    private void setTitleListData(ArrayList<OrderDetailResponse.bean> title_area) {
        // A new adapter is built for each response and replaces whatever the list showed before.
        adapter = new OrderDetailAdapter(context, title_area);
        rv_basic_info.setAdapter(adapter);
        rv_basic_info.setFocusable(false);
        // The section title becomes visible only when title rows exist.
        tv_orderDetail_title.setVisibility(View.VISIBLE);
    }

    private void dealWithBodyList(OrderDetailResponse orderDetailResponse) {
        ArrayList<OrderDetailResponse.bean> body_area = orderDetailResponse.getData().getBody_area();
        if (body_area != null && body_area.size() > 0) {
            setBodyListData(body_area);
        }
    }

    private void setBodyListData(ArrayList<OrderDetailResponse.bean> body_area) {
        // The first divider is shown only together with the body list.
        individer1.setVisibility(View.VISIBLE);
        adapter = new OrderDetailAdapter(context, body_area);
        rv_detail_info.setAdapter(adapter);
        rv_detail_info.setFocusable(false);
    }

    private void dealWithPrice(OrderDetailResponse orderDetailResponse) {
        OrderDetailResponse.BottomViewArea bottomData = orderDetailResponse.getData().getBottom_view_area();
        if (bottomData != null)
            setPriceData(bottomData);
    }

    private void setPriceData(OrderDetailResponse.BottomViewArea bottom_view_area) {
        individer2.setVisibility(View.VISIBLE);
        rl_detail_price.setVisibility(View.VISIBLE);
        tv_order_fee.setText("抢单费用");
        // Example: orderFee "5" and originFee "8" show "¥5" and "8"; equal values leave the
        // original-fee text as the layout set it.
        String orderFee = bottom_view_area.getOrderFee();
        String originFee = bottom_view_area.getOriginFee();
        tv_order_fee_content.setText("¥" + orderFee);
        if (!orderFee.equals(originFee)) {
            tv_original_fee_content.setText(originFee);
        }
    }

    private void dealWithRefundData(OrderDetailResponse orderDetailResponse) {
        // The refund row and its divider are made visible on every response, before refundState is
        // read.
        individer3.setVisibility(View.VISIBLE);
        rl_order_refund.setVisibility(View.VISIBLE);
        OrderDetailResponse.BottomViewArea bottom_view_area = orderDetailResponse.getData().getBottom_view_area();
        refundState = bottom_view_area.getRefundState();
    }

    private void getPhoneData(OrderDetailResponse orderDetailResponse) {
        OrderDetailResponse.BottomViewArea bottom_view_area = orderDetailResponse.getData().getBottom_view_area();
        clientPhone = bottom_view_area.getClientPhone();
    }

    public void onDestroy() {
        // The dialog is closed before the activity goes away so its window is not left attached,
        // and the field is cleared so it is not reused.
        if (telephoneDialog != null && telephoneDialog.isShowing()) {
            telephoneDialog.dismiss();
        }
        telephoneDialog = null;
    }
}
