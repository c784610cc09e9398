package com.soldavik.adapter.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.conversation.FollowHistoryListVO;

import java.util.List;

/**
 * 跟进记录列表: one row per day, its date over the records of that day (FollowHistoryItemAdapter).
 * The list is held by reference; the caller refills it and notifies.
 */
public class FollowHistoryAdapter extends RecyclerView.Adapter<FollowHistoryAdapter.DayViewHolder> {
    private Context context;
    private List<FollowHistoryListVO> followHistoryVoList;

    public FollowHistoryAdapter(Context context, List<FollowHistoryListVO> followHistoryVoList) {
        this.context = context;
        this.followHistoryVoList = followHistoryVoList;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        FollowHistoryListVO day = followHistoryVoList.get(position);
        holder.tvDate.setText(day.getDate());
        holder.rvRecords.setAdapter(new FollowHistoryItemAdapter(context, day.getFollowHistoryBeanVOList()));
    }

    @Override
    public int getItemCount() {
        return followHistoryVoList == null ? 0 : followHistoryVoList.size();
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        RecyclerView rvRecords;

        DayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_follow_history_date);
            rvRecords = itemView.findViewById(R.id.rv_follow_history_item);
            rvRecords.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
