/*
 * Turns statistics card items into title/value cells for the sale header, hiding the divider after
 * the last cell. It works the same way as TSShopOwnerHeaderAdapter but binds
 * TSSMStatisticsCardItemsBean items and inflates its own layout.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSSMStatisticsCardItemsBean;

import java.util.List;

/**
 * 类描述：店长端头部数据列表
 */
public class TSShopSaleHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Statistic items, kept as the list passed in; a null list shows no cells.
     */
    private List<TSSMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> mData;

    public TSShopSaleHeaderAdapter(Context mContext, List<TSSMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> dataBeans) {
        this.mContext = mContext;
        this.mData = dataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_sale_header_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopOwnerHeaderHolder) holder).tv_title.setText(mData.get(position).getTitle());
        ((ShopOwnerHeaderHolder) holder).tv_content.setText(mData.get(position).getValue());
        // The divider goes only on the last cell. It is set in both branches because holders are
        // recycled: with 3 items, positions 0 and 1 show the line and position 2 hides it.
        if (position == mData.size() - 1) {
            ((ShopOwnerHeaderHolder) holder).view_line.setVisibility(View.GONE);
        } else {
            ((ShopOwnerHeaderHolder) holder).view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the title, value and divider views of one inflated cell.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_content;
        View view_line;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
