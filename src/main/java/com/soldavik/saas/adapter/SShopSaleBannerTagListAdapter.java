/*
 * Shows a horizontal row of remind tags on one banner page. Each tag's title and its border are
 * drawn in the colour string that the tag carries.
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

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMOrderRemindCardBean;

import java.util.List;

/**
 * 店主销售管理(底部Banner)
 */
public class SShopSaleBannerTagListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Tag DTOs for one page; a null list gives zero items.
     */
    private List<SMOrderRemindCardBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> mData;

    /**
     * The list is kept by reference. SShopSaleBannerViewPagerAdapter passes its dataBeans, a new
     * list for each page.
     */
    public SShopSaleBannerTagListAdapter(Context context, List<SMOrderRemindCardBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> mData) {
        mContext = context;
        this.mData = mData;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_tag_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopOwnerTagListHolder tagListHolder = (ShopOwnerTagListHolder) holder;
        tagListHolder.tv_tag.setText(mData.get(position).getTitle());
        // Color.parseColor throws IllegalArgumentException for an unparsable colour string, so
        // every tag's getColor() must hold a valid colour in a form such as "#RRGGBB".
        tagListHolder.tv_tag.setTextColor(Color.parseColor(mData.get(position).getColor()));
        // mutate() gives this row's background its own drawable state, so changing the stroke does
        // not alter other views that share the same drawable resource. The cast assumes the ll_tag
        // background is a GradientDrawable.
        GradientDrawable llTagBackground = (GradientDrawable) tagListHolder.ll_tag.getBackground().mutate();
        // The border is 1 pixel wide and uses the same colour as the text.
        llTagBackground.setStroke(1, Color.parseColor(mData.get(position).getColor()));

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the tag text and its container once per created holder.
     */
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
