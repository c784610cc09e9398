/*
 * Feeds a list view with one checkbox row per city, labelled with the city name and checked when
 * the city's display id is in a separate list of checked ids. Both lists are held by reference:
 * update swaps in a new city list and refreshes, and the checked-id list can be read or replaced
 * through its getter and setter. getView only reads the checked ids to set each box, so callers
 * change that list themselves and then refresh.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.soldavik.R;
import com.soldavik.bean.PublishCityInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsCitySelectAdapter extends BaseAdapter {
    private Context context;
    private List<PublishCityInfoBean> cityList = new ArrayList<>();
    /**
     * Holds display city ids matched against getDispCityId; the setter stores the caller's list
     * itself, so later edits to it show after the next refresh.
     */
    private List<String> cityCheckedList = new ArrayList<>();
    public List<String> getCityCheckedList() {
        return cityCheckedList;
    }
    public void setCityCheckedList(List<String> cityCheckedList) {
        this.cityCheckedList = cityCheckedList;
    }
    /**
     * Stores the given list itself, then notifies both changed and invalidated so the list view
     * rebuilds its rows from it.
     */
    public void update(List<PublishCityInfoBean> cityListTem) {
        this.cityList = cityListTem;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }
    public GoodsCitySelectAdapter(Context context, List<PublishCityInfoBean> cityList) {
        this.context = context;
        this.cityList = cityList;
    }
    @Override
    public int getCount() {
        // A null city list counts as zero rows, so the view asks for no items.
        return cityList == null ? 0 : cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        final PublishCityInfoBean cityInfoBean = cityList.get(position);
        // Inflates and caches the checkbox only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_select_city, parent, false);
            mHolder.rb_city_select = (CheckBox) convertView.findViewById(R.id.rb_select_box);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.rb_city_select.setText(cityInfoBean.getCityName());
        String cityId = cityInfoBean.getDispCityId();
        // Both branches set the state because recycled rows keep their last check state; a row
        // reused from a checked city showing an unchecked one would otherwise stay checked.
        if (cityCheckedList.contains(cityId)) {
            mHolder.rb_city_select.setChecked(true);
        } else {
            mHolder.rb_city_select.setChecked(false);
        }
        return convertView;
    }

    class ViewHolder {
        public CheckBox rb_city_select;
    }

}
