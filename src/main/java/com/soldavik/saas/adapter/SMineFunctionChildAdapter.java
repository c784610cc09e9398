/*
 * Binds SMineBean sub-items to child cells, each showing the item's name and its network icon. It
 * relies on BaseRecyclerViewAdapter for the item list, the context and layout inflation, and a
 * holder that sets text by view id.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMineBean;
import com.utils.GlideUtils;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.List;

public class SMineFunctionChildAdapter extends BaseRecyclerViewAdapter<SMineBean.ItemsBean.SubItemsBean, SMineFunctionChildAdapter.SMineFunctionChildViewHolder> {


    public SMineFunctionChildAdapter(Context context, List<SMineBean.ItemsBean.SubItemsBean> mList) {
        super(context, mList);
    }

    @Override
    protected void bindDataToItemView(SMineFunctionChildViewHolder holder, int position) {
        SMineBean.ItemsBean.SubItemsBean bean = mList.get(position);
        // A null entry is skipped, so a recycled holder keeps whatever it showed before.
        if (bean != null) {
            holder.setText(R.id.tv_child, bean.getName());
            ImageView view = holder.itemView.findViewById(R.id.iv_child);
            // The icon view is looked up on each bind, not cached in the holder.
            GlideUtils.loadNetworkImage(context, view, bean.getIconUrl());
        }
    }

    @Override
    public SMineFunctionChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SMineFunctionChildViewHolder(inflateItemView(parent, R.layout.s_mine_function_child_item));
    }


    public static class SMineFunctionChildViewHolder extends SparseArrayViewHolder {

        public SMineFunctionChildViewHolder(View itemView) {
            super(itemView);
        }

    }
}
