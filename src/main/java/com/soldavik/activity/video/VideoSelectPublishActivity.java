/*
 * Lets the user choose one of their posts and publish a newly picked video under it. The launching
 * intent must carry a CardVideoEntity under "videoEntity", whose first frame fills the header and
 * whose URLs are sent with the publish request. Two presenters run side by side. The base
 * VideoSelectPublishPresenter pages the post list into getInfoListComplete, while a separate
 * PostVideoPresenter, created in initData, publishes the video and reports back to
 * publishVideoComplete. A loading dialog is shown before publishing and dismissed when the result
 * arrives. On success the activity posts FreshVideoEvent and closes.
 */
package com.soldavik.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.soldavik.bean.video.PublishVideoResponse;
import com.soldavik.contract.card.PostVideoContract;
import com.soldavik.contract.card.VideoSelectPublishContract;
import com.soldavik.delegate.VideoSolicitationDelegate;
import com.soldavik.delegate.VideoSolicitationDelegateImpl;
import com.soldavik.presenter.card.PostVideoPresenter;
import com.soldavik.presenter.card.VideoSelectPublishPresenter;
import com.utils.ToastUtils;
import com.utils.eventbus.FreshVideoEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.loadview.ShapeLoadingDialog;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:选择帖子发布视频页面
 */
public class VideoSelectPublishActivity extends MvpBaseActivity<VideoSelectPublishPresenter> implements XRecyclerView.LoadingListener, View.OnClickListener, VideoSelectPublishContract.IView, PostVideoContract.IView {
    private TitleBar mTitleBar;
    private RelativeLayout mRlPublis;
    private XRecyclerView mXrvVideo;
    private VideoSelectCardAdapter mAdapter;
    private View mHeaderView;
    /**
     * The same list object is handed to the adapter on every page and mutated in place: cleared
     * for page 1, appended to for later pages.
     */
    private List<InfoListBean> mCardDatas = new ArrayList<>();
    /**
     * Next page to request: it starts at 1 and advances only after a non-empty response.
     */
    private int mPageNum = 1;
    /**
     * Gates onLoadMore; false means a load-more gesture only closes the spinner.
     */
    private boolean mHaveMoreData = false;
    private ImageView mIvIcon;
    private ImageView mIvPlay;
    private CardVideoEntity mCurrentVideoEntity;
    /**
     * Not produced by initPresenter; it is created in initData, which onCreate runs before
     * initListener wires the confirm button.
     */
    private PostVideoPresenter mPostVideoPresenter;
    /**
     * Created on the first publish and reused for later attempts.
     */
    private ShapeLoadingDialog mPublishDialog;
    private VideoSolicitationDelegate delegate;

    @Override
    protected VideoSelectPublishPresenter initPresenter() {
        return new VideoSelectPublishPresenter(this, this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_select_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read unchecked; its first-frame URL and video URL are used without a null check.
        mCurrentVideoEntity = (CardVideoEntity) getIntent().getSerializableExtra("videoEntity");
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
        delegate.initView(getDelegate(),this);
        // The delegate is bound and fetches its own data before the list is configured; handling
        // that result stays inside the delegate.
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
        // Created here rather than in initPresenter because this screen implements a second view
        // contract, so this presenter reports to the same activity.
        mPostVideoPresenter = new PostVideoPresenter(this, this);
        // Unlike the relink screen, this request does not pass a video id.
        mPresenter.getInfoList(mPageNum);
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
        // Back to page 1, so the response replaces mCardDatas.
        mPageNum = 1;
        mPresenter.getInfoList(mPageNum);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {

        // Reuses mPageNum, which was already advanced past the last loaded page.
        if (mHaveMoreData) {
            mPresenter.getInfoList(mPageNum);
        } else {
            mXrvVideo.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.rl_ok:
                // Logged on every press, even when validation stops the request.
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_RELATE", "SP_RELATE_POST"));
                long infoId = mAdapter.getmCurrentSelectInfoId();
                // Checks run in order: an empty list first, then a selection id of 0, which this
                // code treats as "nothing chosen"; only a non-zero id starts publishing.
                if (mCardDatas.size() == 0) {
                    ToastUtils.showShortToast("没有可选的帖子，请先发布帖子");
                } else if (infoId == 0) {
                    ToastUtils.showShortToast("请选择一个帖子");
                } else {
                    // The dialog is shown before the request and is closed only in
                    // publishVideoComplete.
                    showWaitDialog();
                    mPostVideoPresenter.publisVideo(infoId, mCurrentVideoEntity.getVideoUrl(), mCurrentVideoEntity.getFirstFrameUrl());
                }
                break;
            case R.id.iv_play:
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_RELATE", "SP_REVISE_BROAD"));
                Intent intent = new Intent(VideoSelectPublishActivity.this, VideoPlayActivity.class);
                intent.putExtra("videoPath", mCurrentVideoEntity.getVideoUrl());
                startActivity(intent);
                break;

        }
    }

    @Override
    public void getInfoListComplete(InfoListResponse response) {
        // Returns without touching the list if the view has not been bound.
        if (mXrvVideo == null) {
            return;
        }
        // Only a non-empty list counts as a page; a null or empty list takes the else branch.
        if (response != null && response.getData() != null && response.getData().getInfoList() != null && response.getData().getInfoList().size() > 0) {

            // Page 1 replaces the list and ends the refresh spinner; later pages append and end
            // the load-more spinner.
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
            // Advanced only after a non-empty page, so for example page 2 loading makes the next
            // request page 3.
            mPageNum++;
        } else {
            // Because mPageNum did not advance, it still tells which spinner (refresh or
            // load-more) is waiting to be stopped.
            mHaveMoreData = false;
            if (mPageNum <= 1) {
                mXrvVideo.refreshComplete();
            } else {
                mXrvVideo.loadMoreComplete();
            }
        }
    }

    @Override
    public void publishVideoComplete(PublishVideoResponse response) {
        // Dismissed first so the dialog closes on every outcome.
        dismissWaitDialog();
        // A result above 0 counts as success. Otherwise the server's alert text is shown if it is
        // non-empty, and a generic failure message if not; for example, result 0 with an alert
        // shows that alert.
        if (response != null && response.getData() != null && response.getData().getResult() > 0) {
            ToastUtils.showToast("发布视频成功");
            EventBus.getDefault().post(new FreshVideoEvent());
            // The event is posted before finish, so subscribers learn of the new video while this
            // screen closes.
            finish();
        } else if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().getAlert())) {

            ToastUtils.showToast(response.getData().getAlert());
        } else {
            ToastUtils.showToast("发布视频失败");
        }
    }

    /**
     * The dialog is created once and reused for repeated publish attempts.
     */
    public void showWaitDialog() {
        if (mPublishDialog == null) {
            mPublishDialog = new ShapeLoadingDialog(this);
        }
        mPublishDialog.show();
    }


    public void dismissWaitDialog() {

        // Does nothing when the dialog was never created or is already closed.
        if (mPublishDialog != null && mPublishDialog.isShowing()) {
            mPublishDialog.dismiss();
        }
    }
}
