package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.SShopSaleGridAdapter;
import com.soldavik.saas.bean.SMStatisticItemCardBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

/**
 * 销售网格 holder: one cell per item of the SMStatisticItemCard.
 */
public class ShopSaleGridHolder extends SBaseViewHolder {
    private GridView gv_sale_grid;
    private SHomeActivity mContext;

    public ShopSaleGridHolder(View itemView, SHomeActivity context) {
        super(itemView);
        mContext = context;
        gv_sale_grid = itemView.findViewById(R.id.gv_sale_grid);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {
        SMStatisticItemCardBean cardBean = (SMStatisticItemCardBean) typeBean.getData();
        if (cardBean == null || cardBean.getsMStatisticItemCardItems() == null) {
            return;
        }
        gv_sale_grid.setAdapter(new SShopSaleGridAdapter(mContext, cardBean.getsMStatisticItemCardItems()));
    }
}
