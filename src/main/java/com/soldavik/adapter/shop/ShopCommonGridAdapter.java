/*
 * Renders a grid of common function entries, each with a name, an optional tip and an icon whose
 * look depends on the bean's state string. In state "1" the name gets a color selector and the
 * icon becomes a normal/pressed selector built from two separately loaded images. In state "0" the
 * name is dimmed and one disabled icon is loaded. The two-image case is coordinated through a
 * Handler stored in the ImageView's tag, so only the latest bind of a recycled view can set its
 * drawable. Binding the entry with symbol "mPublish" also stores its url through SpUtils.
 */
package com.soldavik.adapter.shop;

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
import com.soldavik.application.HyApplication;
import com.soldavik.utils.DrawableUtil;
import com.peltavan.RouterCommonBean;
import com.utils.SpUtils;

import java.util.List;

/**
 * 常用功能-Gridview
 */
public class ShopCommonGridAdapter extends BaseAdapter {

    /**
     * Replaced on every state "1" bind and captured by that bind's Handler. The field only passes
     * it along.
     */
    private DrawableUtil drawableUtil;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private List<RouterCommonBean> list;

    /**
     * Context and Activity are read from the fragment once, here. The fragment should be attached
     * by then, because getContext returns null otherwise and the inflater lookup needs a context.
     */
    public ShopCommonGridAdapter(Fragment fragment, List<RouterCommonBean> list){
        this.context = fragment.getContext();
        this.activity = fragment.getActivity();
        this.list = list;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // list must be non-null, as there is no null check here.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        GridHolder holder;
        View view;
        if (convertView == null) {
            holder = new GridHolder();
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            view = mInflater.inflate(R.layout.item_shop_commongrid, null);
            holder.ivIcon = (ImageView) view.findViewById(R.id.iv_shop_common_icon);
            holder.tvTips = (TextView) view.findViewById(R.id.tv_shop_common_tips);
            holder.tvName = (TextView) view.findViewById(R.id.tv_shop_common_name);
            view.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
            view = convertView;
        }

        RouterCommonBean gridBean = list.get(position);
        holder.tvName.setText(gridBean.getName());

        // The tip is shown only when it is non-null and non-empty; otherwise it is GONE and takes
        // no space. Setting visibility on every bind clears a tip left on a recycled cell.
        if (gridBean.getTip() != null && !"".equals(gridBean.getTip())) {
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.tvTips.setText(gridBean.getTip());
        } else {
            holder.tvTips.setVisibility(View.GONE);
        }

        // Switching on a String throws NullPointerException for a null state. A value other than
        // "1" or "0" leaves the name color, icon and icon tag as the recycled view last had them.
        switch (gridBean.getState()) {

            case "1":
                holder.tvName.setTextColor(context.getResources().getColorStateList(R.color.shop_workbench_textselector));
                drawableUtil = new DrawableUtil(HyApplication.getApplication());
                getIconSelector(context,drawableUtil, holder.ivIcon, gridBean.getNorIcon(), gridBean.getPressIcon());
                break;
            case "0":
                // The ARGB string has 0x80 alpha, so the dark gray name is drawn about half
                // transparent.
                holder.tvName.setTextColor(Color.parseColor("#80333333"));
                // Clearing the tag disowns any Handler from an earlier state "1" bind. Its late
                // image results then fail the ownership check and cannot overwrite this disabled
                // icon.
                holder.ivIcon.setTag(R.id.iv_shop_common_icon, null);
                Glide.with(context)
                        .load(gridBean.getUnableIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.ivIcon);
                break;
        }
        // 保存发布入口的地址
        if ("mPublish".equals(gridBean.getSymbol())) {
            // This runs on every bind of that entry, so the stored url follows the most recently
            // shown data.
            SpUtils.setPublishUrl(context, gridBean.getUrl());
        }
        return view;
    }

    /**
     * 动态创建selector
     */
    public void getIconSelector(Context context, final DrawableUtil drawableUtil, final ImageView iconView, String normalIcon, String pressIcon) {

        // Each call creates a new Handler with its own two drawable fields, filled by message
        // code: 0 for the normal image and 1 for the pressed image. The no-argument constructor
        // binds it to the Looper of the thread running getView.
        final Handler handler = new Handler() {
            Drawable normalDrawable = null;
            Drawable pressDrawable = null;

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        normalDrawable = (GlideDrawable) msg.obj;
                        break;
                    case 1:
                        pressDrawable = (GlideDrawable) msg.obj;
                        break;
                }
                // This check runs after the image is stored. If the view has since been rebound,
                // its tag holds a newer Handler or null, and this Handler returns without touching
                // the view.
                if (iconView.getTag(R.id.iv_shop_common_icon) != this) {
                    return;
                }
                // The selector is set only after both images have arrived, in either order. If one
                // load never succeeds, this path never sets the icon.
                if (normalDrawable != null && pressDrawable != null) {
                    iconView.setImageDrawable(drawableUtil.getIconSelector(normalDrawable, pressDrawable));
                }
            }
        };
        // The tag is set before either load starts, so even a result delivered right away passes
        // the ownership check.
        iconView.setTag(R.id.iv_shop_common_icon, handler);
        Glide.with(context).load(normalIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        // Results go through the Handler instead of straight to the view, so both
                        // results meet in the Handler's fields and pass the same ownership check.
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        msg.obj = resource;
                        handler.sendMessage(msg);
                    }
                });
        Glide.with(context).load(pressIcon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        msg.obj = resource;
                        handler.sendMessage(msg);
                    }
                });
    }



    private static class GridHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvTips;
    }
}
