/*
 * A row holder that ignores its data; onBindView is empty, so the inflated layout is shown as it
 * is.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;

import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;

public class TSMineBottomViewHolder extends TSBaseViewHolder {

    public TSMineBottomViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindView(Context ctx, TSShopOwnerTypeBean data) {
    }
}
