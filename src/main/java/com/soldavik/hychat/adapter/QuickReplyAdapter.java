/*
 * Lists quick-reply suggestions built from AiToolsBean items, each row showing the reply text with
 * copy and send buttons. Click listeners are attached once per holder in onCreateViewHolder. At
 * click time they read the holder's current text and qaLog, so they follow whatever item the
 * holder was last bound to. Each click is reported to WmdaAgent and then forwarded to the
 * QuickReplyListener, which must be set through setItemListener before any button is tapped.
 */
package com.soldavik.hychat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.hychat.entity.AiToolsBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.QuickReplyViewHolder> {
    /**
     * Held by reference; a null list gives zero rows.
     */
    List<AiToolsBean> mStrList;
    QuickReplyListener mItemListener;

    public QuickReplyAdapter(List<AiToolsBean> strList) {
        this.mStrList = strList;
    }

    @Override
    public QuickReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_reply_item_layout, parent, false);
        QuickReplyViewHolder holder = new QuickReplyViewHolder(rootView);
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Reading holder.text at click time, rather than an item captured at creation,
                // keeps the callback correct after the holder is recycled.
                mItemListener.onCopy(holder.text.getText().toString(),holder.qaLog);
            }
        });
        holder.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mItemListener.onSend(holder.text.getText().toString(),holder.qaLog);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(QuickReplyViewHolder quickReplyViewHolder, int i) {
        // qaLog is stored on the holder because no view displays it; both click listeners read it
        // back from there.
        quickReplyViewHolder.setText(mStrList.get(i).text);
        quickReplyViewHolder.setQaLog(mStrList.get(i).qaLog);
    }

    @Override
    public int getItemCount() {
        return mStrList == null ? 0 : mStrList.size();
    }


    static class QuickReplyViewHolder extends RecyclerView.ViewHolder {
        TextView text, send, copy;
        /**
         * Set on each bind and passed unchanged to onCopy and onSend.
         */
        String qaLog;

        public QuickReplyViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            send = (TextView) itemView.findViewById(R.id.send);
            copy = (TextView) itemView.findViewById(R.id.copy);
        }

        public void setText(String string) {
            text.setText(string);
        }

        public void setQaLog(String qaLog) {
            this.qaLog = qaLog;
        }
    }

    public void setItemListener(QuickReplyListener itemListener) {
        this.mItemListener = itemListener;
    }

    /**
     * Both callbacks receive the reply text shown in the row and its qaLog.
     */
    public interface QuickReplyListener {
        void onCopy(String item,String qaLog);
        void onSend(String item,String qaLog);
    }
}
