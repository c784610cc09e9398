/*
 * Shows a list of frame bitmaps in a RecyclerView, one ImageView per item. notifyImageData swaps
 * in a new list and rebinds every row. getItemCount reports zero until a list is set. Each bind
 * reads the bitmap at that position straight from the held list.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;

import java.util.List;

public class PopFrameAdapter extends RecyclerView.Adapter<PopFrameAdapter.ViewHolder> {
    private static final String TAG = "PopFrameAdapter";
    private final Context mContext;
    /**
     * Set only through notifyImageData and stored as the given reference. It is null until that
     * first call.
     */
    private List<FrameImageData> mData;
    private List<Bitmap> mList;

    public PopFrameAdapter(Context context) {
        mContext = context;
    }

    /**
     * Passing null empties the list view through getItemCount. A non-null list is read directly on
     * every bind.
     */
    public void notifyImageData(List<FrameImageData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_frame, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.frame.setImageBitmap(mData.get(position).getBitmap());
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView frame;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.iv_frame_image);
        }
    }
}
