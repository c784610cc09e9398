/*
 * Binds a grid of business-college entries from an ArrayList held in the bean, plus a More button
 * that logs event 169 and opens a fixed web page through RouterUtil.
 */
package com.soldavik.holder.shop;

import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.adapter.shop.ShopSXYAdapter;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.router.RouterUtil;
import com.soldavik.ui.HYGridView;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class ShangXueYuanVH extends BaseViewHolder {

    /**
     * Cached grid adapter, paired with adapterBeans, the list object it was built from; the two
     * are compared by identity.
     */
    private ShopSXYAdapter adapter;
    private ArrayList adapterBeans;


    private HYGridView gvContent;
    private TextView btnMore;

    public ShangXueYuanVH(View itemView) {
        super(itemView);
        gvContent = itemView.findViewById(R.id.gv_data);
        btnMore = itemView.findViewById(R.id.btn_more);

    }

    @Override
    public void onBindView(ShopPageTypeBean data) {
        // The bean's data must be an ArrayList, or the cast throws.
        ArrayList beans = (ArrayList) data.getData();
        // The adapter is rebuilt when a later bean carries a different list object; otherwise
        // later binds only notify it.
        if (adapter == null || adapterBeans != beans) {
            adapter = new ShopSXYAdapter(itemView.getContext(), beans);
            adapterBeans = beans;
            gvContent.setAdapter(adapter);
        } else {
            // The list object is the same, but its contents may have changed in place, so the grid
            // is told to redraw from it.
            adapter.notifyDataSetChanged();
        }

        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(169L, itemView.getContext());
                // The route is described by fields: jump type 2, symbol businessCollege, a fixed
                // URL, and JSON params that set isShowClose and isShowTitleBar to 1.
                RouterCommonBean routerCommonBean = new RouterCommonBean();
                routerCommonBean.setState("1");
                routerCommonBean.setParams("{\"titleName\":\"\",\"isShowClose\":\"1\",\"isShowTitleBar\":\"1\"}");
                routerCommonBean.setJumpType("2");
                routerCommonBean.setSymbol("businessCollege");
                routerCommonBean.setName("商家课堂");
                routerCommonBean.setUrl("https://school.example/app/school/articles/tohome");
                RouterUtil.Companion.pageTrans(itemView.getContext(), routerCommonBean);
            }
        });
    }
}
