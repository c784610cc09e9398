package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavik.R;

import java.util.List;

/**
 * 服务范围说明：每行一条说明文字
 */
public class ServiceIntroductionAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public ServiceIntroductionAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_introduction, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_service_introduction)).setText(list.get(position));
        return convertView;
    }
}
