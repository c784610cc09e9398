/*
 * Base class for the mine-page row holders. Each subclass must bind its TSShopOwnerTypeBean row in
 * onBindView and may override onRefreshView, which does nothing here.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;

public abstract class TSBaseViewHolder extends RecyclerView.ViewHolder {

    public TSBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindView(Context ctx, TSShopOwnerTypeBean data);

    public void onRefreshView(TSShopOwnerTypeBean data) {}
}
