/*
 * A numeric keypad for entering a price, drawn as twelve fixed keys: digits 1 to 9, a decimal
 * point, 0 and a close key. Each key is a 59.5dp tall LinearLayout holding one large TextView. A
 * tap passes the key's string to the listener, and the caller does any editing of the price. The
 * close key shows an icon instead of text but still passes its literal string "close".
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

public class GoodsPublishPriceAdapter extends RecyclerView.Adapter<GoodsPublishPriceAdapter.GoodsPublishChoiceViewHolder> {

    /**
     * The array order sets each key's position: position 9 is "." and position 11 is "close". The
     * item count of 12 comes from this array's length.
     */
    final String[] strs = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "close"};


    Context context;

    OnItemClickListener onItemClickListener;

    public GoodsPublishPriceAdapter(Context context) {
        this.context = context;
    }


    @Override
    public GoodsPublishChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackground(context.getResources().getDrawable(R.drawable.address_white_selector));
        // dip2px takes a float here so that the half dp is kept before conversion to pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpPxUtil.dip2px(context, 59.5F));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        textView.setTextSize(24);

        linearLayout.addView(textView);

        return new GoodsPublishChoiceViewHolder(linearLayout);
    }

    @Override
    public void onBindViewHolder(GoodsPublishChoiceViewHolder holder, final int position) {

        final String str = strs[position];
        // The key is compared with equals on the literal, so the listener can test for the same
        // string to tell the close key from a digit.
        if (str.equals("close")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.goods_publish_keyboard);
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.textView.setText(str);
        }

        // The handler is set on the whole item, not just the text, so the full key area responds
        // to taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (onItemClickListener!=null) {
                    onItemClickListener.onClick(str);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // The array is final and never null, so this always returns 12.
        if (strs!=null) {
            return strs.length;
        }
        return 0;
    }

    public class GoodsPublishChoiceViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        /**
         * Holds the same object as the superclass's itemView, stored again here.
         */
        View itemView;

        public GoodsPublishChoiceViewHolder(View itemView) {
            super(itemView);
            LinearLayout linearLayout = (LinearLayout) itemView;
            textView = (TextView) linearLayout.getChildAt(0);
            this.itemView = itemView;
        }
    }

    public  interface  OnItemClickListener{
        public void onClick(String name);
    }

    public void setOnItemClickListener(GoodsPublishPriceAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
