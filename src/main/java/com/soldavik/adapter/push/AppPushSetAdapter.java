/*
 * Lists app push-notification switches in a RecyclerView, using a simple row (title and toggle) or
 * a detailed row (title, description and toggle) for each PushSwitchBean. getItemViewType picks
 * the row kind from the description, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then fills the row, choosing by holder class. Toggle clicks are not handled
 * here: they go to the listener given through setListener, which must be set before rows are
 * bound.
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

public class AppPushSetAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PushSwitchBean> mData;
    private View.OnClickListener mListener;

    public AppPushSetAdapter(Context context, List<PushSwitchBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * The listener receives the toggle view, whose tag holds the row position as an Integer, so it
     * can find the bean in the caller's list.
     */
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for rows without a description; any other value gets
        // the detailed layout.
        if (viewType == 1) {
            return new SingleSetViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_app_push_set_simple, parent, false));
        } else {
            return new ComplexSetViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_item_app_push_set_complex, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, which matches because each type maps
        // to exactly one holder class.
        if (holder instanceof SingleSetViewHolder) {
            bindSingleSetViewHolder(holder, position);
        } else {
            bindComplexSetViewHolder(holder, position);
        }
    }

    private void bindComplexSetViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComplexSetViewHolder viewHolder = (ComplexSetViewHolder) holder;
        // A switch state of 1 means on; any other value, such as 0, shows the toggle off.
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
        // A null or empty description gives type 1, for example a bean whose description is "";
        // any text gives type 2.
        if (TextUtils.isEmpty(mData.get(position).getBizDescribe())) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before the data arrives.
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
