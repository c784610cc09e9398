/*
 * Base screen for a vertically paged live-stream player whose subclasses supply the launch
 * parameters, the content layout, the row holder generator and the presenter. onCreate forces
 * portrait, keeps the screen on and goes fullscreen, lets ARouter inject fields, then reads
 * position, biz, source and app id through the abstract getters. It then runs initView (permission
 * check, presenter, layout, list), initData (builds a LivesConfig from the shared PlayUtils list)
 * and updatePlayer (scrolls to the start page, attaches PagingScrollHelper, fills the adapter), in
 * that order. Rows attaching to and detaching from the window call the checkDoPlayer hooks, and a
 * custom layout manager lets the presenter's live status block swiping.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixmetro.LibraryDistribute;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.dortefen.wbvideoandroidapp.baselive.bean.BaseLiveDataBean;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.IPermissionListener;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.player.adapter.LivePlayRefreshAdapter;
import com.dortefen.wbvideoandroidapp.baselive.utils.PermissionUtils;
import com.dortefen.wbvideoandroidapp.baselive.utils.PlayUtils;
import com.dortefen.wbvideoandroidapp.baselive.view.WBRecycleViewNoClash;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.PagingScrollHelper;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.adapter.HolderGeneratorManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.holder.BaseRefreshViewHolder;

import java.util.List;

public abstract class WBBaseLivePlayActivity extends AppCompatActivity implements PagingScrollHelper.onPageChangeListener {
    /**
     * Uses the runtime class, so log lines carry the concrete subclass name rather than this base
     * class.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 回调
     */
    private IPermissionListener mIPermissionListener;

    /**
     * Sent with the permission request and matched again in onRequestPermissionsResult.
     */
    protected static final int WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE = 1;


    /**
     * Start page index, set in onCreate from getPositionParam and later copied into
     * LivesConfig.mStartPosition.
     */
    public int mPosition;

    /**
     * mLiveBiz, mLiveSource and mLiveAppId are read after ARouter injection and go into both
     * BaseLiveDataBean and LivesConfig.
     */
    public String mLiveBiz;

    public long mLiveSource;
    public long mLiveAppId;

    protected PagingScrollHelper mPagingScrollHelper;

    //当前页播放的视频列表
    protected LivePlayRefreshAdapter<LiveListBean> mLiveListAdapter;

    protected WBRecycleViewNoClash mRecyclerView;

    /**
     * Built in initPresenter from the three launch fields and handed to the presenter's onCreate.
     */
    protected BaseLiveDataBean mConnectionData;

    protected LivesConfig mLiveConfig;
    protected BaseLiveOperationPresenter mLiveOperationPresenter;

    private void initView() {
        // The request is asynchronous, so setup goes on at once and does not wait for the user's
        // answer.
        if(!checkAllPermission()) {
            requestPermission();
        }
        // initContentView must run before initVideoList, because initVideoList finds the recycler
        // view in the layout set here.
        initPresenter();//初始化P层
        initContentView();//初始化布局
        initVideoList();//初始化列表
    }

    public boolean checkAllPermission(){
        return PermissionUtils.isGranted(this, Manifest.permission.WAKE_LOCK)
            && PermissionUtils.isGranted(this, Manifest.permission.INTERNET)
            && PermissionUtils.isGranted(this,  Manifest.permission.ACCESS_WIFI_STATE)
            && PermissionUtils.isGranted(this,  Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private void requestPermission(){
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE
        }, WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener gets every result, whatever its request code, before this class checks its
        // own code.
        if(mIPermissionListener != null){
            mIPermissionListener.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
        switch (requestCode){
            case WRITE_READ_EXTERNAL_STORAGE_REQUEST_CODE:
                if(grantResults.length>0){
                }
                break;
        }
    }

    private void initData() {
        updateVideos();
    }

    private void updatePlayer() {
        updatePlayer(mLiveConfig);
    }

    /**
     * ARouter注入后，当前Activity的成员变量有值
     */
    public void initPresenter() {
        // The subclass makes the presenter, and it is bound to this activity before it gets its
        // connection data.
        mLiveOperationPresenter = initOperationPresenter();
        mLiveOperationPresenter.initLiveOperationPresenter(this);
        // The launch fields must already be set, which is why onCreate reads them before calling
        // initView.
        mConnectionData = new BaseLiveDataBean(mLiveBiz, mLiveSource,mLiveAppId);
        mLiveOperationPresenter.onCreate(mConnectionData);
    }

    /**
     * 初始化ListView 中可重写的方法，增加额外的功能，如onBindViewHolder
     */
    protected void initVideoList() {
        /**
         * 设置布局管理器
         */
        mPagingScrollHelper = new PagingScrollHelper();
        // The rows' view holders come from the subclass through initEntityGenerator.
        mLiveListAdapter = new LiveListAdapter(this);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView = (WBRecycleViewNoClash) findViewById(R.id.wbvideoapp_live_recycleview);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mLiveListAdapter);
        // Pull-to-refresh and load-more are both turned off, so the list only ever shows what
        // updatePlayer hands it.
        mRecyclerView.setEnableRefresh(false);
        mRecyclerView.setEnableLoadMore(false);
        mRecyclerView.setFlingScale((float) 0.15);//手势滑动限速
    }

    /**
     * 刷新播放列表
     */
    public void updateVideos() {
        // The list comes from the PlayUtils singleton, so it is shared state filled elsewhere
        // before this screen opens.
        List<LiveListBean> videos = PlayUtils.getInstance().getLiveVideoList();
        mLiveConfig = new LivesConfig(mPosition, mLiveBiz, mLiveSource, mLiveAppId, videos, true);
    }

    private void updatePlayer(final LivesConfig liveConfig) {
        // Only null if updateVideos has not run, in which case the list stays empty.
        if (liveConfig == null) {
            return;
        }
        RecyclerView innerRecycleView = mRecyclerView.getInnerRecyclerView();
        // The inner list and the paging helper get the same start index, so with mPosition 2 the
        // third stream is shown and the helper treats page 2 as current.
        innerRecycleView.scrollToPosition(liveConfig.mStartPosition);
        mPagingScrollHelper.setUpRecycleView(innerRecycleView,liveConfig.mStartPosition);
        // Page changes from the helper come back to the onPageChangeListener methods of this
        // activity.
        mPagingScrollHelper.setOnPageChangeListener(this);
        mLiveListAdapter.setData(liveConfig.mLives);
    }

    /**
     * 更新配置，获取启动activity的参数
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so LibraryDistribute's activity list tracks
        // only live screens.
        LibraryDistribute.getDistribute().addToActivityList(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //这句代码不能省略，ARouter会在此处注入通过注解注入的参数
        ARouter.getInstance().inject(this);

        // Must follow inject so that subclass getters can return the injected fields.
        mPosition = getPositionParam();
        mLiveBiz = getLiveBizParam();
        mLiveSource = getLiveSourceParam();
        mLiveAppId = getLiveAppIdParam();

        // The order matters: updatePlayer needs the recycler view and helper from initView and the
        // config from initData.
        initView();
        initData();
        updatePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LibraryDistribute.getDistribute().removeFromActivityList(this);
        // Setting the presenter to null also makes canScrollVertically return false from now on.
        if (mLiveOperationPresenter != null) {
            mLiveOperationPresenter.onDestroy();
            mLiveOperationPresenter = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void setIPermissionListener(IPermissionListener mIPermissionListener) {
        this.mIPermissionListener = mIPermissionListener;
    }

    /**
     * The four page callbacks do nothing here and are hooks for subclasses.
     */
    @Override
    public void onNewPageNotify(int newPage, final RecyclerView.ViewHolder newHolder) {

    }

    @Override
    public void onOldPageNotify(int oldPage, RecyclerView.ViewHolder oldHolder) {

    }

    @Override
    public void onResumeCurrent(int curPage, RecyclerView.ViewHolder currentHolder) {

    }

    @Override
    public void onSlidStateChange(boolean isSettling, int holdPos) {

    }

    /**
     * Called by the adapter each time a row is attached to the window; empty by default.
     */
    protected void checkDoPlayerStart(BaseRefreshViewHolder<LiveListBean> iHolder) {

    }

    /**
     * Called by the adapter each time a row is detached from the window; empty by default.
     */
    public void checkDoPlayerStopAction(BaseRefreshViewHolder<LiveListBean> iHolder) {

    }

    /**
     * The abstract getters are called once in onCreate, after ARouter injection.
     */
    protected abstract int getPositionParam();

    protected abstract long getLiveAppIdParam();

    protected abstract String getLiveBizParam();

    protected abstract long getLiveSourceParam();

    protected abstract void initContentView();

    protected abstract HolderGeneratorManager.HolderGenerator initEntityGenerator();

    protected abstract BaseLiveOperationPresenter initOperationPresenter();

    /**
     * Routes the adapter's holder generator and window attach and detach events back to the
     * enclosing activity's hooks.
     */
    private class LiveListAdapter extends LivePlayRefreshAdapter<LiveListBean> {

        LiveListAdapter(Context context) {
            super(context);
        }

        @Override
        protected HolderGeneratorManager.HolderGenerator initDefaultGenerator() {
            return WBBaseLivePlayActivity.this.initEntityGenerator();
        }

        @Override
        public void onViewAttachedToWindow(BaseRefreshViewHolder<LiveListBean> holder) {
            super.onViewAttachedToWindow(holder);
            Log.e(TAG, "onViewAttachedToWindow: " );
            checkDoPlayerStart(holder);
        }

        @Override
        public void onViewDetachedFromWindow(BaseRefreshViewHolder<LiveListBean> holder) {
            super.onViewDetachedFromWindow(holder);
            Log.e(TAG, "onViewDetachedFromWindow: " );
            checkDoPlayerStopAction(holder);
        }
    }

    /**
     * Snapshot of the list's setup made in updateVideos; the constructor always leaves mJustStart
     * at its default of true.
     */
    public static class LivesConfig {
        //当前列表的配置信息
        public int mStartPosition;//开始播放的位置
        public boolean mJustStart = true;
        public String mLiveBiz;
        public long mLiveSource;
        public long mLiveAppid;
        public boolean needHelper;
        public List<LiveListBean> mLives;

        /**
         * uid fills mLiveBiz and cid fills mLiveSource; updateVideos always passes true for
         * helper.
         */
        LivesConfig(int startPosition, String uid, long cid, long appid, List<LiveListBean> lives, boolean helper) {
            mStartPosition = startPosition;
            mLiveBiz = uid;
            mLiveSource = cid;
            mLiveAppid = appid;
            mLives = lives;
            needHelper = helper;
        }
    }

    /**
     * 可按直播状态禁止滑动的布局管理器
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        /**
         * Can be switched off through setScrollEnabled, independent of the live status check
         * below.
         */
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Swiping is allowed only while the presenter exists, its current live status is not
            // 3, the flag is on and the base manager allows vertical scrolling; a status of 3
            // locks the user on the current stream.
            return mLiveOperationPresenter!= null && mLiveOperationPresenter.getCurrentLiveStatus() != 3 && isScrollEnabled && super.canScrollVertically();
        }
    }
}
