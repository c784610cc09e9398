package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.soldavik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺位置附近地点列表：每行显示地点名称和地址，选中的地点（uid 在 checkedList 中）显示勾选图标。
 * selectedList 记着选中地点的名称。
 */
public class ShopLocationAdapter extends BaseAdapter {

    private Context context;
    private List<PoiInfo> mList;
    private List<String> checkedList = new ArrayList<>();
    private List<String> selectedList = new ArrayList<>();

    public ShopLocationAdapter(Context context, List<PoiInfo> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_location, parent, false);
            holder = new ViewHolder();
            holder.tv_location_name = convertView.findViewById(R.id.tv_location_name);
            holder.tv_location_address = convertView.findViewById(R.id.tv_location_address);
            holder.iv_location_select = convertView.findViewById(R.id.iv_location_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiInfo info = mList.get(position);
        holder.tv_location_name.setText(info.name);
        holder.tv_location_address.setText(info.address);
        holder.iv_location_select.setVisibility(checkedList.contains(info.uid) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public List<String> getCheckedList() {
        return checkedList;
    }

    public void setCheckedList(List<String> checkedList) {
        this.checkedList = checkedList;
    }

    public List<String> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    static class ViewHolder {
        TextView tv_location_name;
        TextView tv_location_address;
        ImageView iv_location_select;
    }
}
