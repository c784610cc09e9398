package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.SShopSaleHeaderAdapter;
import com.soldavik.saas.bean.SMStatisticsCardItemsBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售首页头部 holder: the main figure of the SMStatisticsCard over its items in one row.
 */
public class ShopSaleHeaderHolder extends SBaseViewHolder {
    private RecyclerView rv_sale_header;
    private TextView tv_signed_amount_of_this_month;
    private TextView tv_signed_amount_of_this_month_title;
    private List<SMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> dataBeans = new ArrayList<>();

    public ShopSaleHeaderHolder(View itemView) {
        super(itemView);
        rv_sale_header = itemView.findViewById(R.id.rv_sale_header);
        tv_signed_amount_of_this_month = itemView.findViewById(R.id.tv_signed_amount_of_this_month);
        tv_signed_amount_of_this_month_title = itemView.findViewById(R.id.tv_signed_amount_of_this_month_title);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {
        SMStatisticsCardItemsBean cardItemsBean = (SMStatisticsCardItemsBean) typeBean.getData();
        if (cardItemsBean == null) {
            return;
        }
        tv_signed_amount_of_this_month.setText(cardItemsBean.getMainValue());
        tv_signed_amount_of_this_month_title.setText(cardItemsBean.getMainTitle());
        if (cardItemsBean.getsMStatisticsCardItems() != null && cardItemsBean.getsMStatisticsCardItems().size() > 0) {
            dataBeans.clear();
            dataBeans.addAll(cardItemsBean.getsMStatisticsCardItems());
            rv_sale_header.setLayoutManager(new GridLayoutManager(context, dataBeans.size(), GridLayoutManager.VERTICAL, false));
            rv_sale_header.setAdapter(new SShopSaleHeaderAdapter(context, dataBeans));
        }
    }
}
