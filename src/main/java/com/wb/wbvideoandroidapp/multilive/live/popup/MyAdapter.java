/*
 * Binds DataFilter items to rows showing each item's name and image, tints the selected row's text
 * red and every other row's white, and reports taps to an OnItemListener. The selection lives in
 * mSelected, which setSelected or a tap can set. A tap refreshes all rows, so the previously
 * selected row turns white again.
 */
package com.wb.wbvideoandroidapp.multilive.live.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wb.wbvideoandroidapp.multilive.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
    private Context context;
    /**
     * -1 matches no position, so no row starts highlighted.
     */
    private int mSelected=-1;
    private List<DataFilter> mList;
    private OnItemListener listener;

    public MyAdapter(Context context , List<DataFilter> list,  OnItemListener listener) {
        this.context = context;
        mList = list;
        this.listener = listener;
    }

    /**
     * Only stores the index; nothing is redrawn here, so the caller must refresh the adapter for
     * the new highlight to appear.
     */
    public void setSelected(int Selected) {
        this.mSelected = Selected;
    }

    @Override
    public int getItemCount() { return mList.size(); }

    @Override
    public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.overlayer_filter_live_new_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder  holder, final int position) {
        holder.mTextView.setText(mList.get(position).getName());
        holder.mImageView.setImageResource(mList.get(position).getImageId());
        // In ARGB, 0xffff0000 is opaque red and 0xffffffff opaque white; each bind sets one of the
        // two, so a recycled row never keeps a stale colour.
        if (position==mSelected) {
            holder.mTextView.setTextColor(0xffff0000);
        }else {
            holder.mTextView.setTextColor(0xffffffff);
        }
        // The listener is told first, then the tapped row turns red at once, and the full refresh
        // rebinds every row, which repaints the old selection white.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                listener.onItem(mList.get(position),position);
                holder.mTextView.setTextColor(0xffff0000);
                mSelected=position;
                notifyDataSetChanged();

            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImageView;

        public ViewHolder(View itemView) {
            super(itemView);

            mTextView = (TextView) itemView.findViewById(R.id.textview_id);
            mImageView = (ImageView) itemView.findViewById(R.id.image_id);
        }
    }

    public interface OnItemListener {
        void onItem(DataFilter dataFilter,int position);
    }
}
