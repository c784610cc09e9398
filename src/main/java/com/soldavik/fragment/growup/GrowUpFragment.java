/*
 * Builds a screen with a user header (nickname, round portrait, level badge), an optional
 * horizontal navigation bar read from stored JSON, and a content area below them. initData checks
 * connectivity first. Offline, it only shows the failure view. Online, it fills the header and
 * navigation bar and then picks one of two content modes by the tabs flag: a single hybrid page
 * placed in fl_home, or a tab strip over a ViewPager built from a title request. In tab mode the
 * response goes to addFragment, which builds matching page and title lists and then calls
 * setUpViewPager and setTabLayoutListener. The retry button runs only the content step again.
 */
package com.soldavik.fragment.growup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.adapter.growup.NaviAdapter;
import com.soldavik.bean.growup.GrowUpTitleBean;
import com.soldavik.flutter.PageRouter;
import com.soldavik.hychat.ui.fragment.BaseChatFragment;
import com.soldavik.sp.AppPrefersUtil;
import com.soldavik.utils.AuthCheckUtils;
import com.peltavan.NaviBarBean;
import com.okhttputils.OkHttpUtils;
import com.utils.AppInfoUtils;
import com.utils.GlideCircleTransform;
import com.utils.NaviPopMenuUtil;
import com.utils.SpUtils;
import com.utils.UserUtils;
import com.utils.eventbus.HomePageDrawerEvent;
import com.utils.maidian.WMDAUtils;
import com.view.NaviPopMenu;
import com.view.base.BaseHybridFragment;
import com.view.tablayout.SlidingTabLayout;
import com.view.tablayout.listener.OnTabSelectListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GrowUpFragment extends BaseChatFragment {

    /**
     * Values of a tab item's type field, compared in addFragment: the first gives a native page,
     * the second a hybrid page for the item's link.
     */
    private static final String FRAGMENT_TYPE_NATIVE = "1";
    private static final String FRAGMENT_TYPE_WEB = "2";

    private LinearLayout llGrowUp;
    private ImageView ivGrowUp;
    private TextView tvGrowUp;

    private SlidingTabLayout mSlidingTabLayout;
    private ViewPager mVPGrowUp;
    /**
     * After addFragment this holds only the items that got a page, so index i here, in
     * mFragmentList and in mTitles always refers to the same tab; setUpViewPager relies on that
     * when placing tips.
     */
    private List<GrowUpTitleBean.DataDTO.ListDTO> list;
    private ArrayList<Fragment> mFragmentList;
    private List<String> mTitles;
    /**
     * Set by whichever content mode ran last: the activity's support manager in single-page mode,
     * this fragment's child manager in tab mode.
     */
    private FragmentManager mFragmentManager;
    /**
     * Page last shown in fl_home, kept so the next single-page call can hide it before showing
     * another one.
     */
    private Fragment currentShownFragment;
    private View mFailureView;
    private Button refreshNetwork;
    private TextView setUpNetwork;
    private RecyclerView rvGrowUpNavi = null;
    private NaviAdapter naviAdapter = null;
    private NaviPopMenu naviPopMenu = null;
    private ImageView ivGrowUpFlag;
    private FrameLayout fl_home;

    @Override
    protected void setContentView() {
        // Read by the base class; every view looked up in initView comes from this layout.
        layoutResID = R.layout.fragment_grow_up;
    }

    @Override
    protected void initView() {
        mVPGrowUp = (ViewPager) rootView.findViewById(R.id.vp_grow_up);
        mSlidingTabLayout = (SlidingTabLayout) rootView.findViewById(R.id.tb_switch_grow_up);
        llGrowUp = rootView.findViewById(R.id.ll_grow_up);
        ivGrowUp = rootView.findViewById(R.id.iv_grow_up);
        tvGrowUp = rootView.findViewById(R.id.tv_grow_up);
        mFailureView = rootView.findViewById(R.id.view_no_internet);
        refreshNetwork = rootView.findViewById(R.id.btn_refresh_network);
        setUpNetwork = rootView.findViewById(R.id.set_up_network);

        rvGrowUpNavi = rootView.findViewById(R.id.rv_grow_up_navi);
        ivGrowUpFlag = rootView.findViewById(R.id.iv_grow_up_flag);
        fl_home = rootView.findViewById(R.id.fl_home);
    }
    @Override
    protected void initViewConfig() {

    }

    @Override
    protected void initData() {
        // Offline, no request is made and the header and navigation bar stay unfilled; only the
        // failure view is shown, and its retry button runs the content step.
        if (!AppInfoUtils.isNetworkConnected(getContext())) {//没有网络
            mFailureView.setVisibility(View.VISIBLE);
        } else {
            initNaviBar();
            initWebTitle();
            initTitleView();
            // The stored tabs flag picks the content mode: true gives one hybrid page in fl_home,
            // false gives the tab strip filled from the title request.
            if (UserUtils.getTabsFlag(getContext())) {
                getNewGrowUpTitle();
            } else {
                getGrowUpTitle();
            }
        }
    }

    private void initWebTitle() {
        String level_img = SpUtils.getLevelImg(getContext());
        // The badge is made visible only when a stored image URL is non-empty; otherwise it keeps
        // the visibility set by the layout.
        if (!TextUtils.isEmpty(level_img)) {
            ivGrowUpFlag.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(level_img)
                    .crossFade()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivGrowUpFlag);
        }
    }

    private void initNaviBar() {
        String naviList = AppPrefersUtil.getInstance().getNaviList();
        // An empty cached string or JSON that parses to null leaves the navigation RecyclerView
        // with no adapter, so nothing is shown there.
        if (TextUtils.isEmpty(naviList)) {
            return;
        }
        NaviBarBean naviBarBean = new Gson().fromJson(naviList, NaviBarBean.class);
        if (naviBarBean == null) {
            return;
        }
        if (naviBarBean.getData() != null) {
            NaviBarBean.DataDTO data = naviBarBean.getData();
            // Only the grow entries are used; a null or empty list leaves the bar without an
            // adapter.
            if (data.getGrow() != null && data.getGrow().size() > 0) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvGrowUpNavi.setLayoutManager(manager);
                naviAdapter = new NaviAdapter(getActivity(), data.getGrow());
                rvGrowUpNavi.setAdapter(naviAdapter);
                // A tapped entry with a non-empty more list opens a pop menu anchored to the
                // navigation bar; an entry without one goes through AuthCheckUtils with its auth
                // parameter and link.
                naviAdapter.setOnItemClickListener((view, position) -> {
                    if (data.getGrow().get(position) != null) {
                        NaviBarBean.DataDTO.NaviBarDetailDTO naviBarDetailDTO = data.getGrow().get(position);
                        if (naviBarDetailDTO != null) {
                            if (naviBarDetailDTO.getMore() != null && naviBarDetailDTO.getMore().size() > 0) {
                                List<NaviBarBean.DataDTO.NaviBarDetailDTO.MoreDTO> more = naviBarDetailDTO.getMore();
                                NaviPopMenuUtil.getInstance().show(getActivity(), rvGrowUpNavi, naviPopMenu, more);
                            } else {
                                AuthCheckUtils.authCheck(getActivity(), naviBarDetailDTO.getAuthCheckParam(), naviBarDetailDTO.getLink());
                            }
                        }
                    }
                });
            }
        }
    }

    private void getNewGrowUpTitle() {
        // Single-page mode hides the tab strip and pager and uses fl_home as the container.
        mSlidingTabLayout.setVisibility(View.GONE);
        mVPGrowUp.setVisibility(View.GONE);
        fl_home.setVisibility(View.VISIBLE);

        String tabUrlFlag = UserUtils.getTabUrlFlag(getContext());
        mFragmentManager = getActivity().getSupportFragmentManager();
        // The tab URL flag is also the fragment tag, so a later call with the same flag reuses the
        // page already added. For example, with flag A the first call creates A, adds and shows
        // it; a later call with flag B creates B, hides A, then adds and shows B.
        Fragment newestFragment = mFragmentManager.findFragmentByTag(tabUrlFlag);
        if (newestFragment == null) {
            newestFragment = BaseHybridFragment.newInstance("OtherLevelPage", tabUrlFlag, "0");
        }

        /*Hide current fragment*/
        if (currentShownFragment != null && currentShownFragment != newestFragment){
            if (currentShownFragment.isAdded()) {
                // commitAllowingStateLoss lets these transactions run even after the activity has
                // saved its state, such as on a late retry tap; a change made then may not survive
                // a state restore.
                mFragmentManager.beginTransaction().hide(currentShownFragment).commitAllowingStateLoss() ;
            }
        }

        // A page is added only once; the show below makes it visible again if an earlier call hid
        // it.
        if (!newestFragment.isAdded()) {
            mFragmentManager.beginTransaction().add(R.id.fl_home, newestFragment, tabUrlFlag).commitAllowingStateLoss();
        }

        //Show
        mFragmentManager.beginTransaction().show(newestFragment).commitAllowingStateLoss() ;

        currentShownFragment = newestFragment;
    }

    /**
     * Tab mode shows the strip and pager and hides fl_home, then requests the tab list;
     * DialogCallback is bound to the host activity.
     */
    private void getGrowUpTitle() {
        mSlidingTabLayout.setVisibility(View.VISIBLE);
        mVPGrowUp.setVisibility(View.VISIBLE);
        fl_home.setVisibility(View.GONE);
        OkHttpUtils.get("https://api.example/app/school/articles/homeTitle")
                .execute(new DialogCallback<GrowUpTitleBean>(getActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, GrowUpTitleBean bean, Request request, Response response) {
                        // A null bean or null data shows the failure view. Non-null data with a
                        // null or empty list hides it but builds no tabs, so the pager keeps
                        // whatever adapter it already had.
                        if (bean == null || bean.getData() == null) {
                            if (mFailureView != null) {
                                mFailureView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mFailureView != null) {
                                mFailureView.setVisibility(View.GONE);
                            }
                            GrowUpTitleBean.DataDTO data = bean.getData();
                            list = data.getList();
                            if (list != null && list.size() > 0) {
                                addFragment(list);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The base callback's error handling runs first, then the failure view is
                        // shown so the user can retry.
                        super.onError(isFromCache, call, response, e);
                        if (mFailureView != null) {
                            mFailureView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        setUpNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                HashMap<String, String> params = new HashMap<>();
                // Opens the network settings page through the page router with no parameters.
                PageRouter.openPageByUrl(getContext(), "hysjt://flutter/page/core/setupnetwork", params);
            }
        });
        refreshNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Retry re-requests only the page content for the current tabs flag. The navi bar
                // and header in initData are not run again.
                if (UserUtils.getTabsFlag(getContext())) {
                    getNewGrowUpTitle();
                } else {
                    getGrowUpTitle();
                }
            }
        });

        llGrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Posts a HomePageDrawerEvent on the default EventBus for its subscribers; nothing
                // is posted while the fragment has no context.
                if (getContext() != null) {
                    EventBus.getDefault().post(new HomePageDrawerEvent());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setUpViewPager() {
        // Must run after addFragment has filled mFragmentList, mTitles and list. The offscreen
        // limit equals the page count, so every page stays alive while switching tabs; with 4 tabs
        // the limit is 4.
        mVPGrowUp.setCurrentItem(0);
        mVPGrowUp.setOffscreenPageLimit(mFragmentList.size());
        // The adapter gets mFragmentManager, which addFragment has just set to the child manager,
        // so the pages belong to this fragment.
        GrowUpFragmentPageAdapter mTabPageAdapter = new GrowUpFragmentPageAdapter(mFragmentManager, mFragmentList, mTitles);
        mVPGrowUp.setAdapter(mTabPageAdapter);
        mSlidingTabLayout.setViewPager(mVPGrowUp);
        // Tab i shows the tips of list item i; that lines up only because addFragment dropped the
        // skipped items from list.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getTips())) {
                mSlidingTabLayout.showTips(i, list.get(i).getTips());
            }
        }
    }

    public void setTabLayoutListener() {
        // Selecting a tab moves the pager to it and reports point 10464 with that tab's title as
        // button_name, read from mTitles by the same position.
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVPGrowUp.setCurrentItem(position);
                //切换tab点击埋点
                Map<String, String> params = new HashMap<>(1);
                params.put("button_name", mTitles.get(position));
                WMDAUtils.points(10464L, getContext(), params);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 获取姓名拼接
     */
    private void initTitleView() {
        // Returns when the views are not bound or the fragment is detached, since both branches
        // below need a context.
        if (ivGrowUp == null || getContext() == null) {
            return;
        }

        String userName = UserUtils.getNickName(getContext());
        // An empty nickname leaves the name text as the layout set it; otherwise the text comes
        // from UserUtils.getUserName with 6.
        if (!TextUtils.isEmpty(userName)) {
            tvGrowUp.setText(UserUtils.getUserName(UserUtils.getNickName(getContext()), 6));
        }

        // Glide refuses a load for a destroyed activity, so the portrait loads only while the host
        // activity is neither finishing nor destroyed. The default portrait icon shows while
        // loading and on error, and the image is drawn through GlideCircleTransform.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Glide.with(getContext())
                        .load(UserUtils.getUserPortrait(getContext()))
                        .crossFade()
                        .priority(Priority.NORMAL)
                        .placeholder(R.mipmap.icon_saas_default_portrait)
                        .error(R.mipmap.icon_saas_default_portrait)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new GlideCircleTransform(getContext(), 1, getContext().getResources().getColor(R.color.color_DCDFE9)))
                        .into(ivGrowUp);
            }
        }
    }

    private void addFragment(List<GrowUpTitleBean.DataDTO.ListDTO> list) {
        // The title response can arrive after the fragment has left its activity, and
        // getChildFragmentManager throws when the fragment is not attached, so this returns first.
        if (getActivity() == null) {
            return;
        }
        mFragmentManager = getChildFragmentManager();
        mFragmentList = new ArrayList<>();
        mTitles = new ArrayList<>();
        List<GrowUpTitleBean.DataDTO.ListDTO> shown = new ArrayList<>();
        // Example: items with types 1, 3 and 2 give two pages and two titles, and list keeps items
        // 0 and 2, so tab 1 is the hybrid item.
        for (int i = 0; i < list.size(); i++) {
            String type = list.get(i).getType();
            String link = list.get(i).getLink();
            String title = list.get(i).getTitle();
            // Type "1" builds a native NewestFragment. Type "2" builds a hybrid page for the link.
            // Other types are skipped and add neither a title nor a page.
            if (type.equals(FRAGMENT_TYPE_NATIVE)) {
                // The link is used as the lookup tag, so a page the child manager still holds
                // under that link is reused instead of being created a second time.
                if (mFragmentManager.findFragmentByTag(link) == null) {
                    mFragmentList.add(new NewestFragment());
                } else {
                    mFragmentList.add(mFragmentManager.findFragmentByTag(link));
                }
            } else if (type.equals(FRAGMENT_TYPE_WEB)) {
                if (mFragmentManager.findFragmentByTag(link) == null) {
                    mFragmentList.add(BaseHybridFragment.newInstance("OtherLevelPage", link, "0"));
                } else {
                    mFragmentList.add(mFragmentManager.findFragmentByTag(link));
                }
            } else {
                continue;
            }
            mTitles.add(title);
            shown.add(list.get(i));
        }
        // Replaces the field with only the shown items so its indexes match mTitles and
        // mFragmentList for setUpViewPager.
        this.list = shown;
        setUpViewPager();
        setTabLayoutListener();
    }
}
