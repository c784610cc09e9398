/*
 * Abstract RecyclerView holder for shop page rows: each subclass must bind a ShopPageTypeBean, and
 * refreshing is optional and does nothing by default.
 */
package com.soldavik.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.bean.shop.ShopPageTypeBean;

/**
 * 基础的viewholder
 */

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定当前布局
     */
    public abstract void onBindView(ShopPageTypeBean pageTypeBean);

    /**
     * 刷新当前布局
     */
    public void onRefreshView(ShopPageTypeBean bean){

    }
}
