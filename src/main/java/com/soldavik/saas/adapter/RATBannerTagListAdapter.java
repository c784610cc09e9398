/*
 * Draws a row of outlined tags, each with a text color and stroke color taken from the item's
 * color string. The list is held by reference and the rows have no click handling.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.RATBean;

import java.util.List;

public class RATBannerTagListAdapter extends RecyclerView.Adapter{
    private List<RATBean.DataDTO.UiCardListDTO.ItemsDTO.RemindTagItemsDTO> mData;
    private Context mContext;

    public RATBannerTagListAdapter(Context context, List<RATBean.DataDTO.UiCardListDTO.ItemsDTO.RemindTagItemsDTO> data) {
        mContext = context;
        // The list is not copied, so changes made by the caller appear on the next bind or notify.
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopOwnerTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_tag_list_content, parent, false));
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unrecognised string, such as an empty
     * one. The tag background must be a GradientDrawable for the cast. mutate() gives this view
     * its own drawable state, so the 1-pixel stroke color does not spread to other tags sharing
     * the resource.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShopOwnerTagListHolder)holder).tv_tag.setText(mData.get(position).getTitle());
        ((ShopOwnerTagListHolder)holder).tv_tag.setTextColor(Color.parseColor(mData.get(position).getColor()));
        ((GradientDrawable) ((ShopOwnerTagListHolder)holder).ll_tag.getBackground().mutate()).setStroke(1, Color.parseColor(mData.get(position).getColor()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ShopOwnerTagListHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;
        LinearLayout ll_tag;

        public ShopOwnerTagListHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ll_tag = itemView.findViewById(R.id.ll_tag);
        }
    }
}
