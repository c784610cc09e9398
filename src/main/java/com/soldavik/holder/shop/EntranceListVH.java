/*
 * Rebuilds a horizontal row of shop entrance tiles from a HomeTitleData list each time the holder
 * is bound or refreshed. refreshUI clears the container, then inflates one tile per non-null item
 * and gives all tiles equal width. It loads each icon through Glide and attaches a click listener
 * that runs the auth check against the item's link and reports a tracking event. onBindView and
 * onRefreshView both route to refreshUI; only onRefreshView checks for a null bean.
 */
package com.soldavik.holder.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.bean.shop.HomeTitleData;
import com.soldavik.bean.shop.HomeTitleItemBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.utils.AuthCheckUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntranceListVH extends BaseViewHolder {

    private LinearLayout mEntranceContainer;

    public EntranceListVH(View itemView) {
        super(itemView);
        mEntranceContainer = (LinearLayout) itemView.findViewById(R.id.ll_shop_page_entrance_container);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {
        // There is no null check here, so the bean and its data must be present, and the data must
        // be a HomeTitleData.
        refreshUI((HomeTitleData) bean.getData());
    }

    private void refreshUI(HomeTitleData headBean) {
        // The list itself must be non-null; an empty list leaves the container empty after the
        // clear below.
        final List<HomeTitleItemBean> list = headBean.list;
        /**刷新前先移除所有数据来防止上次一数据残留的情况*/
        mEntranceContainer.removeAllViews();
        for (final HomeTitleItemBean itemBean : list) {
            if (itemBean == null) {
                continue;
            }
            // The tile is inflated without a parent, so the root layout params from the item XML
            // are dropped, and the params built next set the tile's size.
            final View view = View.inflate(itemView.getContext(), R.layout.item_shop_page_entrance_list_item, null);
            // Zero width with weight 1 on every tile splits the row evenly; for example, four
            // items each get a quarter of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            mEntranceContainer.addView(view, params);
            TextView tvEntranceName = (TextView) view.findViewById(R.id.tv_shop_entrance_name);
            ImageView ivEntranceIcon = (ImageView) view.findViewById(R.id.iv_shop_entrance_icon);
            tvEntranceName.setText(itemBean.title);
            // Shows the placeholder image while loading and the same image on failure;
            // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
            Glide.with(view.getContext())
                    .load(itemBean.img)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .placeholder(R.mipmap.info_list_no_video)
                    .error(R.mipmap.info_list_no_video)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivEntranceIcon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    AuthCheckUtils.authCheck(view.getContext(),itemBean.authCheckParam,itemBean.link);
                    Map<String, String> map = new HashMap<String, String>(2);
                    map.put("page", "home_top");
                    map.put("icon_name", itemBean.title);
                    map.put("icon_value", itemBean.link);
                    WMDAUtils.points(6666L, itemView.getContext(), map);
                }
            });
        }
    }

    @Override
    public void onRefreshView(ShopPageTypeBean bean) {
        if (bean == null) {
            return;
        }
        refreshUI((HomeTitleData) bean.getData());
    }
}
