/*
 * Lists auto-reply configuration entries, each showing a name and a configuration text. Tapping an
 * entry opens the category screen for it. setData swaps in a new list and refreshes. A tap sends
 * the entry's dispcateid through ARouter as its only extra.
 */
package com.soldavik.adapter.autoreply;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavik.R;
import com.soldavik.bean.autoreply.AutoReplySelectConfigBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class AutoReplySelectConfigAdapter extends RecyclerView.Adapter<AutoReplySelectConfigAdapter.VideoViewHolder> {

    /**
     * Starts empty so binding before any setData sees size zero; setData replaces the reference
     * without copying.
     */
    private List<AutoReplySelectConfigBean> mData = new ArrayList<>();
    private Activity mContext;

    public AutoReplySelectConfigAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<AutoReplySelectConfigBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public AutoReplySelectConfigAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoReplySelectConfigAdapter.VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auto_reply_select_config, parent, false));
    }

    @Override
    public void onBindViewHolder(AutoReplySelectConfigAdapter.VideoViewHolder holder, int position) {
        if (mData.size() == 0) {
            return;
        }
        final AutoReplySelectConfigBean entity = mData.get(position);
        if (entity == null) {
            return;
        }

        // Both fields go to setText unchanged, so a null name or text shows as an empty view.
        holder.title.setText(entity.showname);
        holder.status.setText(entity.showconfigtext);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Concatenating with "" makes the extra a String whatever dispcateid's type is; a
                // null reference would arrive as the text "null".
                ARouter.getInstance().build("/activity/autoreply/AutoReplyCategoryActivity")
                        .withString("dispcateid", "" + entity.dispcateid)
                        .navigation();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Caches the title and status views found once per inflated row.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView status;

        VideoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_select_config_title);
            status = itemView.findViewById(R.id.tv_select_config_status);
        }
    }
}
