/*
 * Binds a three-column grid of local videos, each with a thumbnail, a duration and a checkbox, and
 * lets the user select at most one video of up to 21 seconds. The selection lives in selectedVideo
 * and is matched to rows by file path, so it survives rebinding. selectedHolder remembers the
 * checked row so cancelSelected can clear it. Each select and deselect from a checkbox posts a
 * VideoSelectedEvent on the default EventBus, and a deselect carries null.
 */
package com.soldavik.video.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.video.bean.EntityVideo;
import com.soldavik.video.event.VideoSelectedEvent;
import com.soldavik.utils.DateTimeUtils;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.VideoViewHolder> {
    private List<EntityVideo> mData = new ArrayList<>();
    /**
     * Gap between cells in pixels, converted from 2 dp in the constructor.
     */
    private int divider;
    private Activity mContext;

    private EntityVideo selectedVideo;
    private VideoViewHolder selectedHolder;

    public LocalVideoAdapter(Activity context) {
        this.mContext = context;
        divider = DpPxUtil.dip2px(mContext, 2.0F);
    }

    /**
     * Replaces the list reference and redraws every row. The selection is kept and is matched
     * again by path.
     */
    public void setmData(List<EntityVideo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_local_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        if (mData.size() == 0) {
            return;
        }

        final EntityVideo entityVideo = mData.get(position);

        Glide.with(mContext).load(Uri.fromFile(new File(entityVideo.getPath()))).into(holder.thumbnail);

        // This cast only works when the RecyclerView uses a GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Margins are reset first because a recycled view keeps the margins from its previous
        // position.
        lp.topMargin = 0;
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        // The column is position % 3. Rows after the first get a top gap, and only the middle
        // column gets side gaps, so the outer edges stay flush. Position 4 is column 1 in row 2,
        // so it gets top, left and right margins, while position 1 gets only side margins.
        if (position % 3 == 0){
            if (position > 0){
                lp.topMargin = divider;
            }
        }else if (position % 3 == 1){
            if (position > 1){
                lp.topMargin = divider;
            }
            lp.leftMargin = divider;
            lp.rightMargin = divider;
        }else if (position % 3 == 2){
            if (position > 2){
                lp.topMargin = divider;
            }
        }
        holder.itemView.setLayoutParams(lp);

        if (selectedVideo == null) {
            holder.checkBox.setChecked(false);
        } else {
            // Rows are compared by path rather than by object, so a reloaded list still shows the
            // selected video as checked.
            holder.checkBox.setChecked(selectedVideo.getPath().equals(entityVideo.getPath()));
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // position is the value captured when this row was bound.
                EntityVideo video = mData.get(position);
                if (selectedVideo == null){
                    // The limit is 21000 ms: a 21000 ms video is accepted and a 21001 ms video is
                    // rejected.
                    if (video.getDuration() > 1000 * 21) {
                        // A CheckBox toggles itself before its click listener runs, so a rejected
                        // tap has to uncheck it explicitly.
                        holder.checkBox.setChecked(false);
                        ToastUtilWrapper.showToast("请选择20s以内的视频上传");
                    } else {
                        selectedVideo = video;
                        selectedHolder = holder;
                        holder.checkBox.setChecked(true);
                        EventBus.getDefault().post(new VideoSelectedEvent(selectedVideo));
                    }
                }else if (!selectedVideo.getPath().equals(entityVideo.getPath())) {
                    // Another video is already selected, so the box that was just toggled is
                    // unchecked again.
                    holder.checkBox.setChecked(false);
                    ToastUtilWrapper.showToast("只能选择一个视频");
                } else if (selectedVideo != null && selectedVideo.getPath().equals(video.getPath())) {
                    // Tapping the selected video again clears the selection. The box's own toggle
                    // has already unchecked it.
                    selectedVideo = null;
                    selectedHolder = null;
                    EventBus.getDefault().post(new VideoSelectedEvent(selectedVideo));
                }
            }
        });

        holder.duration.setText(DateTimeUtils.parseMillisToTime(entityVideo.getDuration()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView duration;
        CheckBox checkBox;

        VideoViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.rb_select_box);
            thumbnail = view.findViewById(R.id.im_local_video);
            duration = view.findViewById(R.id.tv_video_duration);
        }
    }

    /**
     * Clears the selection without posting an event, and unchecks the remembered row directly
     * without a notify call.
     */
    public void cancelSelected() {
        selectedVideo = null;
        if (selectedHolder != null) {
            selectedHolder.checkBox.setChecked(false);
            selectedHolder = null;
        }
    }
}
