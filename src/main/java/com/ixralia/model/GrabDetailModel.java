/*
 * Shows one bid's detail screen and lets the user grab it. getData reads bidId from the launching
 * intent and requests the detail. The reply fills a list of info rows and a bottom price bar whose
 * button is enabled only for an open bid. Pressing the button calls bidding, which sends the same
 * bidId with the user's state and maps the returned status code either to the success page or to a
 * toast.
 */
package com.ixralia.model;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.GrabActionEvent;
import com.view.HYListView;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabSuccessActivity;
import com.ixralia.adapter.GrabDetailAdapter;
import com.ixralia.bean.GrabDetailBottomBean;
import com.ixralia.bean.GrabDetailInfoBean;
import com.ixralia.bean.GrabDetailResponse;
import com.ixralia.bean.GrabResultResponse;
import com.ixralia.utils.StateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrabDetailModel extends BaseModel {
    private Activity context;
    private LinearLayout mLLGrabDetail;
    /**
     * Set in getData and reused by bidding, so bidding relies on getData having run.
     */
    private String bidId;
    private TitleBar tb_grab_detail;
    private TextView count_title,discountFee,fee;
    private Button bt_operate;
    private HYListView lv_grab_info;
    private GrabDetailAdapter adapter;

    public GrabDetailModel(Activity mGrabDetailActivity) {
        this.context=mGrabDetailActivity;
    }

    public void initView() {
        mLLGrabDetail = (LinearLayout)context.findViewById(R.id.ll_grab_detail);
        tb_grab_detail = (TitleBar)context.findViewById(R.id.tb_grab_detail);
        lv_grab_info = (HYListView)context.findViewById(R.id.lv_grab_info);
        count_title = (TextView)context.findViewById(R.id.count_title);
        discountFee = (TextView)context.findViewById(R.id.discountFee);
        fee = (TextView)context.findViewById(R.id.fee);
        bt_operate = (Button)context.findViewById(R.id.bt_operate);
    }

    /**
     * Sets up the title bar only; the content comes later from getData.
     */
    public void initData() {
        tb_grab_detail.setImmersive(true);
        tb_grab_detail.setBackgroundColor(Color.WHITE);
        tb_grab_detail.setLeftImageResource(R.mipmap.title_back);
        tb_grab_detail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        tb_grab_detail.setTitle("详情");
        tb_grab_detail.setTitleColor(Color.BLACK);
        tb_grab_detail.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void setListener() {
        bt_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                bidding();
            }
        });
    }

    /**
     * Builds a new adapter for each response rather than updating the current one.
     */
    private void setDetailBaseInfo(List<GrabDetailInfoBean> infoList) {
        adapter = new GrabDetailAdapter(context, infoList);
        lv_grab_info.setAdapter(adapter);
        lv_grab_info.setFocusable(false);
    }

    public void getData() {
        bidId = context.getIntent().getStringExtra("bidId");

        OkHttpUtils.get("https://app.example/app/bid/detail")
                .params("bidId", bidId)
                .execute(new DialogCallback<GrabDetailResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, GrabDetailResponse grabDetailResponse, Request request, Response response) {
                        // A reply with no data changes nothing on screen.
                        if (grabDetailResponse == null || grabDetailResponse.getData() == null) return;
                        List<GrabDetailInfoBean> list = grabDetailResponse.getData().getBase_info_area();
                        if (list != null && list.size() > 0) {
                            setDetailBaseInfo(list);
                        }
                        GrabDetailBottomBean grabDetailBottomBean = grabDetailResponse.getData().getBottom_view_area();
                        // Without a bottom area, the price bar and button keep whatever visibility
                        // the layout gives them.
                        if(grabDetailBottomBean!=null){
                            count_title.setText("抢单费用");
                            mLLGrabDetail.setVisibility(View.VISIBLE);
                            bt_operate.setVisibility(View.VISIBLE);
                            // When the discounted fee equals the original, only one price is
                            // shown; TextUtils.equals also treats two nulls as equal.
                            if (TextUtils.equals(grabDetailBottomBean.getPrevilage(),grabDetailBottomBean.getOriginFee())){
                                discountFee.setText("￥"+grabDetailBottomBean.getPrevilage());
                                fee.setVisibility(View.GONE);
                            }else {
                                fee.setText(grabDetailBottomBean.getOriginFee());
                                // Draws the original fee struck through next to the discounted
                                // price.
                                fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                discountFee.setText("￥"+grabDetailBottomBean.getPrevilage());
                            }
                            // Only bid state "0" leaves the button active; any other value,
                            // including null, greys it out and disables it.
                            if("0".equals(grabDetailBottomBean.getBidState())){
                                bt_operate.setBackgroundColor(Color.parseColor("#FC5846"));
                                bt_operate.setText("立即抢单");
                            }else{
                                bt_operate.setBackgroundColor(Color.parseColor("#DFDFDF"));
                                bt_operate.setText("已抢完");
                                bt_operate.setClickable(false);
                                bt_operate.setEnabled(false);
                            }
                        }

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        if (bt_operate != null){
                            mLLGrabDetail.setVisibility(View.GONE);
                            bt_operate.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void bidding() {
        // The request carries the bidId from getData, the state from StateUtils and a fixed source
        // value of "2".
        String state = StateUtils.getState(context);
        OkHttpUtils.get("https://app.example/app/order/bidding")
                .params("bidId", bidId)
                .params("userState", state)
                .params("source", "2")
                .execute(new DialogCallback<GrabResultResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, GrabResultResponse grabResultResponse, Request request, Response response) {
                        if (grabResultResponse == null || grabResultResponse.getData() == null) return;
                        String orderId = grabResultResponse.getData().getOrderId();
                        grabResultResponse.getData().getCateId();
                        String status = grabResultResponse.getData().getStatus();
                        // A reply missing either status or orderId is ignored without any message
                        // to the user.
                        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(orderId)){
                            return;
                        }
                        // orderId is the only extra passed on, and goToDiffTypePage gives it only
                        // to the success page.
                        Map params = new HashMap<>();
                        params.put("orderId", orderId);
                        goToDiffTypePage(status, params);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        if (bt_operate != null){
                            mLLGrabDetail.setVisibility(View.GONE);
                            bt_operate.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Status "3" is the only success path; "1", "2", "4" and "5" each show their own message, and
     * any other value, including null, shows the bidding_exception string.
     */
    private void goToDiffTypePage(String status, Map params) {
        if (TextUtils.equals(status, "3")) {
            PageSwitchUtils.goToActivityWithString(context, GrabSuccessActivity.class, params);
            // The screen is finished and GrabActionEvent is posted to EventBus subscribers, then
            // the success toast is shown.
            context.finish();
            EventBus.getDefault().post(new GrabActionEvent());
            ToastUtils.showToast("抢单成功");
        } else if (TextUtils.equals(status, "1")) {
            ToastUtils.showToast("该单已抢完!");
        } else if (TextUtils.equals(status, "2")) {
            ToastUtils.showToast(context.getString(R.string.not_enough_balance));
        } else if (TextUtils.equals(status, "4")) {
            ToastUtils.showToast(context.getString(R.string.bidding_already_bid));
        } else if (TextUtils.equals(status, "5")) {
            ToastUtils.showToast("抢单失败，请稍后再试!");
        } else {
            ToastUtils.showToast(context.getString(R.string.bidding_exception));
        }
    }
}
