/*
 * Renders one column of filter choices as text rows in a RecyclerView, coloring each row by its
 * FilterBean click type and by whether its index equals checkedPosition. Rows of the unclickable
 * type are shown gray and get no click listener in this bind, while the other rows report their
 * index to the registered onItemClickListener. After a choice, the owner calls setCheckedPosition,
 * which stores the index and rebinds every row so the orange highlight moves.
 */
package com.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    Context context;
    List<FilterBean> filterBeanList;
    /**
     * A list index rather than a bean id; starting at 0 means the first row is highlighted before
     * any click.
     */
    int checkedPosition = 0;

    FilterAdapter(Context context, List<FilterBean> filterBeanList) {
        this.context = context;
        this.filterBeanList = filterBeanList;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_filter, viewGroup, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder filterViewHolder, final int position) {
        FilterBean filterBean = filterBeanList.get(position);
        filterViewHolder.textView.setText(filterBean.getContent());
        // The background is reset on every bind because holders are reused between rows.
        filterViewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        if (filterBean.getClickType() == FilterBean.FILTER_CLICK_TYPE_UNCLICKABLE) {
            filterViewHolder.textView.setTextColor(context.getResources().getColor(R.color.common_text_gray));
            filterViewHolder.textView.setClickable(false);
        } else {
            // Only clickable rows can show the orange highlight, so an unclickable row at
            // checkedPosition stays gray.
            if (position == checkedPosition) {
                filterViewHolder.textView.setTextColor(context.getResources().getColor(R.color.common_text_orange));
            } else {
                filterViewHolder.textView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            }
            filterViewHolder.textView.setClickable(true);
            filterViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onItemClickListener != null) {
                        // The position captured here is the bind-time index, which stays current
                        // because setCheckedPosition refreshes every row.
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (filterBeanList != null) {
            return filterBeanList.size();
        }
        return 0;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    FilterAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(FilterAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    interface onItemClickListener {
        void onClick(int position);
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // The whole list is rebound because both the previously checked row and the new one change
        // color.
        notifyDataSetChanged();
    }
}
