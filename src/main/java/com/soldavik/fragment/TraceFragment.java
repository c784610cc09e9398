/*
 * Shows one tab of a footmark list, backed by a local database that the presenter reads in pages
 * of ten, with a notice marquee above it that the user can close. The tab index from the arguments
 * sets the card state, which picks the rows queried, the close time stored when the notice is
 * dismissed, and the refresh event posted after changes. Loading is lazy: isCanLoadData runs
 * lazyLoad only once onCreateView has built the views and the fragment is visible to the user.
 * Pull-to-refresh asks the presenter for network data, load-more reads the next local page, and
 * EventBus subscribers reload the first page after a delete, a refresh request or a recent-talks
 * update.
 */
package com.soldavik.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseFragment;
import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;
import com.db.helper.FootmarkDaoOperate;
import com.soldavik.R;
import com.soldavik.activity.shop.InsuranceActivity;
import com.soldavik.adapter.FootmarkListAdapter;
import com.soldavik.contract.trace.TraceContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.hychat.eventbus.RecentTalksEvent;
import com.soldavik.hychat.eventbus.RefreshFootmarkEvent;
import com.soldavik.hychat.logic.HyTalkLogic;
import com.soldavik.presenter.trace.TraceFragmentPresenter;
import com.soldavik.utils.DateUtils;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.RefreshTraceFreeEvent;
import com.utils.eventbus.RefreshTraceLocalEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.MarqueeView;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class TraceFragment extends MvpBaseFragment<TraceFragmentPresenter> implements TraceContract.FView, View.OnClickListener {

    private   static final String TAG = PersonalCouponListFragment.class.getName();

    private XRecyclerView footmarkListView;
    private View mEmptyView;
    private FootmarkListAdapter footmarkListAdapter;
    private ArrayList<FootmarkEntity> footmarkList = new ArrayList<>();
    /**
     * Set from tabIndex in onCreate and again in lazyLoad, then passed to every presenter query,
     * to the adapter and to the delete key.
     */
    private int cardState;//0:本地，1:非本地
    /**
     * Only 0 and 1 are handled by the switches; any other value leaves the notice at its layout
     * visibility and stores no close time.
     */
    private int tabIndex;//区分第几个tab页
    private RelativeLayout rlTraceNotice;
    private MarqueeView tvNoticeText;
    private ImageView ivNoticeRight;
    private List<String> freeNotice;
    private List<String> localNotice;
    /**
     * True only between onCreateView and onDestroyView, so a visibility change cannot start a load
     * before the views exist.
     */
    protected boolean isInit = false;
    /**
     * Set after each lazy load and cleared in onDestroyView.
     */
    protected boolean isLoad = false;
    /**
     * Zero-based index of the last local page appended; reset to 0 whenever the list is rebuilt,
     * advanced by load-more and rolled back when that page comes back empty.
     */
    private int pageNum=0;
    private int pageSize=10;

    /**
     * Keeps the tab index in the arguments so it survives when the system re-creates the fragment
     * through its no-argument constructor.
     */
    public static TraceFragment getInstance(int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        TraceFragment traceFragment = new TraceFragment();
        traceFragment.setArguments(bundle);
        return traceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are null when the fragment is built with the bare constructor; tabIndex and
        // cardState then stay 0.
        if(arguments!=null){
            tabIndex = arguments.getInt("tabIndex");
            setCardState(tabIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The presenter inflates the root view, so mRootView must be set before initView looks up
        // child views.
        mRootView=mPresenter.createView(inflater,container,savedInstanceState);
        initView();
        initData();
        initListener();
        // initView must run before initData, which sets the adapter on footmarkListView; isInit is
        // set last so isCanLoadData can load at once if the tab is already visible.
        mPresenter.exchangeNotice();
        isInit = true;
        isCanLoadData();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Re-derives the card state from the tab, rebuilds the first local page, tells the presenter
     * the trace type and refreshes the notice before starting the list refresh; for example
     * tabIndex 1 gives cardState 1 and setTraceType(1).
     */
    private void lazyLoad() {
        switch (tabIndex){
            case 0:
                cardState=0;
                setCardState(0);
                break;
            case 1:
                cardState=1;
                setCardState(1);
                break;
        }
        initData();
        mPresenter.setTraceType(cardState);
        mPresenter.exchangeNotice();//刷新通知栏
        footmarkListView.refresh();
    }

     /**
     * 设置卡片状态
     */
    public void setCardState(int state) {
        this.cardState = state;
    }

    /**
     * 获取卡片状态
     */
    public int getCardState() {
        return cardState;
    }


    /**
     * 可见性变化时检查是否需要加载数据（懒加载）
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can call this before onCreateView, which is why isCanLoadData checks
        // isInit first.
        isCanLoadData();
    }

    /**
     * Runs again on every change to visible, so each time a tab becomes visible its list is
     * rebuilt from page 0.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        }
    }

    @Override
    public void initView() {
        rlTraceNotice=mRootView.findViewById(R.id.include_trace_notice);
        tvNoticeText=mRootView.findViewById(R.id.tv_notice_broad);
        ivNoticeRight=mRootView.findViewById(R.id.iv_notice_right);

        // The notice is shown unless it was closed earlier on the same calendar day; tab 0
        // compares the local close time and tab 1 the free close time against today, so a close
        // made yesterday gives different dates and the notice shows.
        switch (tabIndex){
            case 0:
                if(!DateUtils.isTwoStringDayEquals
                        (DateUtils.formatMillisToDate(UserUtils.getCloseMarqueeViewLocalTime(HyApplicationContext.getApplication())),
                                DateUtils.formatMillisToDate(System.currentTimeMillis()))){
                    rlTraceNotice.setVisibility(View.VISIBLE);
                    tvNoticeText.setVisibility(View.VISIBLE);
                    ivNoticeRight.setVisibility(View.VISIBLE);
                }else{
                    rlTraceNotice.setVisibility(View.GONE);
                    tvNoticeText.setVisibility(View.GONE);
                    ivNoticeRight.setVisibility(View.GONE);
                }
                break;
            case 1:
                if(!DateUtils.isTwoStringDayEquals
                        (DateUtils.formatMillisToDate(UserUtils.getCloseMarqueeViewFreeTime(HyApplicationContext.getApplication())),
                                DateUtils.formatMillisToDate(System.currentTimeMillis()))){
                    rlTraceNotice.setVisibility(View.VISIBLE);
                    tvNoticeText.setVisibility(View.VISIBLE);
                    ivNoticeRight.setVisibility(View.VISIBLE);
                }else{
                    rlTraceNotice.setVisibility(View.GONE);
                    tvNoticeText.setVisibility(View.GONE);
                    ivNoticeRight.setVisibility(View.GONE);
                }
                break;
        }

        footmarkListView = mRootView.findViewById(R.id.xrv_trace);
        mEmptyView = mRootView.findViewById(R.id.ll_footmark_empty);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        footmarkListView.setLayoutManager(linearLayoutManager);
        footmarkListView.setRefreshProgressStyle(0);
        footmarkListView.setLoadingMoreProgressStyle(4);
        footmarkListView.setLoadingListener(new RecyclerViewLoadingListener());

        // Clicking the first marquee item, in either card state, logs analytics events and opens
        // InsuranceActivity with a fixed page address.
        tvNoticeText.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                //通知栏点击事件埋点
                if((cardState ==1&& position ==0)|| (cardState==0&& position==0)){
                    LogUmengAgent.ins().log(LogUmengEnum.DPSY_BXRK);
                    if(!TextUtils.isEmpty("https://static.merchant.example/html/mServiceAssurance/index.html?from=lbg_sjt_fkzj")){
                        LogUmengAgent.ins().log(LogUmengEnum.FKZJ
                                .getEventid(), LogUmengAgent.ins().
                                genKeyValueMap("FKZJ_XXTJ","FKZJ_GGW"));
                        //跳转保险入口页
                        startActivity(InsuranceActivity.newIntent(getActivity(), "",
                                "https://static.merchant.example/html/mServiceAssurance/index.html?from=lbg_sjt_fkzj", "true"));
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // Rebuilds the notice lists, resets paging to page 0 and replaces the list contents with
        // the first local page before binding a new adapter.
        localNotice=new ArrayList<>();
        freeNotice=new ArrayList<>();
        pageNum=0;
        footmarkList.clear();
        footmarkList.addAll(mPresenter.getLocalData(cardState,pageNum,pageSize));//查询数据库
        // A fresh adapter is built because cardState may have changed since the last call; it
        // shares footmarkList, so later in-place edits only need notifyDataSetChanged.
        footmarkListAdapter = new FootmarkListAdapter(HyApplicationContext.getApplication(), footmarkList,cardState);
        footmarkListView.setAdapter(footmarkListAdapter);
        HyTalkLogic.getInstance().getRecentTalks();
    }

    /**
     * Reloads only the first page, at most pageSize rows, dropping pages added by load-more, then
     * posts the refresh event for the current card state; it does nothing when there is no
     * presenter.
     */
    @Override
    public void notifyTraceChanged() {
        if (mPresenter == null) {
            return;
        }
        pageNum=0;
        footmarkList.clear();
        footmarkList.addAll(mPresenter.getLocalData(cardState,pageNum,pageSize));//查询数据库
        footmarkListAdapter.notifyDataSetChanged();
        if (getCardState() == 0) {
            EventBus.getDefault().post(new RefreshTraceLocalEvent());    //发送event
        } else {
            EventBus.getDefault().post(new RefreshTraceFreeEvent());    //发送event
        }
    }

    @Override
    public void refreshComplete() {
        footmarkListView.refreshComplete();
        // Re-enables load-more after a refresh.
        footmarkListView.setNoMore(false);
    }

    @Override
    public void initListener() {
        ivNoticeRight.setOnClickListener(this);
    }

    @Override
    public void showToast(String textToast) {
        ToastUtils.showToast(textToast);
    }

    @Override
    public void showVipNotice() {//当天关闭了通知栏，则第二天才再次显示
        if(!DateUtils.isTwoStringDayEquals(DateUtils.formatMillisToDate(UserUtils.getCloseMarqueeViewLocalTime(HyApplicationContext.getApplication())),
                DateUtils.formatMillisToDate(System.currentTimeMillis()))){
            if (freeNotice != null) {
                freeNotice.clear();
                // The marquee is removed before addView because adding a view that already has a
                // parent throws an IllegalStateException.
                rlTraceNotice.removeView(tvNoticeText);
            }
            freeNotice.add("加入【服务保障计划】获得更多商机 点击加入");
            rlTraceNotice.addView(tvNoticeText);
            tvNoticeText.startWithList(freeNotice);
        }
    }

    @Override
    public void showNoneVipNotice() {
        // Same steps as showVipNotice, but gated by the free-tab close time and filling
        // localNotice.
        if(!DateUtils.isTwoStringDayEquals(DateUtils.formatMillisToDate(UserUtils.getCloseMarqueeViewFreeTime(HyApplicationContext.getApplication())),
                DateUtils.formatMillisToDate(System.currentTimeMillis()))){
            if (localNotice != null) {
                localNotice.clear();
                rlTraceNotice.removeView(tvNoticeText);
            }
            rlTraceNotice.addView(tvNoticeText);
            localNotice.add("加入【服务保障计划】获得更多商机 点击加入");
            tvNoticeText.startWithList(localNotice);
        }
    }

    @Override
    protected TraceFragmentPresenter initPresenter() {
        return new TraceFragmentPresenter(this, this);
    }

    @Override
    public void onClick(View v) {WmdaAgent.onViewClick(v);
        // Closing hides the notice and stores the current time for this tab; initView and the show
        // notice methods compare against it, so the notice returns on the next calendar day.
        if(v.getId()==R.id.iv_notice_right){
            rlTraceNotice.setVisibility(View.GONE);
            switch (tabIndex){//根据是当前不同的tab页关闭掉
                case 0:
                    LogUmengAgent.ins().log(LogUmengEnum.BDFK_close);
                    UserUtils.setCloseMarqueeViewLocalTime(HyApplicationContext.getApplication(),System.currentTimeMillis());
                    break;
                case 1:
                    LogUmengAgent.ins().log(LogUmengEnum.MFSJ_close);
                    UserUtils.setCloseMarqueeViewFreeTime(HyApplicationContext.getApplication(),System.currentTimeMillis());
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so a later visibility change does not reach destroyed views before onCreateView
        // runs again.
        isInit = false;
        isLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTraceListChanged(RecentTalksEvent event) {
        List<TalkWrapper> talks = event.getTalks();
        mPresenter.setRecentTalks(talks);
        if (getCardState() == 0) {
            EventBus.getDefault().post(new RefreshTraceLocalEvent());    //发送event
        } else {
            EventBus.getDefault().post(new RefreshTraceFreeEvent());    //发送event
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFootmarkByDelete(FootmarkEntity event) {//点击删除时候的刷新事件
        if (footmarkList != null) {
            Property c_trace = FootmarkEntityDao.Properties.Index_b_c_trace;
            WhereCondition whereCondition=c_trace.eq(UserUtils.getUserId(getActivity()) + "_" + event.getcUserId() + "_" + this.getCardState());
            Property id= FootmarkEntityDao.Properties.Id;
            WhereCondition idCondition=id.eq(event.getId());

            FootmarkDaoOperate.deleteByCondition(getActivity(),whereCondition,idCondition);//删除数据库
            footmarkList.remove(event);
            footmarkListAdapter.notifyDataSetChanged();
            // notifyTraceChanged reloads page 0 from the database, so the list matches the
            // deletion even after several load-more pages.
            notifyTraceChanged();
            footmarkListView.setNoMore(false);
            footmarkListView.scrollToPosition(0);//跳到顶部

        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFootmarkByRefresh(RefreshFootmarkEvent event) {//点击刷新的刷新事件
        if (footmarkList != null) {
            notifyTraceChanged();
            footmarkListView.setNoMore(false);
            footmarkListView.scrollToPosition(0);//跳到顶部
        }
    }

    private class RecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh(){
            // Pull-to-refresh fetches from the network through the presenter rather than reading
            // the database.
            mPresenter.getTraceData();//网络初始化数据
        }

        @Override
        public void onLoadMore() {//加载更多直接查询数据库的下一页
           // After the first page (pageNum 0) this asks for page 1; if it is null or empty,
           // pageNum goes back to 0 and setNoMore(true) stops further load-more until a reload
           // resets it.
           pageNum=pageNum+1;
           ArrayList<FootmarkEntity> list=mPresenter.getLocalData(getCardState(), pageNum, pageSize);
           if(list!=null&&list.size()>0){
               footmarkList.addAll(list);
               footmarkListAdapter.notifyDataSetChanged();
               footmarkListView.refreshComplete();
               footmarkListView.setNoMore(false);
            }else{
               pageNum=pageNum-1;
               footmarkListView.refreshComplete();
               footmarkListView.setNoMore(true);
            }
        }
    }
}
