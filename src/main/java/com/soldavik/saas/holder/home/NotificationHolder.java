/*
 * Binds the notification card from the first entry of the bean's list: bell icon, arrow icon and
 * message text. A tap on the whole item view opens that entry's jump link, natively or as a web
 * page, and reports a click event. Every bind also reports an exposure event under the card's UI
 * type. The list is read at index 0 without checks, so callers must pass a bean with at least one
 * entry, and later entries are not shown.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeNotificationDataBean;
import com.soldavik.saas.bean.home.HomeNotificationListBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 通知消息卡片
 */
public class NotificationHolder extends SHomeBaseViewHolder {

    private ImageView mIvBell, mIvArrow;
    private TextView mTvContent;
    private HomeNotificationDataBean mDataBean;

    public NotificationHolder(@NonNull View itemView) {
        super(itemView);
        mIvBell = itemView.findViewById(R.id.iv_home_notification_bell);
        mTvContent = itemView.findViewById(R.id.tv_home_notification_content);
        mIvArrow = itemView.findViewById(R.id.iv_home_notification_arrow);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean dataBean) {
        mDataBean = (HomeNotificationDataBean) dataBean;
        // Only index 0 is shown. The click listener below captures this entry, so taps follow the
        // entry from the most recent bind.
        HomeNotificationListBean homeNotificationListBean = mDataBean.getData().get(0);
        GlideUtils.loadNetworkImageWithPlaceholder(context, mIvBell,
                homeNotificationListBean.getIcon(), R.drawable.ic_saas_shop_icon_default);

        GlideUtils.loadNetworkImageWithPlaceholder(context, mIvArrow,
                homeNotificationListBean.getArrowIcon(), R.drawable.ic_saas_shop_icon_default);

        mTvContent.setText(homeNotificationListBean.getMessage());

        // The listener is set on itemView itself and replaces the one from any earlier bind of
        // this holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // A missing jumpUrl opens nothing. Links that start with "hysjt" open natively and
                // all others open as web pages.
                if (homeNotificationListBean.getJumpUrl() == null) {
                    // No jump URL was sent, so there is no page to open.
                } else if (homeNotificationListBean.getJumpUrl().startsWith("hysjt")) {
                    SRouterUtils.openNativePage(context, homeNotificationListBean.getJumpUrl());
                } else {
                    SRouterUtils.openWebPage(context, homeNotificationListBean.getJumpUrl());
                }

                // 1. 打点事件
                Map<String, String> pointsMap = new HashMap<>();
                // Click tracking sends event id 10500L with both fields empty, the same payload
                // the announcement card sends.
                pointsMap.put("user_type", "");
                pointsMap.put("is_first_login", "");
                WMDAUtils.saasPoints(10500L, context, pointsMap);
            }
        });

        // 2.曝光打点事件
        Map<String, String> exposureMap = new HashMap<>();
        // Exposure is reported once per onBindView call, with the UI type as both module and card
        // name.
        exposureMap.put("module_name", mDataBean.getUiType());
        exposureMap.put("card_name", mDataBean.getUiType());
        WMDAUtils.saasPoints(10501L, context, exposureMap);
    }
}
