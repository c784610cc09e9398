/*
 * Shows a card's banner items in a RollPagerView inside a container clipped to its outline. The
 * pager height is derived from the screen width on each bind. Playback is stopped when there is at
 * most one banner.
 */
package com.soldavik.saas.holder;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.OperateBannerAdapter;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.utils.DpPxUtil;
import com.view.rollerview.RollPagerView;

import java.util.List;

/**
 * 运营专区轮播图
 */
public class RATOperateHolder extends SBaseViewHolder {

    private SHomeActivity mContext;
    private RollPagerView vp_shop_page_banner;
    private RATBean.DataDTO.UiCardListDTO cardInfoBean;
    private RelativeLayout rlBannerContainer;

    public RATOperateHolder(View itemView, SHomeActivity context) {
        super(itemView);
        vp_shop_page_banner = itemView.findViewById(R.id.vp_shop_page_banner);
        rlBannerContainer = itemView.findViewById(R.id.rl_shop_page_banner_container);
        mContext = context;
    }

    @Override
    public void onBindView(Context context, SShopOwnerTypeBean typeBean) {

        cardInfoBean = (RATBean.DataDTO.UiCardListDTO) typeBean.getData();

        if (cardInfoBean != null && cardInfoBean.getBannerItems() != null) {
            List<RATBean.DataDTO.UiCardListDTO.BannerItemsListDTO> bannerItems = cardInfoBean.getBannerItems();
            //设置宽高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // clipToOutline exists only from API 21, so older devices skip the clipping.
                rlBannerContainer.setClipToOutline(true);
            }
            try {
                WindowManager wm2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                //运营专区顶部banner区域高度=(屏幕宽度-30dp)/4
                int height = (wm2.getDefaultDisplay().getWidth() - DpPxUtil.dip2px(context, 30.0F)) / 4;

                // The height is written into the existing params object rather than set through
                // setLayoutParams, so it applies on the next layout of the view.
                vp_shop_page_banner.getLayoutParams().height = height;
            } catch (Exception e) {
            }
            OperateBannerAdapter bannerPagerAdapter = new OperateBannerAdapter(itemView.getContext(), vp_shop_page_banner, bannerItems);
            vp_shop_page_banner.setAdapter(bannerPagerAdapter);
            vp_shop_page_banner.setHintView(null);
            // With zero or one banner, playback is stopped; nothing here starts it for longer
            // lists.
            if (bannerItems.size() <= 1) {
                vp_shop_page_banner.stopPlay();
            }
        }

    }

}
