/*
 * Fallback grow-up holder that uses the raw generic type and binds nothing, so its item view stays
 * as inflated.
 */
package com.soldavik.holder.growup;

import android.view.View;

import com.soldavik.bean.growup.BaseGrowUpBean;

public class DefaultViewHolder extends BaseGrowUpViewHolder {
    public DefaultViewHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void onBindView(BaseGrowUpBean bean) {

    }


}
