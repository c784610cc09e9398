/*
 * Lists remind-later options by name and reports a tap on an option's row to a rollerview
 * OnItemClickListener as a position. The list given to the constructor is held by reference, and
 * getItemCount reads its current size, so a null list shows no rows.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.CallRemindLaterResponse;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class CallRemindLaterAdapter extends RecyclerView.Adapter {

    private List<CallRemindLaterResponse.DataDTO> mData;
    /**
     * Must be set through setListener before any row is tapped, since onClick calls it without a
     * check.
     */
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    private Context mContext;

    public CallRemindLaterAdapter(Context context, List<CallRemindLaterResponse.DataDTO> mRemindLaterList) {
        this.mContext = context;
        this.mData = mRemindLaterList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, leaving
        // RecyclerView to add the row.
        return new CallRemindLaterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_call_remind_later, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null or empty name clears tv_remind_time, so a reused view keeps no old text.
        if(!TextUtils.isEmpty(mData.get(position).getName())){
            ((CallRemindLaterHolder) holder).tv_remind_time.setText(mData.get(position).getName());
        } else {
            ((CallRemindLaterHolder) holder).tv_remind_time.setText("");
        }
        ((CallRemindLaterHolder) holder).ll_remind_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Passes the position captured when the row was bound.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the name text view and its clickable row container for one option.
     */
    public class CallRemindLaterHolder extends RecyclerView.ViewHolder {
        TextView tv_remind_time;
        LinearLayout ll_remind_time;

        public CallRemindLaterHolder(@NonNull View itemView) {
            super(itemView);
            tv_remind_time = itemView.findViewById(R.id.tv_remind_time);
            ll_remind_time = itemView.findViewById(R.id.ll_remind_time);
        }
    }

}
