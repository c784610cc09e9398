package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;

import java.util.List;

/**
 * 用户足迹页的说明文字，一行一条
 */
public class UserTrackExplainAdapter extends RecyclerView.Adapter<UserTrackExplainAdapter.ExplainViewHolder> {

    private Context context;
    private List<String> explains;

    public UserTrackExplainAdapter(Context context, List<String> explains) {
        this.context = context;
        this.explains = explains;
    }

    @Override
    public ExplainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExplainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_track_explain, parent, false));
    }

    @Override
    public void onBindViewHolder(ExplainViewHolder holder, int position) {
        holder.tvExplain.setText(explains.get(position));
    }

    @Override
    public int getItemCount() {
        return explains == null ? 0 : explains.size();
    }

    static class ExplainViewHolder extends RecyclerView.ViewHolder {
        TextView tvExplain;

        ExplainViewHolder(View itemView) {
            super(itemView);
            tvExplain = itemView.findViewById(R.id.tv_user_track_explain);
        }
    }
}
