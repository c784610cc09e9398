/*
 * Renders a customer's tags as text chips. Each chip takes its text and background colours from
 * the bean when they are given and otherwise returns to the layout's defaults. The view holder
 * captures those defaults when it is created, so a recycled chip can be restored after a coloured
 * tag has used it.
 */
package com.soldavik.adapter.customer;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.customer.CustomerTagItemBean;

import java.util.List;

public class HyCustomerTagListAdapter extends RecyclerView.Adapter<HyCustomerTagListAdapter.CustomerTagViewHolder> {

    protected List<CustomerTagItemBean> beans;

    public HyCustomerTagListAdapter(List<CustomerTagItemBean> beans){
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public CustomerTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hy_customer_tag, parent, false);
        return new CustomerTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerTagViewHolder holder, int position) {
        CustomerTagItemBean bean = beans.get(position);
        // A null tag returns without resetting anything, so the chip keeps whatever an earlier
        // bind set.
        if (bean == null){
            return;
        }
        holder.tvTag.setText(bean.value);
        if (!TextUtils.isEmpty(bean.color)) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything it cannot parse.
            holder.tvTag.setTextColor(Color.parseColor(bean.color));
        } else {
            holder.tvTag.setTextColor(holder.defaultTextColors);
        }
        if (!TextUtils.isEmpty(bean.backgroundColor)) {
            // mutate() gives this chip its own drawable state, so setColor does not recolour other
            // views that share the same background. The cast requires the layout's background to
            // be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) holder.tvTag.getBackground().mutate();
            drawable.setColor(Color.parseColor(bean.backgroundColor));
        } else {
            // A fresh drawable is built from the saved ConstantState, which undoes any colour set
            // through mutate() on an earlier bind.
            holder.tvTag.setBackground(holder.defaultBackground == null ? null
                    : holder.defaultBackground.newDrawable(holder.tvTag.getResources()));
        }
    }

    public static class CustomerTagViewHolder extends RecyclerView.ViewHolder{
        TextView tvTag;
        ColorStateList defaultTextColors;
        Drawable.ConstantState defaultBackground;

        public CustomerTagViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tv_customer_tag);
            // Captured here, before any bind changes the text colours or background.
            defaultTextColors = tvTag.getTextColors();
            Drawable background = tvTag.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
        }
    }
}
