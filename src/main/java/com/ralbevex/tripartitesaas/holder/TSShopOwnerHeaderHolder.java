package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerHeaderAdapter;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.utils.message.MessageNetworkUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * header 视图holder
 */
public class TSShopOwnerHeaderHolder extends TSBaseViewHolder {
    private RecyclerView rv_owner_header;
    private List<TSBDStatisticsCardItemsBean.BDStatisticsCardItemsDTO> dataBeans = new ArrayList<>();
    private TSShopOwnerHeaderAdapter adapter;
    private TextView tv_message_count;
    private ImageView iv_owner_message;

    public TSShopOwnerHeaderHolder(View itemView) {
        super(itemView);
        rv_owner_header = itemView.findViewById(R.id.rv_owner_header);
        tv_message_count = itemView.findViewById(R.id.tv_message_count);
        iv_owner_message = itemView.findViewById(R.id.iv_owner_message);
    }

    @Override
    public void onBindView(Context context, TSShopOwnerTypeBean typeBean) {
        TSBDStatisticsCardItemsBean cardItemsBean = (TSBDStatisticsCardItemsBean) typeBean.getData();
        // The unread count is fetched again on every bind.
        MessageNetworkUtils.commonGetMsgNotReadCount(context, tv_message_count);
        iv_owner_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                SRouterUtils.openFlutterPage(iv_owner_message.getContext(), "hysjt://flutter/page/core/messagenotifypage");
                // The badge is hidden at once on click. It shows again only after a later bind
                // fetches the count.
                tv_message_count.setVisibility(View.GONE);
            }
        });
        dataBeans.clear();
        dataBeans.addAll(cardItemsBean.getBDStatisticsCardItems());
        // One column per item, so all items share a single row; for example, 4 items give 4
        // columns. An empty list gives a span count of 0, which GridLayoutManager rejects.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, dataBeans.size(), GridLayoutManager.VERTICAL, false);
        rv_owner_header.setLayoutManager(gridLayoutManager);
        rv_owner_header.setHasFixedSize(true);
        adapter = new TSShopOwnerHeaderAdapter(context, dataBeans);
        rv_owner_header.setAdapter(adapter);
    }

    /**
     * Nothing to refresh here; the header changes only through onBindView.
     */
    @Override
    public void onRefreshView(TSShopOwnerTypeBean typeBean) {

    }
}
