package com.ixralia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixralia.bean.GrabDetailInfoBean;

import java.util.List;

/**
 * 抢单详情的基本信息：每行“标题：内容”
 */
public class GrabDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<GrabDetailInfoBean> infoList;

    public GrabDetailAdapter(Context context, List<GrabDetailInfoBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public GrabDetailInfoBean getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        GrabDetailInfoBean info = getItem(position);
        row.setPadding(0, 12, 0, 12);
        row.setText(info.getTitle() + "：" + info.getContent());
        return row;
    }
}
