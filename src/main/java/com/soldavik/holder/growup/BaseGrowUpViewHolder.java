/*
 * Generic form of the shop holder for grow-up rows. Subclasses bind a bean type fixed by T, and
 * the default refresh does nothing.
 */
package com.soldavik.holder.growup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.bean.growup.BaseGrowUpBean;

/**
 * 基础的viewholder
 */

public abstract class BaseGrowUpViewHolder<T extends BaseGrowUpBean> extends RecyclerView.ViewHolder{

    public BaseGrowUpViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定当前布局
     */
    public abstract void onBindView(T bean);

    /**
     * 刷新当前布局
     */
    public void onRefreshView(T bean){

    }
}
