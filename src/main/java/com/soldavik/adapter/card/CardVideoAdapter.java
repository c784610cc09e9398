/*
 * Shows a list of card video entries, each with a review-state icon and label, a time, a
 * first-frame thumbnail, and play, modify and delete controls. setmData replaces the whole list
 * and triggers a full redraw, and rows are bound from that list by position. Play opens
 * VideoPlayActivity with the video URL. Modify and delete hand the tapped entry to the registered
 * OnItemClickListener after logging an analytics event. With no listener registered, modify and
 * delete do nothing.
 */
package com.soldavik.adapter.card;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.activity.mycenter.VideoPlayActivity;
import com.soldavik.bean.card.CardVideoEntity;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class CardVideoAdapter extends RecyclerView.Adapter<CardVideoAdapter.VideoViewHolder> {

    /**
     * Starts as an empty list so getItemCount and binding work before setmData is first called.
     */
    private List<CardVideoEntity> mData = new ArrayList<>();
    /**
     * Activity used to inflate rows, to load thumbnails through Glide and to start the player
     * screen.
     */
    private Activity mContext;
    public OnItemClickListener mItemClickListener;

    public List<CardVideoEntity> getmData() {
        return mData;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public CardVideoAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws every row.
     */
    public void setmData(List<CardVideoEntity> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // With an empty list there is nothing to bind, so the row is left as it is.
        if (mData.size() == 0) {
            return;
        }
        CardVideoEntity entity = mData.get(position);
        // Maps the review state to an icon and label: 1 is passed, 2 is waiting and 3 is failed.
        // Any other value, such as 0 or 5, falls to the last branch with the in-progress icon and
        // the deleted label.
        if (entity.getState() == 1) {
            holder.ivState.setImageResource(R.drawable.icon_sh_pass);
            holder.tvState.setText("审核通过");
        } else if (entity.getState() == 2) {
            holder.ivState.setImageResource(R.drawable.icon_sh_wait);
            holder.tvState.setText("待审核");
        } else if (entity.getState() == 3) {
            holder.ivState.setImageResource(R.drawable.icon_sh_npass);
            holder.tvState.setText("审核失败");
        } else {
            holder.ivState.setImageResource(R.drawable.icon_sh_ing);
            holder.tvState.setText("已被删除");
        }
        holder.tvTime.setText(entity.getTime());
        // Without a first-frame URL the thumbnail is set to the orange color resource instead of a
        // Glide load. Setting it explicitly also replaces any picture left over from a recycled
        // row.
        if (!TextUtils.isEmpty(entity.getFirstFrameUrl())) {
            Glide.with(mContext).load(entity.getFirstFrameUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImage);
        } else {
            holder.ivImage.setImageResource(R.color.common_orange);
        }
        // The position at bind time is stored on the view and read back in the click handler, so
        // each listener finds the row it was bound for.
        holder.ivPlay.setTag(position);
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int pos = (int) v.getTag();
                // An empty video URL only shows a toast that includes the row position, and the
                // player is not opened.
                if (TextUtils.isEmpty(mData.get(pos).getVideoUrl())) {
                    ToastUtils.showToast("视频路径不对 position" + v.getTag());
                } else {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_BROAD"));
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    // The video URL is passed under the extra key videoPath.
                    intent.putExtra("videoPath", entity.getVideoUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tvModify.setTag(position);
        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int pos = (int) v.getTag();
                // The analytics event is logged only when a listener is registered, so with no
                // listener a tap leaves no record.
                if (mItemClickListener != null) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_REVISE"));
                    mItemClickListener.updateItem(mData.get(pos));
                }
            }
        });
        holder.tvDelete.setTag(position);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int pos = (int) v.getTag();
                // Delete passes only the entry's id, while modify passes the whole entity.
                long id = mData.get(pos).getId();
                if (mItemClickListener != null) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_DELETE"));
                    mItemClickListener.deleteItem(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the seven row views, looked up once when the holder is created, so binding avoids
     * repeated findViewById calls.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivState;
        ImageView ivImage;
        ImageView ivPlay;
        TextView tvState;
        TextView tvModify;
        TextView tvDelete;
        TextView tvTime;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ivState = itemView.findViewById(R.id.iv_state);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvState = itemView.findViewById(R.id.tv_state);
            tvModify = itemView.findViewById(R.id.tv_modify);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Implemented by the hosting screen. The adapter only reports the tapped entry and never
     * changes mData itself.
     */
    public interface OnItemClickListener {
        void updateItem(CardVideoEntity entity);
        void deleteItem(long id);
    }
}
