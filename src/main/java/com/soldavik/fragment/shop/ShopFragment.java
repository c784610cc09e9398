/*
 * Drives a shop home page made of a header (avatar, nickname, level badge, recommend and
 * trial-switch entries, bell with unread count), a pull-to-refresh list of cards filled by
 * ShopPagePresenter, and a muted small live-preview player. Requests go out from onActivityCreated
 * (the full list), onResume (a subset plus the reserve list), pull-to-refresh and several EventBus
 * events. Each result comes back through a fresh… callback that passes it either to
 * ShopPageAdapter.adapterData or to the header setup. The hasMultiPlayerWindow flag decides
 * whether a reserve-list result may start the preview, and whether onResume and onPause resume or
 * stop it. Analytics points record page entry, time on page, clicks, and exposure of cards tagged
 * 171.
 */
package com.soldavik.fragment.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MvpBaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braretec.callback.JsonCallback;
import com.example.wbvideo.proxy.ProxyUtils;
import com.soldavik.R;
import com.soldavik.adapter.shop.ShopPageAdapter;
import com.soldavik.bean.shop.BusinessPlatformResponse;
import com.soldavik.bean.shop.DataDisclosureBean;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.soldavik.bean.shop.HomeMyShopData;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.HomeResponse;
import com.soldavik.bean.shop.HomeTitleData;
import com.soldavik.bean.shop.jiedan.DingDanData;
import com.soldavik.contract.shop.ShopPageContract;
import com.soldavik.flutter.PageRouter;
import com.soldavik.hychat.eventbus.CloseMultiDialogEvent;
import com.soldavik.presenter.shop.ShopPagePresenter;
import com.soldavik.router.RouterUtil;
import com.soldavik.utils.RedDotBean;
import com.soldavik.utils.RedDotManager;
import com.peltavan.BellCountBean;
import com.okhttputils.OkHttpUtils;
import com.utils.GlideCircleTransform;
import com.utils.PhoneCallUtils;
import com.utils.SpUtils;
import com.utils.UserUtils;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.eventbus.BusinessSaveSuccessEvent;
import com.utils.eventbus.HomePageDrawerEvent;
import com.utils.eventbus.RefreshDingDanEvent;
import com.utils.eventbus.RefreshOpenShopBgEvent;
import com.utils.eventbus.ReserveListRefreshEvent;
import com.utils.eventbus.ShopMaidianEvent;
import com.utils.eventbus.ShopPageRefreshAiCustomerServiceEvent;
import com.utils.eventbus.ShopPageRefreshHintCardListEvent;
import com.utils.eventbus.ShopPageRefreshWholeListEvent;
import com.utils.eventbus.ShopPageVipEvent;
import com.utils.eventbus.SwitchBasisOrTrialEvent;
import com.utils.maidian.MapTools;
import com.utils.maidian.WMDAUtils;
import com.view.DrawerGuidePopupWindow;
import com.view.dialog.CommonBottomSheet;
import com.view.xrecyclerview.YRecyclerView;
import com.zenvelor.videocache.HttpProxyCacheServer;
import com.dortefen.wbvideoandroidapp.baselive.ProxyManager;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.widget.WPlayerVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's View and as a RedDotManager callback; it registers with RedDotManager
 * in initListener and unregisters in onDestroy.
 */
public class ShopFragment extends MvpBaseFragment<ShopPagePresenter> implements ShopPageContract.View,
        RedDotManager.RedDotCallBack {
    private ImageView mAvatar;
    private TextView mUserName;
    private TextView tvTrial;
    private ImageView mUserFlag;
    private ConstraintLayout mClShopBg;
    private YRecyclerView mRootRecycleView;
    private ShopPageAdapter mPageAdapter;
    /**
     * Shared analytics state passed to every MapTools.maiDian call; it is reset in onPause and
     * before the points are re-sent on ShopMaidianEvent.
     */
    private MapTools mapTools = new MapTools();
    private TextView mRecommend;
    private TextView mSwitchTrial;
    private RelativeLayout mRlBellRedNum;
    private ImageView ivMultiPlayerClose;
    private TextView mBellRedNum;
    private TextView mBellRedNumOutside;
    private View mBellContainer;
    private RelativeLayout rlMultiPlayerContainer;
    private WPlayerVideoView multiPlayer;
    private TextView mTvPlatformSupervision;
    /**
     * initView assigns this from ProxyManager.getLiveProxy, then initVideoView reassigns it from
     * ProxyUtils.getVideoProxy; the second value is the one initMultiPlayWindow uses to wrap play
     * URLs.
     */
    protected HttpProxyCacheServer mProxyManager;
    /**
     * Lets the first onScrolled callback run processMaidian once, so cards already on screen are
     * reported before any scroll has settled.
     */
    private boolean firstFlag = true;
    /**
     * Static, so it holds the last resume time of any instance; onPause turns it into seconds on
     * the page.
     */
    public static long lastResumeTime;
    /**
     * Set once the preview player has been started; while true, later reserve-list results only
     * update the adapter and never rebuild the preview.
     */
    private boolean hasMultiPlayerWindow = false;

    @Override
    protected ShopPagePresenter initPresenter() {
        mPresenter = new ShopPagePresenter(this, this);
        return mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only when mRootView is still null, so a kept root view is reused,
        // yet initView, initData and initListener still run on every call.
        super.onCreateView(inflater, container, savedInstanceState);
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_page, container, false);
        }
        initView();
        initData();
        initListener();
        // Page-enter point; refreshWholeList and onHiddenChanged send the same map.
        Map<String, String> map = new HashMap<>();
        map.put("page_mode", "");
        map.put("pagetype", "main");
        map.put("actiontype", "page_enter");
        WMDAUtils.points(39l, getContext(), map);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a player that initMultiPlayWindow started is resumed, which pairs with the
        // stopPlayback call in onPause.
        if (hasMultiPlayerWindow && multiPlayer != null) {
            multiPlayer.resumePlay();
        }
        lastResumeTime = System.currentTimeMillis();
        // Exposure points are sent on each resume, after onPause has cleared mapTools.
        maidian();
        // Refreshes only the cards that can change while the user is away; the title, shop data
        // and AI customer-service cards are fetched again only on create, refresh or their events.
        // getReserveListData is requested here and not in createLoadWholeList, so the first
        // preview window comes from this call.
        if(mPresenter != null) {
            mPresenter.getHomeMyShopData();
            mPresenter.getHomeComplaintManagementData();
            mPresenter.getHomeGrowthCenterData();
            mPresenter.geHintCard();
            mPresenter.getReserveListData();
            mPresenter.getDataDisclosure();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasMultiPlayerWindow && multiPlayer != null) {
            multiPlayer.stopPlayback();
        }
        // Clears exposure state so the next onResume reports again.
        mapTools.resetMap();
        if (lastResumeTime > 0) {
            // Whole seconds by integer division: a resume 12,500 ms before the pause gives 12.
            long timeneicun = (System.currentTimeMillis() - lastResumeTime) / 1000;
            Map<String, String> map = new HashMap<>(2);
            map.put("timelong", timeneicun + "");
            // The user id with the current millisecond time appended as text.
            map.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
            WMDAUtils.points(10193l, getContext(), map);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has built the adapter, so the first results have a list to land
        // in.
        createLoadWholeList();
    }

    @Override
    public void initView() {
        mClShopBg = mRootView.findViewById(R.id.cl_shop_bg);
        mAvatar = mRootView.findViewById(R.id.iv_shop_page_avatar);
        mUserName = mRootView.findViewById(R.id.tv_shop_page_username);
        tvTrial = mRootView.findViewById(R.id.tv_trial);
        mUserFlag = mRootView.findViewById(R.id.iv_shop_page_flag);
        mRecommend = mRootView.findViewById(R.id.iv_home_recommend);
        mSwitchTrial = mRootView.findViewById(R.id.tv_switch_trial);
        mBellContainer = mRootView.findViewById(R.id.rl_bell_container);
        mBellRedNum = mRootView.findViewById(R.id.tv_bell_red_num);
        mBellRedNumOutside = mRootView.findViewById(R.id.tv_bell_red_num_outside);
        mRlBellRedNum = mRootView.findViewById(R.id.rl_bell_red_num);
        rlMultiPlayerContainer = mRootView.findViewById(R.id.rl_multi_player_container);
        multiPlayer = mRootView.findViewById(R.id.multi_player);
        ivMultiPlayerClose = mRootView.findViewById(R.id.iv_multi_player_close);
        mTvPlatformSupervision = mRootView.findViewById(R.id.tv_platform_supervision);
        mProxyManager = ProxyManager.getLiveProxy(getActivity());
        initRecycleView();
        initVideoView();
    }

    private void initVideoView() {
        if (multiPlayer == null) return;
        // Keeps the preview silent, live-mode and not playing in the background.
        multiPlayer.setBackGroundPlay(false);
        multiPlayer.setIsLive(true);
        multiPlayer.setAspectRatio(0);
        multiPlayer.setMute(true, true);
        mProxyManager = ProxyUtils.getVideoProxy(getActivity());
    }

    private void initRecycleView() {
        mRootRecycleView = mRootView.findViewById(R.id.rcv_root);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        mRootRecycleView.setLayoutManager(llm);
        // The adapter starts with no data; each card appears when its own presenter callback
        // arrives, in whatever order the requests finish.
        mPageAdapter = new ShopPageAdapter(this, getActivity(), null);
        mRootRecycleView.setAdapter(mPageAdapter);
        // Pull-to-refresh only; there is no paging.
        mRootRecycleView.setLoadingMoreEnabled(false);
        mRootRecycleView.setPullRefreshEnabled(true);
        mRootRecycleView.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if(mPresenter != null) {
                    // Besides the whole list, refresh asks for the reserve list. The spinner stops
                    // in freshShop through refreshComplete, so it waits only for the shop data
                    // response.
                    mPresenter.getReserveListData();
                }
                refreshWholeList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        mRootRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports exposure once scrolling settles, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    processMaidian(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (firstFlag) {
                    firstFlag = false;
                    processMaidian(recyclerView);
                }
            }
        });
    }

    /**
     * Sends the same eight requests as refreshWholeList, but without the page-enter point. Neither
     * method asks for the reserve list.
     */
    private void createLoadWholeList() {
        if(mPresenter != null) {
            mPresenter.getHomeTitleData();
            mPresenter.getShopData();
            mPresenter.getHomeMyShopData();
            mPresenter.getHomeAiCustomerServiceData();
            mPresenter.getHomeComplaintManagementData();
            mPresenter.getHomeGrowthCenterData();
            mPresenter.geHintCard();
            mPresenter.getDataDisclosure();
        }
    }

    /**
     * Backs both pull-to-refresh and ShopPageRefreshWholeListEvent, and logs a page entry each
     * time.
     */
    private void refreshWholeList() {
        if(mPresenter != null) {
            mPresenter.getHomeTitleData();
            mPresenter.getShopData();
            mPresenter.getHomeMyShopData();
            mPresenter.getHomeAiCustomerServiceData();
            mPresenter.getHomeComplaintManagementData();
            mPresenter.getHomeGrowthCenterData();
            mPresenter.geHintCard();
            mPresenter.getDataDisclosure();
            Map<String, String> map = new HashMap<>();
            map.put("page_mode", "");
            map.put("pagetype", "main");
            map.put("actiontype", "page_enter");
            WMDAUtils.points(39l, getContext(), map);
        }
    }

    @Override
    public void initData() {
        // Returns early when the guide flag is already set; dismissing the popup sets it, so the
        // guide appears only once per user.
        if (getContext() == null || UserUtils.isShowDrawerGuide(getContext())) {
            return;
        }
        // Waits for a layout pass so the avatar has a position to anchor the popup, then removes
        // itself, so a single popup is shown per view creation.
        mAvatar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DrawerGuidePopupWindow drawerGuidePopupWindow = new DrawerGuidePopupWindow(getActivity());
                drawerGuidePopupWindow.showAsDropDown(mAvatar);
                drawerGuidePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (getContext() != null) {
                            // Dismissing the guide also opens the drawer through
                            // HomePageDrawerEvent, the same event an avatar tap posts.
                            EventBus.getDefault().post(new HomePageDrawerEvent());
                            UserUtils.setShowDrawerGuide(getContext(), true);
                        }
                    }
                });
                mAvatar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

    @Override
    public void initListener() {
        RedDotManager.ins().registerListener(this);   //注册小红点监听
        mBellContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Opens the message-notify page in the Flutter module with no arguments and logs
                // the click.
                PageRouter.openPageByUrl(getContext(), "hysjt://flutter/page/core/messagenotifypage", new HashMap<>());
                WMDAUtils.points(10356L, getContext());
            }
        });

        // The avatar and the nickname share this listener; both only ask for the drawer to be
        // opened.
        View.OnClickListener clickListener = v -> {
            if (getContext() != null) {
                EventBus.getDefault().post(new HomePageDrawerEvent());
            }
        };
        mAvatar.setOnClickListener(clickListener);
        mUserName.setOnClickListener(clickListener);
        tvTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                EventBus.getDefault().post(new SwitchBasisOrTrialEvent());
            }
        });
        mTvPlatformSupervision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "main");
                map.put("actiontype", "complaint_entrance_click");
                WMDAUtils.points(2107502006L, getContext(), map);
                if (getContext() != null) {
                    // A confirm/cancel sheet: confirm dials the complaint number and logs the
                    // button, cancel only logs, and the window-show point is sent right after
                    // show().
                    new CommonBottomSheet(getContext(), "安全加密回拨",
                            "拨打示例专属投诉电话，进行问题反馈。平台将第一时间为您处理。",
                            "确定", "取消").setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                        @Override
                        public void onConfirmClick() {
                            PhoneCallUtils.call(getContext(), "10100000");

                            Map<String, String> map = new HashMap<>();
                            map.put("pagetype", "main");
                            map.put("actiontype", "drawer_window_click");
                            map.put("window_name", "call_notice");
                            map.put("button_name", "确定");
                            WMDAUtils.points(2107502008L, getContext(), map);
                        }

                        @Override
                        public void onCancelClick() {
                            Map<String, String> map = new HashMap<>();
                            map.put("pagetype", "main");
                            map.put("actiontype", "drawer_window_click");
                            map.put("window_name", "call_notice");
                            map.put("button_name", "取消");
                            WMDAUtils.points(2107502008L, getContext(), map);
                        }
                    }).show();

                    Map<String, String> map2 = new HashMap<>();
                    map2.put("pagetype", "main");
                    map2.put("actiontype", "drawer_window_show");
                    map2.put("window_name", "call_notice");
                    WMDAUtils.points(2107502007L, getContext(), map2);
                }
            }
        });
    }

    @Override
    public void freshShop(HomeResponse data) {
        Log.e("freshShop", "freshShop：" + System.currentTimeMillis());
        // Ends the pull-to-refresh indicator that onRefresh started.
        mRootRecycleView.refreshComplete();
        // adapterData is overloaded per bean type, so each fresh… callback places its data into
        // the matching card.
        mPageAdapter.adapterData(data);
    }

    @Override
    public void freshOrder(DingDanData data) {
        // Order data is only logged; no card shows it.
        Log.e("freshShop", "freshOrder：");
    }

    @Override
    public void freshHintCard(HintCardResponse card) {
        mPageAdapter.adapterData(card);
    }

    @Override
    public void freshDataDisclosureCard(DataDisclosureBean dataDisclosureBean) {
        mPageAdapter.adapterData(dataDisclosureBean);
    }
    @Override
    public void freshHomeTitle(HomeTitleData homeTitleData) {
        initShopTitleView(homeTitleData);
    }
    @Override
    public void freshHomeMyShopData(HomeMyShopData homeMyShopData) {
        mPageAdapter.adapterData(homeMyShopData);
    }
    @Override
    public void freshHomeComplaintManagementData(HomeComplaintManagementData homeComplaintManagementData) {
        mPageAdapter.adapterData(homeComplaintManagementData);
    }
    @Override
    public void freshHomeAiCustomerServiceData(HomeAiCustomerServiceData homeAiCustomerServiceData) {
        mPageAdapter.adapterData(homeAiCustomerServiceData);
    }
    @Override
    public void freshHomeGrowthCenterData(HomeGrowthCenterData homeGrowthCenterData) {
        mPageAdapter.adapterData(homeGrowthCenterData);
    }
    @Override
    public void freshHomeReserveListData(HomeReserveListData homeReserveListData) {
        // The adapter is updated on every result, and the preview is set up only while no window
        // has been started.
        mPageAdapter.adapterData(homeReserveListData);

        if (!hasMultiPlayerWindow) {
            initMultiPlayWindow(homeReserveListData);
        }
    }

    private void initMultiPlayWindow(HomeReserveListData homeReserveListData) {
        // A null or empty list hides the preview and leaves the flag unset, so a later result can
        // still start it.
        if (homeReserveListData.getList() == null || homeReserveListData.getList().isEmpty()) {
            rlMultiPlayerContainer.setVisibility(View.GONE);
            return;
        }

        List<LiveListBean> list = homeReserveListData.getList();
        // Only the first entry is used, and only when the response enables the small window.
        if (list != null && list.get(0) != null && homeReserveListData.isLive_smallWindow()) {

            // Also needs at least one play URL and the saved preference still on; the close button
            // and CloseMultiDialogEvent turn that preference off.
            if (list.get(0).getPlayUrl() != null && !list.get(0).getPlayUrl().isEmpty() && SpUtils.getMultiLiveStatus(getContext())) {
                rlMultiPlayerContainer.setVisibility(View.VISIBLE);

                // The first URL of the first entry, rewritten through the proxy before playback.
                String url = list.get(0).getPlayUrl().get(0);
                url = mProxyManager.getProxyUrl(url);
                multiPlayer.setVideoPath(url);
                if (multiPlayer != null) {
                    multiPlayer.start();
                    // Stops later reserve-list results from restarting the window.
                    hasMultiPlayerWindow = true;
                }

                // Closing hides and releases the player and saves the preference as off, so the
                // preview does not return, then refetches the list for the adapter.
                ivMultiPlayerClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        rlMultiPlayerContainer.setVisibility(View.GONE);
                        if (multiPlayer != null) {
                            multiPlayer.release(true);
                        }
                        SpUtils.setMultiLiveStatus(getContext(), false);
                        if(mPresenter != null) {
                            mPresenter.getReserveListData();
                        }
                    }
                });

                // Tapping the preview itself hides it, releases the player and routes to the live
                // page.
                rlMultiPlayerContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        rlMultiPlayerContainer.setVisibility(View.GONE);
                        if (multiPlayer != null) {
                            multiPlayer.release(true);
                        }
                        RouterUtil.Companion.pageTrans(getContext(), "hysjt://native/func/core/openLive");
                    }
                });
            } else {
                rlMultiPlayerContainer.setVisibility(View.GONE);
            }

        } else {
            rlMultiPlayerContainer.setVisibility(View.GONE);
        }
    }

    private void initShopTitleView(HomeTitleData homeTitleData) {
        // The nickname and portrait come from UserUtils, not from homeTitleData; the response
        // supplies only the badge, recommend and switch fields.
        if (mUserName != null && !TextUtils.isEmpty(UserUtils.getNickName(getContext()))) {
            mUserName.setText(UserUtils.getNickName(getContext()));
        }
        // The rest of the header is set only when the context is a live Activity, which keeps
        // Glide from starting loads for a finishing or destroyed one.
        if (mAvatar != null && getContext() != null && getContext() instanceof Activity) {
            final Activity activity = (Activity) getContext();
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Loads the portrait with the default portrait as placeholder and error image.
            Glide.with(getContext())
                    .load(UserUtils.getUserPortrait(getContext()))
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .placeholder(R.mipmap.icon_saas_default_portrait)
                    .error(R.mipmap.icon_saas_default_portrait)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new GlideCircleTransform(getContext(), 1, getContext().getResources().getColor(R.color.color_DCDFE9)))
                    .into(mAvatar);
            // The badge URL is saved to preferences, and an empty string is saved when there is
            // none, so the stored value tracks the latest response.
            if (!TextUtils.isEmpty(homeTitleData.levelImg)) {
                SpUtils.setLevelImg(getContext(), homeTitleData.levelImg);
                mUserFlag.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(homeTitleData.levelImg)
                        .crossFade()
                        .priority(Priority.NORMAL)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mUserFlag);
            } else {
                SpUtils.setLevelImg(getContext(), "");
                mUserFlag.setVisibility(View.GONE);
            }
            // recommend holds the route opened on click; one point is sent when the entry is shown
            // and another on click.
            if (!TextUtils.isEmpty(homeTitleData.recommend)) {
                mRecommend.setVisibility(View.VISIBLE);
                String recommendImg = homeTitleData.recommendImg;
                //设置推荐标识点击事件
                mRecommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        RouterUtil.Companion.pageTrans(getContext(), homeTitleData.recommend);
                        WMDAUtils.points(10420L, getContext());
                    }
                });
                WMDAUtils.points(10419L, getContext());
            } else {
                mRecommend.setVisibility(View.GONE);
            }

            // Only a value of 1 shows the switch; a tap posts SwitchBasisOrTrialEvent and asks the
            // server to switch the home version to "rank".
            if(homeTitleData.switchToExp==1){
                mSwitchTrial.setVisibility(View.VISIBLE);
                mSwitchTrial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        EventBus.getDefault().post(new SwitchBasisOrTrialEvent());
                        switchHomeVersion(activity,"rank");
                    }
                });
            }else{
                mSwitchTrial.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a GET request with homeVersion as a query parameter; the response is received but
     * nothing is done with it.
     */
    public void switchHomeVersion(Context context,String homeVersion) {
        OkHttpUtils
                .get("https://app.example/app/global/switchHomeVersion")
                .params("homeVersion", homeVersion)
                .execute(new JsonCallback<BellCountBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, BellCountBean bean, Request request, Response response) {
                    }
                });
    }

    @Override
    public void showToast(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDingDanEvent event) {
    }

    /**
     * Hides and releases the preview, saves the preference as off, and sets the flag so later
     * reserve results leave the window closed, then refetches the list for the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(CloseMultiDialogEvent event) {
        rlMultiPlayerContainer.setVisibility(View.GONE);
        SpUtils.setMultiLiveStatus(getContext(), false);
        if (multiPlayer != null) {
            multiPlayer.release(true);
        }
        hasMultiPlayerWindow = true;
        if(mPresenter != null) {
            mPresenter.getReserveListData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BusinessSaveSuccessEvent event) {
        mPresenter.getShopData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveVipInfo(ShopPageVipEvent event) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopMaidianEvent event) {
        // Clears exposure state first so both points are sent again.
        mapTools.resetMap();
        maidian();
    }

    private void maidian() {
        // Two exposure points sharing mapTools, with no extra data.
        MapTools.maiDian(168, getContext(), mapTools, null, "");
        MapTools.maiDian(10187, getContext(), mapTools, null, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReserveListRefreshEvent event) {
        // Clearing the flag lets the next reserve-list result build the preview again, if the
        // preference still allows it.
        hasMultiPlayerWindow = false;
        mPresenter.getReserveListData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshWholeList(ShopPageRefreshWholeListEvent event) {
        refreshWholeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshWholeList(ShopPageRefreshHintCardListEvent event) {
        if (mPresenter != null) {
            mPresenter.geHintCard();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshAiCustomerService(ShopPageRefreshAiCustomerServiceEvent event) {
        if (mPresenter != null) {
            mPresenter.getHomeAiCustomerServiceData();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOpenShopBgEvent event) {
        // true shows the open-a-store background image; false sets a plain colour background.
        if (event.shopStatus) {
            mClShopBg.setBackground(getActivity().getResources().getDrawable(R.mipmap.bg_open_a_store_immediately));
        } else {
            mClShopBg.setBackgroundColor(getActivity().getResources().getColor(R.color.lc_ffffff));
        }
    }

    @Override
    public void show(RedDotBean data) {
        // Returns early when there is no data or when the bell views are not yet bound.
        if (data == null || mBellRedNum == null || mBellRedNumOutside == null || mRlBellRedNum == null) {
            return;
        }

        // Worked cases: 0 hides the badge; 5 shows the inner text "5"; 120 hides the inner text
        // and shows the outside view, whose text is not set here.
        mRlBellRedNum.setVisibility(data.getHomeBellRedDotNum() > 0 ? View.VISIBLE : View.GONE);

        if (data.getHomeBellRedDotNum() > 99) {
            mBellRedNum.setVisibility(View.GONE);
            mBellRedNumOutside.setVisibility(View.VISIBLE);
        } else {
            mBellRedNum.setVisibility(View.VISIBLE);
            mBellRedNumOutside.setVisibility(View.GONE);
            mBellRedNum.setText(String.valueOf(data.getHomeBellRedDotNum()));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so RedDotManager stops calling show on this fragment.
        RedDotManager.ins().unRegisterListener(this);
        super.onDestroy();

        if (multiPlayer != null) {
            multiPlayer.release(true);
        }
    }

    private void processMaidian(RecyclerView recyclerView) {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Only first and last are used for the scan; the completely-visible positions are just
        // logged.
        int fristCompletely = llm.findFirstCompletelyVisibleItemPosition();
        int frist = llm.findFirstVisibleItemPosition();
        int lastCompletely = llm.findLastCompletelyVisibleItemPosition();
        int last = llm.findLastVisibleItemPosition();
        Log.d("onScroll", "onScrollStateChanged: fristCompletely = "
                + fristCompletely + ", frist = " + frist + " , lastCompletely = "
                + lastCompletely + ", last = " + last);
        // frist..last are adapter positions from the layout manager, and getChildAt takes an index
        // among attached children, so the offset from frist is used.
        for (int i = frist; i <= last; i++) {
            try {
                View view = recyclerView.getChildAt(i - frist);
                if (view != null) {
                    Object tag = view.getTag();
                    if (view != null && tag != null) {
                        // The tag must be a Long; any other type makes the cast throw, and the
                        // catch below ends the scan.
                        long key = (long) tag;
                        if (isVisible(view)) {
                            // Only cards tagged 171 are reported, with the key passed as its own
                            // string.
                            if (key == 171) {
                                MapTools.maiDian(key, getContext(), mapTools, null, key + "");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("onScroll", "exception");
                // stop scanning after the first failure
                break;
            }
        }
    }

    /**
     * Counts a view as visible when its top edge is not clipped; a card scrolled partly off the
     * top gets a non-zero rect.top and returns false, while one clipped only at the bottom still
     * returns true.
     */
    public boolean isVisible(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);

        if (rect.top == 0) {
            return true;
        }

        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through show/hide, it logs a page entry and posts
        // BottomRedDotEvent.
        if (!hidden) {
            Map<String, String> map = new HashMap<>();
            map.put("page_mode", "");
            map.put("pagetype", "main");
            map.put("actiontype", "page_enter");
            WMDAUtils.points(39l, getContext(), map);
            EventBus.getDefault().post(new BottomRedDotEvent());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void freshBusinessPlatform(BusinessPlatformResponse businessPlatformResponse) {
    }
}
