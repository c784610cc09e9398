package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.PopupCouponListData;

import java.util.ArrayList;

/**
 * 优惠券弹窗的列表：每张待领取的券一行
 */
public class PopupCouponAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<PopupCouponListData> mList;

    public PopupCouponAdapter(Context context, ArrayList<PopupCouponListData> list) {
        mContext = context;
        mList = list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_coupon, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getId());
        return convertView;
    }
}
