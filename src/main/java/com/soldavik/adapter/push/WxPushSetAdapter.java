/*
 * Lists the Wx push switches in a RecyclerView, using a simple row (title and toggle) or a
 * detailed row (title, description and toggle) for each PushSwitchBean, inflated from the
 * wx_push_set layouts. getItemViewType sets the row kind from whether a description exists.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it based on the
 * holder's class. Toggle taps are passed to the listener from setListener, which has to be set
 * before binding for rows to respond.
 */
package com.soldavik.adapter.push;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.push.PushSwitchBean;

import java.util.List;

public class WxPushSetAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PushSwitchBean> mData;
    private View.OnClickListener mListener;

    public WxPushSetAdapter(Context context, List<PushSwitchBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * The listener gets the tapped toggle, whose tag carries the row position as an Integer for
     * looking up the bean.
     */
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows without a description arrive here as type 1; every other type value builds the
        // detailed holder.
        if (viewType == 1) {
            return new SingleSetViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_wx_push_set_simple, parent, false));
        } else {
            return new ComplexSetViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_wx_push_set_complex, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder class stands in for view type here, since each type creates exactly one holder
        // class.
        if (holder instanceof SingleSetViewHolder) {
            bindSingleSetViewHolder(holder, position);
        } else {
            bindComplexSetViewHolder(holder, position);
        }
    }

    private void bindComplexSetViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplexSetViewHolder viewHolder = (ComplexSetViewHolder) holder;
        // Only a switch state of 1 turns the toggle on; 0 or any other value leaves it off.
        viewHolder.tbSwitch.setChecked(mData.get(position).getSwitchState() == 1 ? true : false);
        viewHolder.tvDesc.setText(mData.get(position).getBizDescribe());
        viewHolder.tvTitle.setText(mData.get(position).getBizName());
        if (null != mListener) {
            viewHolder.tbSwitch.setTag(position);
            viewHolder.tbSwitch.setOnClickListener(mListener);
        }
    }

    private void bindSingleSetViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleSetViewHolder viewHolder = (SingleSetViewHolder) holder;
        viewHolder.tbSwitch.setChecked(mData.get(position).getSwitchState() == 1 ? true : false);
        viewHolder.tvTitle.setText(mData.get(position).getBizName());
        if (null != mListener) {
            viewHolder.tbSwitch.setTag(position);
            viewHolder.tbSwitch.setOnClickListener(mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a description of null or "" yields type 1, while "daily news" yields type
        // 2.
        if (TextUtils.isEmpty(mData.get(position).getBizDescribe())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows instead of throwing, so data can be supplied later.
        return null != mData && mData.size() > 0 ? mData.size() : 0;
    }

    class ComplexSetViewHolder extends RecyclerView.ViewHolder {
        ToggleButton tbSwitch;
        TextView tvDesc;
        TextView tvTitle;

        public ComplexSetViewHolder(View itemView) {
            super(itemView);
            tbSwitch = itemView.findViewById(R.id.tb_check);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    class SingleSetViewHolder extends RecyclerView.ViewHolder {
        ToggleButton tbSwitch;
        TextView tvTitle;

        public SingleSetViewHolder(View itemView) {
            super(itemView);
            tbSwitch = itemView.findViewById(R.id.tb_check);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
