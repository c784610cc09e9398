/*
 * Supplies the pages of a looping RollPagerView banner. Each page is a full-size ImageView loaded
 * through Glide from a banner item's image URL. Tapping a page opens that item's jump URL.
 * getRealCount gives the number of distinct banners the loop cycles through.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class OperateBannerAdapter extends LoopPagerAdapter {
    private Context context;
    private List<RATBean.DataDTO.UiCardListDTO.BannerItemsListDTO> shopBannerList;

    public OperateBannerAdapter(Context cxt, RollPagerView viewPager, List<RATBean.DataDTO.UiCardListDTO.BannerItemsListDTO> list) {
        super(viewPager);
        context = cxt;
        shopBannerList = list;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // The received position is used directly as an index into shopBannerList.
        final RATBean.DataDTO.UiCardListDTO.BannerItemsListDTO bannerListBean = shopBannerList.get(position);

        ImageView view = new ImageView(container.getContext());
        // A null item still yields an empty ImageView, with no click handler and no image, so the
        // pager always gets a page.
        if (bannerListBean != null) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // 点击Banner跳转
                    if (!TextUtils.isEmpty(bannerListBean.getJumpUrl())) {
                        String url = bannerListBean.getJumpUrl();
                        SRouterUtils.openWebPage(context, url);
                    }
                }
            });
            // DiskCacheStrategy.ALL keeps both the source image and the resized result on disk, so
            // banners that loop back do not fetch again.
            Glide.with(context)
                    .load(bannerListBean.getUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
        return view;
    }

    @Override
    public int getRealCount() {
        return shopBannerList == null ? 0 : shopBannerList.size();
    }

}
