/*
 * Shows a horizontal strip of video thumbnails in a RecyclerView, backed by a list of bitmaps that
 * callers fill through addBitmaps or updateBitmaps. When a row scrolls outside the layout
 * manager's visible range and is recycled, the listener is told the position and the slot's bitmap
 * is swapped for the shared placeholder set through setFirstbitmap. The bitmap list is the only
 * data source, so getItemCount, binding and recycling all index into it. clearBitmaps empties the
 * list without recycling anything, while destoryBitmap recycles every bitmap first.
 */
package com.example.wbvideo.cutterview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.wbvideo.R;
import com.example.wbvideo.utils.TrimVideoUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoTrimmerAdapter extends RecyclerView.Adapter {
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private LayoutInflater mInflater;
    private onViewRecycled onViewRecycledlistener;
    /**
     * Placeholder put into slots whose thumbnails were released; it must be set before any
     * off-screen row is recycled, since removeIndexBitmap compares against it.
     */
    private Bitmap firstbitmap;

    public void setFirstbitmap(Bitmap firstbitmap) {
        this.firstbitmap = firstbitmap;
    }

    private LinearLayoutManager mLayoutManagermanager;


    /**
     * All three arguments are stored only when none of them is null; otherwise every field set
     * here stays unset.
     */
    public VideoTrimmerAdapter(Context context, onViewRecycled ll, LinearLayoutManager m) {
        if(context != null && ll != null && m != null){
            this.onViewRecycledlistener = ll;
            mInflater = LayoutInflater.from(context);

            mLayoutManagermanager = m;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrimmerViewHolder(mInflater.inflate(R.layout.wbvideoapp_cutter_thumb_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Null or already recycled entries are not bound, so calling setImageBitmap on a recycled
        // bitmap is avoided.
        if(mBitmaps.get(position) != null && !mBitmaps.get(position).isRecycled()) {
            ((TrimmerViewHolder) holder).thumbImageView.setImageBitmap(mBitmaps.get(position));
        }
    }

    public interface onViewRecycled{
        public void viewRecycled(int pos);
    }
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The position is read before super.onViewRecycled runs at the end.
        int pos = holder.getLayoutPosition();
        if (mBitmaps == null || mLayoutManagermanager == null)
        {
            return;
        }
        // The bounds check keeps removeIndexBitmap's get(index) within the list.
        if (pos >= 0 && mBitmaps != null && pos < mBitmaps.size()) {
            // only release thumbnails that have scrolled out of view
            if (pos < mLayoutManagermanager.findFirstVisibleItemPosition() || pos > mLayoutManagermanager.findLastVisibleItemPosition()) {
                // Release happens only when a listener exists; with none, the holder's image and
                // the list slot are left unchanged.
                if (onViewRecycledlistener != null) {
                    onViewRecycledlistener.viewRecycled(pos);
                    ((TrimmerViewHolder) holder).thumbImageView.setImageDrawable(null);
                    removeIndexBitmap(pos, firstbitmap);
                }
            }
        }
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mBitmaps == null ? 0 : mBitmaps.size();
    }

    public void addBitmaps(Bitmap bitmap) {
        if (mBitmaps != null) {
            mBitmaps.add(bitmap);
            // A full refresh is requested on every single add.
            notifyDataSetChanged();
        }
    }

    public void updateBitmaps(int index, Bitmap bitmap){
        // An index at or past the size is ignored rather than appended.
        if (mBitmaps != null&&index<mBitmaps.size()) {
            mBitmaps.set(index, bitmap);
            notifyItemChanged(index);
        }
    }

    /**
     * No change notification is sent here, so the visible row keeps its current image until it is
     * rebound.
     */
    public void removeIndexBitmap(int index, Bitmap firstbitmap){
        if (mBitmaps != null&&mBitmaps.get(index)!=null) {
            // A slot that already holds the placeholder is left alone, so the shared placeholder
            // never goes through recycleBitmap.
            if(firstbitmap.equals(mBitmaps.get(index))) return;
            recycleBitmap(mBitmaps.get(index));
            this.mBitmaps.set(index, firstbitmap);
        }
    }

    public void clearBitmaps() {
        if(mBitmaps == null) return;

        mBitmaps.clear();
        notifyDataSetChanged();
    }

    public void destoryBitmap() {
        if (mBitmaps != null) {
            for (int i = 0; i < mBitmaps.size(); i++) {
                recycleBitmapDestory(mBitmaps.get(i));
            }
            // Removing all of the list's own elements empties it, like clear().
            mBitmaps.removeAll(mBitmaps);
        }
        // Only a hint to the runtime to collect the freed bitmaps.
        System.gc();
    }

    public void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null ) {
            bitmap.isRecycled();
        }
    }

    public void recycleBitmapDestory(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private final class TrimmerViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImageView;

        TrimmerViewHolder(View itemView) {
            super(itemView);
            thumbImageView = (ImageView) itemView.findViewById(R.id.thumb);
            // The cast requires the thumb view's parent in the item layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) thumbImageView.getLayoutParams();
            // Nine thumbnails fill the frame strip width; for example, a VIDEO_FRAMES_WIDTH of 900
            // gives each thumbnail a width of 100.
            layoutParams.width = TrimVideoUtil.VIDEO_FRAMES_WIDTH / 9;
            thumbImageView.setLayoutParams(layoutParams);
        }
    }
}
