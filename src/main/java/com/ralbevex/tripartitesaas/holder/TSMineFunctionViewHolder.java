/*
 * Binds one group of function entries. The row data is read as a TSMineBean.ItemsBean: its name
 * goes into the title and its sub-items fill a nested four-column grid. Tapping a cell opens that
 * sub-item's jump URL as a web page.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.adapter.TSMineFunctionChildAdapter;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.mine.TSMineBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.XRecyclerView;

public class TSMineFunctionViewHolder extends TSBaseViewHolder {
    private TextView title;
    private XRecyclerView recyclerView;

    public TSMineFunctionViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_mine_function_name);
        recyclerView = itemView.findViewById(R.id.rv_function);
    }

    @Override
    public void onBindView(final Context context, TSShopOwnerTypeBean data) {
        TSMineBean.ItemsBean info = (TSMineBean.ItemsBean) data.getData();
        // Null data skips binding, so a recycled holder keeps the title and grid from its earlier
        // bind.
        if (info != null) {
            title.setText(info.getName());
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadingMoreEnabled(false);
            // A new layout manager and adapter are built on every bind. With 4 spans, six
            // sub-items fill one full row plus two cells of a second row.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            final TSMineFunctionChildAdapter functionChildAdapter =
                    new TSMineFunctionChildAdapter(context, info.getSubItems());
            // set children click
            functionChildAdapter.setOnItemClickListener(
                    new BaseRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // jump to web page
                            String jumpUrl = info.getSubItems().get(position).getJumpUrl();
                            SRouterUtils.openWebPage(context, jumpUrl);
                        }
                    });
            recyclerView.setAdapter(functionChildAdapter);
        }
    }
}
