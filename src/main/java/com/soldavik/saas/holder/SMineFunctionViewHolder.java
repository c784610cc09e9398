/*
 * Binds one function group of the personal center. The bean's data is cast to an items bean: its
 * name fills the title, and its sub-items feed a four-column grid with pull-to-refresh and
 * load-more turned off. Tapping a cell looks up the sub-item at that position, sends its name as
 * the "comment" entry of a tracking point, then opens its jump URL as a web page. When the data is
 * null nothing is set or reset.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.SMineFunctionChildAdapter;
import com.soldavik.saas.bean.SMineBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * saas 个人中心功能列表
 */
public class SMineFunctionViewHolder extends SBaseViewHolder {

    private XRecyclerView recyclerView;

    private TextView title;

    public SMineFunctionViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_mine_function_name);
        recyclerView = itemView.findViewById(R.id.rv_function);
    }

    @Override
    public void onBindView(final Context context, SShopOwnerTypeBean bean) {
        final SMineBean.ItemsBean info = (SMineBean.ItemsBean) bean.getData();
        if(info != null){
            title.setText(info.getName());
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            // A fresh layout manager and adapter are set on each bind with data, so a reused
            // holder replaces the previous group's cells.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            SMineFunctionChildAdapter adapter = new SMineFunctionChildAdapter(context, info.getSubItems());
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Map<String, String> map = new HashMap<>();
                    // position indexes the same sub-item list that was handed to the adapter, so
                    // the logged name and the opened URL belong to the tapped cell.
                    map.put("comment", info.getSubItems().get(position).getName());
                    WMDAUtils.saasPoints(10405L, context, map);
                    String jumpUrl = info.getSubItems().get(position).getJumpUrl();
                    SRouterUtils.openWebPage(context,jumpUrl);
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }
}
