/*
 * Lets the user change which post an existing video is linked to, using a paged, refreshable list
 * of posts. The launching intent must carry a CardVideoEntity under "videoEntity", because its id
 * keys every list request and its first-frame URL fills the header image with no null check. The
 * presenter returns each page to getInfoListComplete, which maintains mPageNum and mHaveMoreData
 * for pull-to-refresh and load-more, and takes the first item of page 1 as the post the video is
 * currently linked to. The confirm button calls updateInfo only when the adapter's selection
 * differs from that id. On success, updateInfoComplete records the new id and posts
 * VideoSelectCardEvent.
 */
package com.soldavik.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.activity.mycenter.VideoPlayActivity;
import com.soldavik.adapter.video.VideoSelectCardAdapter;
import com.soldavik.bean.InfoListBean;
import com.soldavik.bean.InfoListResponse;
import com.soldavik.bean.card.CardVideoEntity;
import com.soldavik.bean.video.GetInfoByVideoResponse;
import com.soldavik.bean.video.UpdateInfoResponse;
import com.soldavik.contract.card.VideoSelectCardContract;
import com.soldavik.delegate.VideoSolicitationDelegate;
import com.soldavik.delegate.VideoSolicitationDelegateImpl;
import com.soldavik.presenter.card.VideoSelectCardPresenter;
import com.utils.ToastUtils;
import com.utils.eventbus.VideoSelectCardEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:编辑页关联帖子页
 */
public class VideoSelectCardActivity extends MvpBaseActivity<VideoSelectCardPresenter> implements XRecyclerView.LoadingListener, View.OnClickListener, VideoSelectCardContract.IView {
    private static final String TAG = "VideoSelectCardActivity";
    private TitleBar mTitleBar;
    private RelativeLayout mRlPublis;
    private XRecyclerView mXrvVideo;
    private VideoSelectCardAdapter mAdapter;
    private View mHeaderView;
    private List<InfoListBean> mCardDatas = new ArrayList<>();
    //视频id
    private long mVideoId;
    //当前选择的帖子id
    private long mCurrentSelectedCardId;
    /**
     * Set together with mCurrentSelectedCardId from the first item of page 1.
     */
    private long mInitCardId;
    private Handler mHandler = new Handler();
    /**
     * Next page to request: it starts at 1 and advances only after a non-empty response, so it is
     * 2 once page 1 has loaded.
     */
    private int mPageNum = 1;
    /**
     * Gates onLoadMore; false means a load-more gesture only closes the spinner.
     */
    private boolean mHaveMoreData = false;
    private ImageView mIvIcon;
    private ImageView mIvPlay;
    private CardVideoEntity mCurrentVideoEntity;
    private VideoSolicitationDelegate delegate;

    @Override
    protected VideoSelectCardPresenter initPresenter() {
        return new VideoSelectCardPresenter(this, this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_select_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read unchecked; the entity's id and URLs are used throughout, so launching without this
        // extra fails here.
        mCurrentVideoEntity = (CardVideoEntity) getIntent().getSerializableExtra("videoEntity");
        mVideoId = mCurrentVideoEntity.getId();
        delegate = new VideoSolicitationDelegateImpl();
        initView();
        initData();
        initListener();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_title);
        mRlPublis = findViewById(R.id.rl_ok);
        mXrvVideo = findViewById(R.id.rv_video);
        mTitleBar.setTitle("选择帖子");
        // The delegate is bound and fetches its own data here, before the list is configured;
        // handling that result is left to the delegate.
        delegate.initView(getDelegate(),this);
        delegate.requestVideoOperationData();
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mXrvVideo.setLayoutManager(layoutManager);
        // Inflated against the list for its layout params but not attached, because addHeaderView
        // inserts it.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.item_video_select_card_title, mXrvVideo, false);
        mXrvVideo.addHeaderView(mHeaderView);
        mIvIcon = mHeaderView.findViewById(R.id.iv_bg);
        mIvPlay = mHeaderView.findViewById(R.id.iv_play);
        // DiskCacheStrategy.ALL keeps both the source and the resized frame on disk, so reopening
        // the page reuses the cached image.
        Glide.with(this).load(mCurrentVideoEntity.getFirstFrameUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mIvIcon);
        mXrvVideo.setPullRefreshEnabled(true);
        mXrvVideo.setLoadingMoreEnabled(true);
        mXrvVideo.setRefreshProgressStyle(22);
        mXrvVideo.setLoadingMoreProgressStyle(25);
        mAdapter = new VideoSelectCardAdapter(this);
        mXrvVideo.setAdapter(mAdapter);
    }


    @Override
    public void initData() {
        // Initial load uses page 1, which also establishes the currently linked post id.
        mPresenter.getInfoList(mPageNum, mVideoId);
    }

    @Override
    public void initListener() {
        mXrvVideo.setLoadingListener(this);
        mRlPublis.setOnClickListener(this);
        mIvPlay.setOnClickListener(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //下拉刷新默认选中第一项
        mAdapter.setmCurrentSelectPosition(0);
        // Back to page 1, so the response replaces mCardDatas and re-reads the linked id from its
        // first item.
        mPageNum = 1;
        mPresenter.getInfoList(mPageNum, mVideoId);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        // Reuses mPageNum, which was already advanced past the last loaded page.
        if (mHaveMoreData) {
            mPresenter.getInfoList(mPageNum, mVideoId);
        } else {
            mXrvVideo.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.rl_ok:
                long infoId = mAdapter.getmCurrentSelectInfoId();
                // Skips the request when the chosen post is the one already linked, and shows a
                // toast instead.
                if (infoId != mCurrentSelectedCardId) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_REVISE_POST"));
                    mPresenter.updateInfo(mVideoId, infoId);
                } else {

                    ToastUtils.showToast("该视频已关联在该帖子下");
                }
                break;
            case R.id.iv_play:
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_REVISE", "SP_REVISE_BROAD"));
                Intent intent = new Intent(VideoSelectCardActivity.this, VideoPlayActivity.class);
                intent.putExtra("videoPath", mCurrentVideoEntity.getVideoUrl());
                startActivity(intent);
                break;

        }
    }


    @Override
    public void updateInfoComplete(UpdateInfoResponse response, long newSelectedCardId) {
        // Three outcomes: a missing response or data shows a generic failure, result 1 counts as
        // success, and any other result shows the server's errorMsg.
        if (response != null && response.getData() != null) {
            if (response.getData().getResult() == 1) {
                // Recording the new id makes a second press on the same post take the "already
                // linked" branch.
                mCurrentSelectedCardId = newSelectedCardId;
                ToastUtils.showToast("关联帖子成功");
                EventBus.getDefault().post(new VideoSelectCardEvent());
            } else {

                ToastUtils.showToast(response.getData().getErrorMsg());
            }
        } else {

            ToastUtils.showToast("关联帖子失败");
        }
    }

    @Override
    public void getInfoListComplete(InfoListResponse response) {
        // Only a non-empty list counts as a page; a null or empty list takes the else branch.
        if (response != null && response.getData() != null && response.getData().getInfoList() != null && response.getData().getInfoList().size() > 0) {
            // Page 1's first item is treated as the current link; for infoId "123", both ids
            // become 123. If parsing fails, the previous values stay and only a log line is
            // written.
            if (mPageNum == 1) {
                String infoId = response.getData().getInfoList().get(0).getInfoId();
                try {
                    mCurrentSelectedCardId = mInitCardId = Long.parseLong(infoId);
                } catch (Exception e) {
                    Log.d(TAG, "getInfoListComplete: mInitCardId exception");
                }

            }
            // Page 1 replaces the list and ends the refresh spinner; later pages append and end
            // the load-more spinner. Either way the adapter gets the same list object.
            if (mPageNum <= 1) {
                mCardDatas.clear();
                mCardDatas.addAll(response.getData().getInfoList());
                mAdapter.setmDatas(mCardDatas);
                mXrvVideo.refreshComplete();
            } else {

                mCardDatas.addAll(response.getData().getInfoList());
                mAdapter.setmDatas(mCardDatas);
                mXrvVideo.loadMoreComplete();
            }
            if (response.getData().getInfoList().size() < 0) {
                mHaveMoreData = false;
            } else {
                mHaveMoreData = true;
            }
            // Advanced only here, after a non-empty page, so an empty or failed response leaves
            // the page number unchanged.
            mPageNum++;
        } else {
            // An empty or failed response blocks further load-more requests until a later
            // non-empty response sets the flag again.
            mHaveMoreData = false;
            // Because mPageNum did not advance, it still tells which spinner (refresh or
            // load-more) is waiting to be stopped.
            if (mPageNum <= 1) {
                mXrvVideo.refreshComplete();
            } else {
                mXrvVideo.loadMoreComplete();
            }
        }
    }

    @Override
    public void getInfoByVideoComplete(GetInfoByVideoResponse response) {

    }
}
