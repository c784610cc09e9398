/*
 * Renders the order remind card's tags, drawing each tag's text and the outline of its background
 * in the color that its bean supplies.
 */
package com.ralbevex.tripartitesaas.adapter;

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

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSOrderRemindCardItemsBean;

import java.util.List;

public class TSShopOwnerBannerTagListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held as given; null counts as zero rows, and binding assumes a non-null list.
     */
    private List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> mData;


    public TSShopOwnerBannerTagListAdapter(Context context, List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO.RemindTagItemsDTO> bannerList) {
        mContext = context;
        mData = bannerList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewBtn = LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_tag_list_content, parent, false);
        return new ShopOwnerTagListHolder(viewBtn);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShopOwnerTagListHolder) holder).tv_tag.setText(mData.get(position).getTitle());
        ((ShopOwnerTagListHolder) holder).tv_tag.setTextColor(Color.parseColor(mData.get(position).getColor()));
        // Calling mutate gives this view its own drawable state, so setting the stroke does not
        // recolor other tags whose backgrounds share the same resource. The cast needs ll_tag's
        // background to be a GradientDrawable, such as a shape drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) ((ShopOwnerTagListHolder) holder).ll_tag.getBackground().mutate();
        // The outline is 1 pixel wide and uses the tag color. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as one without a leading #.
        gradientDrawable.setStroke(1,Color.parseColor(mData.get(position).getColor()));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ShopOwnerTagListHolder extends RecyclerView.ViewHolder {

        TextView tv_tag;
        LinearLayout ll_tag;

        public ShopOwnerTagListHolder(View v) {
            super(v);
            tv_tag = v.findViewById(R.id.tv_tag);
            ll_tag = v.findViewById(R.id.ll_tag);
        }
    }
}
