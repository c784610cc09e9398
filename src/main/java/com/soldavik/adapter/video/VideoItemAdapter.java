/*
 * Lists card videos, each with a cover image, a time and a status icon and label chosen from the
 * entity's state code. The play button opens VideoPlayActivity with the video URL. The modify and
 * delete buttons log an analytics event and pass the entity or its id to the OnItemClickListener
 * set by the owner. Each button stores its row index as a view tag at bind time and reads it back
 * on click to look up mData. setmData swaps the list without a refresh, so the caller must notify
 * the adapter itself.
 */
package com.soldavik.adapter.video;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoViewHolder> {

    private Activity mContext;
    /**
     * The list starts empty, so getItemCount is 0 before any data arrives; setmData may replace it
     * with the caller's own list.
     */
    private List<CardVideoEntity> mData = new ArrayList<>();

    public OnItemClickListener mItemClickListener;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Returns the live list, so changes made through it appear only after the caller notifies the
     * adapter.
     */
    public List<CardVideoEntity> getmData() {
        return mData;
    }

    /**
     * Stores the reference as given without calling notifyDataSetChanged. Null must not be passed,
     * because getItemCount and onBindViewHolder call size on it.
     */
    public void setmData(List<CardVideoEntity> mData) {
        this.mData = mData;
    }

    public VideoItemAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_card_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, final int i) {
        // Skips binding when the list has been emptied before the view was refreshed.
        if (mData.size() == 0) return;
        final CardVideoEntity entity = mData.get(i);
        // States 1, 2 and 3 each get their own icon and label. Every other value, including 0,
        // shares the fourth icon and label.
        if (entity.getState() == 1) {
            videoViewHolder.ivState.setImageResource(R.drawable.icon_sh_pass);
            videoViewHolder.tvState.setText("审核通过");
        } else if (entity.getState() == 2) {
            videoViewHolder.ivState.setImageResource(R.drawable.icon_sh_wait);
            videoViewHolder.tvState.setText("待审核");
        } else if (entity.getState() == 3) {
            videoViewHolder.ivState.setImageResource(R.drawable.icon_sh_npass);
            videoViewHolder.tvState.setText("审核失败");
        } else {
            videoViewHolder.ivState.setImageResource(R.drawable.icon_sh_ing);
            videoViewHolder.tvState.setText("已被删除");
        }
        videoViewHolder.tvTime.setText(entity.getTime());
        // Cover URLs are disk-cached in full. With no URL, loading null first replaces any pending
        // Glide request on this reused view, so an older cover cannot land on top of the grey fill
        // set below.
        if (!TextUtils.isEmpty(entity.getFirstFrameUrl()))
            Glide.with(mContext).load(entity.getFirstFrameUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoViewHolder.ivImage);
        else {
            Glide.with(mContext).load((String) null).into(videoViewHolder.ivImage);
            videoViewHolder.ivImage.setImageResource(R.color.black_gray);
        }
        // Each click handler reads its row back from the view tag, which is set again on every
        // bind.
        videoViewHolder.ivPlay.setTag(i);
        videoViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int position = (int) v.getTag();
                // An empty video URL only shows a toast. Otherwise an analytics event is logged
                // and the player receives the URL under "videoPath".
                if(TextUtils.isEmpty(mData.get(position).getVideoUrl())){
                    ToastUtils.showToast("视频路径不对");
                }else {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_REVISE_BROAD"));
                    Intent intent = new Intent(mContext, VideoPlayActivity.class);
                    intent.putExtra("videoPath", mData.get(position).getVideoUrl());
                    mContext.startActivity(intent);
                }
            }
        });
        //修改
        videoViewHolder.tvModify.setTag(i);

        videoViewHolder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int position = (int) v.getTag();
                // Without a listener the tap does nothing, and no analytics event is logged
                // either.
                if (mItemClickListener != null) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LIST_REVISE"));
                    mItemClickListener.updateItem(mData.get(position));
                }
            }
        });
        //删除
        videoViewHolder.tvDelete.setTag(i);
        videoViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int position = (int) v.getTag();
                // The id is read before the listener check, and only the id, not the entity, is
                // passed to deleteItem.
                long id = mData.get(position).getId();
                if (mItemClickListener != null) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LIST_DELETE"));
                    mItemClickListener.deleteItem(id);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivState;
        ImageView ivImage;
        ImageView ivPlay;

        TextView tvState;
        TextView tvModify;
        TextView tvDelete;
        TextView tvTime;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ivState = (ImageView) itemView.findViewById(R.id.iv_state);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);

            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvModify = (TextView) itemView.findViewById(R.id.tv_modify);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Callbacks for the modify and delete buttons. The owner decides how to edit or remove the
     * item and must refresh the list afterwards, since the adapter does not.
     */
    public interface OnItemClickListener {
        /**
         * 修改
         */
        void updateItem(CardVideoEntity entity);

        /**
         * 删除
         */
        void deleteItem(long id);
    }


}
