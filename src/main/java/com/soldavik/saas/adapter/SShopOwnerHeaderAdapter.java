/*
 * Lays out statistics cards as title and value pairs in a RecyclerView, drawing a divider line
 * after every card except the last.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.BDStatisticsCardItemsBean;

import java.util.List;

public class SShopOwnerHeaderAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BDStatisticsCardItemsBean.BDStatisticsCardItemsDTO> mData;

    public SShopOwnerHeaderAdapter(Context context, List<BDStatisticsCardItemsBean.BDStatisticsCardItemsDTO> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_header_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopOwnerHeaderHolder)holder).tv_title.setText(mData.get(position).getTitle());
        ((ShopOwnerHeaderHolder)holder).tv_content.setText(mData.get(position).getValue());
        // Only the final position hides its divider: with three cards, positions 0 and 1 show it
        // and position 2 hides it. The VISIBLE branch is needed because a holder that last showed
        // the final card may be reused for another card.
        if (position == mData.size()-1){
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
     * Caches the title, value and divider views once per inflated row, so binding only sets text
     * and visibility.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_title,tv_content;
        View view_line;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            view_line = itemView.findViewById(R.id.view_line);
        }
    }
}
