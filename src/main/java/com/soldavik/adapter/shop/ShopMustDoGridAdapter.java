/*
 * Shows the setup steps a shop must finish as a grid of cells. Each ShopMustDoBean has a state
 * ("1" done, "0" not done) that sets the status badge and label. It also has one of four name
 * keys, which picks the cell's icon pair, its title and its click target. Clicking a cell logs an
 * event for that key, then opens certification, shop info, the goods list or the dynamic list. The
 * click does not depend on the state. Certification casts the context to Activity, so the adapter
 * must be built with an Activity context.
 */
package com.soldavik.adapter.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.activity.mycenter.GoodsListActivity;
import com.soldavik.activity.mycenter.ShopInfoListActivity;
import com.soldavik.activity.shop.ShopDynamicListActivity;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.shop.ShopMustDoBean;
import com.soldavik.utils.DrawableUtil;
import com.utils.PageSwitchUtils;
import com.utils.eventbus.CreditActionEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopMustDoGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<ShopMustDoBean> list;
    /**
     * Rebuilt at the start of every getView with the application context and used only to build
     * the icon drawables.
     */
    private DrawableUtil drawableUtil;

    public ShopMustDoGridAdapter(Context context, List<ShopMustDoBean> list) {
        this.context = context;
        this.list = list;
        mInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        drawableUtil = new DrawableUtil(HyApplication.getApplication());
        final ShopMustDoBean info = list.get(position);
        GridHolder holder;
        // Inflates only when no recycled view is given and keeps the child views in the tag for
        // later binds.
        if (convertView == null) {
            holder = new GridHolder();
            convertView = mInflater.inflate(R.layout.item_shop_mustdogrid, null);
            holder.ivIcon = (ImageView)convertView.findViewById(R.id.iv_shop_mustdo_icon);
            holder.ivStatus = (ImageView)convertView.findViewById(R.id.iv_shop_mustdo_status);
            holder.tvName = (TextView)convertView.findViewById(R.id.tv_shop_mustdo_title);
            holder.tvStatus = (TextView)convertView.findViewById(R.id.tv_shop_mustdo_status);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }
        // Only "1" and "0" update the badge and label; any other state leaves a recycled cell's
        // previous values, and a null state throws.
        switch (info.getState()) {
            case "1":
                // The badge image is set again here because an earlier bind with state "0" may
                // have hidden it.
                holder.ivStatus.setVisibility(View.VISIBLE);
                holder.ivStatus.setImageResource(R.mipmap.shop_mustdo_status);
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(Color.parseColor("#999999"));
                break;
            case "0":
                // GONE, not INVISIBLE, so the hidden badge takes no space in the cell.
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvStatus.setText("未完成");
                holder.tvStatus.setTextColor(Color.parseColor("#FF552E"));
                break;
        }
        // The name key picks the icon and title; an unknown key keeps the recycled cell's previous
        // icon and text.
        switch (info.getName()) {
            case "isBusiAuth":
                // DrawableUtil.getIconSelector receives the default and the pressed drawable of
                // this step's icon.
                holder.ivIcon.setImageDrawable(drawableUtil.getIconSelector(context.getResources().getDrawable(R.mipmap.shop_mustdo_credit_avi_def), context.getResources().getDrawable(R.mipmap.shop_mustdo_credit_avi_pre)));
                holder.tvName.setText("商户认证");
                break;
            case "isShopMsgFin":
                holder.ivIcon.setImageDrawable(drawableUtil.getIconSelector(context.getResources().getDrawable(R.mipmap.shop_mustdo_info_avi_def), context.getResources().getDrawable(R.mipmap.shop_mustdo_info_avi_pre)));
                holder.tvName.setText("店铺信息");
                break;
            case "isFirstGoodFin":
                holder.ivIcon.setImageDrawable(drawableUtil.getIconSelector(context.getResources().getDrawable(R.mipmap.shop_mustdo_firstgood_avi_def), context.getResources().getDrawable(R.mipmap.shop_mustdo_firstgood_avi_pre)));
                holder.tvName.setText("首件商品");
                break;
            case "isFirstDynamicFin":
                holder.ivIcon.setImageDrawable(drawableUtil.getIconSelector(context.getResources().getDrawable(R.mipmap.shop_mustdo_firstdynamic_avi_def), context.getResources().getDrawable(R.mipmap.shop_mustdo_firstdynamic_avi_pre)));
                holder.tvName.setText("首条动态");
                break;
        }
        // Each bind replaces the listener, which captures the current bean, so recycled cells act
        // on the item now shown.
        convertView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                switch (info.getName()) {
                    case "isBusiAuth":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_SHRZ_KDBZQY);
                        goToValidateActivity();
                        break;
                    case "isShopMsgFin":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_DPXX_KDBZQY);
                        goToShopInfoActivity();
                        break;
                    case "isFirstGoodFin":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_SJSP_KDBZQY);
                        goToGoodsActivity();
                        break;
                    case "isFirstDynamicFin":
                        LogUmengAgent.ins().log(LogUmengEnum.DP_FWDT_KDBZQY);
                        goTODynamicActivity();
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Configures CertifyApp with the user id and a ticket from LoginClient, then starts the
     * certification list.
     */
    private void goToValidateActivity() {
        CertifyApp.getInstance().config("YOUR_CERTIFY_APP_KEY", LoginClient.getUserID(context),
                LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".merchant.example", "PPU"));
        // Throws ClassCastException if the adapter was built with a context that is not an
        // Activity.
        CertifyApp.startCertify((Activity)context, CertifyItem.LIST, null);
        // Posted as soon as startCertify returns, not when certification finishes.
        EventBus.getDefault().post(new CreditActionEvent());
    }

    private void goToShopInfoActivity() {
        PageSwitchUtils.goToActivity(context, ShopInfoListActivity.class);
    }

    private void goToGoodsActivity() {
        PageSwitchUtils.goToActivity(context, GoodsListActivity.class);
    }

    private void goTODynamicActivity() {
        // Uses the activity's own start method rather than PageSwitchUtils, unlike the other two
        // navigation helpers.
        ShopDynamicListActivity.startThisActivity(context);
    }

    private static class GridHolder {
        ImageView ivIcon;
        ImageView ivStatus;
        TextView tvName;
        TextView tvStatus;
    }
}
