/*
 * Builds a row of service entries from a list. For each non-null entry it inflates a child view
 * with an icon and a name, lays it out, and wires its tap to one of three navigation routes chosen
 * by jump type. It also records an exposure event for each entry. The container is emptied first,
 * so each bind rebuilds the row from scratch, and a separate More link opens a fixed all-services
 * page.
 */
package com.soldavik.holder.shop;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.soldavik.R;
import com.soldavik.bean.shop.BusinessPlatformBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.flutter.PageRouter;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.router.RouterUtil;
import com.soldavik.utils.RouterBeanUtils;
import com.peltavan.RouterCommonBean;
import com.utils.AppInfoUtils;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessPlatformViewHolder extends BaseViewHolder {


    private LinearLayout llContainer;
    private TextView    tvMore;

    public BusinessPlatformViewHolder(View itemView) {
        super(itemView);
        tvMore = itemView.findViewById(R.id.tv_business_platform_more);
        llContainer = itemView.findViewById(R.id.ll_business_platform_container);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {
        // The data must be a non-null list; null entries inside it are skipped.
        List<BusinessPlatformBean> businessPlatformBeans = (List<BusinessPlatformBean>) bean.getData();
        llContainer.removeAllViews();
        for (int i = 0; i < businessPlatformBeans.size(); i++) {
            final BusinessPlatformBean businessPlatformBean = businessPlatformBeans.get(i);
            if (businessPlatformBean == null) {
                continue;
            }
            View inflate = LayoutInflater.from(itemView
                    .getContext()).inflate(R.layout.item_shop_page_business_platform_child, null, false);
            ImageView ivBusinessPlatformIcon = inflate.findViewById(R.id.iv_business_platform_icon);
            TextView tvBusinessPlatformName = inflate.findViewById(R.id.tv_business_platform_name);
            try {
                // The app version code is the cache signature, so cached icons are kept until the
                // app version changes and are then fetched again. The default icon shows while
                // loading and on error.
                Glide.with(itemView.getContext())
                        .load(businessPlatformBean.getNorIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.shop_icon_default)
                        .error(R.mipmap.shop_icon_default)
                        .signature(new StringSignature(AppInfoUtils.getVersionCode()))
                        .into(ivBusinessPlatformIcon);
            } catch (PackageManager.NameNotFoundException e) {
                // version code unavailable: the icon is not loaded
            }


            tvBusinessPlatformName.setText(businessPlatformBean.getName());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The layout depends on the list size, which also counts skipped null entries. With up
            // to three entries, each keeps its own width and every entry but index 0 gets a 21 dp
            // left gap: three entries get 0, 21 and 21 dp. With more entries, each gets width 0
            // and weight 1, so five entries share the row in fifths.
            if (businessPlatformBeans.size() <= 3) {
                if (i != 0) {
                    layoutParams.leftMargin = DpPxUtil.dip2px(itemView.getContext(), 21);
                }

            } else {
                layoutParams.width = 0;
                layoutParams.weight = 1;
            }

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Jump type 1 goes through the native router by symbol only, with state and
                    // jump type fixed to 1 and empty params.
                    if (businessPlatformBean.getJumpType() == 1) {
                        RouterCommonBean routerCommonBean = new RouterCommonBean();
                        routerCommonBean.setState("1");
                        routerCommonBean.setParams("");
                        routerCommonBean.setJumpType("1");
                        routerCommonBean.setSymbol(businessPlatformBean.getSymbol());
                        RouterUtil.Companion.pageTrans(itemView.getContext(), routerCommonBean);
                    } else if (businessPlatformBean.getJumpType() == 2) {
                        if (!TextUtils.isEmpty(businessPlatformBean.getUri())) {
                            Map<String, Object> param = new HashMap<>();
                            param.put("url", businessPlatformBean.getUri());
                            // Both url and symbol are set to the URI. The parsed params are added
                            // afterwards, so a url or symbol key among them replaces these values.
                            param.put("symbol", businessPlatformBean.getUri());
                            param.putAll(RouterBeanUtils.parseJumpParam(businessPlatformBean.getParams()));
                            itemView.getContext().startActivity(CommonHybridActicity.newIntent(itemView.getContext(), param));
                        }
                    } else {
                        // Any other jump type navigates only when the URI starts with merchant;
                        // for other URIs the tap does nothing beyond the click record.
                        if (!TextUtils.isEmpty(businessPlatformBean.getUri())) {
                            if (businessPlatformBean.getUri().startsWith("merchant")) {
                                PageRouter.openPageByUrl(itemView.getContext(), businessPlatformBean.getUri(), new HashMap(0));
                            }
                        }
                    }
                }
            });
            llContainer.addView(inflate, layoutParams);

            // An exposure event with the entry's name and symbol is recorded for each entry on
            // every bind, not once per holder.
            Map<String, String> map = new HashMap<>(3);
            map.put("icon_name", businessPlatformBean.getName());
            map.put("icon_value", businessPlatformBean.getSymbol());
            map.put("page", "home_mid");
            WMDAUtils.points(7777L,itemView.getContext(),map);
        }


        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The More link ignores the list data and always opens the same all-services route
                // with no params.
                PageRouter.openPageByUrl(itemView.getContext(), "hysjt://flutter/page/core/allservice",null);
                WMDAUtils.points(346L,itemView.getContext());
            }
        });

    }
}
