/*
 * Feeds a list of Baidu map points of interest into a list widget. The constructor takes a
 * snapshot of the given list, and getView binds each entry's name and address into a row inflated
 * from lbg_map_core_item_shop_location. Recycled rows are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.dortefen.lbg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dortefen.lbg.R;

import java.util.ArrayList;
import java.util.List;

public class ShopLocationAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter keeps its own copy of the caller's list, so later changes to that list never
     * reach it; a null list makes addAll throw.
     */
    private List<PoiInfo> mList = new ArrayList<>();

    public ShopLocationAdapter(Context context, List<PoiInfo> list) {
        this.context = context;
        mList.clear();
        mList.addAll(list);
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        // Ids are simply the positions 0 to n-1.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PoiInfo bean = mList.get(position);
        ViewHolder holder = null;

        // Inflation and findViewById run only for a new row. A recycled row already carries its
        // holder in its tag, which is set just below.
        if (convertView == null) {
            holder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.lbg_map_core_item_shop_location, parent, false);
            holder.item_location_shop_name = (TextView) convertView.findViewById(R.id.item_location_shop_name);
            holder.item_location_shop_address = (TextView) convertView.findViewById(R.id.item_location_shop_address);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.item_location_shop_name.setText(bean.name);
        holder.item_location_shop_address.setText(bean.address);

        return convertView;
    }

    class ViewHolder {
        public TextView item_location_shop_name;
        public TextView item_location_shop_address;

        ViewHolder() {
        }
    }
}
