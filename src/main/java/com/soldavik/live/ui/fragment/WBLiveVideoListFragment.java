/*
 * A fragment that loads a paged list of recorded live videos from a remote endpoint and opens a
 * playback screen when a row is tapped. onCreateView inflates the layout and wires the list and
 * click handlers, and every onResume starts a pull-down refresh. The loading listener sets
 * mPageIndex and isLoadMore before calling getLiveList, and the response callbacks read isLoadMore
 * to decide whether to replace or append to mVideoList and then notify the adapter. A tap checks
 * the network type, asks for confirmation when not on Wi-Fi, reports the play and navigates with
 * ARouter.
 */
package com.soldavik.live.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.bean.TaskResultResponse;
import com.soldavik.live.adapter.LiveVideoListAdapter;
import com.soldavik.live.bean.Anchor;
import com.soldavik.live.bean.LiveVideoBean;
import com.soldavik.live.bean.LiveVideoResponse;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：直播-录播视频列表界面
 */

public class WBLiveVideoListFragment extends Fragment {

    private View mRootView;
    private XRecyclerView mXrvLiveList;//视频列表
    private View mEmptyView;//空列表提示布局
    private TextView mTvEmpty;

    private String mARouterPathLive = "/live/ui/activity/WBLiveVideoPlaybackActivity";//视频播放界面路径
    private LiveVideoListAdapter mLiveVideoListAdapter;//视频列表适配器
    private ArrayList<LiveVideoBean> mVideoList = new ArrayList<LiveVideoBean>();//视频列表集合
    /**
     * Stays null until the loading listener sets it; the callbacks in getLiveList unbox it, so in
     * this class getLiveList is reached only through onRefresh or onLoadMore.
     */
    private Boolean isLoadMore;//下拉或者上拉的标志（false：下拉；true：上拉）
    private int mType;

    public WBLiveVideoListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the type in the arguments bundle under "type" so it survives fragment recreation;
     * onCreate reads it back with the same key.
     */
    public static WBLiveVideoListFragment getInstance(int type){

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        WBLiveVideoListFragment wbLiveVideoListFragment = new WBLiveVideoListFragment();
        wbLiveVideoListFragment.setArguments(bundle);
        return wbLiveVideoListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every lifecycle override in this class reports to WmdaAgent before delegating to super.
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments!=null){

            // Bundle.getInt returns 0 when the key is absent, so a fragment built without
            // getInstance ends up with type 0.
            mType = arguments.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_live_list, container, false);
        initView();
        initListener();
        return mRootView;
    }

    /**
     * One-based page number sent to the server; for example, a refresh sets it to 1 and two later
     * load-mores raise it to 3, so the last request sends pageIndex "3".
     */
    private int mPageIndex = 1;

    private void initView(){

        mXrvLiveList = (XRecyclerView)mRootView.findViewById(R.id.xrv_live_list);
        mEmptyView = mRootView.findViewById(R.id.ll_list_empty);
        mTvEmpty = (TextView)mEmptyView.findViewById(R.id.tv_live_list_empty);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());//创建线性布局管理器对象
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置滑动方向（竖直）
        mXrvLiveList.setLayoutManager(linearLayoutManager);
        mXrvLiveList.setRefreshProgressStyle(0);//设置刷新样式
        mXrvLiveList.setLoadingMoreProgressStyle(4);//设置加载更多样式
        mXrvLiveList.setLoadingListener(new RecyclerViewLoadingListener());//RecyclerView下拉，上拉监听

        // The adapter is given mVideoList once here; getLiveList later clears or appends to that
        // same list object instead of reassigning the field, then calls notifyDataSetChanged.
        mLiveVideoListAdapter = new LiveVideoListAdapter(getActivity(), mVideoList);//视频列表适配器
        mXrvLiveList.setAdapter(mLiveVideoListAdapter);//视频列表添加适配器
    }
    //RecyclerView下拉，上拉监听器
    private class RecyclerViewLoadingListener implements XRecyclerView.LoadingListener{

        @Override
        public void onRefresh() {//下拉

            // A pull-down always restarts at page 1, and isLoadMore=false tells the response
            // handler to replace the list contents.
            mPageIndex = 1;
            isLoadMore = false;
            getLiveList(mPageIndex);

        }

        @Override
        public void onLoadMore() {//上拉

            // Incremented before the request so the next page's number is the one sent.
            mPageIndex++;
            isLoadMore = true;
            getLiveList(mPageIndex);

        }
    }

    private void initData(){

        // Loads through the list view's refresh path rather than calling getLiveList directly, so
        // the pull-down indicator shows and the listener sets the page and direction flag.
        mXrvLiveList.refresh();

    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();

        // Because this runs on each resume, coming back to the fragment reloads from page 1 and
        // drops any pages loaded by scrolling.
        initData();

    }

    private void initListener(){

        mLiveVideoListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {//视频播放界面跳转
            @Override
            public void onItemClick(View view, int position) {

                // Guards against taps arriving while the list is empty, such as just after a
                // refresh cleared it.
                if (mVideoList == null || mVideoList.size() <= 0){

                    return;
                }
                final LiveVideoBean liveVideoBean = mVideoList.get(position);
                if (liveVideoBean == null){

                    return;
                }
                //判断用户当前网络环境
                String networkType = ZenveLorUtil.getNetworkType(getActivity());
                // Compares against the constant so a null network type is handled; any value other
                // than "wifi", null included, goes through the confirmation dialog.
                if (!"wifi".equals(networkType)) {
                    //提示用户当前处于非wifi环境中
                    final CommonDialog mBackDialog = new CommonDialog(getActivity());
                    mBackDialog.setBtnCancelText("取消");
                    mBackDialog.setBtnCancelColor(R.color.lc_999999);
                    mBackDialog.setContent("当前不是WIFI环境,是否观看回放?");
                    mBackDialog.setContentColor(R.color.lc_333333);
                    mBackDialog.setBtnSureText("确定");
                    mBackDialog.setBtnSureColor(R.color.home_bottom_color);
                    mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClickSure() {
                            mBackDialog.dismiss();
                            //跳转视频播放页面
                            navigateToPlay(liveVideoBean);
                        }

                        @Override
                        public void onDialogClickCancel() {
                            mBackDialog.dismiss();
                        }
                    });
                    mBackDialog.show();
                }else{
                    //跳转视频播放页面
                    navigateToPlay(liveVideoBean);

                }
            }
        });
        // The empty view doubles as a retry button, running the same refresh path as onResume.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//空列表重试
                WmdaAgent.onViewClick(v);

                if (mXrvLiveList!=null) {
                    mXrvLiveList.refresh();
                }

            }
        });
    }
    //页面跳转至直播回放详情界面
    public void navigateToPlay(LiveVideoBean liveVideoBean){

        // A missing or empty URL stops here, before the analytics event, the play-count request
        // and navigation.
        if (liveVideoBean==null||TextUtils.isEmpty(liveVideoBean.url)){
            ToastUtils.showShortToast("视频播放链接不能为空");
            return;
        }

        //友盟打点--统计
        LogUmengAgent.ins().log(LogUmengEnum.GKZB,LogUmengAgent.ins().genKeyValueMap("HFLB","hflb_dj"));

        // The play-count update is fire-and-forget: its callback is empty, so navigation does not
        // wait for it and its result is ignored.
        OkHttpUtils.get("https://app.example/app/wlive/updatePlayCount")
                .params("videoId", liveVideoBean.id)
                .execute(new JsonCallback<TaskResultResponse>() {
                    @Override
                    public void onResponse(boolean isSuccess, TaskResultResponse stringResultMessage, Request request, Response response) {


                    }

                });
        Gson gson = new Gson();
        // extJson carries the anchor data as JSON; Gson returns null for null input, and a null
        // anchor makes the head picture and nickname extras empty strings.
        Anchor anchor = gson.fromJson(liveVideoBean.extJson, Anchor.class);
        ARouter.getInstance().build(mARouterPathLive)
                .withInt("width",liveVideoBean.width)
                .withInt("height",liveVideoBean.height)
                .withLong("duration",liveVideoBean.duration)
                .withLong("totalNum",liveVideoBean.totalNum+liveVideoBean.playNum)
                .withString("coverUrl", liveVideoBean.coverUrl)
                .withString("headUrl",anchor==null?"":anchor.getHead_pic())
                .withString("nickName",anchor==null?"":anchor.getNickname())
                .withString("url", liveVideoBean.url)
                .withString("title",liveVideoBean.title).navigation();
    }

    /**
     * 功能：获取录播视频列表
     */
    public void getLiveList(int currentPage){

        // The page number is sent as a string query parameter.
        OkHttpUtils.get("https://app.example/app/wlive/getVideolist")
                .params("pageIndex", ""+currentPage)
                .execute(new JsonCallback<LiveVideoResponse>() {
                    @Override
                    public void onResponse(boolean isSuccess, LiveVideoResponse liveVideoResponse, Request request, Response response) {

                        // Both completion calls are made because one callback serves both
                        // directions; this stops whichever indicator is running.
                        if (mXrvLiveList!=null){
                            mXrvLiveList.refreshComplete();
                            mXrvLiveList.loadMoreComplete();
                        }
                        // Only a non-null response with a non-empty videoList counts as data;
                        // anything else falls to the empty branch below.
                        if (liveVideoResponse!=null&&liveVideoResponse.data!=null&&liveVideoResponse.data.videoList!=null&&liveVideoResponse.data.videoList.size()>0){
                            if (mEmptyView!=null){
                                mEmptyView.setVisibility(View.GONE);
                            }
                            // A refresh replaces the contents and a load-more appends; for
                            // example, pages of 10 and 10 leave 20 rows after one load-more.
                            if (!isLoadMore){

                                if (mVideoList!=null){
                                    mVideoList.clear();
                                    mVideoList.addAll(liveVideoResponse.data.videoList);
                                }
                            }else{
                                if (mVideoList!=null){
                                    mVideoList.addAll(liveVideoResponse.data.videoList);
                                }
                            }
                            if (mLiveVideoListAdapter!=null){
                                mLiveVideoListAdapter.notifyDataSetChanged();
                            }
                        }else{

                            // An empty page from a refresh clears the list, while an empty page
                            // from a load-more keeps the rows already shown.
                            if (!isLoadMore){
                                if (mVideoList!=null){
                                    mVideoList.clear();
                                }
                            }
                            if (mLiveVideoListAdapter!=null){
                                mLiveVideoListAdapter.notifyDataSetChanged();
                            }
                            // For a load-more the list shows its no-more-data footer; for a
                            // refresh the empty view is shown with its message instead.
                            if (isLoadMore){//上拉
                                if (mXrvLiveList!=null) {
                                    mXrvLiveList.setNoMore(true);//没有更多数据时,展示底部没有更多数据布局
                                }
                            }else{//下拉
                                if (mEmptyView!=null){
                                    mEmptyView.setVisibility(View.VISIBLE);
                                    mTvEmpty.setText("暂时没有录播视频哦~");
                                }
                            }

                        }
                    }
                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {

                        if (mXrvLiveList!=null){
                            mXrvLiveList.refreshComplete();
                            mXrvLiveList.loadMoreComplete();
                        }
                        // A failed pull-down empties the list; a failed page load keeps the pages
                        // already shown. The toast text depends on the direction.
                        if (!isLoadMore&&mVideoList!=null){
                            mVideoList.clear();
                        }
                        if (mLiveVideoListAdapter!=null){
                            mLiveVideoListAdapter.notifyDataSetChanged();
                        }
                        // The toast text follows the direction flag: the first message for a
                        // failed load-more, the second for a failed refresh.
                        ToastUtils.showShortToast(isLoadMore?"没有更多录播了":"当前没有录播");
                    }
                });
    }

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
        // Visibility hint changes are reported to WmdaAgent as well, alongside the lifecycle
        // callbacks.
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }
}
