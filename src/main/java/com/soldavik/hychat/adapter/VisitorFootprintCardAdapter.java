/*
 * Turns each VisitorFootprintCardBean into one sentence of footprint text built from the city
 * name, category name and visit count.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.footprint.VisitorFootprintCardBean;

import java.util.ArrayList;
import java.util.List;

public class VisitorFootprintCardAdapter extends RecyclerView.Adapter<VisitorFootprintCardAdapter.VideoViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor argument, which must be non-null because getItemCount has no
     * null check.
     */
    private List<VisitorFootprintCardBean> mData = new ArrayList<>();

    public VisitorFootprintCardAdapter(Context context, List<VisitorFootprintCardBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footprint_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VisitorFootprintCardBean visitorFootprintCardBean = mData.get(position);
        // City and category are joined inside the corner brackets, followed by the count. number +
        // "" turns the count into a string for %s; for example, city "A", category "B" and number
        // 3 give 访问了您「AB」的帖子3次.
        holder.tvContent.setText(String.format("访问了您「%s%s」的帖子%s次", visitorFootprintCardBean.cityName, visitorFootprintCardBean.cateName, visitorFootprintCardBean.number + ""));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_footprint_card_content);
        }
    }
}
