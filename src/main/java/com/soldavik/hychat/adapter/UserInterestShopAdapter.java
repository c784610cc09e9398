/*
 * Shows recommended shops from TraceHotShopBean items, with title, price and unit text and an icon
 * loaded through Glide. When an icon URL is present, it is decoded as a bitmap and rounded with
 * GlideRoundTransform. The icon is cached on disk and uses shop_icon_default as both placeholder
 * and error image. Without a URL, any pending load for that view is cleared and the image emptied,
 * so a recycled row does not keep the previous icon.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.soldavik.R;
import com.soldavik.bean.card.TraceHotShopCardResponse;
import com.soldavik.ui.glidetransform.GlideRoundTransform;
import com.utils.StringUtil;

import java.util.List;

public class UserInterestShopAdapter extends RecyclerView.Adapter<UserInterestShopAdapter.VideoViewHolder> {
    private Context mContext;
    /**
     * Held by reference and must be non-null, since getItemCount calls size() directly.
     */
    private List<TraceHotShopCardResponse.TraceHotShopBean> mData;

    public UserInterestShopAdapter(Context context, List<TraceHotShopCardResponse.TraceHotShopBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public UserInterestShopAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserInterestShopAdapter.VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_user_interest_recommend_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserInterestShopAdapter.VideoViewHolder holder, int position) {
        TraceHotShopCardResponse.TraceHotShopBean bean = mData.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvPrice.setText(bean.price);
        holder.tvUnit.setText(bean.unit);
        if (StringUtil.isNotEmpty(bean.icon)) {
            // DiskCacheStrategy.ALL keeps both the source and the transformed bitmap, so scrolling
            // back reuses the rounded result instead of decoding again.
            Glide.with(mContext)
                    .load(bean.icon)
                    .asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 6)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.shop_icon_default)
                    .error(R.mipmap.shop_icon_default)
                    .into(holder.ivIcon);
        } else {
            // Clearing the request first stops an earlier load on a recycled holder from finishing
            // after the image has been set to null.
            Glide.clear(holder.ivIcon);
            holder.ivIcon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlContent;
        ImageView ivIcon;
        TextView tvTitle, tvPrice, tvUnit;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            rlContent = itemView.findViewById(R.id.rl_content);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvUnit = itemView.findViewById(R.id.tv_unit);

        }
    }
}
