/*
 * Shows the sub-items of one function group in a RecyclerView, each as a name and a network-loaded
 * icon. The base adapter holds the list and context and provides inflation; this class inflates
 * ts_mine_function_child_item per row and fills it in bindDataToItemView.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.mine.TSMineBean;
import com.utils.GlideUtils;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class TSMineFunctionChildAdapter extends BaseRecyclerViewAdapter<TSMineBean.ItemsBean.SubItemsBean, TSMineFunctionChildAdapter.TSMineFunctionChildViewHolder> {

    public TSMineFunctionChildAdapter(Context context, List<TSMineBean.ItemsBean.SubItemsBean> mList) {
        super(context, mList);
    }

    @Override
    protected void bindDataToItemView(TSMineFunctionChildViewHolder holder, final int position) {
        TSMineBean.ItemsBean.SubItemsBean subItemsBean = mList.get(position);

        // A null entry is skipped, so the row keeps whatever its recycled view last showed.
        if (subItemsBean != null) {
            holder.setText(R.id.tv_child, subItemsBean.getName());
            ImageView ivSub = holder.itemView.findViewById(R.id.iv_child);
            GlideUtils.loadNetworkImage(context, ivSub, subItemsBean.getIconUrl());
        }

    }

    @Override
    public TSMineFunctionChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TSMineFunctionChildViewHolder(inflateItemView(parent, R.layout.ts_mine_function_child_item));
    }


    /**
     * Adds nothing to the base holder, whose setText looks views up by id.
     */
    public static class TSMineFunctionChildViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder{

        public TSMineFunctionChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}
