/*
 * Shows a row of selectable tags whose look comes from each item's selected flag. The adapter
 * keeps the caller's list by reference and does not change selection itself. Taps are passed as
 * positions to an OnItemClickListener, which is expected to update the items and rebind.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.RATBean;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class HousekeeperTagListAdapter extends RecyclerView.Adapter{
    private List<RATBean.DataDTO.UiCardListDTO.HousekeeperManagementListDTO.ManagementTagItemsDTO> mData;
    private Context mContext;
    private OnItemClickListener mListener;

    /**
     * Must be called before any tag is tapped, because the click handler calls mListener without a
     * null check.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public HousekeeperTagListAdapter(Context context, List<RATBean.DataDTO.UiCardListDTO.HousekeeperManagementListDTO.ManagementTagItemsDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_customer_tag_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Selected tags get the selected background and the highlight text color; all others get
        // the unselected pair. Both branches set both values, so recycled holders never keep a
        // stale style.
        if (mData.get(position).isSelectedStatus()) {
            ((BusinessTagListHolder)holder).ll_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_s_rat_order_category_list_selected));
            ((BusinessTagListHolder)holder).tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
        } else {
            ((BusinessTagListHolder)holder).ll_tag.setBackground(mContext.getResources().getDrawable(R.drawable.bg_s_rat_order_category_list_unselected));
            ((BusinessTagListHolder)holder).tv_tag.setTextColor(mContext.getResources().getColor(R.color.color_s_666666));
        }
        ((BusinessTagListHolder)holder).tv_tag.setText(mData.get(position).getTitle());
        ((BusinessTagListHolder)holder).ll_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Only the bound position is forwarded; the listener looks up the item itself in
                // its own copy of the data.
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class BusinessTagListHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;
        LinearLayout ll_tag;

        public BusinessTagListHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ll_tag = itemView.findViewById(R.id.ll_tag);
        }
    }
}
