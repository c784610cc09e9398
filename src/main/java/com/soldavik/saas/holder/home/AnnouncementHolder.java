/*
 * Binds the home-page announcement card: two header icons load from URLs with local placeholders,
 * and the announcement list feeds a scrolling marquee through an adapter built on each bind. A tap
 * on the card container opens a native page and reports a tracking event. onBindView casts the
 * incoming bean, so the caller must pass a CarouselAnnouncementData or null. The click handler
 * reads mDataBean when the tap happens, so it follows the bean from the latest bind.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.CarouselAnnouncementData;
import com.soldavik.saas.bean.home.CarouselAnnouncementListBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class AnnouncementHolder extends SHomeBaseViewHolder {
    private CarouselAnnouncementData mDataBean;
    private ImageView mIvAnnouncementIcon, mIvAnnouncementArrow;
    private MarqueeLayout mlAnnouncement;
    private View mRlAnnouncement;
    private MarqueeLayoutAdapter adapter;

    public AnnouncementHolder(View itemView) {
        super(itemView);
        mIvAnnouncementIcon = itemView.findViewById(R.id.iv_announcement_icon);
        mIvAnnouncementArrow = itemView.findViewById(R.id.iv_announcement_arrow);
        mlAnnouncement = itemView.findViewById(R.id.ml_announcement);
        mRlAnnouncement = itemView.findViewById(R.id.rl_announcement);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean typeBean) {
        // A click listener from an earlier bind is cleared first; a null bean or null data then
        // returns before any other view is touched, and no click listener is set by this bind.
        mDataBean = (CarouselAnnouncementData) typeBean;
        mRlAnnouncement.setOnClickListener(null);
        if (mDataBean == null) {
            return;
        }
        if (mDataBean.getData() == null) {
            return;
        }
        GlideUtils.loadNetworkImageWithPlaceholder(context,
                mIvAnnouncementIcon, mDataBean.getData().getAnnouncementIcon(),
                com.soldavik.saas.R.drawable.icon_announcement);
        GlideUtils.loadNetworkImageWithPlaceholder(context, mIvAnnouncementArrow,
                mDataBean.getData().getArrowIcon(),
                com.soldavik.saas.R.drawable.icon_announcement_arrow);

        // A new adapter wraps the bean's list on every bind. The marquee inflates
        // item_announcement_marquee for each entry and calls initView to fill that item's title
        // and time.
        adapter = new MarqueeLayoutAdapter<CarouselAnnouncementListBean>(mDataBean.getData().getList()) {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_announcement_marquee;
            }

            @Override
            protected void initView(View convertView, int position, final CarouselAnnouncementListBean bean) {
                TextView tvTitle = convertView.findViewById(R.id.tv_announcement_title);
                TextView tvTime = convertView.findViewById(R.id.tv_announcement_time);

                // An empty title or time leaves the TextView's existing text untouched instead of
                // clearing it.
                if (!TextUtils.isEmpty(bean.getAnnouncementTitle())) {
                    tvTitle.setText(bean.getAnnouncementTitle());
                }

                if (!TextUtils.isEmpty(bean.getAnnouncementTime())) {
                    tvTime.setText(bean.getAnnouncementTime());
                }
            }
        };

        // start() runs on each bind, after the new adapter has replaced the one from the previous
        // bind.
        mlAnnouncement.setAdapter(adapter);
        mlAnnouncement.start();

        mRlAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                // The route URL is read from the bean at tap time and always goes to the native
                // router, with no prefix check, unlike the business and notification cards in this
                // package.
                String routeUrl = mDataBean.getData().getRouteUrl();
                SRouterUtils.openNativePage(context, routeUrl);

                // 1. 打点事件
                Map<String, String> pointsMap = new HashMap<>();
                // Both tracking fields are sent as empty strings. The event id 10500L is the same
                // one the notification card sends on tap.
                pointsMap.put("user_type", "");
                pointsMap.put("is_first_login", "");
                WMDAUtils.saasPoints(10500L, context, pointsMap);
            }
        });
    }
}
