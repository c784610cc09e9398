/*
 * Shows order detail entries as a simple list: each entry becomes one row built from
 * item_order_detail, showing its title and its content text.
 */
package com.ixralia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.ixralia.R;
import com.ixralia.bean.OrderDetailResponse;

import java.util.ArrayList;

/**
 * Description:
 * 订单详情适配器
 */

public class OrderDetailAdapter extends BaseRecyclerViewAdapter<OrderDetailResponse.bean,OrderDetailAdapter.OrderDetailViewHolder> {
    public OrderDetailAdapter(Context context, ArrayList<OrderDetailResponse.bean> mList) {
        super(context, mList);
    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrderDetailViewHolder(inflateItemView(parent,R.layout.item_order_detail));
    }

    @Override
    protected void bindDataToItemView(OrderDetailViewHolder orderDetailViewHolder, int position) {
        // Reads mList directly, so the position must be below the size reported by getItemCount.
        OrderDetailResponse.bean itemDetailInfor = mList.get(position);

        orderDetailViewHolder.setText(R.id.tv_order_detail_title,itemDetailInfor.getTitle());
        orderDetailViewHolder.setText(R.id.tv_order_detail_content,itemDetailInfor.getContent());
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public class OrderDetailViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder{

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
        }
    }

}
