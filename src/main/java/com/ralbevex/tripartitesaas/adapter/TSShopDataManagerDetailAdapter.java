/*
 * Shows management data entries as title and value rows in a RecyclerView, opening an entry's jump
 * URL as a web page when tapped. One layout and holder serve every row. onBindViewHolder fills
 * both texts and sets a click listener that reports the click to WmdaAgent before navigating.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSSMManagerCardListBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class TSShopDataManagerDetailAdapter extends RecyclerView.Adapter  {

    private Context mContext;

    private List<TSSMManagerCardListBean.ItemsDTO.ManagementItemsDTO> mData;

    /**
     * The list reference is kept as passed, so changes the caller makes to it appear after a
     * notify call.
     */
    public TSShopDataManagerDetailAdapter(Context context, List<TSSMManagerCardListBean.ItemsDTO.ManagementItemsDTO> mData) {
        mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder.
        return new ShopOwnerHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_data_manager_detail_content, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ShopOwnerHeaderHolder shopOwnerHeaderHolder = (ShopOwnerHeaderHolder) holder;
        shopOwnerHeaderHolder.tv_title.setText(mData.get(position).getTitle());
        shopOwnerHeaderHolder.tv_content.setText(mData.get(position).getValue());
        // The listener captures the bound position; an entry without a jump URL only records the
        // click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                if (!TextUtils.isEmpty((mData.get(position)).getJumpUrl())) {
                    SRouterUtils.openWebPage(holder.itemView.getContext(), (mData.get(position)).getJumpUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static holder that caches both text views so binding skips repeated lookups.
     */
    public class ShopOwnerHeaderHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        TextView tv_content;

        public ShopOwnerHeaderHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }
}
