/*
 * Supplies the smaller looping banner carousel with one rounded-corner image page per banner
 * entry. A tap logs the click, then either routes in-app by symbol or opens the entry URL in a
 * hybrid page, and in both cases also sends event 167 through WMDAUtils.points with a card_id
 * value. The constructor gives the RollPagerView to the LoopPagerAdapter base class and keeps the
 * entry list by reference; getRealCount reports its size and getView builds each page. Images load
 * through Glide as bitmaps with a GlideRoundTransform of 3, using one resource as both placeholder
 * and error image.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.soldavik.R;
import com.soldavik.bean.shop.ShopBannerListBean;
import com.soldavik.router.RouterUtil;
import com.soldavik.ui.glidetransform.GlideRoundTransform;
import com.peltavan.RouterCommonBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopBannerSmallAdapter extends LoopPagerAdapter {

    private Context context;
    private List<ShopBannerListBean> shopBannerList;

    public ShopBannerSmallAdapter(Context context, RollPagerView viewPager, List<ShopBannerListBean> bannerBeansList) {
        super(viewPager);
        this.context = context;
        this.shopBannerList = bannerBeansList;
    }




    /**
     * Each call creates a new ImageView that fills the page with FIT_XY scaling; the listener
     * captures position and reads the entry again when tapped.
     */
    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Tagged as banner_small under sjt_yunying, unlike banner_big in the large banner
                // adapter.
                LogUmengAgent.ins().log(LogUmengEnum.DP_NEW, LogUmengAgent.ins().genKeyValueMap("sjt_yunying","banner_small"));
                // Only the exact string "1" routes in-app; null or any other jump type takes the
                // URL branch.
                if ("1".equals(shopBannerList.get(position).getJumpType())){
                    RouterCommonBean netBean = new RouterCommonBean();
                    netBean.setState("1");
                    netBean.setParams("");
                    netBean.setJumpType("1");
                    netBean.setSymbol(shopBannerList.get(position).getSymbol());
                    RouterUtil.Companion.pageTrans(context,netBean);

                    // The event report runs after pageTrans and any exception it throws is caught
                    // and ignored, so it cannot interrupt the tap handling.
                    try {
                        Map<String,String> map = new HashMap<>();
                        // For routed entries card_id carries the symbol, while the URL branch
                        // sends the URL under the same key, so event 167 mixes both kinds of
                        // value.
                        map.put("card_id",shopBannerList.get(position).getSymbol());
                        WMDAUtils.points(167L,context,map);
                    }catch (Exception e){

                    }

                }else {
                        // Unlike the large adapter, DP_banner is logged here even when the URL is
                        // empty and nothing opens.
                        LogUmengAgent.ins().log(LogUmengEnum.DP_banner);
                        if (!TextUtils.isEmpty(shopBannerList.get(position).getUrl())){
                            try {
                                Map<String,String> map = new HashMap<>();
                                map.put("card_id",shopBannerList.get(position).getUrl());
                                WMDAUtils.points(167L,context,map);
                            }catch (Exception e){

                            }

                            // A separate variable from the map inside the try block, which has
                            // gone out of scope; it holds the hybrid page options: URL, title bar
                            // and close button shown, and symbol.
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
        // 下半截轮播图
        Glide.with(context)
                .load(shopBannerList.get(position).getPic())
                .asBitmap()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context, 3)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_bannerbg_icon)
                .error(R.mipmap.shop_bannerbg_icon).into(view);
        // The image loads straight into the returned view, with no custom target as in the large
        // adapter; the placeholder shows until the load ends and the same resource replaces a
        // failed load.
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list reports zero entries instead of failing.
        return shopBannerList == null ? 0 : shopBannerList.size();
    }

}
