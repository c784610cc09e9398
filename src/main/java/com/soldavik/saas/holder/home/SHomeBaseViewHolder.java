/*
 * Base type for home-page RecyclerView holders. A subclass must bind itself from a
 * BaseHomeDataBean and its Context in onBindView, and may override onRefreshView, which does
 * nothing by default.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.bean.home.BaseHomeDataBean;

/**
 * 首页模块ViewHolder基类
 */
public abstract class SHomeBaseViewHolder extends RecyclerView.ViewHolder {

    public SHomeBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 绑定holder数据
     *
     * @param context
     * @param typeBean 数据信息
     */
    public abstract void onBindView(Context context, BaseHomeDataBean typeBean);

    /**
     * 刷新holder数据
     *
     * @param dataBean    数据信息
     */
    public void onRefreshView(BaseHomeDataBean dataBean) {

    }
}
