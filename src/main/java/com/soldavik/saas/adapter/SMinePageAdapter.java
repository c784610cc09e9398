/*
 * Builds the "mine" page by flattening an SMineBean into typed rows: one top profile header, one
 * function row per item, an optional settle row, and a bottom row last. Each row is an
 * SShopOwnerTypeBean whose type is returned as the view type. That type selects the layout and
 * holder class, and binding passes the activity and the row to the holder's onBindView. setNewData
 * rebuilds the rows and redraws the list.
 */
package com.soldavik.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.bean.SMineBean;
import com.soldavik.saas.bean.SMineSettleItemBean;
import com.soldavik.saas.bean.SMineTopBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.holder.SBaseViewHolder;
import com.soldavik.saas.holder.SMineBottomViewHolder;
import com.soldavik.saas.holder.SMineFunctionViewHolder;
import com.soldavik.saas.holder.SMineSystemViewHolder;
import com.soldavik.saas.holder.SMineTopViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SMinePageAdapter extends RecyclerView.Adapter<SBaseViewHolder> {

    private SHomeActivity mContext;

    private SMineBean mMineBean;

    private List<SShopOwnerTypeBean> mData = new ArrayList<>();
    /**
     * These constants serve as both the row type tags and the RecyclerView view types.
     */
    public static final int S_MINE_TYPE_TOP = 1;
    public static final int S_MINE_TYPE_FUNCTION = 2;
    public static final int S_MINE_TYPE_BOTTOM = 3;
    public static final int S_MINE_TYPE_NEW_SYSTEM = 4;


    public SMinePageAdapter(SHomeActivity context, SMineBean bean) {
        mContext = context;
        mMineBean = bean;
        // Rows are built at construction; a null bean leaves the list empty.
        chargeData();
    }

    /**
     * Replaces the bean and rebuilds all rows. A null bean is stored, but the rows built from the
     * previous bean remain.
     */
    public void setNewData(SMineBean bean) {
        mMineBean = bean;
        chargeData();
    }

    private void chargeData() {
        // Returns before clearing, so existing rows are kept when the bean is null.
        if (mMineBean == null) {
            return;
        }
        mData.clear();
        // The header row gets a fresh SMineTopBean filled field by field from the bean.
        SShopOwnerTypeBean<SMineTopBean> bean = new SShopOwnerTypeBean<>();
        bean.setType(S_MINE_TYPE_TOP);
        SMineTopBean topBean = new SMineTopBean();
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
        topBean.setPromptCard(mMineBean.getPromptCard());
        topBean.setOnlineStatusCard(mMineBean.getOnlineStatusCard());
        bean.setData(topBean);
        mData.add(bean);
        List<SMineBean.ItemsBean> items = mMineBean.getItems();
        // Items keep their order, so with three items the function rows take positions 1 to 3.
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                SMineBean.ItemsBean itemBean = items.get(i);
                SShopOwnerTypeBean<SMineBean.ItemsBean> itemOwnerBean = new SShopOwnerTypeBean<>();
                itemOwnerBean.setData(itemBean);
                itemOwnerBean.setType(S_MINE_TYPE_FUNCTION);
                mData.add(itemOwnerBean);
            }
        }
        // The settle row is added only when the role type is 1 and a settle item exists. With
        // three items that gives six rows: top, three function rows, settle and bottom.
        if (mMineBean.getRoleType() == 1) {
            SMineSettleItemBean settleItem = mMineBean.getSettleItem();
            if (settleItem != null) {//新版系统
                SShopOwnerTypeBean<SMineSettleItemBean> settleOwnerBean = new SShopOwnerTypeBean<>();
                settleOwnerBean.setType(S_MINE_TYPE_NEW_SYSTEM);
                settleOwnerBean.setData(settleItem);
                mData.add(settleOwnerBean);
            }
        }

        // The bottom row carries only its type and no data, and it is always last.
        SShopOwnerTypeBean<?> bottomOwnerBean = new SShopOwnerTypeBean<>();
        bottomOwnerBean.setType(S_MINE_TYPE_BOTTOM);
        mData.add(bottomOwnerBean);
        // Called from the constructor as well as setNewData, so every rebuild redraws the whole
        // list.
        notifyDataSetChanged();
    }

    @Override
    public SBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SBaseViewHolder holder, int position) {
        holder.onBindView(mContext, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With no rows, the default view type is returned.
        if (mData == null || mData.size() <= 0) {
            return super.getItemViewType(position);
        }
        return mData.get(position).getType();
    }

    private SBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        SBaseViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case S_MINE_TYPE_TOP:
                view = LayoutInflater.from(mContext).inflate(R.layout.s_mine_adapter_top, parent, false);
                viewHolder = new SMineTopViewHolder(view);
                break;
            case S_MINE_TYPE_BOTTOM:
                view = LayoutInflater.from(mContext).inflate(R.layout.s_mine_adapter_bottom, parent, false);
                viewHolder = new SMineBottomViewHolder(view);
                break;
            case S_MINE_TYPE_FUNCTION:
                view = LayoutInflater.from(mContext).inflate(R.layout.s_mine_function_item, parent, false);
                viewHolder = new SMineFunctionViewHolder(view);
                break;
            case S_MINE_TYPE_NEW_SYSTEM:
                view = LayoutInflater.from(mContext).inflate(R.layout.s_mine_new_system, parent, false);
                viewHolder = new SMineSystemViewHolder(view);
                break;
        }
        return viewHolder;
    }
}
