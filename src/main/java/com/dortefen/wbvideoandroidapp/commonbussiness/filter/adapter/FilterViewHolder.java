/*
 * Holds the four views of one filter row. They are looked up once when the holder is created, so
 * FilterAdapter can rebind them without searching again.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.filter.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout filterRoot;
    public FrameLayout filterPanel;
    public ImageView filterImage;
    public TextView filterName;

    /**
     * The casts assume each id in the item layout belongs to the matching widget type. A mismatch
     * throws ClassCastException when the holder is created.
     */
    public FilterViewHolder(View itemView) {
        super(itemView);
        filterRoot = (LinearLayout) itemView.findViewById(R.id.item_filter_root);
        filterPanel = (FrameLayout) itemView.findViewById(R.id.item_filter_panel);
        filterImage = (ImageView) itemView.findViewById(R.id.item_filter_image);
        filterName = (TextView) itemView.findViewById(R.id.item_filter_name);
    }
}
