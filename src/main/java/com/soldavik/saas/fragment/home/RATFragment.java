/*
 * Shows a scrolling list of cards from RATBean data, with a sign-in header, a two-tab anchor bar
 * (customer and housekeeper) and a tappable period header. onCreateView builds views once, then
 * initListener asks the presenter for card data, ad data and time periods. Results return through
 * freshRAT, freshAdCpp and freshTimePeriods, which fill the list, show an ad dialog and store the
 * period choices. The period code in dataPeriod is shared by every reload path: pull-to-refresh,
 * picking a period, resuming after the sign-in page or banner, and a home-tab reload event.
 * Scrolling and tab taps keep the anchor tabs in step with the top card.
 */
package com.soldavik.saas.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MvpBaseFragment;
import com.event.SRefreshWechatRedDotEvent;
import com.soldavik.saas.R;
import com.soldavik.saas.activity.GuideActivity;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.adapter.RATAdapter;
import com.soldavik.saas.bean.AdCppBean;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.RATHomeResponse;
import com.soldavik.saas.bean.TimePeriodsBean;
import com.soldavik.saas.contract.RATContract;
import com.soldavik.saas.presenter.RATPresenter;
import com.soldavik.saas.utils.BackFromBannerEventAction;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.utils.StarDecoration;
import com.soldavik.saas.utils.StickyRecyclerHeadersTouchListener;
import com.soldavik.saas.utils.TopSmoothScroller;
import com.soldavik.saas.widget.BottomViewDialog;
import com.soldavik.saas.widget.OnItemClickCallBack;
import com.soldavik.saas.widget.PicDialog;
import com.utils.eventbus.SReloadEvent;
import com.utils.eventbus.ShopMaidianEvent;
import com.utils.maidian.WMDAUtils;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RATFragment extends MvpBaseFragment<RATPresenter> implements RATContract.View {

    private View header_view;
    private FrameLayout fl_anchor_point_tab;
    private LinearLayout ll_customer;
    private TextView tv_customer;
    private LinearLayout ll_housekeeper;
    private TextView tv_housekeeper;
    private LinearLayout ll_anchor_point_tab_bg;
    //头布局
    private LinearLayout ll_sign_in;
    private ImageView iv_sign_in;
    private TextView tv_sign_in;
    /**
     * Set when leaving for the sign-in page or on a BackFromBannerEventAction. onResume then
     * reloads once and clears it.
     */
    private boolean isBackFromBanner = false;
    //列表
    private LinearLayoutManager mLayoutManage;
    private YRecyclerView mRootRecycleView;
    private RATAdapter mPageAdapter;
    /**
     * Cards from the last freshRAT that had a card list. The scroll listener indexes into it, and
     * the tab taps use its size as a scroll target.
     */
    private List<RATBean.DataDTO.UiCardListDTO> uiCardList = new ArrayList<>();
    //是否是客户/管家tab
    private boolean isCustomerTab = true;
    /**
     * After anchorPointUp or anchorPointDown runs, this is the opposite of isCustomerTab. The
     * starting values likewise select only the customer tab.
     */
    private boolean isHousekeeperTab = false;
    //是否是手动滑动列表（切换锚点tab时置为false）
    private boolean isRecyclerScroll;
    //首次进入该页面
    private String firstVisit = "1";

    private BottomViewDialog bottomViewDialog ;
    /**
     * Period choices for the header dialog. The list is created empty in initRecycleView and
     * refilled in place by freshTimePeriods, so the header listener reads the latest list.
     */
    private List<TimePeriodsBean.DataDTO.TimeperiodsDTO> switchContent;
    //周期时间码默认10001
    private String dataPeriod = "10001";
    //周期时间默认昨天
    private String dataPeriodName = "昨天";

    /**
     * Host activity, set by the one-argument constructor or by onAttach and cleared in onDetach.
     * Several steps below skip their work while it is null.
     */
    private SHomeActivity mActivity;

    /**
     * With this constructor the host is only known once onAttach runs.
     */
    public RATFragment() {
    }
    public RATFragment(SHomeActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host, so attaching to any activity type other than SHomeActivity throws
        // ClassCastException.
        mActivity= (SHomeActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps a detached activity from being held. Later callbacks check
        // it for null before using it.
        mActivity = null;
    }

    @Override
    protected RATPresenter initPresenter() {
        mPresenter = new RATPresenter(this, this);
        return mPresenter;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated and set up by initView once and kept, so its list gets one
        // header, decoration and touch listener; initData and initListener still run on every
        // call, and initListener re-requests all data.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.saas_fragment_shop_owner, container, false);
            initView();
        }
        initData();
        initListener();
        return mRootView;
    }

    @Override
    public void initView() {

        // Inflated with no parent; initRecycleView later adds it to the list as a header view.
        header_view = LayoutInflater.from(mActivity).inflate(R.layout.header_banner_top, null);

        fl_anchor_point_tab = mRootView.findViewById(R.id.fl_anchor_point_tab);

        ll_customer = mRootView.findViewById(R.id.ll_customer);
        tv_customer = mRootView.findViewById(R.id.tv_customer);

        ll_housekeeper = mRootView.findViewById(R.id.ll_housekeeper);
        tv_housekeeper = mRootView.findViewById(R.id.tv_housekeeper);

        ll_anchor_point_tab_bg = mRootView.findViewById(R.id.ll_anchor_point_tab_bg);

        //头布局(签到)
        ll_sign_in = header_view.findViewById(R.id.ll_sign_in);
        iv_sign_in = header_view.findViewById(R.id.iv_sign_in);
        tv_sign_in = header_view.findViewById(R.id.tv_sign_in);

        // The layout manager, adapter, decoration and header all take the host as their Context,
        // so the list is set up only once a host is known.
        if(mActivity!= null){
            initRecycleView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on return from the sign-in page or a banner, then clears the flag so later
        // resumes don't reload.
        if(isBackFromBanner){
            if(mPresenter != null){
                mPresenter.getRATData(dataPeriod);
            }
            isBackFromBanner = false;
        }
        // Event 10421 is reported on every resume. firstVisit is "1" the first time and "0"
        // afterwards, so two resumes in a row report "1" and then "0".
        Map<String, String> params = new HashMap<>();
        params.put("firstVisit", firstVisit);
        WMDAUtils.saasPoints(10421L, mActivity, params);
        firstVisit = "0";
    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopMaidianEvent event){

    }


    private void initRecycleView() {
        switchContent = new ArrayList<>();

        mRootRecycleView = mRootView.findViewById(R.id.rcv_root);
        mLayoutManage = new LinearLayoutManager(mActivity);
        mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        mRootRecycleView.setLayoutManager(mLayoutManage);

        mPageAdapter = new RATAdapter(mActivity);
        StarDecoration mDecoration = new StarDecoration(mActivity);
        // The same decoration object is handed to the header touch listener and is later given the
        // chosen period name.
        mRootRecycleView.addItemDecoration(mDecoration);
        mRootRecycleView.setAdapter(mPageAdapter);

        mRootRecycleView.addOnItemTouchListener(new StickyRecyclerHeadersTouchListener(mRootRecycleView, mDecoration, new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClicked() {
                // The dialog opens only after freshTimePeriods has supplied choices; a tap before
                // then does nothing.
                if(switchContent != null && switchContent.size()>0){
                    bottomViewDialog = new BottomViewDialog(mActivity, switchContent, new OnItemClickCallBack() {
                        @Override
                        public void onConditionResult(int position) {
                            // position indexes switchContent, the same list the dialog was built
                            // from.
                            TimePeriodsBean.DataDTO.TimeperiodsDTO timeperiodsDTO = switchContent.get(position);
                            if(timeperiodsDTO != null){
                                // Stores both code and name so every later reload uses this
                                // period, then reloads with it and relabels the header.
                                dataPeriod = timeperiodsDTO.getCode();
                                dataPeriodName = timeperiodsDTO.getName();
                                mPresenter.getRATData(dataPeriod);
                                mDecoration.setConditionName(dataPeriodName);
                                // A one-pixel upward scroll makes the list draw again, so the
                                // decoration paints the new name.
                                mRootRecycleView.scrollBy(0, -1);
                            }

                        }
                    });
                    bottomViewDialog.showBottomView(true);
                }

            }
        }));

        // Only pull-to-refresh is active. It reloads with the current period, and freshRAT stops
        // the refresh indicator.
        mRootRecycleView.setLoadingMoreEnabled(false);
        mRootRecycleView.setPullRefreshEnabled(true);
        mRootRecycleView.addHeaderView(header_view);

        mRootRecycleView.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if(mPresenter!=null){
                    mPresenter.getRATData(dataPeriod);
                }
            }

            @Override
            public void onLoadMore() {

            }
        });
        //监听滑动事件
        mRootRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Action 1 is MotionEvent.ACTION_UP. Once the finger lifts, further scrolling
                // counts as user scrolling until a tab switch clears the flag. Returning false
                // leaves the touch to the list.
                if (1 == event.getAction()) {
                    isRecyclerScroll = true;
                }
                return false;
            }
        });

        mRootRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped while the flag is cleared, so the smooth scroll started by a tab tap
                // doesn't switch tabs back.
                if (isRecyclerScroll) {
                    // Layout positions run two ahead of uiCardList indexes. For example, first
                    // visible position 5 reads card 3, and positions before the first card or past
                    // the last one are ignored.
                    int firstItemPosition = mLayoutManage.findFirstVisibleItemPosition() - 2;
                    if (firstItemPosition < 0 || firstItemPosition >= uiCardList.size()){
                        return;
                    }

                    RATBean.DataDTO.UiCardListDTO currentInfo = uiCardList.get(firstItemPosition);
                    if (currentInfo != null && !TextUtils.isEmpty(currentInfo.getUiType())) {
                        String uiType = currentInfo.getUiType();
                        // Tabs switch only when the top card's type differs from the highlighted
                        // tab, so the animation runs once per crossing. Other card types leave the
                        // tab unchanged.
                        if (uiType.equals("HousekeeperManagementCard") && !isHousekeeperTab) {
                            anchorPointDown();
                        } else if (uiType.equals("CustomerManagementCard") && !isCustomerTab) {
                            anchorPointUp();
                        }
                    }
                }
            }
        });
    }


    /**
     * 通过反射调用RedDotManager刷新红点数量
     */
    private void requestCaeChatUnReadNum() {
        try {
            // Looks up the class by name at run time and gets its instance from the static ins
            // method. It then calls refreshRedDot with the host and a null callback. Any failure,
            // including the class being absent, is printed and otherwise ignored.
            Class<?> mClass = Class.forName("com.soldavik.utils.RedDotManager");
            Object mObject = mClass.getMethod("ins").invoke(mClass);

            mClass.getMethod("refreshRedDot", Context.class, Class.forName("com.soldavik.utils.RedDotManager$RedDotCallBack")).invoke(mObject, getActivity(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

        // Runs on every onCreateView, so each view creation re-requests cards for the current
        // period, the ad data and the periods.
        if(mPresenter != null) {
            mPresenter.getRATData(dataPeriod);
            mPresenter.getAdCppData();
            mPresenter.getTimePeriods();
        }


        ll_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // A tap on the already selected tab does nothing. Otherwise the highlight moves
                // first, which clears isRecyclerScroll so the following smooth scroll can't flip
                // the tab back.
                if (!isCustomerTab) {
                    anchorPointUp();
                    // The target is the adapter position equal to the card count, for example 6
                    // with six cards. The housekeeper tab targets one position further.
                    recycleMoveToPosition(mLayoutManage, uiCardList.size());
                }
            }
        });


        ll_housekeeper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (!isHousekeeperTab) {
                    anchorPointDown();
                    recycleMoveToPosition(mLayoutManage, uiCardList.size()+1);
                }
            }
        });

    }

    private void anchorPointUp() {
        // Selects the customer tab by setting both flags, swapping the text colors and animating
        // the highlight. Clearing isRecyclerScroll pauses the scroll listener's tab syncing until
        // the next finger lift.
        isCustomerTab = true;
        isHousekeeperTab = false;
        isRecyclerScroll = false;

        tv_customer.setTextColor(getResources().getColor(R.color.white));
        tv_housekeeper.setTextColor(getResources().getColor(R.color.color_s_666666));

        Animation anim1 = AnimationUtils.loadAnimation(mActivity, R.anim.transition_anchor_point_up);
        if(ll_anchor_point_tab_bg != null){
            ll_anchor_point_tab_bg.startAnimation(anim1);
        }

    }


    private void anchorPointDown() {
        // Mirror of anchorPointUp for the housekeeper tab, using the downward animation.
        isCustomerTab = false;
        isHousekeeperTab = true;
        isRecyclerScroll = false;

        tv_customer.setTextColor(getResources().getColor(R.color.color_s_666666));
        tv_housekeeper.setTextColor(getResources().getColor(R.color.white));

        Animation anim1 = AnimationUtils.loadAnimation(mActivity, R.anim.transition_anchor_point_down);
        if(ll_anchor_point_tab_bg != null){
            ll_anchor_point_tab_bg.startAnimation(anim1);
        }

    }

    public void recycleMoveToPosition(LinearLayoutManager manager, int position) {
        // The target goes to TopSmoothScroller, and startSmoothScroll animates toward it instead
        // of jumping.
        LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(mActivity);
        linearSmoothScroller.setTargetPosition(position);
        manager.startSmoothScroll(linearSmoothScroller);
    }


    @Override
    public void freshAdCpp(AdCppBean adCppBean) {
        // A missing response or data shows nothing. The dialog appears only when showAd is true
        // and a host exists.
        if(adCppBean == null || adCppBean.getData() == null){
            return;
        }

        String pictureUrl = adCppBean.getData().getAdUrl();
        String jumpUrl = adCppBean.getData().getJumpUrl();
        boolean showFlag = adCppBean.getData().getShowAd();

        if(showFlag && mActivity !=null){
            PicDialog picDialog = new PicDialog(mActivity, pictureUrl, jumpUrl);
            picDialog.show();
        }

    }


    @Override
    public void freshTimePeriods(TimePeriodsBean timePeriodsBean) {
        // Any null level or an empty list keeps the previous choices.
        if(timePeriodsBean == null || timePeriodsBean.getData() == null || timePeriodsBean.getData().getTimeperiods() == null || timePeriodsBean.getData().getTimeperiods().size()<=0){
            return;
        }

        List<TimePeriodsBean.DataDTO.TimeperiodsDTO> tempList = timePeriodsBean.getData().getTimeperiods();
        if(tempList != null && tempList.size()>0){
            // clear and addAll, rather than reassigning, keep the same list object that the header
            // listener reads.
            switchContent.clear();
            switchContent.addAll(tempList);
        }

    }

    @Override
    public void freshRAT(final RATHomeResponse dataResponse) {

        // Called first so the pull-to-refresh indicator stops even when the response is empty and
        // the method returns early.
        mRootRecycleView.refreshComplete();

        if (dataResponse == null || dataResponse.getRatBean() == null || dataResponse.getRatBean().getData() == null) {
            return;
        }

        //签到
        if(dataResponse.getRatBean().getData().getFaceSign() != null){
            RATBean.DataDTO.FaceSignDTO faceSignDTO = dataResponse.getRatBean().getData().getFaceSign();

            // The sign-in header shows only when the response asks for the button. Blank button
            // text keeps whatever text was there before.
            ll_sign_in.setVisibility(faceSignDTO.isShowFaceSignBtn() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(faceSignDTO.getBtnText())) {
                tv_sign_in.setText(faceSignDTO.getBtnText());
            }

            // Authentication status "0" gets the unauthenticated icon and color. Any other value
            // falls through to the sign status, where "0" means not yet signed in and anything
            // else means signed in. A blank status leaves icon and color unchanged.
            if (!TextUtils.isEmpty(faceSignDTO.getAuthenticationStatus()) && mActivity!=null) {
                if ("0".equals(faceSignDTO.getAuthenticationStatus())){// 去认证
                    iv_sign_in.setBackgroundResource(R.drawable.icon_no_authentication);
                    tv_sign_in.setTextColor(mActivity.getResources().getColor(R.color.color_s_ff552e));

                } else {// 去签到
                    if (!TextUtils.isEmpty(faceSignDTO.getFaceSignStatus())) {
                        if ("0".equals(faceSignDTO.getFaceSignStatus())) { // 未签到
                            iv_sign_in.setBackgroundResource(R.drawable.icon_no_sign_in);
                            tv_sign_in.setTextColor(mActivity.getResources().getColor(R.color.color_s_ff552e));

                        } else { // 已签到
                            iv_sign_in.setBackgroundResource(R.drawable.icon_signed_in);
                            tv_sign_in.setTextColor(mActivity.getResources().getColor(R.color.color_s_999999));

                        }
                    }
                }
            }

            ll_sign_in.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                    // Reads the jump URL at tap time from the captured response. It then sets
                    // isBackFromBanner so onResume reloads on return.
                    String jumpUrl = dataResponse.getRatBean().getData().getFaceSign().getSignJumpUrl();
                    SRouterUtils.openWebPage(mActivity, jumpUrl);
                    isBackFromBanner = true;
                }
            });
        }

        // The anchor tabs show only when open is exactly "1"; a blank or any other value hides
        // them.
        if (!TextUtils.isEmpty(dataResponse.getRatBean().getData().getOpen()) && dataResponse.getRatBean().getData().getOpen().equals("1")) {
            fl_anchor_point_tab.setVisibility(View.VISIBLE);

        } else {
            fl_anchor_point_tab.setVisibility(View.GONE);
        }

        if (mActivity != null && dataResponse.getRatBean().getData().isShowGuidePage()) {
            // The guide starts only while the stored flag is true, and the flag defaults to true
            // when never stored. This code reads the flag but never writes it.
            SharedPreferences sharedPreferences = mActivity.getSharedPreferences("saas_show_guide_page", Context.MODE_PRIVATE);
            boolean showGuideImage = sharedPreferences.getBoolean("saas_show_guide_page", true);
            if (showGuideImage) {
                GuideActivity.startImageGuideActivity(mActivity, 0);
            }
        }

        // A null card list leaves the old cards and skips the red-dot refresh. Otherwise
        // uiCardList takes the response's own list, which the scroll listener and tab taps then
        // use.
        if (dataResponse.getRatBean().getData().getUiCardList() != null) {
            uiCardList.clear();
            uiCardList = dataResponse.getRatBean().getData().getUiCardList();
            mPageAdapter.adapterData(uiCardList);

            // Each time new cards are set, the unread count is requested again.
            requestCaeChatUnReadNum();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackFromBannerEventAction event) {
        //flag逻辑处理(BackFromBannerAction消息的用处，保证只有从banner界面返回时才刷新当前页面)
        isBackFromBanner = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SReloadEvent event) {
        String tabUrl = event.getTabUrl();
        if (!TextUtils.isEmpty(tabUrl)) {
            // Only an event for the "home" tab reloads with the current period and reports event
            // 10421. firstVisit is reported as it stands and is not changed here.
            if (tabUrl.equals("home")) {
                if(mPresenter != null){
                    mPresenter.getRATData(dataPeriod);
                }
                Map<String, String> params = new HashMap<>();
                params.put("firstVisit", firstVisit);
                WMDAUtils.saasPoints(10421L, mActivity, params);
            }
        }
    }

    /**
     * 刷新微信未读消息红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SRefreshWechatRedDotEvent event) {
        // Hands the event's count to the adapter so it can update its red dot, once both the
        // adapter and the event exist.
        if (mPageAdapter != null && event != null) {
            mPageAdapter.refreshWechatUnReadRedDot(event.getCount());
        }
    }


    @Override
    public void showToast(String msg) {

    }
}
