/*
 * Draws one CircleImage per Boolean in the given list, checked when the entry is true. The list is
 * kept by reference, so changes to it appear once the caller notifies the adapter.
 */
package com.dortefen.lbg.meeting.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.view.CircleImage;

import java.util.List;

public class MeetingCircleRecyclerAdapter extends RecyclerView.Adapter<MeetingCircleRecyclerAdapter.ViewHolder> {

    private Context mContext;
    private List<Boolean> mList;

    public MeetingCircleRecyclerAdapter(Context mContext, List<Boolean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.lbg_meeting_item_recycler_circle, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each entry is unboxed to set the checked state, so bound entries need to be non-null.
        holder.ivIcon.setChecked(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero circles.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImage ivIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_circle);

        }
    }
}
