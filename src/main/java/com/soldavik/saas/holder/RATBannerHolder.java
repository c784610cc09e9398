/*
 * Renders a card with a company name and a ViewPager of items, with SIndicatorView dots. Each bind
 * copies the card's items into dataBeans, resets oldPagerPos to 0, installs a new pager adapter
 * and registers one page-change listener that reads the same list. Page margins depend on the
 * selection. On the last page they are 70 left and 20 right, elsewhere 20 left and 70 right, and a
 * single-item card gets 20 on both sides with the indicator frame hidden.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.RATBannerViewPagerAdapter;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.widget.SIndicatorView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class RATBannerHolder extends SBaseViewHolder {

    private SHomeActivity mContext;
    private FrameLayout fl_indicator_view;
    private ViewPager vp_shop_owner_banner;
    private TextView tv_rat_name;
    private SIndicatorView indicator_shop_owner_banner;
    private RATBannerViewPagerAdapter adapter;
    /**
     * This one list instance is only cleared and refilled, never replaced; it is handed to the
     * pager adapter and read by the page listener to find the last position.
     */
    private List<RATBean.DataDTO.UiCardListDTO.ItemsDTO> dataBeans = new ArrayList<>();
    /**
     * Previous selected page, used as the start point of the indicator animation; reset to 0 on
     * each bind so a recycled holder animates from the first dot.
     */
    private int oldPagerPos = 0;
    private RATBean.DataDTO.UiCardListDTO cardInfoBean;

    public RATBannerHolder(View itemView, SHomeActivity context) {
        super(itemView);
        mContext = context;
        fl_indicator_view = itemView.findViewById(R.id.fl_indicator_view);
        tv_rat_name = itemView.findViewById(R.id.tv_rat_name);
        vp_shop_owner_banner = itemView.findViewById(R.id.vp_shop_owner_banner);
        indicator_shop_owner_banner = itemView.findViewById(R.id.indicator_shop_owner_banner);

    }

    @Override
    public void onBindView(final Context context, SShopOwnerTypeBean typeBean) {

        cardInfoBean = (RATBean.DataDTO.UiCardListDTO) typeBean.getData();
        // Null card data returns without touching any view, so a recycled holder keeps what it
        // showed before.
        if (cardInfoBean != null) {

            // An empty company name clears whatever text a recycled holder already shows.
            if (!TextUtils.isEmpty(cardInfoBean.getCompanyName())) {
                tv_rat_name.setText(cardInfoBean.getCompanyName());
            } else {
                tv_rat_name.setText("");
            }

            if (cardInfoBean.getItems() != null && cardInfoBean.getItems().size() > 0) {
                List<RATBean.DataDTO.UiCardListDTO.ItemsDTO> beans = cardInfoBean.getItems();
                dataBeans.clear();
                dataBeans.addAll(beans);
                if (dataBeans != null && dataBeans.size() > 0) {
                    vp_shop_owner_banner.setVisibility(View.VISIBLE);
                } else {
                    vp_shop_owner_banner.setVisibility(View.GONE);
                    return;
                }

                oldPagerPos = 0;

                adapter = new RATBannerViewPagerAdapter(context, dataBeans, indicator_shop_owner_banner);
                vp_shop_owner_banner.setAdapter(adapter);
                //清空所有的onPageChangeListener监听器
                vp_shop_owner_banner.clearOnPageChangeListeners();
                if (dataBeans.size() > 1) {
                    //页面margins控制
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vp_shop_owner_banner.getLayoutParams();
                    // The cast requires the pager's parent to be a LinearLayout, or a
                    // ClassCastException is thrown; the margins are raw pixel values, not
                    // converted from dp.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
                    lp.setMargins(20, 22, 70, 0);
                    vp_shop_owner_banner.setLayoutParams(lp);
                    fl_indicator_view.setVisibility(View.VISIBLE);
                } else if (dataBeans.size() == 1) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vp_shop_owner_banner.getLayoutParams();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
                    lp.setMargins(20, 22, 20, 0);
                    vp_shop_owner_banner.setLayoutParams(lp);
                    fl_indicator_view.setVisibility(View.GONE);
                }

                // ViewPager treats any limit below 1 as 1, so one page on each side of the current
                // one stays created.
                vp_shop_owner_banner.setOffscreenPageLimit(0);
                // Lets the pager's children draw outside its bounds, so content is not cut off at
                // the edges set by the margins.
                vp_shop_owner_banner.setClipChildren(false);
                // clearOnPageChangeListeners just above keeps this as the only listener, so a
                // recycled holder does not also run the handlers from earlier binds.
                vp_shop_owner_banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The indicator is animated from the old position before oldPagerPos is
                        // updated; swapping these two lines would animate from the new position to
                        // itself.
                        indicator_shop_owner_banner.playByStartPointToNext(oldPagerPos, position);
                        oldPagerPos = position;
                        // Example with three items: selecting position 2 sets margins 70, 22, 20,
                        // 0, while positions 0 and 1 set 20, 22, 70, 0 and show the indicator
                        // frame.
                        if (position == (dataBeans.size() - 1)) {
                            //页面margins控制
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vp_shop_owner_banner.getLayoutParams();
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
                            lp.setMargins(70, 22, 20, 0);
                            vp_shop_owner_banner.setLayoutParams(lp);
                        } else {
                            //页面margins控制
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vp_shop_owner_banner.getLayoutParams();
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) params;
                            lp.setMargins(20, 22, 70, 0);
                            vp_shop_owner_banner.setLayoutParams(lp);
                            fl_indicator_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            } else {
                // With no items the pager and the indicator frame are hidden.
                vp_shop_owner_banner.setVisibility(View.GONE);
                fl_indicator_view.setVisibility(View.GONE);
            }
        }

    }

}
