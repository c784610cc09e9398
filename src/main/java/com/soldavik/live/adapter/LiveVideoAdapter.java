/*
 * Drives a RecyclerView of live-stream items, each inflated from wbvideoapp_live_paly_item with a
 * horizontal watcher strip set up at creation. onBindViewHolder reads the entry's status.
 * NO_PUSH_STREAM or EXCEPTION_CLOSE_LIVE shows the finished layout with the browse count and tags
 * the view 0. Any other status shows the live layout, configures the WPlayerVideoView, points it
 * at the first downstream play URL through the shared HttpProxyCacheServer, and tags the view 1.
 * The public status and anchor fields are shared by all holders and overwritten on each bind. Data
 * arrives through setDate, which does not redraw, or refreshData, which does.
 */
package com.soldavik.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.application.HyApplication;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.LiveListBean;
import com.soldavik.live.livemanager.ProxyManager;
import com.soldavik.live.ui.customview.SpaceItem;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.zenvelor.videocache.CacheListener;
import com.zenvelor.videocache.HttpProxyCacheServer;
import com.dortefen.wplayer.widget.WPlayerVideoView;

import java.io.File;
import java.util.List;

public class LiveVideoAdapter extends RecyclerView.Adapter<LiveVideoAdapter.ViewHolder> {

    private Context context;
    private static final String TAG = "LiveVideoAdapter";
    public String userid;
    public String status;
    public Anchor anchor;
    public String channel_id;
    public String channel_title;
    public String channel_describe;
    public long total_num;
    public String create_time;
    public String release_time;
    public String live_time;
    public long online_num;
    public String rtmp_downstream_address;
    public String flv_downstream_address;
    public String reason;
    public String cover_url;

    /**
     * Status values that select the finished layout. Any other value, null included, is treated as
     * live.
     */
    private static final String LIVE_FINISH = "NO_PUSH_STREAM";
    private static final String LIVE_CLOSR_EXCEPTION = "EXCEPTION_CLOSE_LIVE";
    /**
     * Stored as the item view's tag, so code holding the view can tell a finished row (0) from a
     * live one (1).
     */
    private static final int LIVE_FINISH_CODE = 0;
    private static final int LIVE_NORMAL_CODE = 1;



    /**
     * Held by reference. setDate and refreshData both swap it, and only refreshData redraws.
     */
    private  List<LiveListBean> mLivelist;

    public LiveVideoAdapter(Context context) {
        if (context != null) {
            this.context = context;
        }

    }

    @Override
    public LiveVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding the row to it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.wbvideoapp_live_paly_item, viewGroup, false);

        // The watcher strip is set up here, once per holder, rather than in onBindViewHolder,
        // where each bind would stack another SpaceItem decoration.
        RecyclerView mLiveWatcher = view.findViewById(R.id.wbvideoapp_live_item_watcher_photor_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLiveWatcher.setLayoutManager(linearLayoutManager);//需要加上的一句话
        // -7 dp becomes -14 px at density 2.0; see dpToPx.
        mLiveWatcher.addItemDecoration(new SpaceItem(dpToPx(-7)));

        return new ViewHolder(view);
    }
    /**
     * Swaps the list without notifying; the caller must notify before the RecyclerView shows the
     * change.
     */
    public void setDate(List<LiveListBean> data){
        mLivelist = data;
    }

    public void refreshData(List<LiveListBean> data){
        mLivelist = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The holder gets the entry before the null check, so a null entry replaces the empty bean
        // set in the constructor with null.
        viewHolder.setmLiveListBean(mLivelist.get(i));
        LiveListBean liveListBean = mLivelist.get(i);
        if (liveListBean == null){
            return;
        }

        Log.d(TAG,"onBindViewHolde" + liveListBean.toString());
        //直播状态
        status = liveListBean.status;
        //主播信息
        anchor = new Gson().fromJson(liveListBean.extJson,Anchor.class);

        //加载主播头像和姓名（共用）
        if (anchor != null){
            viewHolder.mFinishName.setText(anchor.getNickname());
            ImageUtil.getmInstance().loadCircleImage(context,viewHolder.mFinishPhoto,anchor.getHead_pic());
        }

        // Calling equals on the constant keeps a null status from throwing; a null status falls to
        // the live branch.
        if (LIVE_FINISH.equals(status) || LIVE_CLOSR_EXCEPTION.equals(status) ){
            viewHolder.mFinishLayout.setVisibility(View.VISIBLE);
            viewHolder.mLivelayout.setVisibility(View.GONE);
            viewHolder.itemView.setTag(LIVE_FINISH_CODE);
            // For a totalNum of 120, the text reads "120次浏览".
            viewHolder.mFinishCount.setText(liveListBean.totalNum+"次浏览");
        }else {
            //改变显示Layout
            viewHolder.mLivelayout.setVisibility(View.VISIBLE);
            viewHolder.mFinishLayout.setVisibility(View.GONE);

           //设置主播信息
            if (anchor != null ) {
                viewHolder.mLivePusherName.setText(anchor.getNickname());
                if (!TextUtils.isEmpty(anchor.getHead_pic())) {
                    ImageUtil.getmInstance().loadCircleImage(context,viewHolder.mLivePusherPhoto,anchor.getHead_pic());
                }
            } else {
                // Clearing both views stops a recycled holder from showing the previous anchor
                // when extJson parses to null.
                viewHolder.mLivePusherName.setText("");
                viewHolder.mLivePusherPhoto.setImageDrawable(null);
            }


            viewHolder.mLivePlayerVideo.setIsUseBuffing(false, -1);
            viewHolder.mLivePlayerVideo.setIsLive(true);
            // player type 2, aspect ratio mode 1
            viewHolder.mLivePlayerVideo.setPlayer(2);
            viewHolder.mLivePlayerVideo.setAspectRatio(1);

            //setUpPlayer  开始启动播放器
            if (liveListBean.downstreamAddressesList != null && liveListBean.downstreamAddressesList.size() > 0 && liveListBean.downstreamAddressesList.get(0) != null) {
                // One proxy from ProxyManager, built with the application context, serves every
                // row.
                HttpProxyCacheServer proxy = ProxyManager.getLiveProxy(HyApplication.getApplication());
                // Each holder keeps only its own listener registered: the old one is dropped
                // before a new one is tied to this row's first play URL.
                if (viewHolder.mCacheListener != null) {
                    proxy.unregisterCacheListener(viewHolder.mCacheListener);
                }
                viewHolder.mCacheListener = new CacheListener() {
                    @Override
                    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

                    }
                };
                proxy.registerCacheListener(viewHolder.mCacheListener, liveListBean.downstreamAddressesList.get(0).getPlayUrl());

                // The player opens the proxy's URL for the first downstream address rather than
                // the play URL itself, so playback goes through HttpProxyCacheServer. With a null
                // or empty address list, or a null first entry, setVideoPath is not called on this
                // bind.
                String proxyUrl = proxy.getProxyUrl(liveListBean.downstreamAddressesList.get(0).getPlayUrl());
                viewHolder.mLivePlayerVideo.setVideoPath(proxyUrl);
            }





            //直播标题
            viewHolder.mLiveTiltle.setText(liveListBean.title);


            // Set last in the live branch, matching the tag 0 set for finished rows.
            viewHolder.itemView.setTag(LIVE_NORMAL_CODE);
        }


















    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setDate.
        if (mLivelist != null){
           return mLivelist.size();

        }
        return 0;
    }

    /**
     * One holder carries both the finished-layout views and the live-layout views;
     * onBindViewHolder chooses between them by visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLivelayout;
        WPlayerVideoView mLivePlayerVideo;
        ImageView mLivePusherPhoto;
        TextView mLivePusherName;
        TextView mLiveWatcherCount;
        TextView mLiveBack;
        TextView mliveTimer;
        ListView mLiveComment;
        TextView mListCommentEdittext;
        RelativeLayout mLiveloding;
        RecyclerView mLiveWatcher;
        TextView mLiveTiltle;
        LinearLayout mFinishLayout;
        ImageView mFinishPhoto;
        TextView mFinishName;
        TextView mLiveWatcherPhotoCount;
        TextView mFinishCount;
        Button mFinishBack;
        ImageView mTimerPlay;
        LiveListBean mLiveListBean;
        /**
         * Remembered so the next bind of this holder can unregister it from the shared proxy.
         */
        CacheListener mCacheListener;

        public LiveListBean getmLiveListBean() {
            return mLiveListBean;
        }

        public void setmLiveListBean(LiveListBean mLiveListBean) {
            this.mLiveListBean = mLiveListBean;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            mFinishLayout = itemView.findViewById(R.id.wbvideoapp_live_item_finish);
            mFinishPhoto = itemView.findViewById(R.id.wbvideoapp_item_livefinish_photo);
            mFinishName = itemView.findViewById(R.id.wbvideoapp_item_livefinish_name);
            mFinishBack = itemView.findViewById(R.id.wbvideoapp_item_finishlive_back);
            mTimerPlay = itemView.findViewById(R.id.wbvideoapp_live_item_timer_play);


            mLivelayout = itemView.findViewById(R.id.wbvideoapp_live_item_online);
            mLivePlayerVideo = itemView.findViewById(R.id.wbvideoapp_live_item_video);
            mLivePusherPhoto = itemView.findViewById(R.id.wbvideoapp_live_item_pusher_photo);
            mLivePusherName = itemView.findViewById(R.id.wbvideoapp_live_item_pusher_name);
            mLiveWatcherCount = itemView.findViewById(R.id.wbvideoapp_live_item_watch_count);
            mLiveBack = itemView.findViewById(R.id.wbvideoapp_live_item_paush_close);
            mliveTimer = itemView.findViewById(R.id.wbvideoapp_live_item_timer);
            mLiveComment = itemView.findViewById(R.id.wbvideoapp_live_item_comment_list);
            mListCommentEdittext = itemView.findViewById(R.id.wbvideoapp_live_item_comment_edittext);
            mLiveloding = itemView.findViewById(R.id.wbvideoapp_live_item_loding);
            mLiveWatcher = itemView.findViewById(R.id.wbvideoapp_live_item_watcher_photor_rv);

            mLiveTiltle = itemView.findViewById(R.id.wbvideoapp_live_item_title);
            mLiveWatcherPhotoCount = itemView.findViewById(R.id.wbvideoapp_watcherphoto_item_count);
            mFinishCount = itemView.findViewById(R.id.wbvideoapp_finishlive_browsecount);
            // An empty bean keeps getmLiveListBean non-null until the first bind sets the real
            // entry.
            mLiveListBean = new LiveListBean();


        }
    }



    //dp转成px
    public int dpToPx(int dp) {
        // Multiplies by the display density and truncates toward zero. For example, 3 dp at
        // density 1.5 gives 4.5, cast to 4, and -7 dp gives -10.5, cast to -10.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }


}
