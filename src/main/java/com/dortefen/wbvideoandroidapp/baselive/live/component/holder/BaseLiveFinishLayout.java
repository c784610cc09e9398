/*
 * Drives the finish screen shown after a broadcast ends, bound to a view that already sits inside
 * the parent layout. The constructor finds the child views and wires the back button. updateData
 * only caches the item. finishLive fills the title and the circular cover from the item, then
 * posts the item's channel id to fetch end-of-broadcast statistics. The asynchronous response
 * fills the browse count, broadcast time and remaining time in an asset font, plus the close
 * reason, and leaves unchanged any view whose field is empty.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.component.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braretec.callback.JsonCallback;
import com.okhttputils.OkHttpUtils;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.ZenveLorAppStopInfoBean;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.utils.CommonUtils;
import com.dortefen.wbvideoandroidapp.common.thirdparty.ImageUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 直播结束页下
 */

public class BaseLiveFinishLayout extends BaseLiveLayout<LivePushLayerBean> {
    public Button mBtBack;
    public TextView mTvName;
    public TextView mTvBrowser;
    public TextView mTvLiveFinishReason;
    public TextView mTvRemainingDuration;
    public TextView mTvDuration;
    public ImageView mIvPhoto;
    /**
     * Last non-null item given to updateData or finishLive. getStopInfo reads its channel id, so
     * it must be set before that call, which finishLive ensures by assigning it first.
     */
    private LivePushLayerBean mLivePushLayerBean;

    public BaseLiveFinishLayout(Context context, View parentView, int layoutResId, ILivePushContainer<LivePushLayerBean> iLivePushContainer) {
        super(context, parentView, layoutResId, iLivePushContainer);
        // Runs after the super constructor because it looks up children of itemView, which the
        // base class resolves. If the parent view has no view with that id, itemView is null and
        // these lookups fail.
        initView();
    }

    /**
     * 更新数据
     */
    @Override
    public void updateData(LivePushLayerBean itemData) {
        // A null item is ignored, so the previously cached item stays. Nothing on screen changes
        // here.
        if (itemData != null) {
            mLivePushLayerBean = itemData;
        }
    }


    /**
     * 初始化view
     */
    private void initView() {
        mBtBack = (Button) itemView.findViewById(R.id.wbvideoapp_finishlive_back);
        mTvName = (TextView) itemView.findViewById(R.id.wbvideoapp_livefinish_name);
        mTvBrowser = itemView.findViewById(R.id.wbvideoapp_finishlive_browsecount);
        mTvLiveFinishReason = itemView.findViewById(R.id.tv_live_finish_reason);
        mTvRemainingDuration = itemView.findViewById(R.id.wbvideoapp_finishlive_remaining_duration);
        mTvDuration = itemView.findViewById(R.id.wbvideoapp_anchor_duration);
        mIvPhoto = (ImageView) itemView.findViewById(R.id.wbvideoapp_livefinish_photo);
        mBtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The back button finishes whatever activity hosts mContext. If none is found, the
                // tap is only reported to the click agent.
                Activity activity = CommonUtils.findActivity(mContext);
                if (null != activity) {
                    activity.finish();
                }
            }
        });
    }


    /**
     * 结束直播
     */
    public void finishLive(LivePushLayerBean itemData) {
        if (itemData != null) {
            mLivePushLayerBean = itemData;
            // An empty title or cover URL keeps whatever the layout already shows rather than
            // blanking it.
            if (!TextUtils.isEmpty(itemData.getTitle())) {
                mTvName.setText(mLivePushLayerBean.getTitle());
            }

            if (!TextUtils.isEmpty(mLivePushLayerBean.getCover_url())) {
                ImageUtil.getInstance().loadCircleImage(mContext, mIvPhoto, mLivePushLayerBean.getCover_url());
            }
            // Only reached with a non-null item, which keeps mLivePushLayerBean set for the
            // request that reads it.
            getStopInfo();
        }
    }


    /**
     * 获取统计信息
     */
    private void getStopInfo() {

        OkHttpUtils.post("https://api.example/business/live/getStopInfo")
                .params("channelId", String.valueOf(mLivePushLayerBean.getChannelId())).execute(new JsonCallback<ZenveLorAppStopInfoBean>() {

            @Override
            public void onResponse(boolean isFromCache, ZenveLorAppStopInfoBean responseBean, Request request, Response response) {
                if (responseBean != null) {
                    ZenveLorAppStopInfoBean.DataDTO dataDTO = responseBean.getData();
                    if (dataDTO != null) {
                        if (!TextUtils.isEmpty(dataDTO.getTotalNum())) {
                            mTvBrowser.setText(dataDTO.getTotalNum());
                            try {
                                Typeface typeface;
                                // Each statistic loads the font from assets separately. If loading
                                // throws, the exception is printed and the number stays in the
                                // default typeface, because setText has already run.
                                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
                                mTvBrowser.setTypeface(typeface);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (!TextUtils.isEmpty(dataDTO.getLiveTime())) {
                            mTvDuration.setText(dataDTO.getLiveTime());
                            try {
                                Typeface typeface;
                                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
                                mTvDuration.setTypeface(typeface);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (!TextUtils.isEmpty(dataDTO.getReMainTime())) {
                            mTvRemainingDuration.setText(dataDTO.getReMainTime());
                            try {
                                Typeface typeface;
                                typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
                                mTvRemainingDuration.setTypeface(typeface);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // The close reason keeps the typeface defined by the layout; only the
                        // three numbers get the asset font.
                        if (!TextUtils.isEmpty(dataDTO.getCloeReason())) {
                            mTvLiveFinishReason.setText(dataDTO.getCloeReason());
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // Failures go only to the base callback, so the statistic views keep their layout
                // defaults.
                super.onError(isFromCache, call, response, e);
            }
        });


    }

    /**
     * 释放资源
     */
    @Override
    public void releaseData() {
    }
}
