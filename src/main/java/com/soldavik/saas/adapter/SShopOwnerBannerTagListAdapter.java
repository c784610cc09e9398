/*
 * Shows each reminder tag of a card as a small chip in a RecyclerView. The tag's title becomes the
 * chip text, and its color string sets both the text color and a one-pixel border.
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
import com.soldavik.saas.bean.OrderRemindCardItemsBean;

import java.util.List;

public class SShopOwnerBannerTagListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> mData;

    public SShopOwnerBannerTagListAdapter(Context context, List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopOwnerTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_tag_list_content, parent, false));
    }

    /**
     * getColor must return a string that Color.parseColor accepts, such as "#336699"; any other
     * value makes binding throw IllegalArgumentException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopOwnerTagListHolder) holder).tv_tag.setText(mData.get(position).getTitle());
        ((ShopOwnerTagListHolder) holder).tv_tag.setTextColor(Color.parseColor(mData.get(position).getColor()));
        // The background must be a GradientDrawable for this cast to succeed. mutate gives this
        // view its own drawable state, so changing the stroke does not recolour other views that
        // share the same background resource.
        GradientDrawable myGrad = (GradientDrawable) ((ShopOwnerTagListHolder) holder).ll_tag.getBackground().mutate();
        // The stroke is 1 pixel wide and uses the same color as the text, so a tag with color
        // "#336699" gets text and border in that one color.
        myGrad.setStroke(1, Color.parseColor(mData.get(position).getColor()));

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
