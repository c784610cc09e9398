/*
 * Binds each LiveListBean to an item_live_list row through the BaseRecyclerViewAdapter base, which
 * supplies mList, context and the holder's getView and setText. Each bind fills the title and
 * loads the cover with Glide. It parses extJson into an Anchor with a new Gson for the pusher's
 * name and photo, writes totalNum as the viewer count and starts the row's playing animation. Null
 * entries in mList are skipped, leaving the row as it was.
 */
package com.soldavik.live.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.LiveListBean;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 直播列表页
 */

public class LiveListAdapter extends BaseRecyclerViewAdapter<LiveListBean, LiveListAdapter.LiveListHolder> {


    public LiveListAdapter(Context context, ArrayList<LiveListBean> list) {
        super(context, list);

    }

    @Override
    protected void bindDataToItemView(LiveListHolder holder, int position) {
        LiveListBean liveBean = mList.get(position);
        if (liveBean != null) {
            holder.setText(R.id.tv_live_title,liveBean.title);

            //直播封面
            if (!TextUtils.isEmpty(liveBean.coverUrl)){
                // A cover is loaded for a non-empty coverUrl. Otherwise the no-picture image is
                // shown.
                ImageView cover = (ImageView) holder.getView(R.id.iv_live_cover);
                // The placeholder covers the load while it is in progress, and error covers a
                // failed download; both use the no-picture image.
                Glide.with(context).load(liveBean.coverUrl).placeholder(R.mipmap.info_list_no_pic).error(R.mipmap.info_list_no_pic).into(cover);
            } else {
                // Loading the resource explicitly replaces whatever a recycled holder still
                // showed.
                Glide.with(context).load(R.mipmap.info_list_no_pic).into((ImageView) holder.getView(R.id.iv_live_cover));
            }

            //主播信息
            Anchor anchor = new Gson().fromJson(liveBean.extJson,Anchor.class);
            // Gson gives null for a null or empty extJson, which takes the else branch and blanks
            // the name and photo.
            if (anchor != null){
                //头像
                if (!TextUtils.isEmpty(anchor.getHead_pic())){
                    // With an empty head_pic this call is skipped, and the photo view is left as
                    // it was.
                    ImageUtil.getmInstance().loadCircleImage(context, (ImageView) holder.getView(R.id.iv_live_pusher_photo),anchor.getHead_pic());
                }

                //名字
                holder.setText(R.id.tv_live_pusher_name,anchor.getNickname());
            } else {
                holder.setText(R.id.tv_live_pusher_name,"");
                // A null model makes Glide cancel any pending request on the view and clear it.
                Glide.with(context).load((String) null).into((ImageView) holder.getView(R.id.iv_live_pusher_photo));
            }

            //观看人数
            holder.setText(R.id.tv_live_num,liveBean.totalNum+"");

            //直播中标志
            ImageView livePlay = (ImageView) holder.getView(R.id.iv_live_list_play);
            // The cast needs the layout's drawable on iv_live_list_play to be an
            // AnimationDrawable; start runs on every bind.
            AnimationDrawable animationDrawable = (AnimationDrawable) livePlay.getDrawable();
            animationDrawable.start(); //开始动画
        }
    }

    @Override
    public LiveListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveListHolder(inflateItemView(parent, R.layout.item_live_list));
    }




    public static class LiveListHolder extends SparseArrayViewHolder {


        public LiveListHolder(View itemView) {
            super(itemView);

        }


    }


}
