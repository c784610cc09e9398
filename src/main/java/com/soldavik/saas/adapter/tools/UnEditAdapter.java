package com.soldavik.saas.adapter.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltavan.RouterCommonBean;
import com.soldavik.saas.R;

import java.util.List;

/**
 * 我的服务(非编辑状态): the chosen services' icons and names in the grid, without the operate button
 * (the SaaS and the main app's all services pages).
 */
public class UnEditAdapter extends BaseAdapter {

    private Context mActivity;
    private List<RouterCommonBean> mDatas;

    public UnEditAdapter(Context mContext, List<RouterCommonBean> mDatas) {
        this.mActivity = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_saas_service_unedit, parent, false);
        }
        ImageView ivIcon = convertView.findViewById(R.id.iv_logo);
        TextView tvTitle = convertView.findViewById(R.id.tv_text);
        Glide.with(mActivity).load(mDatas.get(position).getNorIcon()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default).into(ivIcon);
        tvTitle.setText(mDatas.get(position).getName());
        return convertView;
    }
}
