/*
 * Builds and drives a home screen made of a bottom tab bar of web pages shown in a view pager,
 * plus a side drawer filled from a network request. getBottomNavigation reads the tab setup from
 * the launching Intent and keeps the web tabs. It then creates one button and one fragment per tab
 * and wires the pager; the three lists share indexes. Taps and pager selections both go through
 * switchFragment, which moves the highlight, tracks the current index, may post a reload event and
 * logs a tab event. The drawer methods need initDrawerView to run first, since they use the views
 * it looks up.
 */
package com.ralbevex.smartmarketing.model;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.adapter.DrawerMenuAdapter;
import com.adapter.DrawerToolAdapter;
import com.adapter.HomeFragmentPageAdapter;
import com.adapter.UserStatusAdapter;
import com.braretec.callback.DialogCallback;
import com.ixmetro.LibraryDistribute;
import com.ralbevex.smartmarketing.activity.SmartMarketingHomeActivity;
import com.ralbevex.smartmarketing.bean.SMHomeNavigationBean;
import com.ralbevex.smartmarketing.utils.SMAuthCheckUtils;
import com.ralbevex.smartmarketing.utils.SMMDConstant;
import com.ralbevex.smartmarketing.utils.SMRouterUtils;
import com.soldavik.smartmarketing.R;
import com.peltavan.DrawerBean;
import com.peltavan.WebFragmentConfigBean;
import com.peltavan.WebFragmentTopBean;
import com.okhttputils.OkHttpUtils;
import com.utils.ColorUtils;
import com.utils.GlideUtils;
import com.utils.eventbus.SReloadEvent;
import com.utils.maidian.WMDAUtils;
import com.view.CommonHomepageBottomButton;
import com.view.NoScrollViewPager;
import com.view.base.BaseHybridFragment;
import com.view.base.BaseModel;
import com.view.base.TitleBarWebFragment;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SmartMarketingHomePageModel extends BaseModel {

    private SmartMarketingHomeActivity mActivity;
    private List<SMHomeNavigationBean> mNavigation;
    /**
     * Same order and length as mNavigation and mBottomButtons, so index i in each describes the
     * same tab.
     */
    private List<Fragment> mFragments;

    private NoScrollViewPager msVpHome;
    private CommonHomepageBottomButton[] mBottomButtons;
    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;
    /**
     * Starts at 0 to match setDefaultSelect; switchFragment compares against it to skip the
     * highlight and reload work when the tab is already current.
     */
    private int mCurrentTabIndex = 0;

    /**
     * Set by taps and switches; switchFragment sends it as the "content" value of the tab
     * analytics event.
     */
    private String tabName = "";

    public SmartMarketingHomePageModel(SmartMarketingHomeActivity activity){
        this.mActivity = activity;
    }

    /**
     * 移除FragmentManager中现有的全部fragment
     */
    public void clearFragments(){
        // With no activity there is no fragment manager to clear, so nothing happens.
        if(mActivity == null){
            return;
        }
        // Takes the manager lazily so clearing also works before getBottomNavigation has run.
        if(mFragmentManager == null){
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            try {
                for (Fragment fragment : fragments) {
                    if(fragment != null){
                        // Each fragment is removed in its own transaction. commitAllowingStateLoss
                        // lets the removal go through even after the activity state was saved, and
                        // an exception stops the remaining removals silently.
                        mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Order matters: the buttons are built first, then addFragmentToActivity fills mFragments and
     * mFragmentManager, and initViewPager needs both. A missing or empty "tabList" leaves
     * mNavigation empty. Only web tabs are kept, as only they get a page here.
     */
    public void getBottomNavigation(){
        mNavigation = new ArrayList<>();
        // getParcelableArrayListExtra returns null when the key is absent, which skips the loop.
        ArrayList<WebFragmentConfigBean> tableList = mActivity.getIntent().getParcelableArrayListExtra("tabList");
        // Face and name come from the same Intent and are copied into every tab bean, so each web
        // fragment receives them.
        String face = mActivity.getIntent().getStringExtra(mActivity.FACE);
        String name = mActivity.getIntent().getStringExtra(mActivity.NAME);


        if(tableList != null && tableList.size() > 0){
            for(WebFragmentConfigBean webFragmentConfigBean : tableList){
                // Example: configs typed [1, 0, 1] yield two entries, the first and third config,
                // at indexes 0 and 1.
                if (webFragmentConfigBean.getTabType() != FRAGMENT_TYPE_WEB) {
                    continue;
                }
                SMHomeNavigationBean smHomeNavigationBean = new SMHomeNavigationBean();
                smHomeNavigationBean.setIsShowTitleBar(webFragmentConfigBean.getIsShowTitleBar());
                smHomeNavigationBean.setTabName(webFragmentConfigBean.getTabName());
                smHomeNavigationBean.setTabIcon(webFragmentConfigBean.getTabIcon());
                smHomeNavigationBean.setTabSelectIcon(webFragmentConfigBean.getTabSelectIcon());
                smHomeNavigationBean.setTabType(webFragmentConfigBean.getTabType());
                smHomeNavigationBean.setTabUrl(webFragmentConfigBean.getTabUrl());
                smHomeNavigationBean.setNeedReload(webFragmentConfigBean.getNeedReload());
                smHomeNavigationBean.setOpenWebCache(webFragmentConfigBean.getOpenWebCache());
                smHomeNavigationBean.setExtUrl(webFragmentConfigBean.getExtUrl());
                smHomeNavigationBean.setTop(webFragmentConfigBean.getTop());
                smHomeNavigationBean.setFace(face);
                smHomeNavigationBean.setName(name);
                smHomeNavigationBean.setTabTitleColor(webFragmentConfigBean.getTabTitleColor());
                smHomeNavigationBean.setTabTitleSelectColor(webFragmentConfigBean.getTabTitleSelectColor());
                mNavigation.add(smHomeNavigationBean);
            }
        }

        addViewToBottomNavigation();
        initViewPager();
    }

    public static final int FRAGMENT_TYPE_NATIVE = 0;
    public static final int FRAGMENT_TYPE_WEB = 1;

    private void initViewPager(){
        msVpHome = mActivity.findViewById(R.id.sm_vp_home);
        msVpHome.setCurrentItem(0);
        // One off-screen page per fragment keeps every tab page alive while moving between them;
        // with three tabs the limit is 3.
        msVpHome.setOffscreenPageLimit(mFragments.size());
        msVpHome.setAdapter(new HomeFragmentPageAdapter(mFragmentManager, mFragments));
        msVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a selection that has not already gone through switchFragment, for example
                // one that does not come from a tap, switches here.
                if (position != mCurrentTabIndex) {
                    switchFragment(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void addViewToBottomNavigation(){
        int size = mNavigation.size();
        // Sized to the tab count so button i matches mNavigation and mFragments index i.
        mBottomButtons = new CommonHomepageBottomButton[size];
        LinearLayout llNavigation = (LinearLayout) mActivity.findViewById(R.id.sm_ll_navigation);
        for(int i = 0; i < size; i++) {
            final int finalIndex = i;
            SMHomeNavigationBean smHomeNavigationBean = mNavigation.get(i);
            CommonHomepageBottomButton bottomButtons = new CommonHomepageBottomButton(mActivity);
            bottomButtons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Runs before setCurrentItem. setCurrentItem then fires onPageSelected, which
                    // skips switchFragment because mCurrentTabIndex already equals the index.
                    switchFragment(finalIndex);
                    msVpHome.setCurrentItem(finalIndex);

                    SMHomeNavigationBean smHomeNavigationBean1 = mNavigation.get(finalIndex);
                    tabName = smHomeNavigationBean1.getTabName();
                }
            });
            // Width 0 with weight 1 splits the bar evenly, so four tabs each take a quarter of its
            // width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            bottomButtons.setLayoutParams(layoutParams);
            bottomButtons.setTextInfo(smHomeNavigationBean.getTabName());
            // Color.parseColor throws IllegalArgumentException if the formatted string is not a
            // colour it accepts. A tab without both colours keeps the button's own.
            if (!TextUtils.isEmpty(smHomeNavigationBean.getTabTitleColor()) && !TextUtils.isEmpty(smHomeNavigationBean.getTabTitleSelectColor())) {
                bottomButtons.setTitleSelectColor(Color.parseColor(ColorUtils.formatColor(smHomeNavigationBean.getTabTitleColor())), Color.parseColor(ColorUtils.formatColor(smHomeNavigationBean.getTabTitleSelectColor())));
            }
            // Every button starts with its unselected icon; setDefaultSelect then swaps in the
            // selected icon for index 0.
            GlideUtils.loadNetworkImage(mActivity, bottomButtons.getTabImageView(), smHomeNavigationBean.getTabIcon());
            llNavigation.addView(bottomButtons);
            mBottomButtons[i] = bottomButtons;
        }
        // Runs after the buttons exist, because setDefaultSelect highlights mBottomButtons[0].
        addFragmentToActivity();
    }

    /**
     * Keyed by tab URL. False means a freshly created fragment has not yet been sent a reload on
     * arrival, and true means it has. Fragments reused from the manager get no entry, so they
     * reload only when their tab asks for it.
     */
    private HashMap<String, Boolean> hasFirstReload = new HashMap<String, Boolean>();
    private void addFragmentToActivity(){
        mFragmentManager = mActivity.getSupportFragmentManager();
        int navigationSize = mNavigation.size();
        mFragments = new ArrayList<>();
        for (int i = 0; i < navigationSize; i++) {
            SMHomeNavigationBean smHomeNavigationBean = mNavigation.get(i);
            int type = smHomeNavigationBean.getTabType();
            String url = smHomeNavigationBean.getTabUrl();
            String isShowTitleBar = smHomeNavigationBean.getIsShowTitleBar();
            String openWebCache = smHomeNavigationBean.getOpenWebCache();
            String face = smHomeNavigationBean.getFace();
            String name = smHomeNavigationBean.getName();

            // Only web tabs get a fragment. mNavigation holds web tabs only, so positions in
            // mFragments line up with mNavigation and mBottomButtons.
            if (type== FRAGMENT_TYPE_WEB) {
                // A fragment already registered under the URL tag is reused rather than created
                // again.
                if(mFragmentManager.findFragmentByTag(url) == null) {

                    List<WebFragmentTopBean> tops = smHomeNavigationBean.getTop();
                    // A tab without a top list passes an empty one, so the fragment never receives
                    // null here.
                    if(tops == null){
                        tops = new ArrayList<>();
                    }
                    // Wrapping in a new ArrayList gives the fragment its own list instance.
                    mFragments.add(TitleBarWebFragment.newInstance("FirstLevelPage", url, isShowTitleBar, openWebCache, face, name, new ArrayList<WebFragmentTopBean>(tops), false));
                    hasFirstReload.put(url, false);
                }else{
                    mFragments.add(mFragmentManager.findFragmentByTag(url));
                }

            }
        }

        setDefaultSelect();

    }


    /**
     * Marks tab 0 as current without going through switchFragment, so no reload or analytics event
     * is sent for it. It needs at least one web tab, because it reads index 0 of each list.
     */
    private void setDefaultSelect(){
        mCurrentFragment = mFragments.get(0);
        SMHomeNavigationBean navigationBean = mNavigation.get(0);
        CommonHomepageBottomButton buttons = mBottomButtons[0];
        buttons.setSelectedState();
        GlideUtils.loadNetworkImage(mActivity, buttons.getTabImageView(), navigationBean.getTabSelectIcon());
    }

    private void switchFragment(int tabPosition) {
        if (mCurrentTabIndex != tabPosition) {
            // The previous button goes back to its normal state and unselected icon before the new
            // one is highlighted.
            CommonHomepageBottomButton buttons = mBottomButtons[mCurrentTabIndex];
            buttons.registerState();
            GlideUtils.loadNetworkImage(mActivity, buttons.getTabImageView(), mNavigation.get(mCurrentTabIndex).getTabIcon());

            SMHomeNavigationBean bean = mNavigation.get(tabPosition);

            String url = bean.getTabUrl();
            tabName = bean.getTabName();


            CommonHomepageBottomButton newButton = mBottomButtons[tabPosition];
            newButton.setSelectedState();

            GlideUtils.loadNetworkImage(mActivity, newButton.getTabImageView(), bean.getTabSelectIcon());

            mCurrentTabIndex = tabPosition;

            // A tab whose flag is exactly "true" reloads on every switch into it. Otherwise a
            // reload goes out only on the first switch into a freshly created fragment. With tabs
            // A (index 0) and B, tapping B reloads B and marks it, tapping A reloads A once, and
            // tapping B again sends nothing.
            String needReload = bean.isNeedReload();
            if(!TextUtils.isEmpty(needReload) && needReload.equals("true")){
                sendReloadEvent(url);
            }else {
                if(hasFirstReload.get(url) != null){
                    boolean isFirst = hasFirstReload.get(url);
                    if(!isFirst){
                        sendReloadEvent(url);
                        hasFirstReload.put(url, true);
                    }
                }
            }
        }

        // Runs even when the tab is already current, so re-tapping the selected button still logs
        // the tab event.
        mCurrentFragment = mFragments.get(mCurrentTabIndex);

        Map<String, String> map = new HashMap<>();
        map.put("content",tabName);
        WMDAUtils.saasPoints(SMMDConstant.SM_HOME_TAB_CLICK, mActivity, map);

    }

    /**
     * Posts on the default EventBus; the event carries only the tab URL, so subscribers have to
     * match on it.
     */
    private void sendReloadEvent(String url) {
        SReloadEvent sRelaodEvent = new SReloadEvent();
        sRelaodEvent.setTabUrl(url);
        EventBus.getDefault().post(sRelaodEvent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the current tab's fragment, and only when it is a BaseHybridFragment.
        if(mCurrentFragment != null && mCurrentFragment instanceof BaseHybridFragment){
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);

        }
    }

    /**
     * Kept as fields so the item click listeners index the same lists the adapters were built
     * from.
     */
    private List<DrawerBean.DataDTO.SystemToolsDTO> systemToolsBean;
    private List<DrawerBean.DataDTO.StatusListDTO> userStatusBean;

    private RecyclerView mRvToolRole;
    private DrawerToolAdapter drawerToolAdapter;
    private RecyclerView mRvStatus;
    private UserStatusAdapter userStatusAdapter;

    private DrawerLayout mDrContainer;
    private ImageView mIvDrawerPortrait;
    private TextView mTvUserName;
    private RecyclerView mRvDrawerSmartMenu;
    private DrawerMenuAdapter drawerMenuAdapter;
    private LinearLayout mLlUpdateInfo;
    private TextView mTvUserNameUpdate;

    public void initDrawerView() {
        mRvToolRole = mActivity.findViewById(R.id.rv_tool_role);
        mRvToolRole.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvToolRole.setHasFixedSize(true);
        mRvStatus = mActivity.findViewById(R.id.rv_status);
        mRvStatus.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvStatus.setHasFixedSize(true);
        mDrContainer = mActivity.findViewById(R.id.dl_container);
        mIvDrawerPortrait = mActivity.findViewById(R.id.iv_drawer_portrait);
        mTvUserName = mActivity.findViewById(R.id.tv_drawer_user_name);
        mRvDrawerSmartMenu = mActivity.findViewById(R.id.rv_drawer_smart_menu);
        mLlUpdateInfo = mActivity.findViewById(R.id.ll_update_info);
        mTvUserNameUpdate = mActivity.findViewById(R.id.tv_user_name_update);
        mRvDrawerSmartMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvDrawerSmartMenu.setHasFixedSize(true);
        // 通过反射修改抽屉与屏幕边缘的最小间距
        try {
            Field mMinDrawerMargin = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mMinDrawerMargin.setAccessible(true);
            // Converts 37.5 dp to pixels for this screen. At density 2.0 this gives 75, and the
            // int cast drops any fraction.
            int mMinDrawerMarginDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 37.5f,
                    mActivity.getResources().getDisplayMetrics());
            // Writes the private margin field on this DrawerLayout. If the lookup or write throws,
            // the trace is printed and the default margin stays.
            mMinDrawerMargin.set(mDrContainer, mMinDrawerMarginDistance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response fills the drawer only when both the bean and its data are non-null, so an empty
     * reply leaves the views unchanged.
     */
    public void requestDrawerData() {
        OkHttpUtils.get("https://api.example/app/my/mineCenter")
                .execute(new DialogCallback<DrawerBean>(mActivity) {
                    @Override
                    public void onResponse(boolean isFromCache, DrawerBean drawerBean, Request request, Response response) {
                        if (drawerBean != null && drawerBean.getData() != null) {
                            final DrawerBean.DataDTO data = drawerBean.getData();
                            // Each image or text is set only when its value is non-empty, so a
                            // missing field keeps what was shown before.
                            if (!TextUtils.isEmpty(data.getFace())) {
                                GlideUtils.loadNetworkCircleImageWithPlaceholder(mActivity, mIvDrawerPortrait,
                                        data.getFace(), R.mipmap.icon_saas_default_portrait);
                            }
                            if (!TextUtils.isEmpty(data.getName())) {
                                mTvUserName.setText(data.getName());
                            }
                            if (!TextUtils.isEmpty(data.getCompanyName())) {
                                mTvUserNameUpdate.setVisibility(View.VISIBLE);
                                mTvUserNameUpdate.setText(data.getCompanyName());
                            }

                            systemToolsBean = data.getSystemTools();
                            // Each response replaces the adapter and listener; the listener reads
                            // systemToolsBean, which this same response just set.
                            drawerToolAdapter = new DrawerToolAdapter(mActivity, systemToolsBean);
                            mRvToolRole.setAdapter(drawerToolAdapter);
                            drawerToolAdapter.setListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    mDrContainer.closeDrawer(Gravity.START);
                                    // A null item only closes the drawer.
                                    if (systemToolsBean.get(position) == null) {
                                        return;
                                    }
                                    SMAuthCheckUtils.authCheck(mActivity, systemToolsBean.get(position) != null ? systemToolsBean.get(position).getAuthCheckParam() : null,
                                            systemToolsBean.get(position).getLink());
                                }
                            });

                            userStatusBean = data.getStatusList();
                            userStatusAdapter = new UserStatusAdapter(mActivity, userStatusBean);
                            mRvStatus.setAdapter(userStatusAdapter);
                            userStatusAdapter.setListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Type 1 items do nothing and leave the drawer open; other
                                    // types close it and route to their link.
                                    if (userStatusBean.get(position).getType() == 1) {
                                        return;
                                    }
                                    mDrContainer.closeDrawer(Gravity.START);
                                    SMRouterUtils.dealJumpUrl(mActivity, userStatusBean.get(position).getLink());
                                }
                            });

                            mLlUpdateInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WmdaAgent.onViewClick(view);
                                    // The handler captures this response's data; with no edit page
                                    // URL, a click leaves the drawer open.
                                    if(!TextUtils.isEmpty(data.getEditPageUrl())){
                                        mDrContainer.closeDrawer(Gravity.START);
                                        SMRouterUtils.dealJumpUrl(mActivity, data.getEditPageUrl());
                                    }
                                }
                            });

                            // Without a menu list no adapter is set, and any earlier menu adapter
                            // stays in place.
                            if (data.getList() != null && data.getList().size() > 0) {
                                drawerMenuAdapter = new DrawerMenuAdapter(mActivity, data.getList());
                                drawerMenuAdapter.setListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        mDrContainer.closeDrawer(Gravity.START);

                                        Map<String, String> params = new HashMap<>();
                                        params.put("content",data.getList().get(position).getTitle());
                                        // Logs the tapped item's title under a fixed event id
                                        // before the auth check routes to its link.
                                        WMDAUtils.points(10630L,mActivity,params);

                                        SMAuthCheckUtils.authCheck(mActivity, data.getList() != null ? data.getList().get(position).getAuthCheckParam() : null,
                                                data.getList().get(position).getLink());
                                    }
                                });
                                mRvDrawerSmartMenu.setAdapter(drawerMenuAdapter);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Errors go only to DialogCallback's own handling; the drawer keeps its
                        // current contents.
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    public void initDrawerListener() {
    }

    public void getAppUpdateInfo() {
        // Delegates the update check to the distribution library, passing the activity.
        LibraryDistribute.getDistribute().getAppUpdateInfo(mActivity);
    }

    private ToggleButton mTbOnlineStatus;
    private TextView mTvOnlineStatus;
    private LinearLayout mLlOnlineStatus;

    public void onDrawerOpenEvent() {
        WMDAUtils.saasPoints(10629L, mActivity, null);
        // Logs an event before opening the drawer from the start edge; this needs mDrContainer
        // from initDrawerView.
        mDrContainer.openDrawer(Gravity.START);
    }

    private void gotoChangeRole(String goWhere) {
        if (mActivity == null) {
            return;
        }
        WMDAUtils.saasPoints(10308L, mActivity, null);
        Intent intent = null;
        try {
            // Loads the target activity class by name at run time. If it cannot be found, the
            // trace is printed and nothing starts; goWhere is passed through unchanged as an
            // extra.
            intent = new Intent(mActivity, Class.forName("com.soldavik.activity.saas.SGuidePageActivity"));
            intent.putExtra("goWhere", goWhere);
            mActivity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
