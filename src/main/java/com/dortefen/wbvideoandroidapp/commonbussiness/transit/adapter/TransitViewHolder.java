/*
 * Holds the three views of one transit row, looked up once from item_transit_view so binding can
 * reach the frame, image and radio button without searching again.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.transit.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.commonbussiness.R;

public class TransitViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout transitFl;
    public ImageView transitImage;
    public RadioButton transitNameRb;
    /**
     * The fields are public and assigned once here; TransitAdapter reads them directly.
     */
    public TransitViewHolder(View itemView) {
        super(itemView);
        transitFl = itemView.findViewById(R.id.item_transit_fl);
        transitImage =  itemView.findViewById(R.id.item_transit_iv);
        transitNameRb = itemView.findViewById(R.id.item_transit_name_rb);
    }
}
