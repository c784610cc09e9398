/*
 * Backs a grid of entries built from RouterCommonBean items that are held by reference from the
 * caller. getView reuses row views through a GridHolder tag and sets the name and a count badge.
 * By the item's state, it then shows either a dimmed disabled icon or a text color selector plus
 * an icon selector. The icon selector needs two images, so getIconSelector loads both through
 * Glide and sends each result to a Handler, which builds the selector once both have arrived. The
 * icon view's tag under R.id.iv_shop_common_icon names the one Handler allowed to set the image,
 * so a load that finishes after the view was rebound is dropped.
 */
package com.soldavik.adapter.shangji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.DrawableUtil;
import com.peltavan.RouterCommonBean;
import com.utils.SpUtils;

import java.util.List;

/**
 * MyShangjiAdapter
 * <p>
 * 商机Fragement页下 "我的商机"
 */
public class MyShangjiAdapter extends BaseAdapter {

    private Activity activity;
    private Context context;
    private LayoutInflater mInflater;

    //协议数据列表
    private List<RouterCommonBean> list;
    private DrawableUtil drawableUtil;

    public MyShangjiAdapter(Fragment fragment, List<RouterCommonBean> list) {
        context = fragment.getContext();
        activity = fragment.getActivity();
        this.list = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    private static class GridHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvTips;
    }


    /**
     * 显示视图
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // cached in a GridHolder tag. Otherwise the cached holder is reused, which means every
        // field below must be set on each call.
        GridHolder holder = null;
        if (convertView == null) {
            holder = new GridHolder();
            convertView = mInflater.inflate(R.layout.adapter_my_shangji_item, null);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_shop_common_icon);
            holder.tvTips = (TextView) convertView.findViewById(R.id.tv_shop_common_tips);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_shop_common_name);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }

        RouterCommonBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        //如果有tips提示信息,显示tips提示信息
        int number = bean.getNumber();
        // Badge rule: zero or less hides the badge, 1 to 99 shows the number, and 100 or more
        // shows 99+. For example, 7 shows 7 and 250 shows 99+.
        if (number <= 0) {
            holder.tvTips.setVisibility(View.GONE);
        } else {
            holder.tvTips.setVisibility(View.VISIBLE);
            if (number < 100) {
                holder.tvTips.setText("" + number);
            } else {
                holder.tvTips.setText("99+");
            }
        }
        //根据开通状态设置名称颜色和图标
        final String state = bean.getState();
        // Clearing the tag before the switch cuts off any selector still loading for the item this
        // view showed before, because that Handler no longer matches the tag. State 0 depends on
        // this, since it sets no new tag of its own.
        holder.ivIcon.setTag(R.id.iv_shop_common_icon, null);
        // States other than 0 and 1 change neither the name color nor the icon, so a reused row
        // keeps whatever it showed last.
        switch (state) {
            case "0":
                // Disabled entries get a half-transparent gray name and the unable icon.
                holder.tvName.setTextColor(Color.parseColor("#80333333"));
                Glide.with(context).load(bean.getUnableIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivIcon);
                break;
            case "1":
                holder.tvName.setTextColor(context.getResources().getColorStateList(R.color.shop_workbench_textselector));
                drawableUtil = new DrawableUtil(HyApplicationContext.getApplication());
                getIconSelector(context, drawableUtil, holder.ivIcon, bean.getNorIcon(), bean.getPressIcon());
                break;

            default:
                break;
        }
        //我要发布
        if ("mPublish".equals(bean.getSymbol())) {
            SpUtils.setPublishUrl(context, bean.getUrl());
        }
        return convertView;
    }

    //加载常态和按下图标，两者都就绪后设置为选择器
    public void getIconSelector(final Context context, final DrawableUtil drawableUtil, final ImageView imageView,
                                final String norIconUrl, final String preIconUrl) {
        // The Handler is created on the calling thread, which in getView is the UI thread, so both
        // results are handled there one after another. The two Drawable fields live in this
        // Handler instance and collect one result each.
        final Handler handler = new Handler() {
            Drawable norDrawable = null;
            Drawable preDrawable = null;

            @Override
            public void handleMessage(Message msg) {
                // A message with what 0 carries the normal icon and what 1 carries the pressed
                // icon. They may arrive in either order.
                switch (msg.what) {
                    case 0:
                        norDrawable = (GlideDrawable) msg.obj;
                        break;
                    case 1:
                        preDrawable = (GlideDrawable) msg.obj;
                        break;
                    default:
                        break;
                }
                if (null != norDrawable && null != preDrawable
                        && imageView.getTag(R.id.iv_shop_common_icon) == this) {
                    Drawable iconSelector = drawableUtil.getIconSelector(norDrawable, preDrawable);
                    imageView.setImageDrawable(iconSelector);
                }
            }
        };

        // The tag must be set before the loads start so that the check in handleMessage accepts
        // their results.
        imageView.setTag(R.id.iv_shop_common_icon, handler);
        Glide.with(context).load(norIconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Each result is posted as a message rather than stored directly, so both go
                // through the single place that checks readiness and the tag.
                Message message = handler.obtainMessage();
                message.what = 0;
                message.obj = resource;
                handler.sendMessage(message);
            }
        });
        Glide.with(context).load(preIconUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = resource;
                handler.sendMessage(message);
            }
        });
    }

}
