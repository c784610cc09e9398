/*
 * Shows the merchant-school section: a grid of article items plus a "more" button. Each bind
 * creates a new adapter from the bean's items and sets the button's click listener again. A click
 * records the click with the tracking agent and a numbered point. It then routes to a fixed
 * college page whose state, params, jump type, symbol, name and URL are all set here.
 */
package com.soldavik.holder.growup;

import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.adapter.shop.ShopSXYAdapter;
import com.soldavik.bean.growup.BaseGrowUpBean;
import com.soldavik.bean.growup.MerchantSchoolBean;
import com.soldavik.bean.shop.ShangXuanYuanBean;
import com.soldavik.router.RouterUtil;
import com.soldavik.ui.HYGridView;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

//商家学院
public class MerchantSchoolViewHolder extends BaseGrowUpViewHolder<BaseGrowUpBean> {
    private HYGridView gvContent;
    private TextView btnMore;

    private ShopSXYAdapter adapter;

    public MerchantSchoolViewHolder(View itemView) {
        super(itemView);
        gvContent = itemView.findViewById(R.id.gv_data);
        btnMore = itemView.findViewById(R.id.btn_more);
    }

    @Override
    public void onBindView(BaseGrowUpBean bean) {
        // The bean must actually be a MerchantSchoolBean, even though the declared type is the
        // base bean; any other subtype throws ClassCastException here.
        ArrayList<ShangXuanYuanBean> dataList =  ((MerchantSchoolBean)bean).items;
        // A new adapter replaces the previous one on each bind, so a recycled holder shows only
        // the current bean's items.
        adapter = new ShopSXYAdapter(itemView.getContext(), dataList);
        gvContent.setAdapter(adapter);

        // Setting the listener again on each bind replaces the old one. The route it opens never
        // depends on the bound bean.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking agent is told about the click before the route opens, so the event
                // is recorded even if navigation fails.
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(169L, itemView.getContext());
                RouterCommonBean routerBean = new RouterCommonBean();
                routerBean.setState("1");
                routerBean.setParams("{\"titleName\":\"\",\"isShowClose\":\"1\",\"isShowTitleBar\":\"1\"}");
                routerBean.setJumpType("2");
                routerBean.setSymbol("businessCollege");
                routerBean.setName("示例商学院");
                routerBean.setUrl("https://hyapp.example/app/school/articles/tohome");
                // All route fields are constants, so every "more" click from any row opens the
                // same page.
                RouterUtil.Companion.pageTrans(itemView.getContext(), routerBean);
            }
        });
    }
}
