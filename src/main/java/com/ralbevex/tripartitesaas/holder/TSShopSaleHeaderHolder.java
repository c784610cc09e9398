/*
 * Fills the sales header row. It shows a main value and title, and lays out the statistics items
 * as a grid with one column per item. It hands the unread-count view to the message helper.
 * Tapping the message icon opens the message page through the router and hides the badge.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.adapter.TSShopSaleHeaderAdapter;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.utils.message.MessageNetworkUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * header 视图holder
 */
public class TSShopSaleHeaderHolder extends TSBaseViewHolder {
    private RecyclerView rv_sale_header;
    private List<TSSMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> dataBeans = new ArrayList<>();
    private TextView tv_signed_amount_of_this_month;
    private TextView tv_signed_amount_of_this_month_title;
    private TSShopSaleHeaderAdapter adapter;
    private ImageView iv_sale_message;
    private TextView tv_message_count;

    public TSShopSaleHeaderHolder(View itemView) {
        super(itemView);
        rv_sale_header = itemView.findViewById(R.id.rv_sale_header);
        iv_sale_message = itemView.findViewById(R.id.iv_sale_message);
        tv_message_count = itemView.findViewById(R.id.tv_message_count);
        tv_signed_amount_of_this_month = itemView.findViewById(R.id.tv_signed_amount_of_this_month);
        tv_signed_amount_of_this_month_title = itemView.findViewById(R.id.tv_signed_amount_of_this_month_title);
    }

    @Override
    public void onBindView(Context context, TSShopOwnerTypeBean typeBean) {
        TSSMStatisticsCardItemsBean cardItemsBean = (TSSMStatisticsCardItemsBean) typeBean.getData();
        // The main value and title are set on every bind, even when there are no statistics items.
        tv_signed_amount_of_this_month.setText(cardItemsBean.getMainValue());
        tv_signed_amount_of_this_month_title.setText(cardItemsBean.getMainTitle());
        // The grid is rebuilt only when items exist; with a null or empty list the previous grid
        // and data stay in place.
        if (cardItemsBean.getsMStatisticsCardItems() != null && cardItemsBean.getsMStatisticsCardItems().size() > 0) {
            dataBeans.clear();
            dataBeans.addAll(cardItemsBean.getsMStatisticsCardItems());
            // The span count equals the item count, so all items fit in one row: four items give
            // four columns. The size check above keeps the span count from being zero.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, dataBeans.size(), GridLayoutManager.VERTICAL, false);
            rv_sale_header.setLayoutManager(gridLayoutManager);
            rv_sale_header.setHasFixedSize(true);
            adapter = new TSShopSaleHeaderAdapter(context, dataBeans);
            rv_sale_header.setAdapter(adapter);
        }
        // Called on every bind, so the badge is requested again each time the header is bound.
        MessageNetworkUtils.commonGetMsgNotReadCount(context, tv_message_count);
        iv_sale_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is recorded before navigation.
                WmdaAgent.onViewClick(v);
                SRouterUtils.openFlutterPage(iv_sale_message.getContext(), "hysjt://flutter/page/core/messagenotifypage");
                // The badge is hidden at once on tap, without waiting for a new count.
                tv_message_count.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Refresh does nothing here; new header data only appears through onBindView.
     */
    @Override
    public void onRefreshView(TSShopOwnerTypeBean typeBean) {

    }
}
