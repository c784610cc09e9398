/*
 * Supplies the pages of a looping carousel of success cases, with one inflated image page per
 * case. Each page has all corners rounded and a default icon as fallback. Tapping a page routes to
 * the case's jump URL when it is not empty. When the URL is empty or null, the tap does nothing
 * beyond the view-click call. getRealCount returns the list size, or zero for a null list.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldavik.R;
import com.soldavik.router.RouterUtil;
import com.peltavan.NewUserStageData;
import com.utils.GlideUtils;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShopSuccessCaseAdapter extends LoopPagerAdapter {
    private Context context;
    private List<NewUserStageData.SuccessCasesDTO> shopBannerList;

    public ShopSuccessCaseAdapter(Context context, RollPagerView viewPager, List<NewUserStageData.SuccessCasesDTO> list) {
        super(viewPager);
        this.context = context;
        this.shopBannerList = list;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Position must be a valid list index. A null entry gives a blank page with no image and
        // no click handling.
        final NewUserStageData.SuccessCasesDTO bannerListBean = shopBannerList.get(position);
        View notifyView = LayoutInflater.from(context).inflate(R.layout.item_success_case, container, false);
        ImageView ivBanner = notifyView.findViewById(R.id.iv_banner);
        if (bannerListBean != null) {
            ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (!TextUtils.isEmpty(bannerListBean.getCaseJumpUrl())) {
                        RouterUtil.Companion.pageTrans(context, bannerListBean.getCaseJumpUrl());
                    }
                }
            });
            // The image URL is read from the list again rather than from the local bean, but both
            // refer to the same element. The corner argument here is 20, twice the banner
            // adapter's value.
            GlideUtils.loadNetworkAppointCorner(context, ivBanner, shopBannerList.get(position).getCaseImageUrl(), 20,
                    RoundedCornersTransformation.CornerType.ALL, R.mipmap.ic_shop_icon_default);
        }
        return notifyView;

    }

    @Override
    public int getRealCount() {
        return shopBannerList == null ? 0 : shopBannerList.size();
    }
}
