/*
 * Lists the service-content lines of a consult order card: one text row per ConsultOrderInfoBean,
 * showing its serviceContent field.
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
import com.soldavik.bean.card.ConsultOrderInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询订单卡片的服务内容列表
 */
public class ConsultOrderContentAdapter extends RecyclerView.Adapter<ConsultOrderContentAdapter.VideoViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this empty default with the caller's list. That list must be
     * non-null, because getItemCount reads its size directly.
     */
    private List<ConsultOrderInfoBean> mData = new ArrayList<>();

    public ConsultOrderContentAdapter(Context context, List<ConsultOrderInfoBean> contentInfoBeanList) {
        this.mContext = context;
        this.mData = contentInfoBeanList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_consult_order_card_content_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        ConsultOrderInfoBean itemVideoBean = mData.get(position);
        holder.tvName.setText(itemVideoBean.serviceContent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds only the service-name text view, found once for each inflated row.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_service_name);
        }
    }
}
