/*
 * Defines the base row holder for follow-up lists: subclasses must bind a typed item at a
 * position, while refreshing does nothing unless overridden.
 */
package com.soldavik.holder.simplicity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.bean.SimplicityFollowUpBean;

public abstract class BaseSimplicityFollowUpViewHolder<T extends SimplicityFollowUpBean.DataDTO> extends RecyclerView.ViewHolder {
    public BaseSimplicityFollowUpViewHolder(View view) {
        super(view);
    }

    public abstract void onBindView(T simplicityFollowUpDataDTO, int position);

    public void onRefreshView(T simplicityFollowUpDataDTO) {

    }
}
