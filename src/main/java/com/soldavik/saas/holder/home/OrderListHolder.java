/*
 * Shows the order reminder entries as a horizontally paged ViewPager card with a page indicator.
 * onBindView copies the bound bean's list into dataBeans, builds a new OrderListViewPagerAdapter
 * over that list and the indicator, and replaces any earlier page listener. The pager's left and
 * right margins are set unevenly so that the side where more pages remain gets the wider 22dp
 * edge. The listener swaps these margins as pages change. oldPagerPos is shared between the bind
 * and the listener so the indicator can move from the previous page to the new one.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.OrderListViewPagerAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeOrderListDataBean;
import com.soldavik.saas.bean.home.HomeOrderRemindListBean;
import com.soldavik.saas.widget.SIndicatorView;
import com.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家端头部模块 OrderRemindList 订单提醒列表
 */
public class OrderListHolder extends SHomeBaseViewHolder {

    /**
     * Wraps the indicator and is shown only when there is more than one page.
     */
    private FrameLayout fl_indicator_view;
    //viewpager适配器
    private OrderListViewPagerAdapter adapter;
    //视图数据列表
    private List<HomeOrderRemindListBean> dataBeans = new ArrayList<>();


    private HomeOrderListDataBean cardInfoBean;

    private ViewPager vp_shop_owner_banner;
    private SIndicatorView indicator_shop_owner_banner;

    //上一次监听的page位置
    private int oldPagerPos = 0;

    public OrderListHolder(View view) {
        super(view);

        fl_indicator_view = view.findViewById(R.id.fl_indicator_view);
        vp_shop_owner_banner = view.findViewById(R.id.vp_shop_owner_banner);
        indicator_shop_owner_banner = view.findViewById(R.id.indicator_shop_owner_banner);
    }

    /**
     * 绑定holder数据
     *
     * @param context
     * @param typeBean 数据信息
     */
    @Override
    public void onBindView(final Context context, BaseHomeDataBean typeBean) {
        // A null typeBean casts to null, so the outer check below makes a null bind leave every
        // view unchanged.
        HomeOrderListDataBean bean = (HomeOrderListDataBean) typeBean;
        cardInfoBean = bean;
        if (cardInfoBean != null) {
            if (cardInfoBean.getData() != null && cardInfoBean.getData().size() > 0) {
                List<HomeOrderRemindListBean> data = cardInfoBean.getData();
                //获取数据
                dataBeans.clear();
                // dataBeans is the same list handed to the adapter and read by the listener, so it
                // is cleared and refilled rather than replaced.
                dataBeans.addAll(data);

                if (dataBeans != null && dataBeans.size() > 0) {
                    vp_shop_owner_banner.setVisibility(View.VISIBLE);

                    //初始化上一次pagerpos位置
                    oldPagerPos = 0;

                    // A fresh adapter starts at page 0, which is why oldPagerPos is reset just
                    // above.
                    adapter = new OrderListViewPagerAdapter(context, dataBeans, indicator_shop_owner_banner);
                    vp_shop_owner_banner.setAdapter(adapter);

                    //清除之前的监听
                    vp_shop_owner_banner.clearOnPageChangeListeners();
                    // Listeners from earlier binds are cleared just above; without that, a
                    // recycled holder would run one listener per past bind. 10dp is the gap
                    // between neighbouring pages.
                    vp_shop_owner_banner.setPageMargin(dp2px(context, 10));
                    // Example: three reminders start on page 0 with 12dp left and 22dp right
                    // margins and a visible indicator. A single reminder gets 12dp on both sides
                    // and no indicator.
                    if (dataBeans.size() > 1) {
                        LinearLayout.LayoutParams indicatorLp = (LinearLayout.LayoutParams) vp_shop_owner_banner.getLayoutParams();
                        indicatorLp.setMargins(dp2px(context, 12), dp2px(context, 13.5f), dp2px(context, 22), 0);
                        vp_shop_owner_banner.setLayoutParams(indicatorLp);
                        fl_indicator_view.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout.LayoutParams indicatorLp = (LinearLayout.LayoutParams) vp_shop_owner_banner.getLayoutParams();
                        indicatorLp.setMargins(dp2px(context, 12), dp2px(context, 13.5f), dp2px(context, 12), 0);
                        vp_shop_owner_banner.setLayoutParams(indicatorLp);
                        fl_indicator_view.setVisibility(View.GONE);
                    }
                    vp_shop_owner_banner.setOffscreenPageLimit(0);
                    vp_shop_owner_banner.setClipChildren(false);
                    vp_shop_owner_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // oldPagerPos must be read here, before the next line overwrites it,
                            // so the indicator moves from the previously selected page to this
                            // one.
                            indicator_shop_owner_banner.playByStartPointToNextWithDiffWidth(10, 3, oldPagerPos, position, R.drawable.bg_s_circle_d9d9d9_3, R.drawable.bg_s_rectangle_006fff_0099ff_cor_2dot5);
                            oldPagerPos = position;

                            // With three pages, selecting page 2 flips the margins to 22dp left
                            // and 12dp right. Pages 0 and 1 keep 12dp left and 22dp right.
                            if (position == dataBeans.size() - 1) {
                                LinearLayout.LayoutParams indicatorLp = (LinearLayout.LayoutParams) vp_shop_owner_banner.getLayoutParams();
                                indicatorLp.setMargins(dp2px(context, 22), dp2px(context, 13.5f), dp2px(context, 12), 0);
                                vp_shop_owner_banner.setLayoutParams(indicatorLp);
                            } else {
                                LinearLayout.LayoutParams indicatorLp = (LinearLayout.LayoutParams) vp_shop_owner_banner.getLayoutParams();
                                indicatorLp.setMargins(dp2px(context, 12), dp2px(context, 13.5f), dp2px(context, 22), 0);
                                vp_shop_owner_banner.setLayoutParams(indicatorLp);
                                fl_indicator_view.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    vp_shop_owner_banner.setVisibility(View.GONE);
                }
            } else {
                // An empty or missing list hides both the pager and the indicator wrapper.
                vp_shop_owner_banner.setVisibility(View.GONE);
                fl_indicator_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts a dp value to pixels through DpPxUtil.dip2px for the given context.
     */
    private int dp2px(Context context, float value) {
        return DpPxUtil.dip2px(context, value);
    }
}
