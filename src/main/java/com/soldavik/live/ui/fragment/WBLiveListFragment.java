/*
 * Shows a pull-to-refresh list of live channels; only type 0 fetches data, and any other type just
 * shows an empty-state message. getInstance stores the type in the arguments, and onCreate reads
 * it back. onCreateView builds the views and listeners, and each onResume calls refresh on the
 * list. The loading listener then sets the shared isLoadMore flag and calls getLiveList with a
 * createTime cursor. The response and error callbacks read that flag to decide whether to replace
 * the list, append to it, or leave it unchanged. Tapping an item hands the list to PlayUtils and
 * routes to the play activity through ARouter, asking for confirmation when not on wifi.
 */
package com.soldavik.live.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.live.adapter.LiveListAdapter;
import com.soldavik.live.bean.LiveListBean;
import com.soldavik.live.bean.LiveListResponse;
import com.soldavik.live.utils.PlayUtils;
import com.soldavik.service.GetServiceTime;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.view.commonview.CommonDialog;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class WBLiveListFragment extends Fragment {
    /**
     * Read from the arguments in onCreate and defaults to 0 when there are none; only the value 0
     * triggers network requests.
     */
    private int mType;//0:直播列表,1:回放视频列表

    private View mRootView;
    private XRecyclerView mXrvLiveList;
    private View mEmptyView;
    private TextView mTvEmpty;

    private LiveListAdapter mLiveListAdapter;
    /**
     * Passed to the adapter's constructor and then only changed in place with clear and addAll,
     * followed by notifyDataSetChanged; the field is never reassigned.
     */
    private ArrayList<LiveListBean> mChannelList = new ArrayList<>();
    /**
     * Set by onRefresh (false) or onLoadMore (true) before each request; getLiveList's callbacks
     * unbox it to choose between replacing the list and appending to it.
     */
    private Boolean isLoadMore;
    /**
     * Holds the cursor sent with the most recent request: server or device time for a refresh, or
     * the last item's createTime for a load-more.
     */
    private String mCreateTime;
    private String mARouterPathLive = "/live/ui/activity/WBLivePlayActivity";

    /**
     * Keeping the type in the arguments Bundle lets it survive when the system recreates the
     * fragment, because onCreate reads it back under the same "type" key.
     */
    public static WBLiveListFragment getInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        WBLiveListFragment contentFragment = new WBLiveListFragment();
        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_live_list, container, false);
        initView();
        initListener();
        return mRootView;
    }

    private void initView() {
        mXrvLiveList = mRootView.findViewById(R.id.xrv_live_list);
        mEmptyView = mRootView.findViewById(R.id.ll_list_empty);
        mTvEmpty = mEmptyView.findViewById(R.id.tv_live_list_empty);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvLiveList.setLayoutManager(layoutManager);

        mXrvLiveList.setRefreshProgressStyle(0);
        mXrvLiveList.setLoadingMoreProgressStyle(4);
        mXrvLiveList.setLoadingListener(new RecyclerViewLoadingListener());
        mLiveListAdapter = new LiveListAdapter(getActivity(), mChannelList);
        mXrvLiveList.setAdapter(mLiveListAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Called from onResume, so the list reloads from the first page every time the fragment
        // resumes.
        mXrvLiveList.refresh();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        initData();
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mLiveListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The clicked position is used directly as an index into mChannelList. The same
                // position is also passed as a route extra, alongside the full list given to
                // PlayUtils.
                if (mChannelList != null && mChannelList.size() > 0) {
                    PlayUtils.getInstance().setLiveVideoList(mChannelList);
                    final LiveListBean liveListBean = mChannelList.get(position);
                    if (liveListBean != null) {
                        // Any network type other than "wifi" shows the confirmation dialog; only
                        // the sure button goes on to navigate, and cancel just closes the dialog.
                        String netWifi = ZenveLorUtil.getNetworkType(getActivity());
                        if (!"wifi".equals(netWifi)) {
                            final CommonDialog mBackDialog = new CommonDialog(getActivity());
                            mBackDialog.setBtnCancelText("取消");
                            mBackDialog.setBtnCancelColor(R.color.lc_999999);
                            mBackDialog.setContent("当前不是WIFI环境,是否观看直播?");
                            mBackDialog.setContentColor(R.color.lc_333333);
                            mBackDialog.setBtnSureText("确定");
                            mBackDialog.setBtnSureColor(R.color.home_bottom_color);
                            mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClickSure() {
                                    mBackDialog.dismiss();
                                    // Uses the same route and extras as the wifi branch: position,
                                    // the item's biz and source, and a fixed appid of 106.
                                    ARouter.getInstance().build(mARouterPathLive)
                                            .withInt("position", position)
                                            .withString("biz", liveListBean.biz)
                                            .withLong("source", liveListBean.source)
                                            .withLong("appid", 106L).navigation();
                                }

                                @Override
                                public void onDialogClickCancel() {
                                    mBackDialog.dismiss();
                                }
                            });
                            mBackDialog.show();
                        } else {
                            ARouter.getInstance().build(mARouterPathLive)
                                    .withInt("position", position)
                                    .withString("biz", liveListBean.biz)
                                    .withLong("source", liveListBean.source)
                                    .withLong("appid", 106L).navigation();
                        }
                    }
                }
            }
        });
        // Tapping the empty-state view retries by starting another refresh.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                if (mXrvLiveList != null) {
                    mXrvLiveList.refresh();
                }
            }
        });
    }

    /**
     * Sends a GET request with the createTime cursor. Both callbacks first end the refresh and
     * load-more indicators, so neither spinner stays running whatever the outcome.
     */
    public void getLiveList(String creatTime) {
        mCreateTime = creatTime;

        OkHttpUtils.get("https://api.example/app/wlive/getlivelist")
                .params("createTime", mCreateTime)
                .execute(new JsonCallback<LiveListResponse>() {
                    @Override
                    public void onResponse(boolean b, LiveListResponse liveListResponse, Request request, Response response) {
                        if (mXrvLiveList != null) {
                            mXrvLiveList.refreshComplete();
                            mXrvLiveList.loadMoreComplete();
                        }
                        // A non-empty page hides the empty view. On a refresh it replaces the list
                        // contents; on a load-more it appends them.
                        if (liveListResponse != null && liveListResponse.data != null && liveListResponse.data.channelList != null
                                && liveListResponse.data.channelList.size() > 0) {
                            if (mEmptyView != null) {
                                mEmptyView.setVisibility(View.GONE);
                            }

                            if (!isLoadMore) {
                                if (mChannelList != null) {
                                    mChannelList.clear();
                                    mChannelList.addAll(liveListResponse.data.channelList);
                                }
                            } else {
                                if (mChannelList != null) {
                                    mChannelList.addAll(liveListResponse.data.channelList);
                                }
                            }

                            if (mLiveListAdapter != null) {
                                mLiveListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page on refresh clears the list and shows the empty
                            // message. On load-more it keeps the existing items and calls
                            // setNoMore(true); onRefresh later resets that with setNoMore(false).
                            if (!isLoadMore && mChannelList != null) {
                                mChannelList.clear();
                            }

                            if (mLiveListAdapter != null) {
                                mLiveListAdapter.notifyDataSetChanged();
                            }

                            if (isLoadMore) {
                                if (mXrvLiveList != null) {
                                    mXrvLiveList.setNoMore(true);
                                }
                            }

                            if (!isLoadMore) {
                                if (mEmptyView != null) {
                                    mEmptyView.setVisibility(View.VISIBLE);
                                    mTvEmpty.setText(mType == 0 ? "暂时没有直播哦~" : "暂时没有录播视频哦~");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean b, Call call, Response response, Exception e) {
                        if (mXrvLiveList != null) {
                            mXrvLiveList.refreshComplete();
                            mXrvLiveList.loadMoreComplete();
                        }
                        // On error, a refresh clears the list but a load-more keeps what was
                        // already loaded. The toast text also differs between the two cases.
                        if (!isLoadMore && mChannelList != null) {
                            mChannelList.clear();
                        }
                        if (mLiveListAdapter != null) {
                            mLiveListAdapter.notifyDataSetChanged();
                        }

                        ToastUtils.showShortToast(!isLoadMore ? "当前没有直播" : "没有更多直播了");
                    }
                });
    }


    /**
     * 监听recyclerView上拉下拉刷新事件
     */
    private class RecyclerViewLoadingListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            if (mType == 0) {
                isLoadMore = false;
                // A refresh starts from the first page again, so load-more is allowed again.
                mXrvLiveList.setNoMore(false);
                long createTime;
                // A value of -1 in GetServiceTime.systemTimeMillis means no server time is known,
                // so the device clock from new Date().getTime() is used instead.
                if (GetServiceTime.systemTimeMillis != -1) {
                    createTime = GetServiceTime.systemTimeMillis;
                } else {
                    Date current = new Date();
                    createTime = current.getTime();
                }

                getLiveList(String.valueOf(createTime));
            } else {
                // For types other than 0, no request is sent: refresh ends at once and the empty
                // view shows the recorded-video message.
                mXrvLiveList.refreshComplete();
                if (mEmptyView != null) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mTvEmpty.setText(mType == 0 ? "暂时没有直播哦~" : "暂时没有录播视频哦~");
                }
            }
        }

        @Override
        public void onLoadMore() {
            if (mType == 0) {
                isLoadMore = true;
                // With nothing loaded there is no cursor, so no request is sent and the load-more
                // indicator is completed here.
                if (mChannelList != null && mChannelList.size() > 0) {
                    // The cursor is the createTime of the last loaded item. For example, if 20
                    // items are loaded and item 19 has createTime T, the request sends
                    // createTime=T, and the returned items are appended after it.
                    getLiveList(String.valueOf(mChannelList.get(mChannelList.size() - 1).createTime));
                } else {
                    mXrvLiveList.loadMoreComplete();
                }
            } else {
                // For types other than 0, load-more is re-enabled and ended at once without
                // sending a request.
                mXrvLiveList.setNoMore(false);
                mXrvLiveList.loadMoreComplete();
            }
        }
    }

    /**
     * Each lifecycle override reports to WmdaAgent before calling super, matching the calls in
     * onCreate and onResume.
     */
    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
