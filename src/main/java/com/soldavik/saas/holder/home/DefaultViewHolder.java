/*
 * Fallback home-card holder whose bind does nothing, so its item view stays as inflated whatever
 * bean is passed.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.soldavik.saas.bean.home.BaseHomeDataBean;

public class DefaultViewHolder extends SHomeBaseViewHolder {

    public DefaultViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean dataBean) {

    }
}
