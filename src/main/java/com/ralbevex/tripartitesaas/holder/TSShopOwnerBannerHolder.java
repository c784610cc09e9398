/*
 * Shows the order-reminder items as a swipeable banner with a page indicator. Each bind copies the
 * items, hides the pager when there are none, and installs a new adapter that also receives the
 * indicator view. It then replaces all page listeners with one that animates the indicator from
 * the last page to the new one. oldPagerPos carries the last page between calls.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerBannerViewPagerAdapter;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSOrderRemindCardItemsBean;
import com.soldavik.saas.widget.SIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单提醒 banner holder
 */
public class TSShopOwnerBannerHolder extends TSBaseViewHolder {
    private ViewPager vp_shop_owner_banner;
    private SIndicatorView indicator_shop_owner_banner;
    private List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO> dataBeans = new ArrayList<>();
    private TSShopOwnerBannerViewPagerAdapter adapter;
    /**
     * Last selected page, used as the start point of the indicator animation.
     */
    private int oldPagerPos = 0;

    public TSShopOwnerBannerHolder(View itemView) {
        super(itemView);
        vp_shop_owner_banner = itemView.findViewById(R.id.vp_shop_owner_banner);
        indicator_shop_owner_banner = itemView.findViewById(R.id.indicator_shop_owner_banner);
    }

    @Override
    public void onBindView(Context context, TSShopOwnerTypeBean typeBean) {
        TSOrderRemindCardItemsBean cardItemsBean = (TSOrderRemindCardItemsBean) typeBean.getData();
        // Cleared before the copy so a rebind shows only the new items.
        dataBeans.clear();
        dataBeans.addAll(cardItemsBean.getOrderRemindCardItems());
        if (dataBeans != null && dataBeans.size() > 0) {
            vp_shop_owner_banner.setVisibility(View.VISIBLE);
        } else {
            vp_shop_owner_banner.setVisibility(View.GONE);
        }
        // Reset because the new adapter starts on its first page.
        oldPagerPos = 0;
        adapter = new TSShopOwnerBannerViewPagerAdapter(context, dataBeans, indicator_shop_owner_banner);
        vp_shop_owner_banner.setAdapter(adapter);
        // Removes every earlier listener, so a rebind leaves one animation source and the
        // indicator does not animate twice.
        vp_shop_owner_banner.clearOnPageChangeListeners();
        vp_shop_owner_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe from page 0 to page 2 calls playByStartPointToNext(0, 2), then stores 2
                // for the next swipe.
                indicator_shop_owner_banner.playByStartPointToNext(oldPagerPos, i);
                oldPagerPos = i;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
