/*
 * Shows the to-be-followed-up list in three row styles, banner, within-24-hours and other, each
 * drawn by its own holder. getItemViewType picks the style from each DataDTO's itemType and
 * timePeriodType, and getViewHolderByViewType inflates the matching layout for that style. Data
 * arrives through adapterData, which ignores null and otherwise swaps the list and redraws. A bind
 * with a payload asks the holder for onRefreshView instead of a full onBindView.
 */
package com.soldavik.adapter.conversation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.SimplicityFollowUpBean;
import com.soldavik.holder.simplicity.BaseSimplicityFollowUpViewHolder;
import com.soldavik.holder.simplicity.SimplicityToBeFollowedUp24HoursHolder;
import com.soldavik.holder.simplicity.SimplicityToBeFollowedUpBannerHolder;
import com.soldavik.holder.simplicity.SimplicityToBeFollowedUpOtherHolder;

import java.util.List;

/**
 * @Description：  List列表adapter
 */
public class SimplicityToBeFollowedUpAdapter extends RecyclerView.Adapter<BaseSimplicityFollowUpViewHolder>{
    private Activity mContext;
    private List<SimplicityFollowUpBean.DataDTO> mList;

    /**
     * View types returned by getItemViewType and matched in getViewHolderByViewType, so the values
     * must stay distinct.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_WITHIN_24_HOURS = 2;
    public static final int TYPE_OTHER = 3;


    public SimplicityToBeFollowedUpAdapter(Activity context) {
        mContext = context;
    }

    /**
     * A null list is ignored and the previous rows stay. Otherwise the list is kept by reference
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
        return getViewHolderByViewType(parent,viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseSimplicityFollowUpViewHolder holder, int position) {
        holder.onBindView(mList.get(position),position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSimplicityFollowUpViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        SimplicityFollowUpBean.DataDTO customerFollowUpModel = mList.get(position);
        // Empty payloads mean a full bind, and any payload only refreshes the holder with the
        // current model.
        if (payloads.isEmpty()){
            holder.onBindView(customerFollowUpModel, position);
        }else{
            holder.onRefreshView(customerFollowUpModel);
        }
    }

    /**
     * Each type has its own layout. The 24-hour and other holders also receive the activity, while
     * the banner holder gets only the view. An unknown type returns null.
     */
    private BaseSimplicityFollowUpViewHolder getViewHolderByViewType(@NonNull ViewGroup parent, int viewType) {
        BaseSimplicityFollowUpViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_BANNER:
                View view = inflater.inflate(R.layout.item_simplicity_to_be_followed_up_banner, parent, false);
                holder = new SimplicityToBeFollowedUpBannerHolder(view);
                break;
            case TYPE_WITHIN_24_HOURS:
                view = inflater.inflate(R.layout.item_simplicity_to_be_followed_up_within_24_hours, parent, false);
                holder = new SimplicityToBeFollowedUp24HoursHolder(mContext, view);
                break;
            case TYPE_OTHER:
                // The other style is drawn with the within-30-days layout.
                view = inflater.inflate(R.layout.item_simplicity_to_be_followed_up_within_30_days, parent, false);
                holder = new SimplicityToBeFollowedUpOtherHolder(mContext, view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type ;
        if (mList != null && mList.size()>0){
            // A null itemType skips both checks and ends up as TYPE_OTHER below.
            if (mList.get(position).getItemType() != null){
                // An itemType of 2 is a banner whatever its period.
                if (mList.get(position).getItemType() == 2){
                    type = TYPE_BANNER;
                    return type;
                }else if (mList.get(position).getItemType() == 1 && !TextUtils.isEmpty(mList.get(position).getTimePeriodType())){
                    // For itemType 1, a period of "1" means within 24 hours. Any other non-empty
                    // period, for example "2", gives TYPE_OTHER.
                    if (mList.get(position).getTimePeriodType().equals("1")){
                        type = TYPE_WITHIN_24_HOURS;
                    }else{
                        type = TYPE_OTHER;
                    }
                    return type;
                }
            }
            // The remaining rows, including itemType 1 with an empty period, itemType 3 and any
            // other itemType, are drawn as TYPE_OTHER.
            type = TYPE_OTHER;
            return type;
        }
        // Reached only for an empty list, when no rows exist to be bound.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
