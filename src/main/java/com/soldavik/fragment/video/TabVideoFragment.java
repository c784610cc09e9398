/*
 * Shows one category of the user's videos in a two-column grid with pull-to-refresh, loaded page
 * by page from VideoModel using the type string from the fragment arguments. onCreate reads the
 * type and registers on the EventBus, and onCreateView builds the views and requests the first
 * page. Refresh, load-more and a matching VideoTabChangeEvent all go through getVideoList, whose
 * callbacks share mPageNum, mHaveMoreData and mVideoDatas. Adapter item callbacks either confirm
 * and delete a video on the server or open VideoSelectCardActivity for it. For type "1110", a
 * VideoSolicitationDelegate adds its own views and data request.
 */
package com.soldavik.fragment.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.video.VideoSelectCardActivity;
import com.soldavik.adapter.video.VideoItemAdapter;
import com.soldavik.bean.card.CardVideoEntity;
import com.soldavik.bean.video.DeleteVideoResponse;
import com.soldavik.bean.video.GetVideoByUserResponse;
import com.soldavik.delegate.VideoSolicitationDelegate;
import com.soldavik.delegate.VideoSolicitationDelegateImpl;
import com.soldavik.model.video.VideoModel;
import com.utils.ToastUtils;
import com.utils.eventbus.VideoTabChangeEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDialog;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description: 按类型展示视频列表的 fragment
 */
public class TabVideoFragment extends Fragment implements XRecyclerView.LoadingListener, VideoItemAdapter.OnItemClickListener{

    /**
     * Bundle key under which newInstance stores the type and onCreate reads it back.
     */
    public static String TABLAYOUT_FRAGMENT = "tab_fragment";

    /**
     * Category sent with every list request and compared with incoming VideoTabChangeEvent types.
     * It stays null if the fragment was created without arguments.
     */
    private String type;

    /**
     * 数据模型
     */
    private VideoModel mVideoModel;

    /**
     * 组件
     */
    private XRecyclerView mXrvVideo;
    private LinearLayout mEmptyView;
    private TextView mEmptyButton;
    private VideoItemAdapter mAdapter;

    /**
     * 数据
     */
    private List<CardVideoEntity> mVideoDatas = new ArrayList<>();
    /**
     * Next page to request. A value of 1 or less marks a refresh, so the callbacks replace the
     * list instead of appending to it.
     */
    private int mPageNum = 1;
    /**
     * Set from the size of the last page. When false, onLoadMore ends the loading indicator
     * without making a request.
     */
    private boolean mHaveMoreData = false;
    /**
     * 征集
     */
    private VideoSolicitationDelegate delegate;

    /***
     * 生成fragment
     *
     * @param type
     * @return
     */
    public static TabVideoFragment newInstance(String type) {
        TabVideoFragment tabVideoFragment = new TabVideoFragment();
        Bundle b = new Bundle();
        // Stored with putSerializable, so onCreate must read it with getSerializable and cast it
        // back to String.
        b.putSerializable(TabVideoFragment.TABLAYOUT_FRAGMENT, type);
        tabVideoFragment.setArguments(b);
        return tabVideoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
        mVideoModel = new VideoModel();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = (String) bundle.getSerializable(TABLAYOUT_FRAGMENT);
            // The delegate exists only for this type value. For every other type it stays null,
            // and the later delegate calls are skipped.
            if ("1110".equals(type)) { //征集逻辑代理
                delegate = new VideoSolicitationDelegateImpl();
            }
        }
        // Paired with the unregister in onDestroy. Without it, onEvent would never receive
        // VideoTabChangeEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_video, container, false);
        // initView must run first: getVideoList's callbacks use mAdapter, mXrvVideo and
        // mEmptyView, and initListener attaches listeners to mXrvVideo and mAdapter.
        initView(view);
        initData();
        initListener();
        return view;
    }


    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        mXrvVideo.setLoadingListener(this);
        mAdapter.setmItemClickListener(this);
    }

    @Subscribe
    public void onEvent(VideoTabChangeEvent event) {
        // Only the tab whose type matches the event reloads. It restarts from page 1, so the list
        // is replaced rather than extended.
        if (type.equals(event.getType())) {
            mPageNum = 1;
            getVideoList();
        }
    }

    private void initData() {
        getVideoList();
        if("1110".equals(type)){
            if(delegate!=null){
                delegate.requestVideoOperationData();
            }
        }
    }

    protected void initView(View view) {
        mXrvVideo = (XRecyclerView) view.findViewById(R.id.rcv_video);

        //由征集代理初始化其视图
        if (delegate != null) {
            // Runs after onCreate, so the delegate is already set when the type is "1110".
            delegate.initView(view, getActivity());
        }

        mEmptyView = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        mEmptyButton = (TextView) mEmptyView.findViewById(R.id.tv_empty_button);

        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        mXrvVideo.setLayoutManager(gridLayoutManager);
        mXrvVideo.setPullRefreshEnabled(true);
        mXrvVideo.setLoadingMoreEnabled(true);
        mXrvVideo.setRefreshProgressStyle(22);
        mXrvVideo.setLoadingMoreProgressStyle(25);

        //设置适配器
        mAdapter = new VideoItemAdapter(getActivity());
        mXrvVideo.setAdapter(mAdapter);

        //设置空视图点击事件
        mEmptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_LIST", "SP_LIST_POST"));
                startActivity(CommonHybridActicity.newIntent(getActivity(), "视频宝典", "https://static.example/html/yun/video.html", "true"));
            }
        });
    }


    @Override
    public void onRefresh() {

        // Resetting to 1 makes the response callback clear mVideoDatas before adding the new page.
        mPageNum = 1;
        getVideoList();
    }

    @Override
    public void onLoadMore() {
        // mHaveMoreData is false until a page of at least 20 items arrives, so load-more does
        // nothing before then.
        if (mHaveMoreData) {
            getVideoList();
        } else {
            mXrvVideo.loadMoreComplete();
        }
    }

    /**
     * 根据type获取视频列表
     */
    private void getVideoList() {
        mVideoModel.getVideoListByUser(type, mPageNum, new DialogCallback<GetVideoByUserResponse>(getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, GetVideoByUserResponse videoResponse, Request request, Response response) {
                // A null response, null data or an empty list all take the else branch below, as
                // if no more videos exist.
                if (videoResponse != null && videoResponse.getData() != null
                        && videoResponse.getData().getVideoList() != null && videoResponse.getData().getVideoList().size() > 0) {
                    if (mPageNum <= 1) { //如果是刷新加载，清空缓存列表再添加
                        mVideoDatas.clear();
                        mVideoDatas.addAll(videoResponse.getData().getVideoList());
                        mAdapter.setmData(mVideoDatas);
                        mXrvVideo.refreshComplete();
                        mAdapter.notifyDataSetChanged();
                    } else { //如果是加载更多，直接添加
                        mVideoDatas.addAll(videoResponse.getData().getVideoList());
                        mAdapter.setmData(mVideoDatas);
                        mXrvVideo.loadMoreComplete();
                        mAdapter.notifyDataSetChanged();
                    }
                    // The server page size is taken as 20. For example, a first page of 20 items
                    // sets true and mPageNum becomes 2, while a page of 7 sets false and further
                    // load-more calls stop.
                    if (videoResponse.getData().getVideoList().size() < 20) {
                        mHaveMoreData = false;
                    } else {
                        mHaveMoreData = true;
                    }

                    // Advanced only after a non-empty page, so a retry after an empty or failed
                    // page asks for the same page number.
                    mPageNum++;
                } else {
                    mHaveMoreData = false;
                    // An empty first page clears any items shown before. An empty later page keeps
                    // the items already loaded.
                    if (mPageNum <= 1) {
                        mVideoDatas.clear();
                        mAdapter.setmData(mVideoDatas);
                        mAdapter.notifyDataSetChanged();
                        mXrvVideo.refreshComplete();
                    } else {
                        mXrvVideo.loadMoreComplete();
                    }

                }
                // The grid and the empty view are never both visible. The empty view's button
                // opens a help page in CommonHybridActicity.
                if (mVideoDatas != null && mVideoDatas.size() > 0) {
                    mXrvVideo.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mXrvVideo.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // A failure on refresh drops all loaded items, so the empty view is shown below.
                // A failure on load more keeps the items already loaded.
                mHaveMoreData = false;
                if (mPageNum <= 1) {
                    mVideoDatas.clear();
                    mAdapter.setmData(mVideoDatas);
                    mAdapter.notifyDataSetChanged();
                    mXrvVideo.refreshComplete();
                } else {
                    mXrvVideo.loadMoreComplete();
                }
                if (mVideoDatas != null && mVideoDatas.size() > 0) {
                    mXrvVideo.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mXrvVideo.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /***
     * 删除视频的方法
     *
     * @param id
     */
    @Override
    public void deleteItem(final long id) {
        // Builds a confirmation dialog. Only confirming sends the delete request; cancelling just
        // dismisses the dialog.
        final CommonDialog mDeleteDialog = new CommonDialog(getActivity());
        mDeleteDialog.setBtnCancelColor(R.color.common_text_gray);
        mDeleteDialog.setContent("确认删除视频");
        mDeleteDialog.setContentColor(R.color.common_text_gray);
        mDeleteDialog.setTitle("提示");
        mDeleteDialog.setBtnCancelColor(R.color.common_text_gray);
        mDeleteDialog.setBtnSureText("删除");
        mDeleteDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mVideoModel.deleteVideo(id, new DialogCallback<DeleteVideoResponse>(getActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, DeleteVideoResponse deleteVideoResponse, Request request, Response response) {

                        // The server reports success only as result 1. Any other result, or a
                        // missing body, shows a failure toast and leaves the list unchanged.
                        if (deleteVideoResponse != null && deleteVideoResponse.getData() != null && deleteVideoResponse.getData().getResult() == 1) {
                            if (mVideoDatas != null && mVideoDatas.size() > 0) {
                                // Compares ids with ==, which is a value comparison if getId
                                // returns a primitive long. Matching entries are removed from the
                                // shared list the adapter displays.
                                for (int i = 0; i < mVideoDatas.size(); i++) {
                                    if (mVideoDatas.get(i).getId() == id) {
                                        mVideoDatas.remove(i);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast("删除失败");
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        ToastUtils.showToast("删除失败");
                    }
                });
            }

            @Override
            public void onDialogClickCancel() {
                mDeleteDialog.dismiss();
            }
        });
        // Avoids calling show on a dialog that is already visible.
        if (!mDeleteDialog.isShowing()) {
            mDeleteDialog.show();
        }
    }

    @Override
    public void updateItem(CardVideoEntity videoEntity) {
        // The entity is sent as the "videoEntity" extra, which compiles only because
        // CardVideoEntity is Serializable or Parcelable.
        Intent intent = new Intent(getActivity(), VideoSelectCardActivity.class);
        intent.putExtra("videoEntity", videoEntity);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override notifies WmdaAgent first and then calls the superclass method.
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the visibility hint to WmdaAgent before the superclass records it.
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
