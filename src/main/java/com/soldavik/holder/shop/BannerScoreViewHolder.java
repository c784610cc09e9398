/*
 * Binds a paging banner from the small banner list in the shop page data. The pager gets a right
 * padding of a quarter of the screen width. Refreshing does nothing; the banner is built only in
 * onBindView.
 */
package com.soldavik.holder.shop;

import android.view.View;

import com.soldavik.R;
import com.soldavik.adapter.shop.ShopPageBannerAdapter;
import com.soldavik.bean.shop.ShopBannerListBean;
import com.soldavik.bean.shop.ShopPageBannerScoreDataBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.utils.DpPxUtil;
import com.view.rollerview.RollPagerView;

import java.util.List;

public class BannerScoreViewHolder extends BaseViewHolder {


    private RollPagerView vpBanner;

    public BannerScoreViewHolder(View itemView) {
        super(itemView);
        vpBanner = itemView.findViewById(R.id.vp_shop_page_banner);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {
        ShopPageBannerScoreDataBean shopPageBannerScoreDataBean = (ShopPageBannerScoreDataBean) bean.getData();
        List<ShopBannerListBean> shopBannerBeanList = shopPageBannerScoreDataBean.getBannerSmallList();

        // A null list leaves the pager untouched. Otherwise every bind creates a new adapter that
        // replaces the old one.
        if (shopBannerBeanList != null) {
            int screenWidth = itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            // A quarter of the screen width in pixels: for example, 1080 px gives 270 px, which
            // px2dip turns into 90 dp at a density of 3.
            double out = (double) screenWidth / 4;
            vpBanner.setVpPadding(0, 0, DpPxUtil.px2dip(itemView.getContext(), out), 0);

            ShopPageBannerAdapter adapter = new ShopPageBannerAdapter(itemView.getContext(), vpBanner, shopBannerBeanList);
            vpBanner.setAdapter(adapter);


        }
    }

    @Override
    public void onRefreshView(ShopPageTypeBean bean) {

    }
}
