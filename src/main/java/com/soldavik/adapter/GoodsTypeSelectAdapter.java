/*
 * Backs a list of category checkboxes: each row shows a GoodsCateBean's name and is checked when
 * the bean's dispCateId is in cateCheckedList. The adapter only reads that list; callers read or
 * replace it through the getter and setter. setCateCheckedList does not refresh the view, so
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
import com.soldavik.bean.GoodsCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */

public class GoodsTypeSelectAdapter extends BaseAdapter {
    /**
     * The constructor and update replace this reference; it may be null, which getCount reports as
     * zero rows.
     */
    private List<GoodsCateBean> cateList = new ArrayList<>();
    /**
     * Holds dispCateId strings, not positions; the getter returns this same instance, so edits
     * made through it show on the next getView.
     */
    private List<String> cateCheckedList = new ArrayList<>();
    private Context context;

    public GoodsTypeSelectAdapter(Context context, List<GoodsCateBean> cateList) {
        this.context = context;
        this.cateList = cateList;
    }

    public List<String> getCateCheckedList() {
        return cateCheckedList;
    }

    public void setCateCheckedList(List<String> cateCheckedList) {
        this.cateCheckedList = cateCheckedList;
    }

    /**
     * Swaps in the new list reference and signals both a data change and an invalidation so the
     * attached view redraws.
     */
    public void update(List<GoodsCateBean> cateList) {
        this.cateList = cateList;
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return cateList == null ? 0 : cateList.size();
    }

    @Override
    public Object getItem(int position) {
        return cateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever update swaps in a new list.
        return position;
    }

    class ViewHolder {
        public CheckBox rb_cate_select;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        GoodsCateBean cateInfo = cateList.get(position);

        // Inflation and findViewById happen only for a new row; a recycled row gets its holder
        // back from the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_city, parent, false);
            holder.rb_cate_select = (CheckBox) convertView.findViewById(R.id.rb_select_box);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.rb_cate_select.setText(cateInfo.getCateName());

        String cateId = cateInfo.getDispCateId();

        // Checked state is set in both branches because a recycled CheckBox keeps the state of the
        // row it last showed.
        if (cateCheckedList.contains(cateId)) {
            holder.rb_cate_select.setChecked(true);
        }
        else {
            holder.rb_cate_select.setChecked(false);
        }

        return convertView;
    }
}
