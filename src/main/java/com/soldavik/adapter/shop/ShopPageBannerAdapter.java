/*
 * Supplies the pages of a looping banner carousel from a list of shop banner beans, with one
 * inflated image page per entry. Each page loads the banner picture with all four corners rounded
 * and a default icon as fallback, and logs a show event when the page is built. A tap on the page
 * runs an auth check against the banner URL and logs a click event. getRealCount reports the list
 * size, or zero for a null list, and getView indexes that same list by position.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldavik.R;
import com.soldavik.bean.shop.ShopBannerListBean;
import com.soldavik.utils.AuthCheckUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopPageBannerAdapter extends LoopPagerAdapter {
    private Context context;
    private List<ShopBannerListBean> shopBannerList;

    /**
     * The list reference is stored as given, so later changes to that list are seen by both
     * getView and getRealCount.
     */
    public ShopPageBannerAdapter(Context context, RollPagerView viewPager, List<ShopBannerListBean> list) {
        super(viewPager);
        this.context = context;
        this.shopBannerList = list;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Position must lie between 0 and getRealCount() minus 1, or get throws. A null entry
        // yields a blank page with no listener, no image and no event.
        final ShopBannerListBean bannerListBean = shopBannerList.get(position);
        View notifyView = LayoutInflater.from(context).inflate(R.layout.item_banner_score, container, false);
        ImageView ivBanner = notifyView.findViewById(R.id.iv_banner);
        if (bannerListBean != null) {
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Both the check parameter and the target URL come from the same bean, so the
                    // gate and the destination always match the tapped banner.
                    AuthCheckUtils.authCheck(context, bannerListBean.getAuthCheckParam(), bannerListBean.getUrl());
                    Map<String, String> varMap = new HashMap<>(4);
                    varMap.put("actiontype", "banner_click");
                    varMap.put("pagetype", "home_banner_display");
                    varMap.put("url", bannerListBean.getUrl());
                    varMap.put("btype", "home");
                    WMDAUtils.points(90079L, context, varMap);
                }
            });
            GlideUtils.loadNetworkAppointCorner(context, ivBanner, bannerListBean.getPic(), 10, RoundedCornersTransformation.CornerType.ALL, R.mipmap.ic_shop_icon_default);
            Map<String, String> varMap = new HashMap<>(4);
            varMap.put("actiontype", "banner_show");
            varMap.put("pagetype", "home_banner_display");
            varMap.put("url", bannerListBean.getUrl());
            varMap.put("btype", "home");
            // The show event fires each time this method builds a page, not once per banner.
            WMDAUtils.points(90078L, context, varMap);
        }
        return notifyView;

    }

    @Override
    public int getRealCount() {
        return shopBannerList == null ? 0 : shopBannerList.size();
    }
}
