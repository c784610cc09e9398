/*
 * Renders a shop-page card that asks the user to pick a city and a trade, then either submits that
 * choice or skips it. The constructor looks up the views once. onBindView fills them from the
 * UserGuideBean carried by the ShopPageTypeBean and wires four click handlers, while onRefreshView
 * only rewrites the two labels. The actual picking happens in hybrid web pages opened from the
 * card. After a save or skip response, a ShopPageRefreshWholeListEvent is posted on the default
 * EventBus so the page reloads its list.
 */
package com.soldavik.holder.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.phone.SaveLabelResponse;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.bean.shop.UserGuideBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.hychat.util.ToastUtil;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.utils.eventbus.ShopPageRefreshWholeListEvent;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 用户选择身份信息引导
 */

public class UserGuideViewHolder extends BaseViewHolder {

    private TextView tvUserCity, tvUserTrade, tvCommitInfo, tvSkip;
    private LinearLayout llSelectCity, llSelectTrade;
    /**
     * Latest bound data, replaced on every bind or refresh; the click handlers read this field
     * when they fire, so a refresh changes which ids the commit button sends.
     */
    private UserGuideBean dataBean;

    public UserGuideViewHolder(View itemView) {
        super(itemView);
        llSelectCity = (LinearLayout) itemView.findViewById(R.id.ll_shop_page_guide_select_city);
        tvUserCity = (TextView) itemView.findViewById(R.id.tv_shop_page_user_city);
        llSelectTrade = (LinearLayout) itemView.findViewById(R.id.ll_shop_page_guide_select_trade);
        tvUserTrade = (TextView) itemView.findViewById(R.id.tv_shop_page_user_trade);
        tvCommitInfo = (TextView) itemView.findViewById(R.id.tv_shop_page_guide_commit_info);
        tvSkip = (TextView) itemView.findViewById(R.id.tv_shop_page_guide_skip);
    }

    @Override
    public void onBindView(ShopPageTypeBean typeBean) {
        if (null == typeBean)
            return;

        // The cast assumes the type bean carries a UserGuideBean; any other data type throws
        // ClassCastException here.
        dataBean = (UserGuideBean) typeBean.getData();

        // The skip link shows only when getSkipConf is exactly 1; any other value, such as 0 or 2,
        // hides it and frees its space because GONE is used rather than INVISIBLE.
        tvSkip.setVisibility(dataBean.getSkipConf() == 1 ? View.VISIBLE : View.GONE);

        // A null or empty name shows the placeholder "点击选择" instead of blank text; the trade label
        // below follows the same rule.
        tvUserCity.setText(TextUtils.isEmpty(dataBean.getCityName()) ? "点击选择" : dataBean.getCityName());
        tvUserTrade.setText(TextUtils.isEmpty(dataBean.getTradeName()) ? "点击选择" : dataBean.getTradeName());

        // Listeners are set again on every bind, replacing the earlier ones. A click opens the
        // city picker page with the current user id appended and records analytics point 348.
        llSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String url = "https://ba.merchant-host.example/baroute/selectCity?isH5=1&userId=" + UserUtils.getUserId(itemView.getContext());
                itemView.getContext().startActivity(CommonHybridActicity.newIntent(itemView.getContext(), "", url, "true"));
                WMDAUtils.points(348, itemView.getContext());
            }
        });

        // Same flow as the city picker but for the trade page, recording point 349.
        llSelectTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String url = "https://ba.merchant-host.example/baroute/selectCate?isH5=1&userId=" + UserUtils.getUserId(itemView.getContext());
                itemView.getContext().startActivity(CommonHybridActicity.newIntent(itemView.getContext(), "", url, "true"));
                WMDAUtils.points(349, itemView.getContext());
            }
        });

        tvCommitInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (dataBean == null)
                    return;

                // City is checked before trade, so when both ids are empty only the city prompt
                // appears and no request is sent.
                if (TextUtils.isEmpty(dataBean.getCityId())) {
                    ToastUtil.showToast("请选择城市");
                    return;
                }

                if (TextUtils.isEmpty(dataBean.getTradeId())) {
                    ToastUtil.showToast("请选择行业");
                    return;
                }

                // Sends the city id as cityId and the trade id as cateId. In the response callback
                // the refresh event is posted first, and then the trade id is stored as cate and
                // the city id as area through UserUtils.
                GetRequest request = OkHttpUtils.get("https://app.merchant-host.example/app/home/save");
                request.params("cityId", dataBean.getCityId())
                        .params("cateId", dataBean.getTradeId())
                        .execute(new JsonCallback<SaveLabelResponse>() {
                            @Override
                            public void onResponse(boolean isFromCache, SaveLabelResponse saveLabelResponse, Request request, Response response) {
                                EventBus.getDefault().post(new ShopPageRefreshWholeListEvent());
                                //保存城市、品类到用户账号
                                UserUtils.setCate(itemView.getContext(), dataBean.getTradeId());
                                UserUtils.setArea(itemView.getContext(), dataBean.getCityId());
                            }
                        });

                Map<String, String> params = new HashMap<>();
                params.put("form_city_id", UserUtils.getCityCode(itemView.getContext()));
                params.put("form_city_name", UserUtils.getCityName(itemView.getContext()));
                params.put("form_cate_id", UserUtils.getProfessionId(itemView.getContext()));
                params.put("form_cate_name", UserUtils.getProfessionName(itemView.getContext()));
                // Point 350 is recorded as soon as validation passes, without waiting for the save
                // request to answer.
                WMDAUtils.points(350, itemView.getContext());
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The skip request sends no parameters; its response only triggers the list
                // refresh, and point 351 is logged immediately.
                GetRequest request = OkHttpUtils.get("https://app.merchant-host.example/app/home/skip");
                request.execute(new JsonCallback<SaveLabelResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, SaveLabelResponse saveLabelResponse, Request request, Response response) {
                        EventBus.getDefault().post(new ShopPageRefreshWholeListEvent());
                    }
                });
                WMDAUtils.points(351, itemView.getContext());
            }
        });

        // Point 347 is recorded on every bind, so rebinding the same card logs it again.
        WMDAUtils.points(347, itemView.getContext());
    }

    @Override
    public void onRefreshView(ShopPageTypeBean typeBean) {
        // Also guards against views that were never found. Visibility and listeners stay as
        // onBindView set them, but because those handlers read the dataBean field, the commit
        // button picks up the new ids set below.
        if (null == typeBean || tvUserCity == null || tvUserTrade == null)
            return;

        dataBean = (UserGuideBean) typeBean.getData();

        tvUserCity.setText(TextUtils.isEmpty(dataBean.getCityName()) ? "点击选择" : dataBean.getCityName());
        tvUserTrade.setText(TextUtils.isEmpty(dataBean.getTradeName()) ? "点击选择" : dataBean.getTradeName());
    }
}
