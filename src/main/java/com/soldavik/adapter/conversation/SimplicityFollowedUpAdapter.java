/*
 * Shows followed-up customer rows, all using one holder type, SimplicityFollowedUpHolder, which
 * does the drawing through onBindView and onRefreshView. The screen supplies data through
 * adapterData, which swaps the list and redraws. A bind that carries a payload asks the holder for
 * a partial refresh instead of a full bind.
 */
package com.soldavik.adapter.conversation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.SimplicityFollowUpBean;
import com.soldavik.holder.simplicity.BaseSimplicityFollowUpViewHolder;
import com.soldavik.holder.simplicity.SimplicityFollowedUpHolder;

import java.util.List;

/**
 * @Description： List列表adapter
 */
public class SimplicityFollowedUpAdapter extends RecyclerView.Adapter<BaseSimplicityFollowUpViewHolder>{
    private Activity mContext;
    private List<SimplicityFollowUpBean.DataDTO> mList;

    public static final int TYPE_FOLLOWED_UP = 1;

    public SimplicityFollowedUpAdapter(Activity context) {
        mContext = context;
    }

    /**
     * A null list is ignored, so the previous rows stay. Otherwise the list is kept by reference
     * and every row is redrawn.
     */
    public void adapterData(List<SimplicityFollowUpBean.DataDTO> list) {
        if (list == null) {
            return;
        }
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseSimplicityFollowUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.getViewHolderByViewType(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSimplicityFollowUpViewHolder holder, int position) {
        holder.onBindView(mList.get(position),position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSimplicityFollowUpViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        SimplicityFollowUpBean.DataDTO customerFollowUpModel = mList.get(position);
        // Empty payloads mean a full bind. Any payload, such as one sent through notifyItemChanged
        // with a payload, calls onRefreshView with the current model instead.
        if (payloads.isEmpty()){
            holder.onBindView(customerFollowUpModel, position);
        }else{
            holder.onRefreshView(customerFollowUpModel);
        }
    }

    /**
     * Only TYPE_FOLLOWED_UP builds a holder, with the activity and the inflated row. Any other
     * type returns null.
     */
    private BaseSimplicityFollowUpViewHolder getViewHolderByViewType(@NonNull ViewGroup parent, int viewType) {
        BaseSimplicityFollowUpViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_FOLLOWED_UP:
                View view = inflater.inflate(R.layout.item_simplicity_followed_up, parent, false);
                holder = new SimplicityFollowedUpHolder(mContext, view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row in a non-empty list is TYPE_FOLLOWED_UP. The base type is returned only for an
        // empty list, when no rows are bound.
        if (mList != null && mList.size()>0){
            return TYPE_FOLLOWED_UP;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
