/*
 * Shows the merchant-story section as a vertical list with a "more" button. Each bind takes the
 * items from the bean after casting it to MerchantStoryBean. It installs a new vertical layout
 * manager and a new adapter built from those items, then sets the button's listener again. A click
 * records tracking and then routes to the story page by symbol, with jump type "1" and no URL.
 */
package com.soldavik.holder.growup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.shop.BusinessStoryAdapter;
import com.soldavik.bean.growup.BaseGrowUpBean;
import com.soldavik.bean.growup.MerchantStoryBean;
import com.soldavik.bean.shop.BusinessStoryBean;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

//商家故事
public class MerchantStoryViewHolder extends BaseGrowUpViewHolder<BaseGrowUpBean> {
    /**
     * Looked up in the constructor but not read anywhere in this class.
     */
    private LinearLayout llRoot;
    private RecyclerView rvContent;
    private TextView btnMore;


    private BusinessStoryAdapter adapater;

    public MerchantStoryViewHolder(View itemView) {
        super(itemView);
        rvContent = itemView.findViewById(R.id.lv_content);
        btnMore = itemView.findViewById(R.id.btn_more);
        llRoot = itemView.findViewById(R.id.ll_root);
    }

    @Override
    public void onBindView(BaseGrowUpBean bean) {
        // The cast requires a MerchantStoryBean; binding any other grow-up bean throws
        // ClassCastException.
        ArrayList<BusinessStoryBean> data = ((MerchantStoryBean) bean).items;
        // A fresh layout manager is attached on every bind, which replaces the one attached by the
        // previous bind of this recycled holder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        if (null == adapater) {
            // The adapter is created with the items list of the bound bean. Later binds replace
            // it with one holding the new bean's items.
            adapater = new BusinessStoryAdapter(itemView.getContext(), data);
            rvContent.setAdapter(adapater);
        } else {
            // This branch does the same work as the first-bind branch, so the list always shows
            // the latest bean's items regardless of the null check.
            adapater = new BusinessStoryAdapter(itemView.getContext(), data);
            rvContent.setAdapter(adapater);
        }
        // The listener is replaced on each bind, and its route uses only constants, so the bound
        // data does not affect the destination.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The tracking point number differs from the school holder's, which keeps the two
                // "more" buttons apart in the tracking data.
                WMDAUtils.points(172L, itemView.getContext());
                RouterCommonBean routerBean = new RouterCommonBean();
                routerBean.setState("1");
                routerBean.setParams("");
                routerBean.setJumpType("1");
                routerBean.setSymbol("story");
                routerBean.setName("商家故事");
                // Unlike the school route, no URL is set, so this route relies on the symbol
                // "story" and jump type "1".
                RouterUtil.Companion.pageTrans(itemView.getContext(), routerBean);
            }
        });
    }


}
