/*
 * Shows shop goods in a grid, where each cell holds a title, a price, a view-count line and an
 * image loaded with Glide. Tapping a cell logs an event and opens GoodsDetailPlusActivity, passing
 * the item's id under the key "goodsId". The goods list is held by reference, and a null list
 * displays no cells.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.activity.mycenter.GoodsDetailPlusActivity;
import com.soldavik.bean.shop.ShopGoodBean;
import com.utils.PageSwitchUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopGoodsGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<ShopGoodBean> shopGoodsList;

    /**
     * Fragment.getContext returns null when the fragment is not attached, and the getSystemService
     * call would then throw, so build this adapter only while attached.
     */
    public ShopGoodsGridAdapter(Fragment fragment, List<ShopGoodBean> shopGoods) {
        context = fragment.getContext();
        shopGoodsList = shopGoods;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The null check lets the adapter be created before data arrives, since getView is never
        // called with a zero count.
        return shopGoodsList == null ? 0 : shopGoodsList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the ShopGoodBean, so callers must read the bean
        // from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_goodsgrid, null);
            holder.ivShopGoodsIcon = (ImageView)convertView.findViewById(R.id.iv_shop_goods_icon);
            holder.tvShopGoodsTitle = (TextView)convertView.findViewById(R.id.tv_shop_goods_title);
            holder.tvShopGoodsPrice = (TextView)convertView.findViewById(R.id.tv_shop_goods_price);
            holder.tvShopGoodsBrowse = (TextView)convertView.findViewById(R.id.tv_shop_goods_browse);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopGoodBean shopGoodBean = shopGoodsList.get(position);
        // Fills the single format argument of the shop_goods_browse resource with the item's pv
        // value.
        String views = String.format(context.getResources().getString(R.string.shop_goods_browse), shopGoodBean.getPv());
        holder.tvShopGoodsTitle.setText(shopGoodBean.getTitle());
        holder.tvShopGoodsPrice.setText(shopGoodBean.getPrice());
        holder.tvShopGoodsBrowse.setText(views);
        // Glide cancels any earlier request on a reused ImageView, so a recycled cell does not end
        // up showing an image from its previous item.
        Glide.with(context).load(shopGoodBean.getPic()).into(holder.ivShopGoodsIcon);
        convertView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.DP110_WDSP_CKSP);
                // Passes the goods id as a string extra through
                // PageSwitchUtils.goToActivityWithString.
                Map<String, String> map = new HashMap<String, String>();
                map.put("goodsId", shopGoodBean.getId());
                PageSwitchUtils.goToActivityWithString(context, GoodsDetailPlusActivity.class, map);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivShopGoodsIcon;
        TextView tvShopGoodsTitle;
        TextView tvShopGoodsPrice;
        TextView tvShopGoodsBrowse;
    }
}
