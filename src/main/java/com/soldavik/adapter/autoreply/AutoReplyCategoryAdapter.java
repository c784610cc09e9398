/*
 * Shows a list of auto-reply categories and opens a detail screen when a row is tapped. Each row
 * shows the category title and a fixed status label. setData swaps in a new list and refreshes,
 * and setDispcateId stores one id that every later tap sends along. On a tap, the adapter routes
 * through ARouter with that row bean's fields plus a count of its related questions in state 1,
 * which getCount computes at tap time.
 */
package com.soldavik.adapter.autoreply;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavik.R;
import com.soldavik.bean.autoreply.AutoReplyCategoryBean;
import com.soldavik.bean.autoreply.AutoReplyRelateIssueBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class AutoReplyCategoryAdapter extends RecyclerView.Adapter<AutoReplyCategoryAdapter.VideoViewHolder> {

    /**
     * Starts empty, so a bind before setData sees size zero. setData keeps the caller's list
     * reference rather than copying it.
     */
    private List<AutoReplyCategoryBean> mData = new ArrayList<>();
    private Activity mContext;
    /**
     * Read only inside the click listener, so the value sent is whatever was set last before the
     * tap, even if it was set after binding.
     */
    private String dispcateId;

    public AutoReplyCategoryAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<AutoReplyCategoryBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public AutoReplyCategoryAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoReplyCategoryAdapter.VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auto_reply_category, parent, false));
    }

    @Override
    public void onBindViewHolder(AutoReplyCategoryAdapter.VideoViewHolder holder, int position) {
        if (mData.size() == 0) {
            return;
        }
        final AutoReplyCategoryBean entity = mData.get(position);
        if (entity == null) {
            return;
        }
        // Writing an empty string for a missing title clears text left on a recycled holder by the
        // row it showed before.
        if (!TextUtils.isEmpty(entity.title)) {
            holder.title.setText(entity.title);
        } else {
            holder.title.setText("");
        }
        holder.status.setText("回复");
        // The listener captures this row's bean. Rebinding a recycled holder replaces the
        // listener, so a tap always routes with the bean now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The bean's text goes under the key replyMsg and the adapter-wide id under
                // dispcateid. The count is recomputed on each tap, so state changes made to qalist
                // after binding are included.
                ARouter.getInstance().build("/activity/autoreply/AutoReplyCategoryInfoActivity")
                        .withString("description", entity.description)
                        .withString("showName", entity.showName)
                        .withShort("state", entity.state)
                        .withShort("type", entity.type)
                        .withString("replyMsg", entity.text)
                        .withInt("count", getCount(entity))
                        .withString("title", entity.title)
                        .withString("userid", entity.userid)
                        .withString("autoReplyId", entity.id)
                        .withString("dispcateid", dispcateId)
                        .navigation();
            }
        });
    }

    /**
     * Counts qalist entries whose state is exactly 1; for example, states 1, 0, 1 give 2. A null
     * bean or null qalist gives 0.
     */
    private int getCount(AutoReplyCategoryBean entity) {
        int count = 0;
        if (entity != null && entity.qalist != null) {
            for (AutoReplyRelateIssueBean bean : entity.qalist) {
                if (bean.state == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    public void setDispcateId(String dispcateId) {
        this.dispcateId = dispcateId;
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Looks up the two text views once per inflated row so rebinding does no view searches.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView status;

        VideoViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
