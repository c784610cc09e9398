/*
 * Feeds a ViewPager with one full-size, center-cropped ImageView per banner, creating it in
 * instantiateItem and removing it in destroyItem. Each page loads the banner's pic through Glide,
 * with a background placeholder shown while loading and on error. A tap records the click, logs a
 * position-specific event for the first four pages, and logs a general banner event. It then opens
 * the banner's url in CommonHybridActicity with the title bar and close button flags set to
 * "true".
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.bean.shop.ShopBannerListBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页广告轮播
 */
public class ShopAdBannerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount calls size() on it directly.
     */
    private List<ShopBannerListBean> shopBannerList;

    public ShopAdBannerAdapter(Context context, List<ShopBannerListBean> shopBannerList){
        this.context = context;
        this.shopBannerList = shopBannerList;
    }

    @Override
    public int getCount() {
        // Gives the same result as size() for any list, since size() is never negative.
        return shopBannerList.size() <= 0 ? 0 : shopBannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView mImg = new ImageView(container.getContext());
        mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mImg.setLayoutParams(layoutParams);
        // The listener captures the final position parameter, so each page's taps always refer to
        // the banner at the index that page was created for.
        mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Positions above 3 match no case. For those pages only the general DP_banner
                // event below is logged.
                switch (position){
                    case 0:
                        LogUmengAgent.ins().log(LogUmengEnum.DP110_banner_1);
                        break;
                    case 1:
                        LogUmengAgent.ins().log(LogUmengEnum.DP110_banner_2);
                        break;
                    case 2:
                        LogUmengAgent.ins().log(LogUmengEnum.DP110_banner_3);
                        break;
                    case 3:
                        LogUmengAgent.ins().log(LogUmengEnum.DP110_banner_3);
                        break;
                }

                LogUmengAgent.ins().log(LogUmengEnum.DP_banner);
                // The flags are passed as the string "true". CommonHybridActicity.newIntent builds
                // the Intent from this map.
                Map<String, Object> map = new HashMap<>();
                map.put("url", shopBannerList.get(position).getUrl());
                map.put("isTitleBarShow", "true");
                map.put("isTitleCloseShow", "true");
                context.startActivity(CommonHybridActicity.newIntent(context, map));
            }
        });
        Glide.with(context).load(shopBannerList.get(position).getPic()).placeholder(R.mipmap.shop_bannerbg_icon).error(R.mipmap.shop_bannerbg_icon).into(mImg);
        // ViewPager expects instantiateItem to attach the view it returns as the key, so the view
        // is added here.
        container.addView(mImg);
        return mImg;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        // Removes the view that instantiateItem added. The key object is that view.
        container.removeView((View) object);
    }
}
