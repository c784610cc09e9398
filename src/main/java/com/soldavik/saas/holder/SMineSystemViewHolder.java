/*
 * Binds one settings row of the personal center from a settle-item bean: its name, an optional
 * black description and an optional red tag. A click anywhere on the row opens the item's jump URL
 * as a web page. Binding is skipped entirely if the data, the context or the name view is missing.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMineSettleItemBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * saas 个人中心-系统设置
 */
public class SMineSystemViewHolder extends SBaseViewHolder {

    private TextView mTvName;//名称
    private TextView mTvName1;//黑色字体介绍
    private TextView mTvName2;//红色字体

    public SMineSystemViewHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_new_system);
        mTvName1 = itemView.findViewById(R.id.tv_new_system1);
        mTvName2 = itemView.findViewById(R.id.tv_new_system2);
    }

    @Override
    public void onBindView(final Context context, SShopOwnerTypeBean bean) {
        final SMineSettleItemBean info = (SMineSettleItemBean) bean.getData();
        if (info != null && context != null && mTvName != null) {
            mTvName.setText(info.getName());
            //展示文案
            if (!TextUtils.isEmpty(info.getBlackTagDesc())){
                mTvName1.setText(info.getBlackTagDesc());
            } else {
                // Empty descriptions are cleared explicitly because a reused holder would
                // otherwise keep the text of an earlier item.
                mTvName1.setText("");
            }
            if (!TextUtils.isEmpty(info.getRedTagDesc())){
                mTvName2.setText(info.getRedTagDesc());
            } else {
                mTvName2.setText("");
            }
            // The listener captures this bind's info, and each later successful bind replaces it,
            // so a click follows the latest bound item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    //跳转
                    SRouterUtils.openWebPage(context, info.getJumpUrl());
                }
            });
        }
    }
}
