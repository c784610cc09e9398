/*
 * Shows quick-reply phrases from a list of QuickReplyEntity as RecyclerView text rows. Tapping a
 * row logs an analytics event and hands the phrase text to the registered OnItemClickListener. If
 * no listener is set, the tap is only recorded by WmdaAgent and nothing else happens.
 */
package com.soldavik.hychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.db.dao.QuickReplyEntity;
import com.soldavik.R;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class HyChatQuickReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<QuickReplyEntity> quickReplyEntityList;
    OnItemClickListener onItemClickListener;

    public HyChatQuickReplyAdapter(Context context, List<QuickReplyEntity> quickReplyEntityList) {
        this.context = context;
        this.quickReplyEntityList = quickReplyEntityList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hy_chat_quick_reply, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // No null check is needed here: getItemCount returns 0 for a null list, so RecyclerView
        // never binds a position in that case.
        final QuickReplyEntity quickReplyEntity = quickReplyEntityList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_quick_reply.setText(quickReplyEntity.getMsg());
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks.
        viewHolder.tv_quick_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(onItemClickListener != null){
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_LIAOTIANXQY_KJHF_FS);
                    onItemClickListener.onClick(quickReplyEntity.getMsg());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return quickReplyEntityList == null ? 0 : quickReplyEntityList.size();
    }

    /**
     * Receives the tapped phrase's message text.
     */
    public interface OnItemClickListener {
        void onClick(String msg);
    }


    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the single text view of each row, found once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_quick_reply;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_quick_reply = itemView.findViewById(R.id.tv_quick_reply);
        }
    }
}
