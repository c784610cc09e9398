/*
 * Shows the videos attached to one post in a two-column list with pull-to-refresh, under a header
 * that summarizes the post (thumbnail, title, audit state, date, views). onCreate reads the post
 * id and bean from the intent. The presenter loads pages and calls back into getVideoListComplete,
 * which owns page counting and the more-data flag. Deleting goes through a reused confirmation
 * dialog, presenter.deleteVideo and deleteVideoComplete. Publishing first checks a switch through
 * the presenter. EventBus events reset paging and reload from page 1, and the registration made in
 * onCreate is undone in onDestroy.
 */
package com.soldavik.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.base.MvpBaseActivity;
import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.activity.video.VideoSelectCardActivity;
import com.soldavik.adapter.card.CardVideoAdapter;
import com.soldavik.bean.InfoListBean;
import com.soldavik.bean.card.CardVideoEntity;
import com.soldavik.bean.video.DeleteVideoResponse;
import com.soldavik.bean.video.GetPublishSwitchResponse;
import com.soldavik.bean.video.GetVideoByInfoResponse;
import com.soldavik.contract.card.CardVideoContract;
import com.soldavik.presenter.card.CardVideoPresenter;
import com.soldavik.utils.InfoStateEnum;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.FreshVideoEvent;
import com.utils.eventbus.VideoSelectCardEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 帖子视频页面
 */

public class CardVideoActivity extends MvpBaseActivity<CardVideoPresenter>
        implements View.OnClickListener,
        XRecyclerView.LoadingListener,
        CardVideoContract.IView,
        CardVideoAdapter.OnItemClickListener {

    /**
     * A returned page shorter than this is taken as the last one in getVideoListComplete.
     */
    private static final int PAGE_SIZE = 20;

    private TitleBar mTitleBar;                //标题栏
    private RelativeLayout mRlPublis;        //发布视频按钮
    private XRecyclerView mXrvVideo;        //视频列表

    private Handler mHandler = new Handler();

    private View mHeaderView;
    private TextView mTvViedoTitle;        //视频列表标题
    private LinearLayout mLLNoView;        //没有视频时展示的布局

    private ImageView mIvIcon;            //帖子缩略图
    private TextView mTvTitle;            //帖子标题
    private TextView mTvState;            //帖子状态
    private TextView mTvTime;            //帖子添加时间
    private TextView mTvPv;                //帖子浏览量

    /**
     * Next page to request; while it is 1 the next response replaces the list, and larger values
     * append. It is incremented only after a non-empty page arrives.
     */
    private int mPageNum = 1;
    /**
     * Set from the size of the last page; while false, onLoadMore stops the footer without sending
     * a request.
     */
    private boolean mHaveMoreData = false;

    /**
     * Parsed from the "infoId" string extra and used for every list, publish-switch and publish
     * request.
     */
    private long mInfoId;
    private InfoListBean mCurrentInfo;
    private CardVideoAdapter mAdapter;
    /**
     * Backing list handed to the adapter; a first-page response clears it and later pages append
     * to it.
     */
    private List<CardVideoEntity> mVideoDatas = new ArrayList<>();

    //正在删除的视频id
    private long mCurrentDeleteVideoId;
    //删除确认框
    private CommonDialog mDeleteDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_card_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String infoId = getIntent().getStringExtra("infoId");
        // A missing or empty id, or the literal text "null", closes the screen before anything is
        // registered or built.
        if (TextUtils.isEmpty(infoId)) {
            finish();
        } else {
            if("null".equalsIgnoreCase(infoId)){
                finish();
            } else {
                // The bean may be absent; initData then leaves the header blank and skips the
                // first load.
                mCurrentInfo = (InfoListBean) getIntent().getSerializableExtra("infoBean");
                mInfoId = Long.parseLong(infoId);
                // Registered here so both refreshData subscribers can reload the list.
                EventBus.getDefault().register(this);
                // initView must run first, because initData and initListener use the views and
                // adapter it creates.
                initView();
                initData();
                initListener();
            }
        }
    }

    @Override
    protected CardVideoPresenter initPresenter() {
        return new CardVideoPresenter(this, this);
    }

    @Override
    public void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.tb_title);
        mRlPublis = (RelativeLayout) findViewById(R.id.rl_ok);
        mXrvVideo = (XRecyclerView) findViewById(R.id.rv_video);
        mTitleBar.setTitle("视频");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
        // Two cells per row; the post summary is added as an XRecyclerView header, not as adapter
        // data.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mXrvVideo.setLayoutManager(layoutManager);
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.item_card_video_header, mXrvVideo, false);
        mTvViedoTitle = (TextView) mHeaderView.findViewById(R.id.tv_video_title);
        mLLNoView = (LinearLayout) mHeaderView.findViewById(R.id.ll_no_video);
        mIvIcon = (ImageView) mHeaderView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mHeaderView.findViewById(R.id.tv_title);
        mTvState = (TextView) mHeaderView.findViewById(R.id.tv_state);
        mTvTime = (TextView) mHeaderView.findViewById(R.id.tv_time);
        mTvPv = (TextView) mHeaderView.findViewById(R.id.tv_count);
        mXrvVideo.addHeaderView(mHeaderView);
        mXrvVideo.setPullRefreshEnabled(true);
        mXrvVideo.setLoadingMoreEnabled(true);
        mXrvVideo.setRefreshProgressStyle(22);
        mXrvVideo.setLoadingMoreProgressStyle(25);
        mAdapter = new CardVideoAdapter(this);
        mXrvVideo.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Sets the header's empty or non-empty state from what the adapter already holds, before
        // the first request is sent.
        if (mAdapter.getmData().size() == 0) {
            mTvViedoTitle.setVisibility(View.GONE);
            mLLNoView.setVisibility(View.VISIBLE);
        } else {
            mTvViedoTitle.setVisibility(View.VISIBLE);
            mLLNoView.setVisibility(View.GONE);
        }
        // Without the post bean the header is left blank and no page is requested.
        if (mCurrentInfo != null) {
            Glide.with(this).load(mCurrentInfo.getPic())
                    .placeholder(R.mipmap.info_list_no_pic)
                    .error(R.mipmap.info_list_no_pic)
                    .into(mIvIcon);
            mTvTitle.setText(mCurrentInfo.getTitle());
            InfoStateEnum infoStateEnum = InfoStateEnum.getEnumById(mCurrentInfo.getAuditState());
            if(infoStateEnum == InfoStateEnum.REFUSED && StringUtil.isNotEmpty(mCurrentInfo.getAuditFailMsg())){
                String failMsg = mCurrentInfo.getAuditFailMsg();
                String tipMsg;
                // Long rejection reasons are shortened: a 10-character reason becomes its first 7
                // characters plus "...", and is then wrapped in parentheses.
                if(failMsg.length()>7){
                    tipMsg = failMsg.substring(0, 7) + "...";
                }else{
                    tipMsg = failMsg;
                }
                tipMsg = "(" + tipMsg + ")";
                String showTip = infoStateEnum.getContent()+tipMsg;
                Spannable str = new SpannableString(showTip);
                // Only the appended reason is colored: the span starts right after the state text
                // and runs to the end of the string.
                str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_orange)), infoStateEnum.getContent().length(), showTip.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvState.setText(str);
            } else {
                mTvState.setText(infoStateEnum.getContent());
            }
            mTvTime.setText(mCurrentInfo.getAddDate());
            mTvPv.setText(mCurrentInfo.getPv());
            mVideoDatas = new ArrayList<>();
            // Requests page 1; getVideoListComplete fills the list when the answer arrives.
            mPresenter.getVideoListByInfo(mInfoId, "1110", mPageNum);
        }
    }

    @Override
    public void initListener() {
        mRlPublis.setOnClickListener(this);
        mXrvVideo.setLoadingListener(this);
        mLLNoView.setOnClickListener(this);
        mAdapter.setmItemClickListener(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            // Tapping the empty-state layout retries from page 1.
            case R.id.ll_no_video:
                mPageNum = 1;
                mPresenter.getVideoListByInfo(mInfoId, "1110", mPageNum);
                break;
            case R.id.rl_ok:
                // Logs the tap, then asks the presenter whether more videos may be published; the
                // answer arrives in getPublishSwitchComplete.
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_POST"));
                mPresenter.getPublishSwitch(mInfoId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so the answer replaces the list instead of appending to it.
        mPageNum = 1;
        mPresenter.getVideoListByInfo(mInfoId, "1110", mPageNum);
    }

    @Override
    public void onLoadMore() {
        // After a short last page, only the footer spinner is stopped.
        if (mHaveMoreData) {
            mPresenter.getVideoListByInfo(mInfoId, "1110", mPageNum);
        } else {
            mXrvVideo.loadMoreComplete();
        }
    }

    /**
     * 获取视频完成
     */
    @Override
    public void getVideoListComplete(GetVideoByInfoResponse rsp) {
        if (rsp != null && rsp.getData() != null && rsp.getData().getVideoList() != null && rsp.getData().getVideoList().size() > 0) {
            mTvViedoTitle.setVisibility(View.VISIBLE);
            mLLNoView.setVisibility(View.GONE);
            // A page number still at 1 means this answers a refresh or the first load, so the list
            // is replaced and the header spinner stopped. Otherwise the page is appended and the
            // footer stopped.
            if (mPageNum <= 1) {
                mVideoDatas.clear();
                mVideoDatas.addAll(rsp.getData().getVideoList());
                mAdapter.setmData(mVideoDatas);
                mXrvVideo.refreshComplete();
            } else {
                mVideoDatas.addAll(rsp.getData().getVideoList());
                mAdapter.setmData(mVideoDatas);
                mXrvVideo.loadMoreComplete();
            }
            // Example: page 1 returns 20 items, so more data is expected and mPageNum becomes 2.
            // Page 2 then returns 5, so mHaveMoreData turns false and mPageNum becomes 3.
            if (rsp.getData().getVideoList().size() < PAGE_SIZE) {
                mHaveMoreData = false;
            } else {
                mHaveMoreData = true;
            }
            mPageNum++;
        } else {
            // A null or empty response ends paging. On page 1 it clears the list and shows the
            // empty-state layout; on later pages it only stops the footer and keeps the loaded
            // items.
            mHaveMoreData = false;
            if (mPageNum <= 1) {
                mTvViedoTitle.setVisibility(View.GONE);
                mLLNoView.setVisibility(View.VISIBLE);
                mVideoDatas.clear();
                mAdapter.setmData(mVideoDatas);
                mXrvVideo.refreshComplete();
            } else {
                mXrvVideo.loadMoreComplete();
            }
        }
    }

    @Override
    public void deleteVideoComplete(DeleteVideoResponse rsp) {
        // Only a result of 1 counts as success; the entry removed is the one whose id deleteItem
        // stored when the dialog opened.
        if (rsp != null && rsp.getData() != null && rsp.getData().getResult() == 1) {
            showToast("删除成功");
            for (int i = 0; i < mVideoDatas.size(); i++) {
                if (mVideoDatas.get(i).getId() == mCurrentDeleteVideoId) {
                    mVideoDatas.remove(i);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            showToast("删除失败");
        }
    }

    @Override
    public void getPublishSwitchComplete(GetPublishSwitchResponse rsp) {
        // Missing data or any result other than 1 is reported as the limit being reached.
        // Otherwise PostVideoActivity opens with the post id as a long extra.
        if (rsp == null || rsp.getData() == null || rsp.getData().getResult() != 1) {
            ToastUtils.showToast("该帖子下发布的视频已达上限");
        } else {
            Intent intent = new Intent(this, PostVideoActivity.class);
            intent.putExtra("infoId", mInfoId);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void deleteItem(final long id) {
        // Kept in a field because the single dialog's sure handler reads it at click time, so a
        // reused dialog deletes the item chosen most recently.
        mCurrentDeleteVideoId = id;
        // The dialog and its listener are built once and reused for later deletions.
        if (mDeleteDialog == null) {
            mDeleteDialog = new CommonDialog(this);
            mDeleteDialog.setBtnCancelColor(R.color.common_text_gray);
            mDeleteDialog.setContent("确认删除视频");
            mDeleteDialog.setContentColor(R.color.common_text_gray);
            mDeleteDialog.setTitle("提示");
            mDeleteDialog.setBtnCancelColor(R.color.common_text_gray);
            mDeleteDialog.setBtnSureText("删除");
            mDeleteDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    mPresenter.deleteVideo(mCurrentDeleteVideoId);
                }

                @Override
                public void onDialogClickCancel() {
                    mDeleteDialog.dismiss();
                }
            });
        }
        // Skips show when the dialog is already visible.
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    @Override
    public void updateItem(CardVideoEntity entity) {
        // Opens the card-selection screen for this video, passing the entity as the "videoEntity"
        // extra.
        Intent intent = new Intent(this, VideoSelectCardActivity.class);
        intent.putExtra("videoEntity", entity);
        startActivity(intent);
    }

    @Subscribe
    public void refreshData(VideoSelectCardEvent event) {
        mPageNum = 1;
        mHaveMoreData = false;
        mPresenter.getVideoListByInfo(mInfoId, "1110", mPageNum);
    }

    @Subscribe
    public void refreshData(FreshVideoEvent event) {
        mPageNum = 1;
        mHaveMoreData = false;
        mPresenter.getVideoListByInfo(mInfoId, "1110", mPageNum);
    }
}
