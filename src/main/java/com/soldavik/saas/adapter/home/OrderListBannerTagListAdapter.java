/*
 * Renders remind tags as small labels, one per list entry. Each bind shows the tag's title and
 * parses its color string once for the text and once for a 1-pixel border on the row's background
 * drawable.
 */
package com.soldavik.saas.adapter.home;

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
import com.soldavik.saas.bean.home.HomeOrderRemindListBean;

import java.util.List;

public class OrderListBannerTagListAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<HomeOrderRemindListBean.RemindTagItemsDTO> mData;


    public OrderListBannerTagListAdapter(Context mContext, List<HomeOrderRemindListBean.RemindTagItemsDTO> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShopOwnerTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_order_tag_list_content, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeOrderRemindListBean.RemindTagItemsDTO remindTagItemsDTO = mData.get(position);
        if(remindTagItemsDTO==null){
            return;
        }
        // The cast holds because onCreateViewHolder only ever returns ShopOwnerTagListHolder.
        ShopOwnerTagListHolder shopOwnerTagListHolder = (ShopOwnerTagListHolder) holder;
        shopOwnerTagListHolder.tv_tag.setText(remindTagItemsDTO.getTitle());
        // Color.parseColor takes forms such as "#FF5500" or "#80FF5500" and throws
        // IllegalArgumentException on an unrecognized string, which would crash the bind.
        shopOwnerTagListHolder.tv_tag.setTextColor(Color.parseColor(remindTagItemsDTO.getColor()));

        // mutate() gives this view its own drawable state, so changing the stroke does not recolor
        // other tags that share the same background resource. The cast needs the layout background
        // to be a GradientDrawable, or ClassCastException is thrown.
        GradientDrawable background = (GradientDrawable) shopOwnerTagListHolder.ll_tag.getBackground().mutate();
        // The stroke width is in pixels, not dp, so it stays one pixel on every density.
        background.setStroke(1, Color.parseColor(remindTagItemsDTO.getColor()));


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public  class ShopOwnerTagListHolder extends RecyclerView.ViewHolder {

        TextView tv_tag;
        LinearLayout ll_tag;


        public ShopOwnerTagListHolder(@NonNull View itemView) {
            super(itemView);

            tv_tag  = itemView.findViewById(R.id.tv_tag);
            ll_tag  = itemView.findViewById(R.id.ll_tag);

        }
    }
}
