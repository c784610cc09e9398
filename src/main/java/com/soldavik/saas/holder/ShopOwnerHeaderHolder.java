package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.SShopOwnerHeaderAdapter;
import com.soldavik.saas.bean.BDStatisticsCardItemsBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店长首页头部数据 holder: the statistics of the BDStatisticsCard in one row.
 */
public class ShopOwnerHeaderHolder extends SBaseViewHolder {
    private RecyclerView rv_owner_header;
    private List<BDStatisticsCardItemsBean.BDStatisticsCardItemsDTO> dataBeans = new ArrayList<>();

    public ShopOwnerHeaderHolder(View itemView) {
        super(itemView);
        rv_owner_header = itemView.findViewById(R.id.rv_owner_header);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {
        BDStatisticsCardItemsBean cardItemsBean = (BDStatisticsCardItemsBean) typeBean.getData();
        if (cardItemsBean == null || cardItemsBean.getBDStatisticsCardItems() == null
                || cardItemsBean.getBDStatisticsCardItems().isEmpty()) {
            return;
        }
        dataBeans.clear();
        dataBeans.addAll(cardItemsBean.getBDStatisticsCardItems());
        // 每项一列，排成一行
        rv_owner_header.setLayoutManager(new GridLayoutManager(context, dataBeans.size(), GridLayoutManager.VERTICAL, false));
        rv_owner_header.setAdapter(new SShopOwnerHeaderAdapter(context, dataBeans));
    }
}
