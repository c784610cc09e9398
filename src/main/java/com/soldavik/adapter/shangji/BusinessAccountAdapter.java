/*
 * Shows a list of account options in a RecyclerView, one row per option with its name and id. The
 * adapter keeps the caller's list by reference, so changes to that list appear once the caller
 * notifies the adapter. Selection is read from each option's isSelectedStatus flag and is never
 * changed here. A row tap is logged through WmdaAgent and its position is passed to the listener
 * given to setListener, which has to be set before any row is tapped.
 */
package com.soldavik.adapter.shangji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessScreenResponse;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class BusinessAccountAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<BusinessScreenResponse.DataDTO.ParentAccountDTO.OptionsDTO> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public BusinessAccountAdapter(Context context, List<BusinessScreenResponse.DataDTO.ParentAccountDTO.OptionsDTO> mOptionsList) {
        mContext = context;
        mData = mOptionsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BusinessAccountHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_account, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Both text views are recolored on every bind, in either branch, because a recycled holder
        // still carries the color of the last option it showed.
        if (mData.get(position).isSelectedStatus()){
            ((BusinessAccountHolder) holder).tv_account_title.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
            ((BusinessAccountHolder) holder).tv_account_number.setTextColor(mContext.getResources().getColor(R.color.color_s_ff552e));
        }else {
            ((BusinessAccountHolder) holder).tv_account_title.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            ((BusinessAccountHolder) holder).tv_account_number.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        ((BusinessAccountHolder) holder).tv_account_title.setText(mData.get(position).getName());
        ((BusinessAccountHolder) holder).tv_account_number.setText(mData.get(position).getId());
        ((BusinessAccountHolder) holder).ll_business_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                mListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any options exist.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the row's two text views and the clickable container once per inflated row, so
     * binding does no view lookups.
     */
    public  class  BusinessAccountHolder  extends RecyclerView.ViewHolder{
        TextView tv_account_title;
        TextView tv_account_number;
        LinearLayout ll_business_account;
        public BusinessAccountHolder(View itemView) {
            super(itemView);
            tv_account_title=itemView.findViewById(R.id.tv_account_title);
            tv_account_number=itemView.findViewById(R.id.tv_account_number);
            ll_business_account=itemView.findViewById(R.id.ll_business_account);
        }
    }
}
