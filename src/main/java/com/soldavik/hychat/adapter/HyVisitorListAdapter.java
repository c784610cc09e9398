package com.soldavik.hychat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.utils.GlideUtils;

import java.util.List;

/**
 * 访客列表 Adapter: one row per visitor, with avatar, name, city and category, and the visit time.
 * The list is kept by reference, so the caller's changes show after a notify call.
 */
public class HyVisitorListAdapter extends RecyclerView.Adapter<HyVisitorListAdapter.VisitorViewHolder> {
    private List<VisitorsFootprintBean> mData;
    /**
     * Where the list is shown ("visitor" for the visitor tab, "search" or "search_result" for the
     * search pages).
     */
    private String mFrom;

    public HyVisitorListAdapter(List<VisitorsFootprintBean> data) {
        this(data, "visitor");
    }

    public HyVisitorListAdapter(List<VisitorsFootprintBean> data, String from) {
        mData = data;
        mFrom = from;
    }

    @NonNull
    @Override
    public VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hy_visitor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VisitorViewHolder holder, int position) {
        VisitorsFootprintBean bean = mData.get(position);
        if (bean == null) {
            return;
        }
        GlideUtils.loadNetworkCircleImageWithPlaceholder(holder.itemView.getContext(), holder.ivAvatar, bean.faceUrl, R.mipmap.icon_head_default);
        holder.tvName.setText(bean.cUserName);
        holder.tvDesc.setText((bean.cityName == null ? "" : bean.cityName) + (bean.cateName == null ? "" : bean.cateName));
        holder.tvTime.setText(bean.updateTimeStr != null ? bean.updateTimeStr : bean.updateTime);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class VisitorViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvDesc;
        TextView tvTime;

        VisitorViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_visitor_avatar);
            tvName = itemView.findViewById(R.id.tv_visitor_name);
            tvDesc = itemView.findViewById(R.id.tv_visitor_desc);
            tvTime = itemView.findViewById(R.id.tv_visitor_time);
        }
    }
}
