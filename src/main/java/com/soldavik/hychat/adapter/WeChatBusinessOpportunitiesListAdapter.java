/*
 * Displays BusinessResponse.DataDTO items through WeChatBusinessOpportunitiesListHolder, which
 * does all per-row binding from the activity, the whole list and the position. The list starts
 * null and is supplied through adapterData, which ignores null and triggers a full refresh. Until
 * data is supplied, the adapter reports zero rows.
 */
package com.soldavik.hychat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.hychat.adapter.holder.WeChatBusinessOpportunitiesListHolder;

import java.util.List;

public class WeChatBusinessOpportunitiesListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_BUSINESS_OPPORTUNITIES_LIST = 0;
    private Activity mContext;
    private List<BusinessResponse.DataDTO> mData;


    public WeChatBusinessOpportunitiesListAdapter(Activity context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns type 0, so this switch always creates the holder; any other
        // type would return null.
        switch (viewType) {
            case TYPE_BUSINESS_OPPORTUNITIES_LIST:
                // Inflating with a null root drops the item layout's own layout params, so the
                // layout manager supplies default ones.
                View view = View.inflate(parent.getContext(), R.layout.item_wechat_business_opportunities_list, null);
                holder = new WeChatBusinessOpportunitiesListHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WeChatBusinessOpportunitiesListHolder) {
            if( mData != null && mData.size() > 0 ) {
                ((WeChatBusinessOpportunitiesListHolder) holder).bindData(mContext, mData, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A null argument keeps the current list. An empty list is accepted and shows no rows.
     */
    public void adapterData(List<BusinessResponse.DataDTO> data) {
        if (data == null) {
            return;
        }
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
            // Every position uses the single type constant.
            return TYPE_BUSINESS_OPPORTUNITIES_LIST;

    }


}
