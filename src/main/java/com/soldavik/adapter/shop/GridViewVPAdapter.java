/*
 * Feeds a grid with one cell per RouterCommonBean followed by an all-services cell, at most ten
 * cells in all. getView reuses cells through a ViewHolder kept in the view's tag, loads each icon
 * with Glide and tags the click area with its position. The click handler opens AllServiceActivity
 * for the extra cell, or saves the bean as last used and routes to it, and then reports the tap.
 * setIconSelector separately loads a normal and a pressed icon and combines them once both have
 * arrived.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soldavik.R;
import com.soldavik.activity.shop.AllServiceActivity;
import com.soldavik.router.RouterUtil;
import com.soldavik.sp.HomeDataSpUtil;
import com.soldavik.utils.DrawableUtil;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GridViewVPAdapter extends BaseAdapter {
    private ArrayList<RouterCommonBean> mDatas;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Cap on cells: getCount returns the data size plus one, but never more than this.
     */
    private static final int MAX_COUNT = 10;

    public GridViewVPAdapter(Context context, ArrayList<RouterCommonBean> list) {
        mDatas = list;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Examples: 3 beans give 4 cells with the all-services cell last, and 9 beans give 10.
        // With 12 beans there are still 10 cells, all filled by beans, so position never equals
        // the size and the all-services cell is not shown.
        return mDatas.size() + 1 <= MAX_COUNT? mDatas.size() + 1: MAX_COUNT;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the data, such as the all-services cell, have no bean, so a new
        // placeholder Object is returned.
        if (position >= mDatas.size()) {
            return new Object();
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {//避免重复创建convertView
            convertView  = mLayoutInflater.inflate(R.layout.item_gridview_header, parent,false);
            holder = new ViewHolder();
            holder.tv = (TextView)convertView.findViewById(R.id.textView);
            holder.ivIcon = (ImageView)convertView.findViewById(R.id.imageView);
            holder.ivRed = (ImageView) convertView.findViewById(R.id.iv_red);
            holder.rlClick = (RelativeLayout) convertView.findViewById(R.id.rl_click);
            // The holder is kept in the view's tag so a recycled convertView skips the lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The cell right after the last bean is the all-services entry with a bundled icon.
        if(position == mDatas.size()) {
            holder.tv.setText("全部服务");
            holder.ivIcon.setImageResource(R.mipmap.icon_service_all);
        } else {
            holder.tv.setText(mDatas.get(position).getName());

            // Caches on disk with DiskCacheStrategy.ALL and shows the default shop icon while
            // loading or on failure.
            Glide.with(mContext).load(mDatas.get(position).getNorIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.shop_icon_default)
                    .error(R.mipmap.shop_icon_default)
                    .into(holder.ivIcon);
        }

        // The red marker is hidden for every cell, recycled ones included.
        holder.ivRed.setVisibility(View.GONE);
        // The position goes in the tag so the click handler reads the cell's current position at
        // click time.
        holder.rlClick.setTag(position);
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                int position = (int) view.getTag();
                if(position == mDatas.size()) {
                    Intent intent = new Intent(mContext, AllServiceActivity.class);
                    mContext.startActivity(intent);
                } else {
                    // The bean is saved as the last used item before routing to its page.
                    HomeDataSpUtil.getInstance().saveLastUseItem(mContext, mDatas.get(position));
                    RouterUtil.Companion.pageTrans(mContext, mDatas.get(position));
                }
                // Any exception while building or sending the event is swallowed, so the tap's
                // navigation above is not undone.
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("page", "home");
                    if (position < mDatas.size()) {
                        map.put("icon_name", mDatas.get(position).getName());
                        map.put("icon_value", mDatas.get(position).getSymbol());
                    } else {
                        // The all-services cell reports fixed name and value strings instead of
                        // bean fields.
                        map.put("icon_name", "更多");
                        map.put("icon_value", "more");
                    }
                    WMDAUtils.points(6666L, mContext, map);
                } catch (Exception e) {
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one cell's child views; non-static, so it keeps a reference to the adapter.
     */
    class ViewHolder {
        public TextView tv;
        public ImageView ivIcon;
        private ImageView ivRed;
        private RelativeLayout rlClick;
    }

    /**
     * Loads the normal and pressed icons in parallel and, once both have arrived in either order,
     * sets a selector built by drawableUtil. The no-argument Handler binds to the calling thread's
     * Looper, so this must run on a thread that has one. If either load never succeeds, the image
     * is never set.
     */
    public void setIconSelector(final Context context, final DrawableUtil drawableUtil, final ImageView imageView,
                                            final String norIconUrl, final String preIconUrl) {
        Handler h = new Handler() {
            // These persist across messages, so the first drawable to arrive waits in the handler
            // until the second one comes.
            Drawable norDrawable = null;
            Drawable preDrawable = null;

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0: {
                        norDrawable = (GlideDrawable)msg.obj;
                    }
                    break;
                    case 1:{
                        preDrawable = (GlideDrawable)msg.obj;
                    }
                    break;
                }
                // A later message for either key replaces that drawable and rebuilds the selector.
                if (null != norDrawable && null != preDrawable) {
                    imageView.setImageDrawable(drawableUtil.getIconSelector(norDrawable, preDrawable));
                }
            }
        };

        Glide.with(context).load(norIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // Results go through the handler with what 0 for the normal icon and 1 for the
                // pressed one.
                Message message = h.obtainMessage();
                message.what = 0;
                message.obj = resource;
                h.sendMessage(message);
            }
        });

        Glide.with(context).load(preIconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                Message message = h.obtainMessage();
                message.what = 1;
                message.obj = resource;
                h.sendMessage(message);
            }
        });
    }
}
