/*
 * Fills a three-column grid of credit figures. Each cell shows the bean's data and content, a
 * comparison label, and a comparison value whose color and marker depend on the bean's type. Type
 * "0" uses the shop_credit_grid_67c15e color with a down marker, type "1" uses common_orange with
 * an up marker, and any other type shows plain text with no marker. A vertical divider follows
 * every cell except the last one in each row, decided from position and COLUMN_NUMBER.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.shop.ShopCreditListBean;

import java.util.List;

/**
 * 首页信用信息展示（门店GridLayout）
 */
public class ShopCreditAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<ShopCreditListBean> list;

    /**
     * 列数(加纵向分隔线时使用)
     */
    private static final int COLUMN_NUMBER = 3;

    /**
     * list may be null. getCount then reports zero, so getView is never called.
     */
    public ShopCreditAdapter(Context context, List<ShopCreditListBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CreditViewHolder creditViewHolder;
        View view;

        // Read before the view is prepared. position stays below getCount, which is list size.
        ShopCreditListBean creditListBean = list.get(position);
        if (convertView == null) {
            creditViewHolder = new CreditViewHolder();
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            view = inflater.inflate(R.layout.item_shop_credit_gridlayout, null);
            creditViewHolder.tvUpper = view.findViewById(R.id.tv_shop_credit_grid_upper);
            creditViewHolder.tvMid = view.findViewById(R.id.tv_shop_credit_grid_mid);
            creditViewHolder.tvLowLeft = view.findViewById(R.id.tv_shop_credit_grid_lowleft);
            creditViewHolder.tvLowRight = view.findViewById(R.id.tv_shop_credit_grid_lowRight);
            creditViewHolder.vDivider = view.findViewById(R.id.v_shop_credit_divider);
            view.setTag(creditViewHolder);
        } else {
            creditViewHolder = (CreditViewHolder) convertView.getTag();
            view = convertView;
        }

        //每行最后一列不显示分隔线
        if (position % COLUMN_NUMBER == (COLUMN_NUMBER - 1)) {
            // With 3 columns, positions 2, 5, 8 and so on hide the divider; for example 5 % 3 ==
            // 2. The else branch shows it again so a recycled row-end cell does not keep it
            // hidden.
            creditViewHolder.vDivider.setVisibility(View.GONE);
        } else {
            creditViewHolder.vDivider.setVisibility(View.VISIBLE);
        }

        creditViewHolder.tvUpper.setText(creditListBean.getData());
        creditViewHolder.tvMid.setText(creditListBean.getContent());
        //动态设置升降标
        Drawable nav_up;
        String type = creditListBean.getType();
        // getCompareData must be non-null, because both the SpannableString and the span length
        // read it.
        SpannableString spanCompareData = new SpannableString(creditListBean.getCompareData());
        // Switching on a String throws NullPointerException if the type is null.
        switch (type) {
            case "0":
                nav_up = context.getResources().getDrawable(R.mipmap.shop_credit_down);
                // The span covers the whole compare string, from 0 to its length.
                // INCLUSIVE_INCLUSIVE only matters if text is later inserted at either end.
                spanCompareData.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.shop_credit_grid_67c15e)), 0, creditListBean.getCompareData().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case "1":
                nav_up = context.getResources().getDrawable(R.mipmap.shop_credit_up);
                spanCompareData.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_orange)), 0, creditListBean.getCompareData().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            default:
                nav_up = null;
                break;
        }
        creditViewHolder.tvLowLeft.setText(creditListBean.getCompareContent());
        creditViewHolder.tvLowRight.setText(spanCompareData);
        if (nav_up != null) {
            // setCompoundDrawables draws nothing without bounds, so the marker is given its
            // minimum width and height first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        }
        // Called for every type, so passing null clears a marker left on a recycled cell.
        creditViewHolder.tvLowRight.setCompoundDrawables(null, null, nav_up, null);

        return view;
    }

    static class CreditViewHolder {
        TextView tvUpper;
        TextView tvMid;
        TextView tvLowLeft;
        TextView tvLowRight;
        View vDivider;
    }

}
