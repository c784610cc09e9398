/*
 * A holder whose onBindView does nothing, so any bean bound to it leaves the item view exactly as
 * it was inflated.
 */
package com.soldavik.holder.shop;

import android.view.View;

import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;

public class ShopPageDefaultViewHolder extends BaseViewHolder{
    public ShopPageDefaultViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {

    }
}
