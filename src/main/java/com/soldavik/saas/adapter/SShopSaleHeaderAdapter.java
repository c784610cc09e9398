/*
 * Shows traffic summary entries as title and value cells in a RecyclerView, with a divider after
 * every entry except the last.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMStatisticsCardItemsBean;

import java.util.List;

/**
 * 店主销售顶部(流量汇总)
 */
public class SShopSaleHeaderAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * A null list gives zero items, so onBindViewHolder runs only for positions below a non-null
     * list's size.
     */
    private List<SMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> mData;

    public SShopSaleHeaderAdapter(Context context, List<SMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_sale_header_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopOwnerHeaderHolder headerHolder = (ShopOwnerHeaderHolder) holder;
        headerHolder.tv_title.setText(mData.get(position).getTitle());
        headerHolder.tv_content.setText(mData.get(position).getValue());
        // Example: with three entries, positions 0 and 1 show view_line and position 2 hides it.
        // Both branches set the visibility because recycled holders keep their previous state.
        if (position == (mData.size() - 1)) {
            headerHolder.view_line.setVisibility(View.GONE);
        } else {
            headerHolder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the title, value and divider views once per created holder.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_content;
        View view_line;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }


}
