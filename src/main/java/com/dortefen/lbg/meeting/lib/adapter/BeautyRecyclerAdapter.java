/*
 * Binds each BeautyStatusBean to a cell that shows its icon and label. The cell's background,
 * alpha and enabled state are chosen from the bean's status. Taps on the icon are reported to an
 * optional OnItemClickListener with the row position. The constructor's list is used by reference:
 * setAllChecked writes new statuses into that same list and then redraws every row.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.bean.BeautyStatusBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 美颜
 */
public class BeautyRecyclerAdapter extends RecyclerView.Adapter<BeautyRecyclerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so status changes made by setAllChecked land in the caller's list. A null
     * list gives an empty adapter.
     */
    private List<BeautyStatusBean> mList;


    public BeautyRecyclerAdapter(Context mContext, List<BeautyStatusBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /*控制点击事件*/
    private OnItemClickListener mOnItemClickListener;

    /**
     * May be set at any time or left null. While it is null, icon taps are only tracked and
     * otherwise do nothing.
     */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_beauty, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Status is applied first, so background, alpha and enabled state already match the item
        // when the icon and text are filled in.
        setStatus(holder, mList.get(position).getStatus());
        holder.ivIcon.setImageResource(mList.get(position).getResId());
        holder.tvBeauty.setText(mList.get(position).getText());
        // Each bind sets a new listener, replacing the one from the holder's previous item. It
        // reports the position this row was bound with, not a position looked up at tap time.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    // status 0: disabled, 1: normal, 2: checked
    private void setStatus(ViewHolder holder, int status) {
        // Status 0 fades the cell to 20% alpha and disables it. Status 1 uses the normal
        // background and status 2 the checked one. Any other value keeps full alpha and enabled,
        // but sets no background.
        float alpha;
        boolean enable;
        switch (status) {
            case 0:
                alpha = 0.2f;
                enable = false;
                holder.linearIcon.setBackgroundResource(R.drawable.lbg_meeting_bg_beauty_item_normal);
                break;
            case 1:
                alpha = 1f;
                enable = true;
                holder.linearIcon.setBackgroundResource(R.drawable.lbg_meeting_bg_beauty_item_normal);
                break;
            case 2:
                alpha = 1f;
                enable = true;
                holder.linearIcon.setBackgroundResource(R.drawable.lbg_meeting_bg_beauty_item_checked);
                break;
            default:
                alpha = 1f;
                enable = true;
                break;
        }
        // The same alpha and enabled flag go to the icon, the label and the container, so the
        // whole cell looks and acts as one.
        holder.ivIcon.setAlpha(alpha);
        holder.tvBeauty.setAlpha(alpha);
        holder.linearIcon.setAlpha(alpha);
        holder.ivIcon.setEnabled(enable);
        holder.tvBeauty.setEnabled(enable);
        holder.linearIcon.setEnabled(enable);
    }

    /**
     * The loop starts at index 1, so item 0 keeps its status. For example, with four items, only
     * items 1 to 3 get the new value. notifyDataSetChanged then rebinds every row.
     */
    public void setAllChecked(int status) {
        for (int i = 1; i < getItemCount(); i++) {
            mList.get(i).setStatus(status);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no position is ever bound.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private LinearLayout linearIcon;
        private TextView tvBeauty;

        public ViewHolder(View view) {
            super(view);
            ivIcon = (ImageView) view.findViewById(R.id.checkbox_beauty);
            linearIcon = (LinearLayout) view.findViewById(R.id.linear_beauty);
            tvBeauty = (TextView) view.findViewById(R.id.tv_beauty);
        }
    }

    /**
     * Receives the tapped row's item view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


}
