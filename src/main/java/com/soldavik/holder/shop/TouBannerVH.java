/*
 * Binds the shop page's top banner row from the ShopPageHeadBean carried in a ShopPageTypeBean.
 * onBindView uses the credit map to choose between an open-VIP button and a member-level badge. It
 * also attaches click handlers that post navigation events or open a hybrid page, and records
 * tracking points. onRefreshView only redraws the red-dot counts. Both paths share refreshRedDot,
 * which shows or hides badges from the counts and caps the shown numbers at 99+.
 */
package com.soldavik.holder.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.bean.shop.ShopCreditMapBean;
import com.soldavik.bean.shop.ShopPageHeadBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.utils.RedDotBean;
import com.utils.JumpBusinessListAction;
import com.utils.JumpInfoListAction;
import com.utils.JumpMessageListAction;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds view references looked up once in the constructor, so each bind reuses them instead of
 * searching the layout again.
 */
public class TouBannerVH extends BaseViewHolder {

    private TextView tvOpenVip;
    private View rlBusiness;
    private View rlWechat;
    private View rlTrace;
    private View rlInfo;
    private View rlVipFlag;
    //商家等级
    private ImageView ivMemberLevel;
    //商家等级(文字)
    private TextView tvMemberYear;
    //商机
    private TextView tvBusinessRedDot;
    //微聊
    private TextView tvWechatRedDot;
    //访客足迹
    private TextView tvTraceRedDotNum;
    //帖子
    private TextView tvInfoRedDot;


    public TouBannerVH(View itemView) {
        super(itemView);
        tvOpenVip = (TextView) itemView.findViewById(R.id.tv_open_vip);
        rlBusiness = itemView.findViewById(R.id.rl_shop_page_business);
        rlWechat = itemView.findViewById(R.id.rl_shop_page_wechat);
        rlTrace = itemView.findViewById(R.id.rl_shop_page_trace);
        rlInfo = itemView.findViewById(R.id.rl_shop_page_info);
        rlVipFlag = itemView.findViewById(R.id.rl_vip_flag);
        ivMemberLevel = (ImageView) itemView.findViewById(R.id.iv_member_level);
        tvMemberYear = (TextView) itemView.findViewById(R.id.tv_member_year);

        tvBusinessRedDot = (TextView) itemView.findViewById(R.id.tv_shop_page_business_red_dot_num);
        tvWechatRedDot = (TextView) itemView.findViewById(R.id.tv_shop_page_wechat_red_dot_num);
        tvTraceRedDotNum = (TextView) itemView.findViewById(R.id.tv_shop_page_trace_red_dot_num);
        tvInfoRedDot = (TextView) itemView.findViewById(R.id.tv_shop_page_info_red_dot_num);
    }

    @Override
    public void onBindView(ShopPageTypeBean shopPageTypeBean) {
        // Binding expects the item's data to be a ShopPageHeadBean. It must be non-null, since it
        // is dereferenced on the next line.
        ShopPageHeadBean headBean = (ShopPageHeadBean) shopPageTypeBean.getData();
        final ShopCreditMapBean creditMap = headBean.getCreditMapBean();
        // The non-member branch is taken when the credit map is missing or getIsWltUser is
        // anything but the exact string "1", null included. For example, "0" and "true" both show
        // the open button.
        if (creditMap == null || !"1".equals(creditMap.getIsWltUser())) {
            tvOpenVip.setVisibility(View.VISIBLE);
            rlVipFlag.setVisibility(View.GONE);
            tvOpenVip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // A click does nothing when there is no URL. Otherwise the URL opens in
                    // CommonHybridActicity with the title bar and close-button flags set.
                    if (creditMap == null || TextUtils.isEmpty(creditMap.getOpenVipUrl())) {
                        return;
                    }
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("url", creditMap.getOpenVipUrl());
                    requestMap.put("isTitleBarShow", "true");
                    requestMap.put("isTitleCloseShow", "true");
                    requestMap.put("symbol", "selfServiceMall");
                    itemView.getContext().startActivity(CommonHybridActicity.newIntent(
                            itemView.getContext(), requestMap));
                    // Tracking point 53 is recorded only after the page launch, never for the
                    // early return.
                    WMDAUtils.points(53L,itemView.getContext());
                }
            });
        } else {
            tvOpenVip.setVisibility(View.GONE);
            rlVipFlag.setVisibility(View.VISIBLE);
            // Falls back to the fixed member label when getPersonAuth is null or empty. creditMap
            // is non-null in this branch because the if above excluded null.
            tvMemberYear.setText(TextUtils.isEmpty(creditMap.getPersonAuth()) ? "尊贵会员" : creditMap.getPersonAuth());
            // Loads the level image as a bitmap with full disk caching, and shows the default
            // level icon while loading and on error.
            Glide.with(itemView.getContext()).load(creditMap.getVipImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_shop_page_member_level).error(R.mipmap.icon_shop_page_member_level).into(ivMemberLevel);
            rlVipFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (creditMap == null||TextUtils.isEmpty(creditMap.getOpenVipUrl())) {
                        return;
                    }
                    Map<String, Object> requestMap = new HashMap<>();
                    requestMap.put("url", creditMap.getOpenVipUrl());
                    requestMap.put("isTitleBarShow", "true");
                    requestMap.put("isTitleCloseShow", "true");
                    // Same launch as the open button; only the symbol value and the tracking point
                    // differ.
                    requestMap.put("symbol", "sjfc");
                    itemView.getContext().startActivity(CommonHybridActicity.newIntent(
                            itemView.getContext(), requestMap));
                    WMDAUtils.points(337L,itemView.getContext());
                }
            });
        }

        rlBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Navigation is handed off as an EventBus event rather than started here, so a
                // subscriber elsewhere must handle JumpBusinessListAction.
                EventBus.getDefault().post(new JumpBusinessListAction());
                Map<String, String> params = new HashMap<>(2);
                params.put("page", "home_top");
                params.put("icon_name", "商机跟进");
                // Each icon click records point 7777 with page home_top and that icon's name.
                WMDAUtils.points(7777L, itemView.getContext(), params);
            }
        });
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The message and visitor entries use postSticky, so EventBus keeps the latest
                // JumpMessageListAction for a subscriber that registers later. The 1 and 0
                // arguments tell the two entries apart.
                EventBus.getDefault().postSticky(new JumpMessageListAction(1));
                Map<String, String> params = new HashMap<>(2);
                params.put("page", "home_top");
                params.put("icon_name", "微聊跟进");
                WMDAUtils.points(7777L, itemView.getContext(), params);
            }
        });
        rlTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                EventBus.getDefault().postSticky(new JumpMessageListAction(0));
                Map<String, String> params = new HashMap<>(2);
                params.put("page", "home_top");
                params.put("icon_name", "访客足迹");
                WMDAUtils.points(7777L, itemView.getContext(), params);
            }
        });
        rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Posted non-sticky with an empty string argument, so only subscribers registered
                // at this moment receive it.
                EventBus.getDefault().post(new JumpInfoListAction(""));
                Map<String, String> params = new HashMap<>(2);
                params.put("page", "home_top");
                params.put("icon_name", "帖子");
                WMDAUtils.points(7777L, itemView.getContext(), params);
            }
        });

        //店铺页红点
        RedDotBean redDotBean = headBean.getRedDotBean();
        // Counts are drawn only when the head bean carries them. Without them, the badges keep
        // whatever state the layout or an earlier bind left.
        if (redDotBean != null) {
            refreshRedDot(redDotBean);
        }
        // A point with page home_top and no icon_name is recorded on every bind, separate from the
        // click points.
        Map<String, String> params = new HashMap<>(1);
        params.put("page", "home_top");
        WMDAUtils.points(7777L, itemView.getContext(), params);
    }

    @Override
    public void onRefreshView(ShopPageTypeBean shopPageTypeBean) {
        // A null item or null data leaves the badges untouched. A null RedDotBean is passed on and
        // ignored inside refreshRedDot.
        if (shopPageTypeBean == null) {
            return;
        }
        ShopPageHeadBean shopPageHeadBean = (ShopPageHeadBean) shopPageTypeBean.getData();
        if (shopPageHeadBean != null) {
            RedDotBean redDotBean = shopPageHeadBean.getRedDotBean();
            refreshRedDot(redDotBean);
        }
    }

    /**
     * 店铺页红点
     */
    private void refreshRedDot(RedDotBean redDotBean) {
        // Badges update only when the business badge view exists. If it is null, none of the three
        // badges is touched.
        if (redDotBean != null) {
            if (tvBusinessRedDot != null) {
                // The business badge is only shown or hidden; its text is not set here.
                tvBusinessRedDot.setVisibility(redDotBean.getCallPhoneRedNum() > 0 ? View.VISIBLE : View.GONE);
                tvWechatRedDot.setVisibility(redDotBean.getMessageRedNum() > 0 ? View.VISIBLE : View.GONE);
                // The ternary yields either "99+" or the boxed count, so String.valueOf gives
                // "99+" for 150 and "7" for 7. A count of 0 or less hides the badge but still sets
                // its text.
                tvWechatRedDot.setText(String.valueOf(redDotBean.getMessageRedNum() > 99 ? "99+" : redDotBean.getMessageRedNum()));
                tvTraceRedDotNum.setVisibility(redDotBean.getVisitorRedDotNum() > 0 ? View.VISIBLE : View.GONE);
                tvTraceRedDotNum.setText(String.valueOf(redDotBean.getVisitorRedDotNum() > 99 ? "99+" : redDotBean.getVisitorRedDotNum()));
            }
        }
    }
}
