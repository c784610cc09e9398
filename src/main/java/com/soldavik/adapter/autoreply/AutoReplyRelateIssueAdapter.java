/*
 * Lists question-and-answer pairs linked to an auto-reply, each row numbered and given a checkbox
 * plus edit and delete buttons. Toggling the checkbox writes 1 or 0 straight into that bean's
 * state, so getData returns the same list with the user's choices already applied. Edit and delete
 * taps go to an optional OnItemClickListener. The adapter itself never removes or changes rows, so
 * whoever handles those callbacks must update the list and call setData.
 */
package com.soldavik.adapter.autoreply;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.autoreply.AutoReplyRelateIssueBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class AutoReplyRelateIssueAdapter extends RecyclerView.Adapter<AutoReplyRelateIssueAdapter.VideoViewHolder> {

    /**
     * Held by reference: setData replaces it and getData returns that same object, so edits
     * through either side are shared.
     */
    private List<AutoReplyRelateIssueBean> mData = new ArrayList<>();
    private Activity mContext;
    private OnItemClickListener mOnItemClickListener;

    public AutoReplyRelateIssueAdapter(Activity context) {
        mContext = context;
    }

    public void setData(List<AutoReplyRelateIssueBean> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public List<AutoReplyRelateIssueBean> getData() {
        return mData;
    }

    @Override
    public AutoReplyRelateIssueAdapter.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoReplyRelateIssueAdapter.VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_auto_reply_relate_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(AutoReplyRelateIssueAdapter.VideoViewHolder holder, final int position) {
        if (mData.size() == 0) {
            return;
        }

        final AutoReplyRelateIssueBean entity = mData.get(position);

        // Numbering comes from the adapter position, so position 0 shows as question 1, and
        // numbers shift after rows are removed and rebound.
        holder.question.setText("问题" + (position + 1) + ": " + entity.question);
        holder.answer.setText(entity.answer);

        // Removing the old listener first stops setChecked from firing the listener of the row
        // this holder showed before, which would write this row's checked value into the other
        // bean.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setChecked(entity.state == 1);
        holder.box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored as a short to match the bean field; 1 means checked, 0 unchecked, the
                // same rule used when binding.
                entity.state = (short) (isChecked ? 1 : 0);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDeleteClick(entity);
                }
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mOnItemClickListener != null) {
                    // Passes the position captured when the row was bound, together with the bean
                    // itself.
                    mOnItemClickListener.onEditClick(entity, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Both callbacks receive the bound bean object, so changes made to it in the handler affect
     * the list this adapter shows.
     */
    public interface OnItemClickListener {
        void onDeleteClick(AutoReplyRelateIssueBean data);

        void onEditClick(AutoReplyRelateIssueBean data, int position);
    }


    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView question;
        TextView edit;
        TextView answer;
        TextView delete;
        CheckBox box;

        VideoViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.tv_relate_question);
            answer = itemView.findViewById(R.id.tv_relate_answer);
            box = itemView.findViewById(R.id.rb_relate_box);
            delete = itemView.findViewById(R.id.tv_relate_delete);
            edit = itemView.findViewById(R.id.tv_relate_edit);
        }
    }

}
