/*
 * Shows a vertical list of names as tappable rows. Each row is a white, centered LinearLayout
 * wrapping one TextView, built in code rather than inflated. The list is held by reference, so the
 * owner can change its contents in place and then call notifyDataSetChanged. Binding styles the
 * row holding one fixed literal name differently from the rest, with orange text and a leading
 * icon. A tap calls WmdaAgent.onViewClick and then the optional listener with the name and its
 * position.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsNameAdapter extends RecyclerView.Adapter<GoodsNameAdapter.GoodsNameViewHolder> {
    List<String> nameList = new ArrayList<>();
    Context context;

    OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list object itself, replacing the empty default list; if that list is
     * null, getItemCount reports zero items.
     */
    public GoodsNameAdapter(Context context, List<String> nameList) {
        this.nameList = nameList;
        this.context = context;
    }

    @Override
    public GoodsNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout linearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        // Sets 15dp of top and bottom padding, converted to pixels for this context's density;
        // there is no horizontal padding because the parent centers the text.
        textView.setPadding(0, DpPxUtil.dip2px(context, 15),0, DpPxUtil.dip2px(context, 15));
        textView.setTextSize(14);

        linearLayout.addView(textView);
        return  new GoodsNameViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(GoodsNameViewHolder holder, final int position) {

        final String name = nameList.get(position);
        holder.textView.setText(name);
        // Both branches set the text color and the drawables because rows are recycled. A row that
        // once showed the icon must have it cleared when it is rebound to another name.
        if (name.equals("自定义名称")) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.common_text_orange));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.spfb_zidingyimingcheng_icon);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.textView.setCompoundDrawablePadding(DpPxUtil.dip2px(context, 2));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The name and position are captured at bind time, so the listener gets the values from
        // this row's most recent bind.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (onItemClickListener!=null) {
                    onItemClickListener.onClick(name, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        if (nameList!=null) {
            return nameList.size();
        }
        return 0;
    }


    /**
     * Takes textView as child 0 of the item, which matches the LinearLayout built in
     * onCreateViewHolder; any other item view would fail the cast.
     */
    public class GoodsNameViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public GoodsNameViewHolder(View itemView) {
            super(itemView);
            LinearLayout linearLayout = (LinearLayout) itemView;
            textView = (TextView) linearLayout.getChildAt(0);
        }
    }

    public interface OnItemClickListener {
        public void onClick(String name, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
