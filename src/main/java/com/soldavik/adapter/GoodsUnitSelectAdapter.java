/*
 * Backs a list of unit checkboxes: each row shows a GoodsUnitBean's name and is checked when the
 * bean's getUnit value is in unitCheckedList. The adapter only reads that list; callers read or
 * replace it through the getter and setter. setUnitCheckedList does not refresh the view, so
 * update or notifyDataSetChanged is needed before the change shows.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.soldavik.R;
import com.soldavik.bean.GoodsUnitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品单位
 */

public class GoodsUnitSelectAdapter extends BaseAdapter {
    /**
     * The constructor and update replace this reference; it may be null, which getCount reports as
     * zero rows.
     */
    private List<GoodsUnitBean> unitList = new ArrayList<>();
    /**
     * Holds unit strings from getUnit, not positions; the getter returns this same instance, so
     * edits made through it show on the next getView.
     */
    private List<String> unitCheckedList = new ArrayList<>();
    private Context context;

    public GoodsUnitSelectAdapter(Context context, List<GoodsUnitBean> unitList) {
        this.context = context;
        this.unitList = unitList;
    }

    public List<String> getUnitCheckedList() {
        return unitCheckedList;
    }

    public void setUnitCheckedList(List<String> unitCheckedList) {
        this.unitCheckedList = unitCheckedList;
    }

    /**
     * Swaps in the new list reference and signals both a data change and an invalidation so the
     * attached view redraws.
     */
    public void update(List<GoodsUnitBean> unitList) {
        this.unitList = unitList;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return unitList == null ? 0 : unitList.size();
    }

    @Override
    public Object getItem(int position) {
        return unitList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever update swaps in a new list.
        return position;
    }

    class ViewHolder {
        public CheckBox rb_unit_select;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        GoodsUnitBean unitInfo = unitList.get(position);

        // Inflation and findViewById happen only for a new row; a recycled row gets its holder
        // back from the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city, parent, false);
            holder.rb_unit_select = (CheckBox) convertView.findViewById(R.id.rb_select_box);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rb_unit_select.setText(unitInfo.getUnitName());

        String unitId = unitInfo.getUnit();

        // Checked state is set in both branches because a recycled CheckBox keeps the state of the
        // row it last showed.
        if (unitCheckedList.contains(unitId)) {
            holder.rb_unit_select.setChecked(true);
        }
        else {
            holder.rb_unit_select.setChecked(false);
        }

        return convertView;
    }
}
