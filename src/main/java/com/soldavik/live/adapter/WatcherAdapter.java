/*
 * Shows one circular, white-bordered avatar per Watcher in a RecyclerView row. The list can be
 * replaced with setData or extended with addMessageData. onBindViewHolder clears each recycled
 * ImageView before loading the watcher's Anchor head_pic.
 */
package com.soldavik.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.live.bean.Watcher;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class WatcherAdapter extends RecyclerView.Adapter<WatcherAdapter.ViewHolder>{

    /**
     * Starts as an empty list. setData swaps in the caller's list, which addMessageData then
     * appends to directly.
     */
    private List<Watcher> mAnchorList = new ArrayList<Watcher>();
    private Context mContext;

    public WatcherAdapter(Context context) {

        this.mContext = context;
    }

    /**
     * Neither this method nor addMessageData notifies the adapter; the caller triggers the redraw.
     */
    public void setData(List<Watcher> wlMessageList) {
        this.mAnchorList = wlMessageList;
    }


    public void addMessageData(List<Watcher> wlMessageList) {
        if (wlMessageList != null ) {
            mAnchorList.addAll(wlMessageList);

        }
    }


    @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wbvideoapp_live_watcher_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
            Log.d("WatcherAdapter","onBindViewHolder: " +i);
        // Skips null watchers and watchers without an anchor. Their views are left without an
        // avatar.
        viewHolder.mWatcherPhoto.setImageDrawable(null);
        // Checks the list, the entry and its Anchor in that order, so getmAnchor and getHead_pic
        // are called only on non-null values.
        if (mAnchorList != null && mAnchorList.get(i) != null && mAnchorList.get(i).getmAnchor() != null){
            // An empty head_pic also leaves the view without an avatar.
            if (!TextUtils.isEmpty(mAnchorList.get(i).getmAnchor().getHead_pic())){
                // The clear just above has already run, so a recycled view starts blank before
                // this load.
                ImageUtil.getmInstance().loadCircleImageWithWhiteBorder(mContext,viewHolder.mWatcherPhoto,mAnchorList.get(i).getmAnchor().getHead_pic());
            }
        }

    }

    @Override
    public int getItemCount() {
        return mAnchorList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mWatcherPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            mWatcherPhoto = itemView.findViewById(R.id.wbvideoapp_watcher_item_imageview);
        }
    }



}
