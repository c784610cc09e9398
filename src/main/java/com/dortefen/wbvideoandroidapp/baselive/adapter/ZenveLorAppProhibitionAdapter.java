package com.dortefen.wbvideoandroidapp.baselive.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.baselive.bean.ZenveLorAppProhibitionListBean;

import java.util.List;

/**
 * The users banned from commenting, each with a button that lifts the ban; the button reports the
 * user's id and the row's position.
 */
public class ZenveLorAppProhibitionAdapter extends RecyclerView.Adapter<ZenveLorAppProhibitionAdapter.Holder> {
    private final Context mContext;
    private List<ZenveLorAppProhibitionListBean.DataDTO> mData;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, String userIdentity, int position);
    }

    public ZenveLorAppProhibitionAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ZenveLorAppProhibitionListBean.DataDTO> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        TextView name = new TextView(mContext);
        name.setTextColor(0xFF333333);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView remove = new TextView(mContext);
        remove.setText("解除禁言");
        remove.setTextColor(0xFFFF552E);
        row.addView(remove);
        return new Holder(row, name, remove);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ZenveLorAppProhibitionListBean.DataDTO user = mData.get(position);
        holder.name.setText(user.getNickName());
        holder.remove.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, user.getUserId(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView remove;

        Holder(View itemView, TextView name, TextView remove) {
            super(itemView);
            this.name = name;
            this.remove = remove;
        }
    }
}
