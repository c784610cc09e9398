package com.dortefen.wbvideoandroidapp.baselive.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.view.rollerview.OnItemClickListener;

import java.util.List;

/**
 * The report reasons, one tappable line each; a tap reports the line's position.
 */
public class ReportContentAdapter extends RecyclerView.Adapter<ReportContentAdapter.Holder> {
    private final Context mContext;
    private final List<String> mList;
    private OnItemClickListener mListener;

    public ReportContentAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView line = new TextView(mContext);
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics())));
        line.setGravity(Gravity.CENTER);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        line.setTextColor(0xFF333333);
        return new Holder(line);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(mList.get(position));
        holder.text.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
