/*
 * Builds the profile page as a RecyclerView of typed rows from a TSMineBean. chargeData flattens
 * the bean into mData, a list of TSShopOwnerTypeBean wrappers each tagged with one of four row
 * types. getItemViewType reads that tag, getViewHolderByViewType inflates the matching layout and
 * holder, and onBindViewHolder hands the activity and wrapper to the holder's onBindView. The
 * constructor and setNewData both rebuild the list and refresh every row.
 */
package com.ralbevex.tripartitesaas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.mine.TSMineBean;
import com.ralbevex.tripartitesaas.bean.mine.TSMineTopBean;
import com.ralbevex.tripartitesaas.holder.TSBaseViewHolder;
import com.ralbevex.tripartitesaas.holder.TSMineBlankViewHolder;
import com.ralbevex.tripartitesaas.holder.TSMineBottomViewHolder;
import com.ralbevex.tripartitesaas.holder.TSMineFunctionViewHolder;
import com.ralbevex.tripartitesaas.holder.TSMineTopViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TSMinePageAdapter extends RecyclerView.Adapter<TSBaseViewHolder> {

    /**
     * Row tags that double as RecyclerView view types, so each value must stay distinct.
     */
    public static final int TS_MINE_TYPE_TOP = 1;
    public static final int TS_MINE_TYPE_FUNCTION = 2;
    public static final int TS_MINE_TYPE_BOTTOM = 3;
    public static final int TS_MINE_TYPE_BLANK = 4;

    /**
     * Used both to inflate row layouts and as the context each holder receives when binding.
     */
    private TSHomeActivity mContext;
    private TSMineBean mMineBean;

    /**
     * Flattened rows, cleared and rebuilt on each chargeData call.
     */
    private List<TSShopOwnerTypeBean> mData = new ArrayList<>();


    /**
     * 设置构造参数
     * @param context
     * @param bean
     */
    public TSMinePageAdapter(TSHomeActivity context, TSMineBean bean) {
        mContext = context;
        mMineBean = bean;
        chargeData();
    }


    /**
     * Passing null keeps the old rows and sends no refresh.
     */
    public void setNewData(TSMineBean bean){
        mMineBean = bean;
        chargeData();
    }

    private void chargeData(){
        // Returns before clearing, so a null bean leaves existing rows in place.
        if(mMineBean == null)return;
        mData.clear();

        // The top row always comes first and copies the header fields into a separate
        // TSMineTopBean.
        TSShopOwnerTypeBean item1 = new TSShopOwnerTypeBean();
        item1.setType(TS_MINE_TYPE_TOP);
        TSMineTopBean topBean = new TSMineTopBean();
        topBean.setAvatarUrl(mMineBean.getAvatarUrl());
        topBean.setCertificationStatus(mMineBean.getCertificationStatus());
        topBean.setEditPageUrl(mMineBean.getEditPageUrl());
        topBean.setNickName(mMineBean.getNickName());
        topBean.setOpRoleDesc(mMineBean.getOpRoleDesc());
        topBean.setRoleType(mMineBean.getRoleType());
        topBean.setSaasRoleDesc(mMineBean.getSaasRoleDesc());
        topBean.setRoleUrl(mMineBean.getRoleUrl());
        topBean.setPhone(mMineBean.getPhone());
        topBean.setCertificationUrl(mMineBean.getCertificationUrl());
        topBean.setDueTime(mMineBean.getDueTime());
        topBean.setCashAmount(mMineBean.getCashAmount());
        topBean.setRenewUrl(mMineBean.getRenewUrl());
        topBean.setCashUrl(mMineBean.getCashUrl());

        item1.setData(topBean);
        mData.add(item1);

        // One function row per group; for example 3 groups give top, 3 function rows and bottom, 5
        // rows in total.
        List<TSMineBean.ItemsBean> items = mMineBean.getItems();

        if(items != null){
            int size = items.size();

            if(size > 0){
                for (int i = 0; i < size; i++) {
                    TSMineBean.ItemsBean itemsBean = items.get(i);

                    TSShopOwnerTypeBean item2 = new TSShopOwnerTypeBean();
                    item2.setData(itemsBean);
                    item2.setType(TS_MINE_TYPE_FUNCTION);
                    mData.add(item2);
                }
            }else {
                // An empty or null items list puts one blank row in place of the function rows,
                // giving top, blank, bottom (3 rows).
                item1 = new TSShopOwnerTypeBean();
                item1.setType(TS_MINE_TYPE_BLANK);
                mData.add(item1);
            }
        }else {
            item1 = new TSShopOwnerTypeBean();
            item1.setType(TS_MINE_TYPE_BLANK);
            mData.add(item1);
        }


        // The bottom row carries no data and is always last.
        TSShopOwnerTypeBean item4 = new TSShopOwnerTypeBean();
        item4.setType(TS_MINE_TYPE_BOTTOM);

        mData.add(item4);

        // Full refresh because the whole list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public TSBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TSBaseViewHolder holder, int position) {
        TSBaseViewHolder viewHolder = holder;
        viewHolder.onBindView(mContext, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list is already reported as 0 items by getItemCount.
        if (mData != null && mData.size() > 0) {
            TSShopOwnerTypeBean viewType = mData.get(position);
            return viewType.getType();
        }

        return super.getItemViewType(position);
    }

    /**
     * Each case inflates without attaching, leaving the RecyclerView to add the view; chargeData
     * only produces these four tags, and any other would return null.
     */
    private TSBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        TSBaseViewHolder viewHolder = null;

        switch (viewType) {
            case TS_MINE_TYPE_TOP:
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ts_mine_top, parent, false);
                viewHolder = new TSMineTopViewHolder(itemView);
                break;

            case TS_MINE_TYPE_FUNCTION:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ts_mine_function, parent, false);
                viewHolder = new TSMineFunctionViewHolder(itemView);
                break;
            case TS_MINE_TYPE_BOTTOM:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ts_mine_bottom, parent, false);
                viewHolder = new TSMineBottomViewHolder(itemView);
                break;
            case TS_MINE_TYPE_BLANK:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ts_mine_blank, parent, false);
                viewHolder = new TSMineBlankViewHolder(itemView);
                break;
        }
        return viewHolder;
    }


}
