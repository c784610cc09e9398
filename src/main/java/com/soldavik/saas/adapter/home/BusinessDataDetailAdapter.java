/*
 * Binds metric tiles, each a title plus a content value, for the nested grid inside each
 * business-data card. The server may supply a color string for each text. A missing one restores
 * the colors captured from the layout when the holder was created, so recycled tiles do not keep
 * another item's tint. Content text uses a font loaded from the app assets. Taps go to the
 * listener set with setListener, which receives the position captured at bind time.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeBusinessDetailBean;
import com.utils.ColorUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class BusinessDataDetailAdapter extends RecyclerView.Adapter<BusinessDataDetailAdapter.DetailHolder> {
    private Context mContext;
    /**
     * The list given by the parent card; it may be null, which yields an empty grid.
     */
    private List<HomeBusinessDetailBean> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public BusinessDataDetailAdapter(Context context, List<HomeBusinessDetailBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_data_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, final int position) {
        if (mData == null || mData.size() == 0) {
            return;
        }
        HomeBusinessDetailBean item = mData.get(position);
        if (item == null) {
            return;
        }
        holder.mTvTitle.setText(item.getTitle());
        // An empty formatted color restores the text color the holder was inflated with.
        String titleColor = ColorUtils.formatColor(item.getTitleColor());
        // A non-empty formatColor result must be a form Color.parseColor accepts, such as #RRGGBB
        // or #AARRGGBB; any other string makes parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(titleColor)) {
            holder.mTvTitle.setTextColor(Color.parseColor(titleColor));
        } else {
            holder.mTvTitle.setTextColor(holder.mDefaultTitleColors);
        }

        holder.mTvCount.setText(item.getContent());
        // Same rule for the content color, with the count view's own captured default as the
        // fallback.
        String contentColor = ColorUtils.formatColor(item.getContentColor());
        if (!TextUtils.isEmpty(contentColor)) {
            holder.mTvCount.setTextColor(Color.parseColor(contentColor));
        } else {
            holder.mTvCount.setTextColor(holder.mDefaultCountColors);
        }

        // The typeface is created from assets on every bind. If loading fails, the trace is
        // printed and the count keeps whatever typeface the view already had.
        try {
            //获取Typeface
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
            holder.mTvCount.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The position is the one captured for this bind. The holder is rebound, and the listener
        // replaced, whenever its position changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With no listener set, a tap only reaches the click tracker.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvCount;
        /**
         * Read in the constructor, before any bind can tint the views, so these stay the colors
         * defined by the inflated layout.
         */
        ColorStateList mDefaultTitleColors;
        ColorStateList mDefaultCountColors;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_business_data_detail_title);
            mTvCount = itemView.findViewById(R.id.tv_business_data_detail_count);
            mDefaultTitleColors = mTvTitle.getTextColors();
            mDefaultCountColors = mTvCount.getTextColors();
        }
    }
}
