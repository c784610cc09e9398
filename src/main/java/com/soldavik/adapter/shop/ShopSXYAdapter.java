/*
 * Adapts an article list for a list widget, showing at most the first four entries as rows with a
 * title, two counters, a rounded thumbnail and an optional badge. Rows are recycled through a
 * ViewHolder kept in the row's tag, so every bind must rewrite each field it touches. A tap on a
 * row reads the row's position back from the root view's tag, opens the article detail page built
 * from the article id in a hybrid web activity, and sends two analytics events.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.soldavik.R;
import com.soldavik.bean.shop.ShangXuanYuanBean;
import com.soldavik.ui.glidetransform.GlideRoundTransform;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class ShopSXYAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<ShangXuanYuanBean> mData;
    private Context mContext;

    public ShopSXYAdapter(Context context, ArrayList<ShangXuanYuanBean> mData) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mData = mData;
    }

    @Override
    public int getCount() {
        if (mData != null) {
            // Caps the row count at four. Seven articles give 4 rows, three give 3, and an empty
            // list gives 0.
            return mData.size() < 4 ? mData.size() : 4;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates the row layout and caches its child views in a holder. Recycled
        // rows skip the lookups by reading that holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapte_item_shangxueyuan, null);
            holder.rlRoot = convertView.findViewById(R.id.rl_root);
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tvLiulan = convertView.findViewById(R.id.tv_liulan);
            holder.tvDianzan = convertView.findViewById(R.id.tv_dianzan);
            holder.tvJingPing = convertView.findViewById(R.id.tv_jingping);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvLiulan.setText(mData.get(position).getPv());
        holder.tvDianzan.setText(mData.get(position).getLikeNum());
        // The thumbnail is decoded as a bitmap and rounded with a radius argument of 6. It uses
        // the full disk cache, and the default icon serves as both placeholder and error image.
        Glide.with(mContext)
                .load(mData.get(position).getPic())
                .asBitmap()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 6)})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default) // 占位图
                .error(R.mipmap.shop_icon_default) // 错误图
                .into(holder.ivIcon);
        // Position is stored on the root view so the listener reads the index of the article
        // currently bound to the row, even after the row has been recycled.
        holder.rlRoot.setTag(position);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(170L, mContext);
                // The tag holds an Integer set on every bind, so this unboxing cast matches what
                // was stored.
                int index = (int) v.getTag();
                String url = "https://app.example/app/school/article/detail?id=" + mData.get(index).getId();
                mContext.startActivity(CommonHybridActicity.newIntent(mContext, "", url, "true"));

                // The logged suffix counts from one: the first row logs 1 and the fourth row logs
                // 4.
                LogUmengAgent.ins().log(LogUmengEnum.DP_NEW, LogUmengAgent.ins().genKeyValueMap("SJXY_JC","sjxy_kc"+(index +1 )));
            }
        });

        // Both branches set the visibility because a recycled row may still show the badge from
        // its previous article. Only an exact match on the grade string shows it.
        if("精品".equals(mData.get(position).getArticleGrade())) {
            holder.tvJingPing.setVisibility(View.VISIBLE);
        } else {
            holder.tvJingPing.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Static holder for one row's child views, attached to the row as its tag.
     */
    private static class ViewHolder {
        RelativeLayout rlRoot;
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvLiulan;
        TextView tvDianzan;
        TextView tvJingPing;

    }


}
