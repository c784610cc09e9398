/*
 * View holder for the screen shown once a live stream has ended. The constructor looks up its
 * views in itemView and wires the back button to report the click to WmdaAgent and then finish the
 * hosting activity. updateFinishView fills the avatar, name, viewer count and elapsed time from a
 * FinishDate, and updateData fills the avatar and name from a LiveListBean. Empty text fields
 * leave whatever the views already show, and the three show methods do nothing for this holder.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.component.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.bean.FinishDate;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.utils.CommonUtils;
import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 直播结束Holder
 */
public class BaseLayoutFinishHolder extends BaseLiveViewHolder<LiveListBean> {

    private TextView mLiveName;
    private ImageView mLivePhoto;
    private TextView mPlayDuration;
    private TextView mWatcherCount;
    private Button mBackBtn;

    public BaseLayoutFinishHolder(Context context, ViewGroup parent, int layer,final ILivePlayerContainer<LiveListBean> parentHolder) {
        super(context, parent, layer,parentHolder);
        mLiveName = itemView.findViewById(R.id.finishlive_textview_name);
        mLivePhoto = itemView.findViewById(R.id.finishlive_imageview_photo);
        mWatcherCount = itemView.findViewById(R.id.finishlive_text_browsecount);
        mPlayDuration = itemView.findViewById(R.id.wbvideoapp_play_duration);
        mBackBtn = itemView.findViewById(R.id.finishlive_button__back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to WmdaAgent before the activity is finished.
                WmdaAgent.onViewClick(v);
                backButtonClick();
            }
        });
    }

    //返回按钮
    private void backButtonClick() {
        // mActivity comes from the base holder; finishing it closes the whole player screen, not
        // just this row.
        mActivity.finish();
    }
    public void updateFinishView(FinishDate data){
        // An empty avatar URL or nickname leaves the previous image or text in place.
        if(!TextUtils.isEmpty(data.getHeadUrl())) {
            ImageUtil.getInstance().loadCircleImage(mContext, mLivePhoto, data.getHeadUrl());
        }
        if(!TextUtils.isEmpty(data.getNickName())){
            mLiveName.setText(data.getNickName());
        }
        // The viewer count is always written, even when the other fields are empty.
        mWatcherCount.setText(String.valueOf(data.getWatcherCount()));

        if(!TextUtils.isEmpty(data.getLiveBeginTime())) {
            // Expects epoch milliseconds as decimal text; text that is not a number makes
            // Long.parseLong throw.
            long startTime =Long.parseLong(data.getLiveBeginTime());
            // The result is milliseconds, for example a start 90000 ms ago gives 90000, which is
            // passed on to the formatter.
            long duration = System.currentTimeMillis() - startTime;
            // A start time at or after the current clock gives zero or less, and the duration text
            // is then left unchanged.
            if(duration>0) {
                String formattedTime = CommonUtils.formatSecondsToDetailTime(duration);
                mPlayDuration.setText(formattedTime);
            }
        }
    }
    @Override
    public void showProductImg(String url) {

    }

    @Override
    public void showActivityImg(String url) {

    }

    @Override
    public void showBlessBag(String url) {

    }

    @Override
    public void updateData(LiveListBean data, int index) {
        // A null bean leaves the view untouched; otherwise the cover URL fills the avatar and the
        // channel title fills the name.
        if(data!=null) {
            if(!TextUtils.isEmpty(data.getCover_url())) {
                ImageUtil.getInstance().loadCircleImage(mContext,mLivePhoto,data.getCover_url());
            }

            if(!TextUtils.isEmpty(data.getChannel_title())){
                mLiveName.setText(data.getChannel_title());
            }
        }
    }
}
