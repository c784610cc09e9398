/*
 * Supplies the looping banner pager with one full-size image page per banner entry, and turns a
 * tap on a page into either an in-app route or a hybrid web page. The constructor hands the
 * RollPagerView to the LoopPagerAdapter base class and keeps the entry list by reference, so later
 * changes to that list show up in getRealCount and getView. Each page's click handler logs the
 * tap, then reads the entry at its captured position at click time to decide where to go.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soldavik.R;
import com.soldavik.bean.shop.ShopBannerListBean;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.CommonHybridActicity;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 上半截展示页面
 * */
public class ShopBannerAdapter extends LoopPagerAdapter {

    private Context context;
    /**
     * Held as passed in; a null list is reported as zero entries by getRealCount.
     */
    private List<ShopBannerListBean> shopBannerList;

    public ShopBannerAdapter(Context context, RollPagerView viewPager, List<ShopBannerListBean> bannerBeansList) {
        super(viewPager);
        this.context = context;
        this.shopBannerList = bannerBeansList;
    }


    /**
     * Each call builds a new ImageView that fills the page and uses FIT_XY, so the banner art is
     * stretched to the page without keeping its aspect ratio.
     */
    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported before any navigation, so it is counted even when the entry
                // leads nowhere.
                WmdaAgent.onViewClick(v);
                // Tagged as banner_big under sjt_yunying; the small banner adapter sends
                // banner_small instead.
                LogUmengAgent.ins().log(LogUmengEnum.DP_NEW, LogUmengAgent.ins().genKeyValueMap("sjt_yunying","banner_big"));
                // Only the exact string "1" routes inside the app by symbol; null or any other
                // jump type falls to the URL branch, since the constant is on the left of equals.
                if ("1".equals(shopBannerList.get(position).getJumpType())){
                    // Only the symbol comes from the entry; state and jump type are fixed to "1"
                    // and params to an empty string.
                    RouterCommonBean netBean = new RouterCommonBean();
                    netBean.setState("1");
                    netBean.setParams("");
                    netBean.setJumpType("1");
                    netBean.setSymbol(shopBannerList.get(position).getSymbol());
                    RouterUtil.Companion.pageTrans(context,netBean);
                }else {
                    // An entry whose jump type isn't "1" and whose URL is empty does nothing on
                    // tap beyond the two log calls.
                    if (!TextUtils.isEmpty(shopBannerList.get(position).getUrl())){
                        LogUmengAgent.ins().log(LogUmengEnum.DP_banner);
                        // Options for the hybrid page: the URL to load, title bar and close button
                        // shown, and the entry's symbol.
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", shopBannerList.get(position).getUrl());
                        map.put("isTitleBarShow", "true");
                        map.put("isTitleCloseShow", "true");
                        map.put("symbol", shopBannerList.get(position).getSymbol());
                        context.startActivity(CommonHybridActicity.newIntent(context, map));
                    }

                }


            }
        });
        //上半截轮播图
        Glide.with(context)
                .load(shopBannerList.get(position).getPic())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.shop_bannerbg_icon)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Glide hands the loaded drawable to this target, which sets it on the
                        // page's ImageView, where FIT_XY scaling applies.
                        view.setImageDrawable(resource);
                    }
                });
        // The page is returned before the image arrives; the picture appears once the load
        // completes.
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list yields zero rather than an exception.
        return shopBannerList == null ? 0 : shopBannerList.size();
    }

}
