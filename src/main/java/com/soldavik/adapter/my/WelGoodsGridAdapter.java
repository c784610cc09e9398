/*
 * Fills a grid with welfare goods, one cell per WelfareGoodsBean, and opens a good's detail page
 * in a hybrid web screen when its cell is tapped. The adapter takes its context from the host
 * fragment. It inflates each cell once and keeps the cell's child views in a GridHolder stored as
 * the cell's tag. Every getView call then rebinds the text, image and click target. The list is
 * kept by reference, so caller changes appear on the next refresh.
 */
package com.soldavik.adapter.my;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.bean.my.WelfareGoodsBean;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelGoodsGridAdapter extends BaseAdapter {
    private Context context;
    private List<WelfareGoodsBean> list;
    private LayoutInflater mInflater;

    public WelGoodsGridAdapter(Fragment context, List<WelfareGoodsBean> list) {
        this.context = context.getContext();
        this.list = list;
        // The string key equals Context.LAYOUT_INFLATER_SERVICE, and this.context must already be
        // taken from the fragment before this lookup runs.
        this.mInflater = ((LayoutInflater) this.context.getSystemService("layout_inflater"));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridHolder holder;
        // A null convertView means no recycled cell is available, so a new cell is inflated and
        // its child views are looked up once and kept in the holder.
        if (convertView == null) {
            holder = new GridHolder();
            convertView = mInflater.inflate(R.layout.item_my_welfare_goods, null);
            holder.rlRoot = convertView.findViewById(R.id.rl_root);
            holder.ivIcon = convertView.findViewById(R.id.iv_goods_icon);
            holder.tvTitle = convertView.findViewById(R.id.tv_goods_title);
            holder.tvTongbao = convertView.findViewById(R.id.tv_goods_tongbao);
            holder.tvPrice = convertView.findViewById(R.id.tv_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (GridHolder) convertView.getTag();
        }

        final WelfareGoodsBean bean = list.get(position);
        holder.tvTitle.setText(bean.getName());
        // The amount is shown as a number followed by a fixed suffix, so an amount of 50 appears
        // as "50" plus that suffix.
        holder.tvTongbao.setText(bean.getAmount() + "通宝");
        holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tvPrice.setText("￥" + bean.getMarketPrice());
        // 加载图片
        Glide.with(context)
                .load(bean.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivIcon);

        // The click handler reads the good from this tag rather than from the method, so the tag
        // must be set on every bind for a recycled cell to open the right item.
        holder.rlRoot.setTag(bean);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WelfareGoodsBean wBean = (WelfareGoodsBean) v.getTag();
                // A tap with no bean on the tag does nothing; otherwise the detail url goes to the
                // hybrid screen, along with flags that show the title bar and its close button.
                if (wBean == null) return;
                Map<String,Object> map = new HashMap<>();
                map.put("isTitleBarShow","true");
                map.put("isTitleCloseShow","true");
                map.put("url",wBean.getmDetailUrl());
                context.startActivity(BaseHybridActivity.newIntent(context,map,CommonHybridActicity.class));
            }
        });
        return convertView;
    }

    private static class GridHolder {
        RelativeLayout rlRoot;
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTongbao;
        TextView tvPrice;
    }
}
