package com.ixralia.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 绑定手机页的说明文字，一条一行
 */
public class ExplainMessageAdapter extends RecyclerView.Adapter<ExplainMessageAdapter.ExplainHolder> {
    private final Context context;
    private final List<String> messages;

    public ExplainMessageAdapter(Context context, List<String> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public ExplainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExplainHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(ExplainHolder holder, int position) {
        ((TextView) holder.itemView).setText(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ExplainHolder extends RecyclerView.ViewHolder {
        ExplainHolder(TextView itemView) {
            super(itemView);
        }
    }
}
