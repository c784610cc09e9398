/*
 * Binds each LiveVideoBean to an item_live_video_list row of the on-demand video list, using
 * mList, context and the holder helpers from BaseRecyclerViewAdapter. Each bind sets the title,
 * loads the cover or the no-picture image with Glide, parses extJson into an Anchor for the
 * pusher's name and photo, and writes the browse count. Every image branch either loads or clears,
 * so a recycled row is not left with another entry's cover or avatar.
 */
package com.soldavik.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.LiveVideoBean;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 点播列表页
 */

public class LiveVideoListAdapter extends BaseRecyclerViewAdapter<LiveVideoBean, LiveVideoListAdapter.LiveVideoListHolder> {




    public LiveVideoListAdapter(Context context, ArrayList<LiveVideoBean> list) {
        super(context, list);

    }

    @Override
    protected void bindDataToItemView(LiveVideoListHolder holder, int position) {
        LiveVideoBean liveBean = mList.get(position);
        if (liveBean != null) {
            holder.setText(R.id.tv_video_title,liveBean.title);

            //直播封面
            if (!TextUtils.isEmpty(liveBean.coverUrl)){
                // A cover is loaded for a non-empty coverUrl. Otherwise the no-picture image is shown.
                ImageView cover = (ImageView) holder.getView(R.id.iv_video_cover);
                // The placeholder shows during loading, and error shows on a failed download.
                Glide.with(context).load(liveBean.coverUrl).placeholder(R.mipmap.info_list_no_pic).error(R.mipmap.info_list_no_pic).into(cover);
            } else {
                // With an empty coverUrl a null model is loaded, so Glide drops any recycled cover
                // and shows the no-picture image in its place.
                Glide.with(context).load((String) null).placeholder(R.mipmap.info_list_no_pic).error(R.mipmap.info_list_no_pic).into((ImageView) holder.getView(R.id.iv_video_cover));
            }

            //主播信息
            Anchor anchor = new Gson().fromJson(liveBean.extJson,Anchor.class);
            if (anchor != null){
                //头像
                if (!TextUtils.isEmpty(anchor.getHead_pic())){
                    // An empty head_pic clears the avatar.
                    ImageUtil.getmInstance().loadCircleImage(context, (ImageView) holder.getView(R.id.iv_video_pusher_photo),anchor.getHead_pic());
                } else {
                    clearImage((ImageView) holder.getView(R.id.iv_video_pusher_photo));
                }

                //名字
                holder.setText(R.id.tv_video_pusher_name,anchor.getNickname());
            } else {
                // A null Anchor comes from a null or empty extJson. Both the photo and the name
                // are blanked, so the recycled row shows neither.
                clearImage((ImageView) holder.getView(R.id.iv_video_pusher_photo));
                holder.setText(R.id.tv_video_pusher_name,"");
            }

            //观看人数
            holder.setText(R.id.tv_video_num,liveBean.totalNum+liveBean.playNum +" 浏览");


        }
    }

    /**
     * Loading a null model cancels any pending Glide request for the view and leaves it empty,
     * since no placeholder is given.
     */
    private void clearImage(ImageView view) {
        Glide.with(context).load((String) null).into(view);
    }

    @Override
    public LiveVideoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a freshly inflated item_live_video_list row; the base class's
        // inflateItemView does the inflating.
        return new LiveVideoListHolder(inflateItemView(parent, R.layout.item_live_video_list));
    }




    public static class LiveVideoListHolder extends SparseArrayViewHolder {


        public LiveVideoListHolder(View itemView) {
            super(itemView);

        }


    }


}
