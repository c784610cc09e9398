package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.SShopSaleBacklogAdapter;
import com.soldavik.saas.bean.SMTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;

/**
 * 销售待办列表 holder: each to-do group of the SMTodoOrderCard folds open to its entries.
 */
public class ShopSaleBacklogHolder extends SBaseViewHolder {
    private ExpandableListView elv_sale_backlog;
    private SHomeActivity mContext;

    public ShopSaleBacklogHolder(View itemView, SHomeActivity context) {
        super(itemView);
        mContext = context;
        elv_sale_backlog = itemView.findViewById(R.id.elv_sale_backlog);
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {
        SMTodoOrderCardTodoListBean cardBean = (SMTodoOrderCardTodoListBean) typeBean.getData();
        if (cardBean == null || cardBean.getSMTodoOrderCardTodoList() == null) {
            return;
        }
        elv_sale_backlog.setAdapter(new SShopSaleBacklogAdapter(mContext, cardBean.getSMTodoOrderCardTodoList()));
    }
}
