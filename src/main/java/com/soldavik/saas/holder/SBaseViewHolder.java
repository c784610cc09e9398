/*
 * Base for the row holders. Subclasses must implement onBindView to fill the row from an
 * SShopOwnerTypeBean, while onRefreshView is an optional hook that does nothing unless overridden.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.bean.SShopOwnerTypeBean;

public abstract class SBaseViewHolder extends RecyclerView.ViewHolder {

    public SBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 初始化ViewHolder
     *
     * @param context  上下文
     * @param typeBean 数据包
     */
    public abstract void onBindView(Context context, SShopOwnerTypeBean typeBean);

    /**
     * The default does nothing; a subclass such as RATFuncHolder overrides it to update an already
     * bound row.
     */
    public void onRefreshView(SShopOwnerTypeBean typeBean) {
    }

}
