/*
 * Plays a vertically paged list of multi-person live rooms on top of WBBaseLivePlayActivity. This
 * subclass supplies the layout, the intent values that the ARouter injector fills in, a
 * Dagger-injected presenter and the holder generator. When a page becomes current, it fetches the
 * channel record for mChannelId, stores the token and link URLs in AccountManagerEX, and starts
 * that page's player. On the first page at launch the player starts as soon as the reply arrives;
 * otherwise the start is posted to a main-thread handler with a 3-second delay. Stopping a page
 * cancels any pending delayed start. Analytics events are sent when the page opens and when back
 * is pressed.
 */
package com.wb.wbvideoandroidapp.multilive.player.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.JsonCallback;
import com.peltavan.GetChannelBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.bean.Utils;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiSingleLiveHolderEx;
import com.wb.wbvideoandroidapp.multilive.player.dagger.components.ActivityComponent;
import com.wb.wbvideoandroidapp.multilive.player.dagger.components.DaggerActivityComponent;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.player.activity.WBBaseLivePlayActivity;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.adapter.HolderGeneratorManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.holder.BaseRefreshViewHolder;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 多人直播播放页面
 *

 */
public class WBMultiPlayActivity extends WBBaseLivePlayActivity {

    /**
     * The fields below are public because the ARouter Autowired class writes them directly from
     * intent extras.
     */
    public ActivityComponent activityComponent;
    public int mPosition;
    public String mLiveBiz;
    public long mLiveSource;
    public String mLiveTitle;
    public long mLiveAppId;
    public String mChannelId;

    @Override
    protected void initContentView() {
        setContentView(R.layout.wbvideoapp_multi_play_ex);
    }

    @Override
    protected int getPositionParam() {
        return mPosition;
    }

    @Override
    protected String getLiveBizParam() {
        return mLiveBiz;
    }

    @Override
    protected long getLiveSourceParam() {
        return mLiveSource;
    }

    @Override
    protected long getLiveAppIdParam() {
        return mLiveAppId;
    }

    /**
     * The Dagger component is created here and fills mMultiOperationPresenter, so the inject call
     * must come before the field is read and returned.
     */
    @Override
    protected BaseLiveOperationPresenter initOperationPresenter() {
        activityComponent = DaggerActivityComponent.create();
        activityComponent.inject(this);
        Log.e(TAG, "MultiOperationPresenter: " + mMultiOperationPresenter.hashCode());
        return mMultiOperationPresenter;
    }

    /**
     * Package-visible so that WBMultiPlayActivity_MembersInjector can assign it directly.
     */
    @Inject
    MultiOperationPresenter mMultiOperationPresenter;

    // Sequence of the latest onNewPageNotify channel request; older replies are ignored.
    private int mPageRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size is stored in static Utils fields, so it is shared by everything that reads
        // Utils, not just this activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Utils.SCREEN_WIDTH = displayMetrics.widthPixels;
        Utils.SCREEN_HEIGHT = displayMetrics.heightPixels;

        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pagetype", "live");
        stringMap.put("actiontype", "enter");
        stringMap.put("liveId", mChannelId);
        stringMap.put("title", mLiveTitle);
        // Analytics "enter" event keyed by the channel id and title that came from the intent.
        WMDAUtils.points(90098, this, stringMap);
    }

    /**
     * Message what 1 carries, in obj, the holder to start. It is handled on the main looper, so
     * the player start runs on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) msg.obj;
                if (isFinishing()) {
                    return;
                }

                if (holder == null) {
                    return;
                }
                if (holder instanceof MultiSingleLiveHolderEx) {
                    MultiSingleLiveHolderEx wbMultiRecyclerViewHolder = (MultiSingleLiveHolderEx) holder;
                    // Starts with an empty notice, while the launch path in checkDoPlayerStart
                    // passes the channel's notice.
                    wbMultiRecyclerViewHolder.doPlayerStartAction("");
                }
            }
        }
    };

    @Override
    public void onNewPageNotify(int position, final RecyclerView.ViewHolder holder) {
        super.onNewPageNotify(position, holder);
        Log.e(TAG, "onNewPageNotify: ");
        if (isFinishing()) {
            return;
        }

        if (holder == null) {
            return;
        }

        // For example, if two pages are reached quickly, the first request gets sequence 1 and the
        // second gets 2. When the reply to request 1 arrives after that, it no longer matches and
        // is dropped.
        final int requestSeq = ++mPageRequestSeq;
        getLiveTokenByChannel(new JsonCallback<GetChannelBean>() {
            @Override
            public void onResponse(boolean isFromCache, GetChannelBean getChannelBean, Request request, Response response) {
                if (requestSeq != mPageRequestSeq) {
                    return;
                }

                if (getChannelBean != null && getChannelBean.getData() != null) {

                    GetChannelBean.DataDTO.ChannelDTO channel = getChannelBean.getData().getChannel();
                    if (channel != null) {

                        String token = "";//当前主播的用户token
                        if (!TextUtils.isEmpty(channel.getToken())) {
                            token = channel.getToken();
                        }

                        String product_url = "";//视频播放中点击商品后的跳转链接（url1）
                        if (!TextUtils.isEmpty(channel.getProductUrl())) {
                            product_url = channel.getProductUrl();
                        }

                        String activity_url = "";//视频播放中点击活动后的跳转链接（url2）
                        if (!TextUtils.isEmpty(channel.getActivityUrl())) {
                            activity_url = channel.getActivityUrl();
                        }

                        String accountId = UserUtils.getUserId(WBMultiPlayActivity.this);
                        // Fields that were empty or missing are stored as empty strings rather
                        // than null.
                        AccountManagerEX.getInstance().updateKeyIno(token, accountId, product_url, activity_url);

                        // Removing first keeps at most one delayed start pending, so only the most
                        // recently notified holder is started.
                        mHandler.removeMessages(1);
                        Message obtainMessage = mHandler.obtainMessage();
                        obtainMessage.what = 1;
                        obtainMessage.obj = holder;
                        // The player starts 3 seconds after the reply, unless a later notify or a
                        // stop removes the message first.
                        mHandler.sendMessageDelayed(obtainMessage, 3000);

                    }
                }

            }

        });
    }


    @Override
    protected void checkDoPlayerStart(BaseRefreshViewHolder<LiveListBean> holder) {

        Log.e("tester", "checkDoPlayerStart-->");

        super.checkDoPlayerStart(holder);

        // The launch path below runs only when mJustStart is set and the holder is the last
        // visible position, which is the first page shown at launch.
        if (mLiveConfig == null) {
            return;
        }
        int lastVisiblePosition = mPagingScrollHelper.getLastVisiblePosition();
        int currentPosition = holder.getLayoutPosition();
        boolean needRefreshCurrent = mLiveConfig.mJustStart && lastVisiblePosition == currentPosition;

        // 刚开始时在此处手动触发播放
        if (needRefreshCurrent && mLiveConfig.mLives != null) {
            if (holder instanceof MultiSingleLiveHolderEx) {
                getLiveTokenByChannel(new JsonCallback<GetChannelBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, GetChannelBean getChannelBean, Request request, Response response) {
                        // Unlike the reply in onNewPageNotify, this reply is not checked against
                        // mPageRequestSeq; only the isFinishing check applies.
                        if (isFinishing()) {
                            return;
                        }

                        if (getChannelBean != null && getChannelBean.getData() != null) {

                            GetChannelBean.DataDTO data = getChannelBean.getData();
                            GetChannelBean.DataDTO.ChannelDTO channel = data.getChannel();

                            // The lucky-bag URL sits on the data object rather than on the
                            // channel, so it is applied even when channel is null.
                            String luckyBagUrl = data.getLuckyBagUrl();
                            if (!TextUtils.isEmpty(luckyBagUrl)) {
                                ((MultiSingleLiveHolderEx) holder).doBlessBagAction(luckyBagUrl);
                            }

                            if (channel != null) {

                                String productImg = channel.getProductImg();
                                String activityImg = channel.getActivityImg();
                                if (!TextUtils.isEmpty(productImg)) {
                                    ((MultiSingleLiveHolderEx) holder).doProductAction(productImg);
                                }
                                if (!TextUtils.isEmpty(activityImg)) {
                                    ((MultiSingleLiveHolderEx) holder).doActivityAction(activityImg);
                                }


                                String notice = "";//当前主播的直播间公告
                                if (!TextUtils.isEmpty(channel.getNotice())) {
                                    notice = channel.getNotice();
                                }
                                String token = "";//当前主播的用户token
                                if (!TextUtils.isEmpty(channel.getToken())) {
                                    token = channel.getToken();
                                }

                                String product_url = "";//视频播放中点击商品后的跳转链接（url1）
                                if (!TextUtils.isEmpty(channel.getProductUrl())) {
                                    product_url = channel.getProductUrl();
                                }

                                String activity_url = "";//视频播放中点击活动后的跳转链接（url2）
                                if (!TextUtils.isEmpty(channel.getActivityUrl())) {
                                    activity_url = channel.getActivityUrl();
                                }
                                String accountId = UserUtils.getUserId(WBMultiPlayActivity.this);
                                AccountManagerEX.getInstance().updateKeyIno(token, accountId, product_url, activity_url);
                                // Clearing the flag means later calls skip this launch path and
                                // rely on onNewPageNotify's delayed start.
                                mLiveConfig.mJustStart = false;
                                // Cancels any delayed start queued by onNewPageNotify, because the
                                // player is started directly on the next line.
                                mHandler.removeMessages(1);
                                ((MultiSingleLiveHolderEx) holder).doPlayerStartAction(notice);
                            }
                        }
                    }

                });
            }
        }
    }

    @Override
    public void checkDoPlayerStopAction(BaseRefreshViewHolder<LiveListBean> holder) {
        Log.e("tester", "checkDoPlayerStopAction-->");
        super.checkDoPlayerStopAction(holder);
        // A pending delayed start is cancelled before stopping, so a stopped page is not restarted
        // by the handler. The cast below throws for any holder that is not a
        // MultiSingleLiveHolderEx.
        mHandler.removeMessages(1);
        ((MultiSingleLiveHolderEx) holder).doPlayerStopAction();
    }

    @Override
    protected void onDestroy() {
        // No handler messages are removed here; a delayed start that fires afterwards is stopped
        // by the isFinishing check in handleMessage.
        super.onDestroy();
    }

    @Override
    protected HolderGeneratorManager.HolderGenerator initEntityGenerator() {
        return new MultiSingleLiveHolderEx.EntityGenerator();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause and resume are forwarded only to the holder the scroll helper reports as last, and
        // that holder is assumed to be a MultiSingleLiveHolderEx.
        RecyclerView.ViewHolder lastHolder = mPagingScrollHelper.getLastHolder();
        if (lastHolder != null) {
            MultiSingleLiveHolderEx wbMultiRecyclerViewHolder = (MultiSingleLiveHolderEx) lastHolder;
            wbMultiRecyclerViewHolder.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecyclerView.ViewHolder lastHolder = mPagingScrollHelper.getLastHolder();
        if (lastHolder != null) {
            MultiSingleLiveHolderEx wbMultiRecyclerViewHolder = (MultiSingleLiveHolderEx) lastHolder;
            wbMultiRecyclerViewHolder.onPause();
        }
    }

    //获取 直播间的 token
    void getLiveTokenByChannel(JsonCallback jsonCallback) {
        // Every call sends the same mChannelId, whichever page triggered it; the callback receives
        // the parsed GetChannelBean asynchronously.
        GetRequest stringGetRequest = OkHttpUtils.get("https://app.example/app/customer/live/getChannel").params("channelId", mChannelId);
        stringGetRequest.execute(jsonCallback);
    }


    @Override
    public void onBackPressed() {

        // Analytics close event, sent before super.onBackPressed lets the base class handle the
        // back press.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pagetype", "live");
        stringMap.put("actiontype", "button_close");
        stringMap.put("liveId", mChannelId);
        stringMap.put("title", mLiveTitle);
        WMDAUtils.points(90099, this, stringMap);

        super.onBackPressed();
    }
}
