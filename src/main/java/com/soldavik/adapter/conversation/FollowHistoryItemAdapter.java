/*
 * Displays a follow-up history as rows of formatted time and content text, one row per
 * FollowHistroyBean in the list given to the constructor. The list is kept by reference and this
 * class never replaces it, so edits to it appear once the caller notifies the adapter.
 */
package com.soldavik.adapter.conversation;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.conversation.FollowHistroyBean;
import com.soldavik.utils.DateUtils;

import java.util.List;

public class FollowHistoryItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "keyesItemAdapter";
    private Context context;
    private List<FollowHistroyBean> itemFollowHistoryList;

    /**
     * The list must be non-null here, because its size and contents are logged at once.
     * getItemCount, by contrast, treats a null list as empty.
     */
    public FollowHistoryItemAdapter(Context cxt, List<FollowHistroyBean> ifhList) {

        this.context = cxt;

        this.itemFollowHistoryList = ifhList;

        Log.v(TAG + "<:>" + itemFollowHistoryList.size(), itemFollowHistoryList.toString());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ItemFollowHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_follow_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast below works because ItemFollowHistoryViewHolder is the only holder type
        // onCreateViewHolder creates.
        FollowHistroyBean followHistInfo = itemFollowHistoryList.get(position);

        final ItemFollowHistoryViewHolder itemFollowHistoryViewHolder = (ItemFollowHistoryViewHolder) holder;

        // DateUtils.phoneListTimeFormatHMS formats the stored data time for the time-point label.
        itemFollowHistoryViewHolder.tvItemTimePoint.setText(DateUtils.phoneListTimeFormatHMS(followHistInfo.getDataTime()));

        itemFollowHistoryViewHolder.tvItemContent.setText(followHistInfo.getContent());
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list. The count is logged on every call, and RecyclerView calls
        // this often during layout.
        int count = itemFollowHistoryList == null ? 0 : itemFollowHistoryList.size();
        Log.v(TAG, "" + count);
        return count;
    }


    class ItemFollowHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemTimePoint;
        TextView tvItemContent;


        public ItemFollowHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            tvItemTimePoint = itemView.findViewById(R.id.tv_item_phone_follow_history_timepoint);
            tvItemContent = itemView.findViewById(R.id.tv_item_phone_follow_history_content);
        }
    }
}
