/*
 * Binds a shop-page card that lists business stories in a vertical RecyclerView. A "more" button
 * reports a tracking event and routes to the story page through a RouterCommonBean.
 */
package com.soldavik.holder.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.shop.BusinessStoryAdapter;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class GuShiVH extends BaseViewHolder {

    private RecyclerView rvContent;
    private TextView btnMore;
    private BusinessStoryAdapter adapater;
    /**
     * Compared by reference, not by contents, so an equal but different list still rebuilds the
     * adapter.
     */
    private ArrayList boundData;
    private LinearLayout llRoot;
    public GuShiVH(View itemView) {
        super(itemView);
        rvContent=itemView.findViewById(R.id.lv_content);
        btnMore=itemView.findViewById(R.id.btn_more);
        llRoot=itemView.findViewById(R.id.ll_root);
    }

    @Override
    public void onBindView(ShopPageTypeBean typeBean) {
        // A new vertical layout manager is set on every bind, even when the adapter below is
        // reused.
        LinearLayoutManager layoutManager=new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        // The adapter is built whenever the bound ArrayList differs from the previous bind's. Binds
        // with the same list only call notifyDataSetChanged. The cast requires getData() to return an ArrayList.
        ArrayList data = (ArrayList)typeBean.getData();
        if(adapater==null || data!=boundData){
            boundData=data;
            adapater=new BusinessStoryAdapter(itemView.getContext(),data);
            rvContent.setAdapter(adapater);
        }else{
            adapater.notifyDataSetChanged();
        }

        // Re-registered on each bind; the listener reads no bound data, so every registration
        // behaves the same.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            WmdaAgent.onViewClick(v);
                //埋点：列表-商家故事：查看更多
                WMDAUtils.points(172L,itemView.getContext());
                // The route fields are fixed and independent of the bound list: state and jump
                // type "1", empty params, symbol "story" and the story title.
                RouterCommonBean bean=new RouterCommonBean();
                bean.setState("1");
                bean.setParams("");
                bean.setJumpType("1");
                bean.setSymbol("story");
                bean.setName("商家故事");
                RouterUtil.Companion.pageTrans(itemView.getContext(),bean);
            }
        });
    }
}
