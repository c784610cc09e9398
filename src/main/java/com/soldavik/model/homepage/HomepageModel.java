/*
 * Drives the home screen of HomepageActivity: it binds the five bottom tabs and the side drawer,
 * keeps one fragment per tab, and shows one at a time by hiding the current fragment (mFragment)
 * and then adding or showing the target. The setup methods must run in the order init,
 * createFragmentManager, createFragment, createFragmentManagerAndShow before any tab switch,
 * because those steps set the fragment manager, the fragments and the first mFragment. Network
 * results for global parameters, feature switches, bound staff, local city and drawer content are
 * written to preferences or views, and the global response also starts the privacy check and a
 * login task report. While the drama tab is active, privacy and update dialogs wait in pending
 * fields and are replayed when another tab is shown. Calendar reminders are added or removed
 * according to server flags and to the app version recorded after writing them.
 */
package com.soldavik.model.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.DrawerMenuAdapter;
import com.adapter.DrawerToolAdapter;
import com.adapter.EquityListAdapter;
import com.adapter.MarketListAdapter;
import com.adapter.UserStatusAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.braretec.bean.BindStaffResponce;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.application.AppDistribute;
import com.soldavik.application.CustomerNavigationConfigManager;
import com.soldavik.bean.GlobalResponse;
import com.soldavik.bean.SwitchResponse;
import com.soldavik.bean.UpdateInfoResponse;
import com.soldavik.bean.conversation.BoccallRemarkData;
import com.soldavik.fragment.HyNewMessageFragment;
import com.soldavik.fragment.HySimplicityNewMessageFragment;
import com.soldavik.fragment.drama.DramaDrawTabFragment;
import com.soldavik.fragment.growup.GrowUpFragment;
import com.soldavik.fragment.shop.ShopFragment;
import com.soldavik.fragment.shop.ShopTrialFragment;
import com.soldavik.fragment.tools.ToolsFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.core.GmacsManager;
import com.soldavik.router.RouterUtil;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.service.GetServiceTime;
import com.soldavik.sp.AppPrefersUtil;
import com.soldavik.sp.GrowUpSpUtils;
import com.soldavik.ui.HomeAiCustomerService;
import com.soldavik.ui.HomepageBottomButton;
import com.soldavik.ui.dialog.NotificationDialog;
import com.soldavik.ui.dialog.PrivacyAlertDialog;
import com.soldavik.utils.AuthCheckUtils;
import com.soldavik.utils.CheckIMTokenUtils;
import com.soldavik.utils.NotificationsUtils;
import com.soldavik.utils.RedDotBean;
import com.soldavik.utils.RedDotManager;
import com.soldavik.utils.UpdateUtils;
import com.soldavik.utils.ValidUtils;
import com.peltavan.DrawerBean;
import com.peltavan.LocalCityData;
import com.peltavan.NaviBarBean;
import com.peltavan.WebFragmentTopBean;
import com.okhttputils.OkHttpUtils;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AppInfoUtils;
import com.utils.CalendarUtils;
import com.utils.DisplayUtils;
import com.utils.DpPxUtil;
import com.utils.FixedHeightGradientDrawable;
import com.utils.GlideUtils;
import com.utils.JumpGrowUpAction;
import com.utils.SpUtils;
import com.utils.StringUtil;
import com.utils.SwitchUtils;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.eventbus.DialogSwitchSimplicityEvent;
import com.utils.eventbus.FreshTalkListData;
import com.utils.eventbus.IMReconnectEvent;
import com.utils.eventbus.MaidianMyEvent;
import com.utils.eventbus.MessageSelectedEvent;
import com.utils.eventbus.ReserveListRefreshEvent;
import com.utils.eventbus.ShopMaidianEvent;
import com.utils.eventbus.ShopPageVipEvent;
import com.utils.eventbus.ShowWeChatGuide;
import com.utils.eventbus.SourceVersionPointEvent;
import com.utils.eventbus.SwitchBasisOrTrialEvent;
import com.utils.eventbus.VisibleStatusEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.view.base.BaseHybridFragment;
import com.view.base.BaseModel;
import com.view.base.PublishTitleBarWebFragment;
import com.view.base.TitleBarWebFragment;
import com.view.commonview.CommonDialog;
import com.view.commonview.GridHorizontalDecoration;
import com.view.rollerview.ExpandListener;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.utils.PushUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * HomepageActivity M层
 */
public class HomepageModel extends BaseModel implements View.OnClickListener {

    /**
     * Tags are used both to look fragments up in createFragment and to add them in
     * judgeFragmentAdded and the two switch methods. A fragment that the FragmentManager restores
     * after the activity is recreated is therefore found and reused rather than added a second
     * time. Changing a value here breaks that lookup for state saved under the old value.
     */
    private static final String SHOP_TAG = "ShopFragment";
    private static final String SHOP_TRIAL_TAG = "ShopTrialFragment";
    private static final String INFOLIST_TAG = "CardFragment";
    private static final String WELFARE_TAG = "WelfareFragment";
    private static final String CONVERSATIONLIST_TAG = "ConversationListFragment";
    private static final String SIMPLICITY_CONVERSATIONLIST_TAG = "SimplicityConversationListFragment";
    private static final String PUBLISH_POST_TAG = "PublishPostFragment";
    private static final String GROW_UP_TAG = "GrowUpFragment";
    private static final String DRAMA_TAG = "DramaDrawTabFragment";
    /**
     * The hosting activity, used as the Context, as the EventBus subscriber, and as the target of
     * setSymbol and enterDramaQuietZone.
     */
    private HomepageActivity context;
    /**
     * Set by createFragmentManager. createFragment and every switch method dereference it, so
     * createFragmentManager must run first.
     */
    private FragmentManager fragmentManager;

    /**
     * Each tab fragment is either created or taken from the FragmentManager in createFragment, and
     * all are null before that. isDramaQuietZoneActive compares mFragment against dramaFragment.
     */
    private ShopFragment shopFragment;
    private ShopTrialFragment shopTrialFragment;
    private Fragment welfareFragment;
    private HyNewMessageFragment hyMessageFragment;
    private HySimplicityNewMessageFragment hySimplicityMessageFragment;
    private BaseHybridFragment publishPostFragment;
    private Fragment growUpFragment;
    private Fragment dramaFragment;

    /**
     * Tabs in layout order 0 to 4. bottomInfoButton gets the drama label and icon in setInfo and
     * switches to dramaFragment. bottomWelfareButton gets the tools label and switches to
     * welfareFragment.
     */
    private HomepageBottomButton bottomShopButton, bottomMessageButton, bottomPublishPostButton, bottomInfoButton, bottomWelfareButton;
    /**
     * The fragment currently shown. Every switch hides it before showing the target and then
     * replaces it. createFragment seeds it with hyMessageFragment, so the first switch hides that
     * fragment.
     */
    private Fragment mFragment;
    private CommonDialog commonDialog;
    private PrivacyAlertDialog privacyAlertDialog;
    /**
     * Copied from the global params response in GlobalCallback just before loginSuccessTask reads
     * it.
     */
    private boolean isCheckUser;
    /**
     * Title bar entries for the publish page. initTitleBar may replace this list with the saved
     * navigation data and then prepends a city entry; the publish fragment receives a copy.
     */
    private List<WebFragmentTopBean> publish = new ArrayList<>();
    /**
     * Calendar read and write permissions, which are checked and requested together before any
     * reminder is added or deleted.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * Number of days ahead for each reminder. Index i pairs with index i of openShopRemindTitle
     * and postRemindTitle, so all three lists must keep the same length or the loops in
     * initCalendarData run past the end of a title list.
     */
    private final List<String> calendarRemindDay = new ArrayList<>(Arrays.asList("1", "3", "5", "7", "15"));
    private final List<String> openShopRemindTitle = new ArrayList<>(Arrays.asList(
            "示例店铺助手邀您开店啦，百万商机等你获取！",
            "示例店铺助手限时免费开店，名额有限，快来抢占！",
            "您还没在示例店铺助手开店哦，距离百万商机只有一步之遥！",
            "示例店铺助手为您配备开店专属客服，快来体验吧！",
            "示例店铺助手免费开店名额仅剩1个，确定放弃百万商机吗？"));
    private final List<String> postRemindTitle = new ArrayList<>(Arrays.asList(
            "示例店铺助手邀您发帖助力，百万商机等你获取！",
            "示例店铺助手邀您发帖，名额有限，快来抢占！",
            "您还没在示例店铺助手发过帖子哦，距离百万商机只有一步之遥！",
            "示例店铺助手为您配备发帖专属客服，快来体验吧！",
            "示例店铺助手免费发帖名额仅剩1个，确定放弃百万商机吗？"));

    /**
     * Drawer views, all bound in initDrawerView. requestDrawerData fills them, so initDrawerView
     * must run before any drawer response arrives.
     */
    private RecyclerView mRvToolRole, mRvHomeSelectionEntrance;
    private TextView mTvUserNameUpdate;

    private DrawerLayout mDrContainer;
    private DrawerToolAdapter drawerToolAdapter;
    /**
     * Kept as a field so the tool item click listener reads the list from the latest drawer
     * response.
     */
    private List<DrawerBean.DataDTO.SystemToolsDTO> systemToolsBean;
    private ImageView mIvDrawerPortrait, mIvVipStatus, mIvMemberOperationArrow,mIvCertifyArrow,mIvBenefitsMore;
    private TextView mTvUserName;
    private TextView mTvMemberName, mTvMemberOperation, mTvMembershipStatus, mTvCertify;
    private RecyclerView mRvDrawerSmartMenu, mRvMemberBenefits;
    private View viewIsVip;
    private LinearLayout mLlCertify, mLlSmartMenu, mLlSmartMenuContainer, mLlMemberOperation;
    private RelativeLayout mRlBenefitsMore, mRlTopView;
    private DrawerMenuAdapter drawerMenuAdapter;
    private MarketListAdapter marketListAdapter;
    private EquityListAdapter equityListAdapter;
    private UserStatusAdapter userStatusAdapter;
    /**
     * Kept as a field for the equity item click listener, which reads items by position from it.
     */
    private List<DrawerBean.DataDTO.MemberInfoDTO.EquityListDTO> equityListBean;
    /**
     * Privacy version whose dialog was held back while the drama quiet zone was active;
     * flushPendingQuietZoneDialogsIfNeeded replays it.
     */
    private String pendingPrivacyVersion;
    /**
     * Update response whose dialog was held back in the quiet zone; it is replayed the same way as
     * the privacy version.
     */
    private UpdateInfoResponse pendingUpdateInfoResponse;
    private String mPageSource = "1";//页面入口来源，1 底部tab栏，2 切换按钮，3 切换其他页面
    private String mPageVersion = "pro";//会话页版本，pro 专业版，concise 精简版
    /**
     * Created lazily on first use and then reused.
     */
    private NotificationDialog notificationDialog;

    /**
     * Only stores the activity. init and the fragment setup methods must be called before any tab
     * switch or drawer request.
     */
    public HomepageModel(HomepageActivity context) {
        this.context = context;
    }

    /**
     * Sets up the bottom bar and the drawer, registers the activity on EventBus and restores the
     * saved conversation page version. The status bar text colour call runs only when the
     * manufacturer string matches, ignoring case.
     */
    public void init() {
        if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            DisplayUtils.setOPPOStatusTextColor(true, context);
        }

        // The buttons must be looked up before setListener and setInfo, which dereference them.
        bottomShopButton = (HomepageBottomButton) context.findViewById(R.id.homepage_bottom_button0);
        bottomMessageButton = (HomepageBottomButton) context.findViewById(R.id.homepage_bottom_button1);
        bottomPublishPostButton = (HomepageBottomButton) context.findViewById(R.id.homepage_bottom_button2);
        bottomInfoButton = (HomepageBottomButton) context.findViewById(R.id.homepage_bottom_button3);
        bottomWelfareButton = (HomepageBottomButton) context.findViewById(R.id.homepage_bottom_button4);

        //初始化控件的显示
        initDrawerView();
        setListener();
        setInfo();
        registerEventBus();

        // mPageVersion starts as pro and becomes concise when the simplicity page was the last one
        // chosen, so exposure events report the saved version.
        if (SpUtils.getIsShowingSimplicity(context)) {
            mPageVersion = "concise";
        }
    }

    /**
     * Binds the drawer views and gives the tool and smart menu lists three-column grids. Their
     * adapters are attached later, from the drawer response.
     */
    public void initDrawerView() {
        mRvToolRole = context.findViewById(R.id.rv_tool_role);
        mRvHomeSelectionEntrance = context.findViewById(R.id.rv_home_selection_entrance);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mRvToolRole.setLayoutManager(manager);
        mRvToolRole.setHasFixedSize(true);

        mDrContainer = context.findViewById(R.id.dl_container);
        mIvDrawerPortrait = context.findViewById(R.id.iv_drawer_portrait);
        mTvUserName = context.findViewById(R.id.tv_drawer_user_name);
        mTvUserNameUpdate = context.findViewById(R.id.tv_user_name_update);
        mRvDrawerSmartMenu = context.findViewById(R.id.rv_drawer_smart_menu);
        mTvMemberName = context.findViewById(R.id.tv_member_name);
        mTvMemberOperation = context.findViewById(R.id.tv_member_operation);
        mTvMembershipStatus = context.findViewById(R.id.tv_membership_status);
        mLlMemberOperation = context.findViewById(R.id.ll_member_operation);
        mTvCertify = context.findViewById(R.id.tv_certify);
        mLlCertify = context.findViewById(R.id.ll_certify);
        mRvMemberBenefits = context.findViewById(R.id.rv_member_benefits);
        mRlBenefitsMore = context.findViewById(R.id.rl_benefits_more);
        mIvBenefitsMore = context.findViewById(R.id.iv_benefits_more);
        mIvVipStatus = context.findViewById(R.id.iv_vip_status);
        viewIsVip = context.findViewById(R.id.view_is_vip);
        mRlTopView = context.findViewById(R.id.rl_top_view);
        mLlSmartMenuContainer = context.findViewById(R.id.ll_smart_menu_container);
        mLlSmartMenu = context.findViewById(R.id.ll_smart_menu);
        mIvCertifyArrow = context.findViewById(R.id.iv_certify_arrow);
        mIvMemberOperationArrow = context.findViewById(R.id.iv_member_operation_arrow);

        GridLayoutManager manager1 = new GridLayoutManager(context, 3);
        mRvDrawerSmartMenu.setLayoutManager(manager1);
        mRvDrawerSmartMenu.setHasFixedSize(true);
        // DrawerLayout keeps a private minimum gap between the open drawer and the screen edge.
        // Setting mMinDrawerMargin by reflection to 50 dp lets the drawer open wider; for example,
        // at a display density of 3 the field becomes 150 px. If the field is missing or
        // inaccessible, the exception is printed and the default gap stays.
        try {
            // 通过反射缩小抽屉的最小边距
            Field mDragger = DrawerLayout.class.getDeclaredField("mMinDrawerMargin");
            mDragger.setAccessible(true);
            int set_S = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
            mDragger.set(mDrContainer, set_S);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All five tabs route their taps through onClick in this class.
     */
    private void setListener() {
        bottomShopButton.setOnClickListener(this);
        bottomMessageButton.setOnClickListener(this);
        bottomPublishPostButton.setOnClickListener(this);
        bottomInfoButton.setOnClickListener(this);
        bottomWelfareButton.setOnClickListener(this);
    }

    /**
     * 初始化底部按钮内容
     */
    public void setInfo() {
        // Only the shop tab starts out selected. The publish tab's drawable depends on the stored
        // equity flag, which registerState reads again each time the tabs are reset.
        bottomShopButton.initSelectedState();
        bottomShopButton.setTextInfo(context.getResources().getString(R.string.home_page));
        bottomMessageButton.setTextInfo(context.getResources().getString(R.string.customer));
        bottomPublishPostButton.setTextInfo(context.getResources().getString(R.string.wbvideoapp_editor_publish));
        bottomInfoButton.setTextInfo(context.getResources().getString(R.string.drama));
        bottomWelfareButton.setTextInfo(context.getResources().getString(R.string.tools));

        bottomShopButton.setDrawableInfo(R.drawable.tab_menu_mine, false, false);
        bottomMessageButton.setDrawableInfo(R.drawable.tab_menu_bo, false, false);
        bottomPublishPostButton.setDrawableInfo(R.drawable.tab_menu_publish_post, UserUtils.getHasEquityFlag(context), false);
        bottomInfoButton.setDrawableInfo(R.drawable.tab_menu_drama, false, false);
        bottomWelfareButton.setDrawableInfo(R.drawable.tab_menu_tools, false, false);

    }

    /**
     * Registers the activity rather than this model, so the activity receives the events.
     * unregister must be called with the same object when the activity goes away.
     */
    private void registerEventBus() {
        EventBus.getDefault().register(context);
    }

    /**
     * 选中当前项
     *
     * @param v
     */
    private void selectThis(HomepageBottomButton v, boolean hasEquity, boolean isMonthFree) {
        //先取消选中所有的状态
        registerState();
        // registerState clears every tab first, so only v ends up selected. The isSelected check
        // skips setting the selected state again if the reset left v selected.
        if (!v.isSelected()) {
            v.setSelectedState(hasEquity, isMonthFree);
        }
    }

    /**
     * 重置状态
     */
    private void registerState() {

        // Every tab is reset to unselected. The publish tab receives the current equity flag so
        // that its idle icon reflects it.
        bottomShopButton.registerState(false, false);
        bottomMessageButton.registerState(false, false);
        bottomPublishPostButton.registerState(UserUtils.getHasEquityFlag(context), false);
        bottomInfoButton.registerState(false, false);
        bottomWelfareButton.registerState(false, false);
    }

    /**
     * 获取FragmentManager
     */
    public void createFragmentManager() {
        // Must run before createFragment and before any switch.
        fragmentManager = context.getSupportFragmentManager();
    }

    /**
     * 创建fragment
     */
    public void createFragment() {
        // For each tab, the fragment that the FragmentManager already holds under its tag is
        // reused, which happens after recreation; otherwise a new instance is made. The publish
        // fragment is built only when none exists, and only then does initTitleBar run to fill its
        // title bar entries.
        if (fragmentManager.findFragmentByTag(SHOP_TAG) == null) {
            shopFragment = new ShopFragment();
        } else {
            shopFragment = (ShopFragment) fragmentManager.findFragmentByTag(SHOP_TAG);
        }
        if (fragmentManager.findFragmentByTag(SHOP_TRIAL_TAG) == null) {
            shopTrialFragment = new ShopTrialFragment();
        } else {
            shopTrialFragment = (ShopTrialFragment) fragmentManager.findFragmentByTag(SHOP_TRIAL_TAG);
        }
        if (fragmentManager.findFragmentByTag(CONVERSATIONLIST_TAG) == null) {
            hyMessageFragment = new HyNewMessageFragment();
        } else {
            hyMessageFragment = (HyNewMessageFragment) fragmentManager.findFragmentByTag(CONVERSATIONLIST_TAG);
        }
        if (fragmentManager.findFragmentByTag(SIMPLICITY_CONVERSATIONLIST_TAG) == null) {
            hySimplicityMessageFragment = new HySimplicityNewMessageFragment();
        } else {
            hySimplicityMessageFragment = (HySimplicityNewMessageFragment) fragmentManager.findFragmentByTag(SIMPLICITY_CONVERSATIONLIST_TAG);
        }
        if (fragmentManager.findFragmentByTag(PUBLISH_POST_TAG) == null) {
            initTitleBar();
            // The fragment receives a copy of publish, so later changes to the field do not reach
            // it.
            publishPostFragment = PublishTitleBarWebFragment.newInstance("FirstLevelPage", "https://app.shop.example/app/publish/post", "false", "false", UserUtils.getUserPortrait(context),
                    UserUtils.getUserName(UserUtils.getNickName(context), 6), new ArrayList<WebFragmentTopBean>(publish), true);
        } else {
            publishPostFragment = (BaseHybridFragment) fragmentManager.findFragmentByTag(PUBLISH_POST_TAG);
        }

        if (fragmentManager.findFragmentByTag(GROW_UP_TAG) == null) {
            growUpFragment = new GrowUpFragment();
        } else {
            growUpFragment = fragmentManager.findFragmentByTag(GROW_UP_TAG);
        }

        if (fragmentManager.findFragmentByTag(WELFARE_TAG) == null) {
            welfareFragment = new ToolsFragment();
        } else {
            welfareFragment = fragmentManager.findFragmentByTag(WELFARE_TAG);
        }
        if (fragmentManager.findFragmentByTag(DRAMA_TAG) == null) {
            dramaFragment = new DramaDrawTabFragment();
        } else {
            dramaFragment = fragmentManager.findFragmentByTag(DRAMA_TAG);
        }
        // Sets the fragment that the first switch hides. createFragmentManagerAndShow then shows
        // the shop page.
        mFragment = hyMessageFragment;
    }

    /**
     * Builds the publish title bar entries. The city name falls back to the real city name when
     * the chosen city is empty, and to a fixed prompt when both are empty.
     */
    private void initTitleBar() {
        String jsonStr = AppPrefersUtil.getInstance().getNaviList();
        String cityName;
        if (UserUtils.getCityName(context).isEmpty()) {
            cityName = UserUtils.getRealCityName(context);
        } else {
            cityName = UserUtils.getCityName(context);
        }
        // When navigation JSON is saved and contains a publish list, that list replaces the field;
        // otherwise the field keeps its current content.
        if (!TextUtils.isEmpty(jsonStr)) {
            Gson gson = new Gson();
            NaviBarBean naviBarBean = gson.fromJson(jsonStr, NaviBarBean.class);
            if (naviBarBean != null) {
                if (naviBarBean.getData() != null) {
                    NaviBarBean.DataDTO data = naviBarBean.getData();
                    if (data != null) {
                        if (data.getPublish() != null) {
                            publish = data.getPublish();
                        }
                    }
                }
            }
        }
        // The city entry is inserted at index 0, so it comes first; for example, a saved publish
        // list [A, B] becomes [city, A, B].
        List<WebFragmentTopBean> locationList = new ArrayList<>();
        WebFragmentTopBean webFragmentTopBean = new WebFragmentTopBean();
        webFragmentTopBean.setImg("https://img.shop.example/escstatic/fecar/pmuse/fby_zsj_dw.png");
        webFragmentTopBean.setTitle(TextUtils.isEmpty(cityName) ? "选择城市" : cityName);
        webFragmentTopBean.setLink("https://ba.shop.example/baroute/selectCity?isH5=1&userId=" + UserUtils.getUserId(context));
        locationList.add(webFragmentTopBean);
        publish.addAll(0, locationList);

    }

    /**
     * 加载fragment的视图并显示
     */
    public void createFragmentManagerAndShow() {
        // Shows the shop page or the trial shop page, depending on the saved flag, by the same
        // path a tab click takes. It then hides every other fragment already in the manager. Each
        // hide is its own transaction committed with commit(), whereas the switch paths use
        // commitAllowingStateLoss.
        judgeFragmentAdded(SpUtils.getIsShowingTrial(context) ? shopTrialFragment : shopFragment);
        if (!SpUtils.getIsShowingTrial(context) && shopTrialFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(shopTrialFragment).commit();
        }
        if (hyMessageFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(hyMessageFragment).commit();
        }
        if (hySimplicityMessageFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(hySimplicityMessageFragment).commit();
        }
        if (publishPostFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(publishPostFragment).commit();
        }
        if (welfareFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(welfareFragment).commit();
        }
        if (dramaFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(dramaFragment).commit();
        }
        if (growUpFragment.isAdded()) {
            fragmentManager.beginTransaction().hide(growUpFragment).commit();
        }
    }

    /**
     * 点击切换其他tab页面
     *
     * @param changeThatFragment 需要展示的tab对应的fragment
     */
    private void switchFragment(Fragment changeThatFragment) {

        // VisibleStatusEvent is posted only when the target differs from the fragment shown.
        // Tapping the current tab posts nothing but still runs the rest of the switch.
        if (mFragment != changeThatFragment) {
            EventBus.getDefault().post(new VisibleStatusEvent());
        }

        isNotShowing(changeThatFragment);

    }

    /**
     * Delegates straight to judgeFragmentAdded.
     */
    private void isNotShowing(final Fragment changeThatFragment) {
        judgeFragmentAdded(changeThatFragment);
    }


    /**
     * Central tab switch: it adds or shows the target and records it in mFragment. Outside the
     * drama tab it replays deferred dialogs. It then sets the activity symbol and fires the events
     * for that tab.
     */
    private void judgeFragmentAdded(final Fragment changeThatFragment) {
        if (!changeThatFragment.isAdded()) {
            // The chained ternaries pick the tag of whichever field equals the target, each one
            // falling back to the previous result; a target that matches no field gets the empty
            // tag. For example, for growUpFragment every step before GROWUPTAG yields the empty
            // tag, GROWUPTAG becomes GROW_UP_TAG, and DRAMATAG keeps that value.
            String SHOPTAG = changeThatFragment.equals(shopFragment) ? SHOP_TAG : "";
            String SHOPTRIALTAG = changeThatFragment.equals(shopTrialFragment) ? SHOP_TRIAL_TAG : SHOPTAG;
            String CONVERSATIONTAG = changeThatFragment.equals(hyMessageFragment) ? CONVERSATIONLIST_TAG : SHOPTRIALTAG;
            String SIMPLICITYCONVERSATIONTAG = changeThatFragment.equals(hySimplicityMessageFragment) ? SIMPLICITY_CONVERSATIONLIST_TAG : CONVERSATIONTAG;
            String POSTTAG = changeThatFragment.equals(publishPostFragment) ? PUBLISH_POST_TAG : SIMPLICITYCONVERSATIONTAG;
            String WELFARETAG = changeThatFragment.equals(welfareFragment) ? WELFARE_TAG : POSTTAG;
            String GROWUPTAG = changeThatFragment.equals(growUpFragment) ? GROW_UP_TAG : WELFARETAG;
            String DRAMATAG = changeThatFragment.equals(dramaFragment) ? DRAMA_TAG : GROWUPTAG;
            fragmentManager.beginTransaction().remove(changeThatFragment).commitAllowingStateLoss();
            // hide(mFragment) must run before mFragment is reassigned below.
            // commitAllowingStateLoss lets the switch go through even after the activity has saved
            // its state, but then the change is not part of that saved state.
            fragmentManager.beginTransaction().hide(mFragment).add(R.id.main_fragment, changeThatFragment, DRAMATAG).show(changeThatFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().hide(mFragment).show(changeThatFragment).commitAllowingStateLoss();
        }
        // Updated before the checks below, so that isDramaQuietZoneActive and the flush see the
        // new tab.
        mFragment = changeThatFragment;
        // Leaving the drama tab replays any privacy or update dialog that was deferred while it
        // was shown; the flush checks the quiet zone again itself.
        if (!changeThatFragment.equals(dramaFragment)) {
            flushPendingQuietZoneDialogsIfNeeded();
        }
        // Each branch sets the activity symbol and sends the events for that tab. The pro
        // conversation branch also checks the IM login, may ask the user to enable notifications,
        // and triggers an IM relogin.
        if (changeThatFragment.equals(welfareFragment)) {
            context.setSymbol("welfarehome");
            timeLengthMD();
        } else if (changeThatFragment.equals(hyMessageFragment)) {//会话
            context.setSymbol("chatlist");
            // Posted on each switch to the pro conversation page in this order: refresh the list,
            // show the WeChat guide, then clear the message bubble.
            EventBus.getDefault().post(new FreshTalkListData());
            EventBus.getDefault().post(new ShowWeChatGuide());
            //消息气泡消失
            EventBus.getDefault().post(new MessageSelectedEvent());
            checkImIsKickoff();
            showNotificationDialog();
            //IM重连机制
            checkImConnectStatus();
            timeLengthMD();
            // The pro conversation page reports source 1 and version pro, whatever mPageSource
            // holds.
            customerExposurePoints("1", "pro");
        } else if (changeThatFragment.equals(hySimplicityMessageFragment)) {//精简版会话页
            // The simplicity page reports the current fields, so callers must set mPageSource, and
            // mPageVersion where needed, before switching. onClick sets mPageSource first for this
            // reason.
            customerExposurePoints(mPageSource, mPageVersion);
        } else if (changeThatFragment.equals(shopFragment)) {//首页
            // Records when the shop tab was shown. timeLengthMD reports the time since this moment
            // when the tools, conversation or grow-up page is opened.
            ShopFragment.lastResumeTime = System.currentTimeMillis();
            context.setSymbol("shophome");
            EventBus.getDefault().post(new ShopMaidianEvent());
        } else if (changeThatFragment.equals(growUpFragment)) {
            context.setSymbol("growUp");
            timeLengthMD();
        } else if (changeThatFragment.equals(dramaFragment)) {
            context.setSymbol("drama");
        } else if (changeThatFragment.equals(mFragment)) {
            EventBus.getDefault().post(new MaidianMyEvent());
        }

    }

    /**
     * 消息曝光事件
     *
     * @param pageSource  页面入口来源
     * @param pageVersion 会话页版本
     */
    private void customerExposurePoints(String pageSource, String pageVersion) {
        // Builds the exposure event with fixed page and action types plus the given source and
        // version, and sends it under id 10209.
        Map<String, String> params = new HashMap<>();
        params.put("pagetype", "opportunity_list");
        params.put("actiontype", "enter");
        params.put("page_source", pageSource);//页面入口来源，1 底部tab栏，2 切换按钮，3 切换其他页面
        params.put("page_version", pageVersion);//会话页版本，pro 专业版，concise 精简版
        WMDAUtils.points(10209L, context, params);
    }

    /**
     * 商铺停留时长统计 10186
     */
    private void timeLengthMD() {
        // Skipped until the shop tab has been shown at least once, that is, while lastResumeTime
        // is 0. The elapsed value is in milliseconds: a shop tab shown 4000 ms ago gives timelong
        // "4000". GTID joins the user id and the current time as plain strings.
        if (ShopFragment.lastResumeTime > 0) {
            long second = System.currentTimeMillis() - ShopFragment.lastResumeTime;
            Map<String, String> params = new HashMap<>();
            params.put("timelong", second + "");
            params.put("GTID", UserUtils.getUserId(context) + System.currentTimeMillis());
            WMDAUtils.points(10186L, context, params);
        }
    }

    /**
     * 点击切换其他tab页面
     *
     * @param v                  被点中的tab
     * @param changeThatFragment 需要展示的tab对应的fragment
     */
    private void dealWithClick(HomepageBottomButton v, Fragment changeThatFragment, boolean hasEquity, boolean isMonthFree) {
        // The order matters. selectThis resets the tab buttons before the switch, so when the
        // drama tab is left its button is already deselected when judgeFragmentAdded moves
        // mFragment and checks the quiet zone. When the drama tab is entered, the activity is
        // notified before the fragment is shown.
        selectThis(v, hasEquity, isMonthFree);
        if (changeThatFragment.equals(dramaFragment)) {
            context.enterDramaQuietZone();
        }
        switchFragment(changeThatFragment);
    }

    /**
     * 获取全局参数
     */
    public void getGlobalParams() {
        // The response goes to GlobalCallback, which checks the privacy version, stores the
        // parameters and reports the login task.
        OkHttpUtils.get("https://app.shop.example/app/global/params")
                .execute(new GlobalCallback());
    }

    /**
     * 获取app更新信息
     */
    public void getAppUpdateInfo() {
        // Delegates the update check to AppDistribute with the activity.
        AppDistribute.getDistribute().getAppUpdateInfo(context);
    }

    /**
     * 获取开关
     */
    public void getSwitchParams() {
        // A null response is ignored; otherwise saveSwitchParams stores each switch value.
        OkHttpUtils.get("https://app.shop.example/app/global/hidden")
                .execute(new JsonCallback<SwitchResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, SwitchResponse switchResponse, Request request, Response response) {
                        if (switchResponse != null) {
                            saveSwitchParams(switchResponse);
                        }
                    }
                });

    }

    /**
     * Stores each switch value with SwitchUtils under its key. An empty or null value is skipped,
     * so the previously stored value for that key stays. The traceService value is stored under
     * the key tradeService and publishService under mPublishService, so readers must use those
     * keys.
     */
    private void saveSwitchParams(SwitchResponse switchResponse) {
        String myMoney = switchResponse.getData().getMyMoney();
        String sjtOrder = switchResponse.getData().getSjtOrder();
        String sjtAccount = switchResponse.getData().getSjtAccount();
        String orderUrl = switchResponse.getData().getOrderUrl();
        String accountUrl = switchResponse.getData().getAccountUrl();
        String goodsSwitch = switchResponse.getData().getGoodsSwitch();
        String shopDynamic = switchResponse.getData().getShopDynamic();
        String subUserManage = switchResponse.getData().getSubUserManage();
        String userIdentify = switchResponse.getData().getUserIdentify();
        String infoCpcTop = switchResponse.getData().getInfoCpcTop();
        String promoteAssist = switchResponse.getData().getPromoteAssist();
        String busiCollege = switchResponse.getData().getBusiCollege();
        String bidOrder = switchResponse.getData().getBidOrder();
        String shopLocateService = switchResponse.getData().getShopLocateService();
        String shopManage = switchResponse.getData().getShopManage();
        String shopManageUrl = switchResponse.getData().getShopManageUrl();
        String myCard = switchResponse.getData().getMyCard();
        String contract = switchResponse.getData().getContract();
        String fangxinService = switchResponse.getData().getFangxinService();
        String fangxinServiceUrl = switchResponse.getData().getFangxinServiceUrl();
        String shopManageOpen = switchResponse.getData().getShopManageOpen();
        String dataRecord = switchResponse.getData().getDataRecord();
        String dataRecordUrl = switchResponse.getData().getDataRecordUrl();
        String rechargeApply = switchResponse.getData().getRechargeApply();
        String rechargeApplyUrl = switchResponse.getData().getRechargeApplyUrl();
        String traceService = switchResponse.getData().getTraceService();
        String traceOpen = switchResponse.getData().getTraceOpen();
        String publishService = switchResponse.getData().getmPublishService();


        if (!TextUtils.isEmpty(myMoney)) {
            SwitchUtils.saveSwitch("money", myMoney);
        }
        if (!TextUtils.isEmpty(sjtOrder)) {
            SwitchUtils.saveSwitch("order", sjtOrder);
        }
        if (!TextUtils.isEmpty(sjtAccount)) {
            SwitchUtils.saveSwitch("account", sjtAccount);
        }
        if (!TextUtils.isEmpty(orderUrl)) {
            SwitchUtils.saveSwitch("orderUrl", orderUrl);
        }
        if (!TextUtils.isEmpty(accountUrl)) {
            SwitchUtils.saveSwitch("accountUrl", accountUrl);
        }
        if (!TextUtils.isEmpty(goodsSwitch)) {
            SwitchUtils.saveSwitch("goodsSwitch", goodsSwitch);
        }
        if (!TextUtils.isEmpty(shopDynamic)) {
            SwitchUtils.saveSwitch("shopDynamic", shopDynamic);
        }
        if (!TextUtils.isEmpty(subUserManage)) {
            SwitchUtils.saveSwitch("subUserManage", subUserManage);
        }
        if (!TextUtils.isEmpty(userIdentify)) {
            SwitchUtils.saveSwitch("userIdentify", userIdentify);
        }
        if (!TextUtils.isEmpty(infoCpcTop)) {
            SwitchUtils.saveSwitch("infoCpcTop", infoCpcTop);
        }
        if (!TextUtils.isEmpty(promoteAssist)) {
            SwitchUtils.saveSwitch("promoteAssist", promoteAssist);
        }
        if (!TextUtils.isEmpty(busiCollege)) {
            SwitchUtils.saveSwitch("busiCollege", busiCollege);
        }
        if (!TextUtils.isEmpty(bidOrder)) {
            SwitchUtils.saveSwitch("bidOrder", bidOrder);
        }
        if (!TextUtils.isEmpty(shopLocateService)) {
            SwitchUtils.saveSwitch("shopLocateService", shopLocateService);
        }
        if (!TextUtils.isEmpty(shopManage)) {
            SwitchUtils.saveSwitch("shopManage", shopManage);
        }
        if (!TextUtils.isEmpty(shopManageUrl)) {
            SwitchUtils.saveSwitch("shopManageUrl", shopManageUrl);
        }
        if (!TextUtils.isEmpty(myCard)) {
            SwitchUtils.saveSwitch("myCard", myCard);
        }
        if (!TextUtils.isEmpty(contract)) {
            SwitchUtils.saveSwitch("contract", contract);
        }
        if (!TextUtils.isEmpty(fangxinService)) {
            SwitchUtils.saveSwitch("fangxinService", fangxinService);
        }
        if (!TextUtils.isEmpty(fangxinServiceUrl)) {
            SwitchUtils.saveSwitch("fangxinServiceUrl", fangxinServiceUrl);
        }
        if (!TextUtils.isEmpty(shopManageOpen)) {
            SwitchUtils.saveSwitch("shopManageOpen", shopManageOpen);
        }
        if (!TextUtils.isEmpty(dataRecord)) {
            SwitchUtils.saveSwitch("dataRecord", dataRecord);
        }
        if (!TextUtils.isEmpty(dataRecordUrl)) {
            SwitchUtils.saveSwitch("dataRecordUrl", dataRecordUrl);
        }
        if (!TextUtils.isEmpty(rechargeApply)) {
            SwitchUtils.saveSwitch("rechargeApply", rechargeApply);
        }
        if (!TextUtils.isEmpty(rechargeApplyUrl)) {
            SwitchUtils.saveSwitch("rechargeApplyUrl", rechargeApplyUrl);
        }
        if (!TextUtils.isEmpty(traceService)) {
            SwitchUtils.saveSwitch("tradeService", traceService);
        }
        if (!TextUtils.isEmpty(traceOpen)) {
            SwitchUtils.saveSwitch("traceOpen", traceOpen);
        }
        if (!TextUtils.isEmpty(publishService)) {
            SwitchUtils.saveSwitch("mPublishService", publishService);
        }
    }

    /**
     * Every tab tap is first passed to WmdaAgent and then reported with an event id specific to
     * that tab before the switch.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.homepage_bottom_button0:
                WMDAUtils.points(57L, context);
                LogUmengAgent.ins().log(LogUmengEnum.DBDH_DP);
                // The shop tab shows the trial fragment when the saved trial flag is set. The
                // reserve list refresh event is posted only when the non-trial fragment is shown.
                dealWithClick(bottomShopButton, SpUtils.getIsShowingTrial(context) ? shopTrialFragment : shopFragment, false, false);
                HomeAiCustomerService.getInstance().selectHomePage();
                if (!SpUtils.getIsShowingTrial(context)) {
                    ReserveListRefreshEvent re = new ReserveListRefreshEvent();
                    EventBus.getDefault().post(re);
                }
                break;
            case R.id.homepage_bottom_button1:
                // Set before dealWithClick so that the simplicity page exposure inside
                // judgeFragmentAdded reports source 1. mPageVersion is set after the switch, from
                // the same saved flag, and the second event carries that value as page_version.
                mPageSource = "1";
                WMDAUtils.points(10380L, context);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_DY_XX);
                dealWithClick(bottomMessageButton, SpUtils.getIsShowingSimplicity(context) ? hySimplicityMessageFragment : hyMessageFragment, false, false);
                Map<String, String> params = new HashMap<>();
                params.put("pagetype", "clientele_page");
                params.put("actiontype", "enter");
                if (!SpUtils.getIsShowingSimplicity(context)) {
                    HomeAiCustomerService.getInstance().selectCustomerPage();
                    params.put("page_version", "pro");
                    mPageVersion = "pro";
                } else {
                    params.put("page_version", "concise");
                    mPageVersion = "concise";
                }
                WMDAUtils.points(90222L, context, params);
                break;
            case R.id.homepage_bottom_button2:
                WMDAUtils.points(10379L, context);
                // The publish tab's selected icon depends on the stored equity flag. A
                // CreditRefreshEvent tagged with the tab click follows the switch.
                dealWithClick(bottomPublishPostButton, publishPostFragment, UserUtils.getHasEquityFlag(context), false);
                HomeAiCustomerService.getInstance().selectPublishPostPage();
                CreditRefreshEvent creditRefreshEvent = new CreditRefreshEvent();
                creditRefreshEvent.setData("shangjiatongPublishTabClick");
                EventBus.getDefault().post(creditRefreshEvent);
                break;
            // The drama tab reports its entry event and writes a debug log line before switching.
            case R.id.homepage_bottom_button3:
                Map<String, String> params1 = new HashMap<>();
                params1.put("pagetype", "lbg_short_video_enter");
                params1.put("actiontype", "page_enter");
                WMDAUtils.points(2107536895L, context, params1);
                Log.d("WMDA_SHORT_VIDEO", "report enter click eventId=2107536895, pagetype=lbg_short_video_enter, actiontype=page_enter");
                dealWithClick(bottomInfoButton, dramaFragment, false, false);
                break;
            case R.id.homepage_bottom_button4:
                WMDAUtils.points(61L, context);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_DH_FL);
                // The tools tab switches to welfareFragment, which createFragment fills with a
                // ToolsFragment when none is restored.
                dealWithClick(bottomWelfareButton, welfareFragment, false, false);
                HomeAiCustomerService.getInstance().selectMinePage();
                break;
        }
    }

    /**
     * Must pair with registerEventBus on the same activity object.
     */
    public void unregister() {
        EventBus.getDefault().unregister(context);
    }

    /**
     * IM启动失败后重连
     */
    public void checkImConnectStatus() {
        // Delegates the IM relogin to CheckIMTokenUtils.
        CheckIMTokenUtils.reLoginIM();
    }

    /**
     * 判断c2c是否被踢了
     */
    public void checkImIsKickoff() {
        // Reads the static login flag of GmacsManager and shows the reconnect prompt only when
        // that flag is false.
        if (!GmacsManager.isLoginState) {
            //弹出重新登录的对话框
            showImKickoffDialog();
        }
    }

    /**
     * IM启动失败后，弹出重新链接对话框
     */
    public void showImKickoffDialog() {
        // On API 17 and later, an activity that is not destroyed shows the dialog. In every other
        // case, including older versions, the dialog is shown only if the activity is not
        // finishing.
        if (context != null && context instanceof AppCompatActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !context.isDestroyed()) {
                showDialog();
            } else if (!context.isFinishing()) {
                showDialog();
            }
        }
    }

    private void showDialog() {
        // No prompt while the drama tab is active. Unlike the privacy and update dialogs, this one
        // is not queued for later.
        if (isDramaQuietZoneActive()) {
            return;
        }
        // The dialog is built once and reused. Its confirm button posts IMReconnectEvent for
        // subscribers to handle, and its cancel button dismisses it.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(context);
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setContent("您的消息在别处连接，请重新连接");
            commonDialog.setContentColor(R.color.common_text_gray);
            commonDialog.setTitle("提示");
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setBtnSureText("重新连接");
            commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    EventBus.getDefault().post(new IMReconnectEvent());
                }

                @Override
                public void onDialogClickCancel() {
                    commonDialog.dismiss();
                }
            });
        }
        // Prevents a second show call while the dialog is already on screen, for example when the
        // check runs again.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * 根据跳转标识切换底部tab
     */
    public void jumpPost(String jumpAddress) {
        // Maps a jump keyword to a tab. shop, hyMessageFragment, publishPostFragment and
        // welfareFragment tap their buttons through onClick. growUpFragment, and any unknown or
        // empty value, tap bottomInfoButton, the drama tab. dramaFragment switches directly,
        // without onClick's tracking events.
        if (StringUtil.isNotEmpty(jumpAddress) && "shop".equals(jumpAddress)) {
            onClick(bottomShopButton);
        } else if (StringUtil.isNotEmpty(jumpAddress) && "hyMessageFragment".equals(jumpAddress)) {
            onClick(bottomMessageButton);
        } else if (StringUtil.isNotEmpty(jumpAddress) && "growUpFragment".equals(jumpAddress)) {
            onClick(bottomInfoButton);
        } else if (StringUtil.isNotEmpty(jumpAddress) && "publishPostFragment".equals(jumpAddress)) {
            onClick(bottomPublishPostButton);
        } else if (StringUtil.isNotEmpty(jumpAddress) && "welfareFragment".equals(jumpAddress)) {
            onClick(bottomWelfareButton);
        } else if (StringUtil.isNotEmpty(jumpAddress) && "dramaFragment".equals(jumpAddress)) {
            dealWithClick(bottomInfoButton, dramaFragment, false, false);
        } else {
            onClick(bottomInfoButton);
        }
    }

    /**
     * 请求服务时间戳
     */
    public void getServiceTime() {
        //服务时间戳
        try {
            // Starts the GetServiceTime service. Any exception from starting it is swallowed, so
            // home setup continues.
            Intent intent = new Intent(context, GetServiceTime.class);
            context.startService(intent);
        } catch (Exception e) {
        }

    }

    /**
     * 获取/更新 专属客服信息
     */
    public void getBindStuff() {
        // Requested only when a user id exists. The staff name is saved only when the staff id is
        // present, with a fixed default when the name is empty. Whenever data arrives the id
        // itself is saved, so an empty id replaces an earlier one.
        if (StringUtil.isNotEmpty(UserUtils.getUserId(context))) {
            OkHttpUtils.get("https://app.shop.example/app/global/getBindStaff")
                    .execute(new JsonCallback<BindStaffResponce>() {
                        @Override
                        public void onResponse(boolean isFromCache, BindStaffResponce bindStaffResponce, Request request, Response response) {
                            if (bindStaffResponce != null && bindStaffResponce.getData() != null) {
                                String staffId = bindStaffResponce.getData().getStaffId();
                                Log.i("stuff", "获取到专属客服绑定Id-" + staffId);
                                if (!TextUtils.isEmpty(staffId)) {
                                    //name可能为空，为空时使用默认名称
                                    String name = bindStaffResponce.getData().getStaffName();
                                    if (StringUtil.isNotEmpty(name)) {
                                        UserUtils.setCustomName(context, name);
                                    } else {
                                        UserUtils.setCustomName(context, "专属客服");
                                    }

                                }
                                UserUtils.setCustomId(context, staffId);

                            }
                        }
                    });
        }
    }

    /**
     * 获取用户本地城市
     */
    public void getLocalCityId() {
        // Skips the network call when the real city code, name and directory name are all cached.
        // If any one of them is empty, all three are fetched and overwritten, possibly with null.
        if (context == null) {
            return;
        }
        if (!TextUtils.isEmpty(UserUtils.getRealCityCode(context))
                && !TextUtils.isEmpty(UserUtils.getRealCityName(context))
                && !TextUtils.isEmpty(UserUtils.getRealDirName(context))) {
            return;
        }
        OkHttpUtils.get("https://app.shop.example/app/global/local")
                .execute(new JsonCallback<LocalCityData>() {
                    @Override
                    public void onResponse(boolean isFromCache, LocalCityData localCityData, Request request, Response response) {
                        if (localCityData != null && localCityData.getData() != null) {
                            String cityCode = localCityData.getData().getDispCityId();
                            String realCityName = localCityData.getData().getCityName();
                            String realDirName = localCityData.getData().getSubName();
                            UserUtils.setRealCityCode(context, cityCode);
                            UserUtils.setRealCityName(context, realCityName);
                            UserUtils.setRealDirName(context, realDirName);
                        }
                    }
                });

    }


    /**
     * 刷新小红点
     */
    public void refreshRedDot() {
        // The callback maps each flag from RedDotManager onto one tab badge. The messages badge
        // shows when the message flag is set or when any of the missed call, call record or grab
        // order counts is positive; for example, 0 missed calls with 2 grab orders still shows it.
        RedDotManager.ins().refreshRedDot(context, new RedDotManager.RedDotCallBack() {
            @Override
            public void show(RedDotBean redDotBean) {
                if (redDotBean.isShopRedDot()) {
                    bottomShopButton.showRedHot();
                } else {
                    bottomShopButton.dismissRedHot();
                }
                //有消息红点、未接电话、通话记录或抢单数时展示红点
                if (redDotBean.isMessageRedDot()
                        || redDotBean.getPhoneMissedNum() > 0
                        || redDotBean.getPhoneRecordNum() > 0
                        || redDotBean.getGrabOrderNum() > 0) {
                    bottomMessageButton.dismissRedHot();
                    bottomMessageButton.showRedHot();
                } else {
                    bottomMessageButton.dismissRedHot();
                }
                // The drama tab badge also shows when the grow-up preferences report that the
                // badge has not been shown yet, even if the server flag is off.
                if (redDotBean.isInfoRedDot()) {
                    bottomInfoButton.showRedHot();
                } else {
                    if (!GrowUpSpUtils.getInstance().hasShowRedDot()) {
                        bottomInfoButton.showRedHot();
                    } else {
                        bottomInfoButton.dismissRedHot();
                    }
                }
                if (redDotBean.isWelfareRedDot()) {
                    bottomWelfareButton.showRedHot();
                } else {
                    bottomWelfareButton.dismissRedHot();
                }

            }
        });

    }

    /**
     * 5秒后将推送延迟秒数减5
     */
    public void createDelayHandler() {
        // Fires once, five seconds after this call, on the looper of the calling thread. A
        // non-negative pushDelaySeconds is reduced by 5, so 3 becomes -2, and a negative value is
        // left unchanged by this handler.
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        if (PushUtils.pushDelaySeconds >= 0) {
                            PushUtils.pushDelaySeconds = PushUtils.pushDelaySeconds - 5;
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        handler.sendEmptyMessageDelayed(0, 1000 * 5);
    }

    /**
     * 处理日历权限
     *
     * @param globalResponse 获取的数据
     */
    private void handleCalendar(final GlobalResponse globalResponse) {
        // Reminders are managed only when the server enables the open-shop or the posting
        // schedule. hy_schedule maps an app version code to "true" once reminders have been
        // written for that version.
        if (globalResponse.getData().isOpenshopSchedule() || globalResponse.getData().isPostSchedule()) {
            try {
                HashMap<String, String> map = UserUtils.getMap(context, "hy_schedule");
                if (map != null) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        String versionCode = entry.getKey();
                        String has = entry.getValue();
                        // If the running app version is not newer than a stored version marked
                        // "true", reminders already exist, so only the types the server now
                        // disables are deleted; otherwise the reminders are written again. For
                        // example, a stored {"120": "true"} with app version 120 deletes only
                        // disabled types, while app version 121 leads to addCalendar.
                        if (!TextUtils.isEmpty(versionCode) && !TextUtils.isEmpty(has)) {
                            int appVersion = Integer.parseInt(AppInfoUtils.getVersionCode(context));
                            if (appVersion <= Integer.parseInt(versionCode) && TextUtils.equals(has, "true")) {
                                if (!globalResponse.getData().isOpenshopSchedule()) {
                                    //删除开店日历提醒
                                    deleteCalendar("开店");
                                }
                                if (!globalResponse.getData().isPostSchedule()) {
                                    //删除发帖日历提醒
                                    deleteCalendar("发帖");
                                }
                            } else {
                                addCalendar(globalResponse);
                            }
                        }
                    }
                } else {
                    // No record means reminders were never written, so they are added.
                    addCalendar(globalResponse);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // With both schedules off, existing reminders under the business reminder account are
            // deleted, but only when permission is already held and that account exists; no
            // permission prompt is shown on this path.
            if (HyPermissionManager.hasPermissions(context, permissions) &&
                    CalendarUtils.checkCalendarAccounts("商机提醒", context) > 0) {
                deleteCalendarEventRemind();
            }
        }
    }

    /**
     * Permission is requested only while the stored calendar permission flag is false, and a
     * denial sets that flag. After a denial, this method adds nothing until permission is held.
     * With permission, existing reminders are deleted first and then new ones are written.
     */
    private void addCalendar(final GlobalResponse globalResponse) {
        //已有权限,或授权成功继续后续内容
        if (!HyPermissionManager.hasPermissions(context, permissions)) {
            //还没申请过权限,申请权限
            if (!UserUtils.getCalendarPermission(context)) {
                HyPermissionManager.requestPermission(context, permissions, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        deleteCalendarEventRemind();
                        initCalendarData(globalResponse);
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        // Records the denial, so later calls here and in deleteCalendar skip the
                        // request.
                        UserUtils.setCalendarPermission(context, true);
                    }
                });
            }
        } else {
            deleteCalendarEventRemind();
            initCalendarData(globalResponse);
        }
    }

    /**
     * Deletes events under the same account name that setCalendar uses; the result is only logged.
     */
    private void deleteCalendarEventRemind() {
        CalendarUtils.deleteCalendarEventRemind(context, "商机提醒", new CalendarUtils.onCalendarRemindListener() {
            @Override
            public void onFailed(Status error_code) {
                Log.e("calendar", "onFailed: " + error_code);
            }

            @Override
            public void onSuccess() {
                Log.e("calendar", "onSuccess: 删除日程成功！");
            }
        });
    }

    /**
     * 删除手机日历
     *
     * @param reason 开店或者发帖
     */
    private void deleteCalendar(final String reason) {
        //已有权限,或授权成功继续后续内容
        if (!HyPermissionManager.hasPermissions(context, permissions)) {
            //还没申请过权限,申请权限
            if (!UserUtils.getCalendarPermission(context)) {
                // Follows the same permission rule as addCalendar. Once permission is held, it
                // deletes reminders by title using reason and only logs the result.
                HyPermissionManager.requestPermission(context, permissions, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        CalendarUtils.deleteCalendarEventRemindByTitle(context, reason, new CalendarUtils.onCalendarRemindListener() {
                            @Override
                            public void onFailed(Status error_code) {
                                Log.e("calendar", "onFailed: " + error_code);
                            }

                            @Override
                            public void onSuccess() {
                                Log.e("calendar", "onSuccess: 删除日程成功！");
                            }
                        });
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        UserUtils.setCalendarPermission(context, true);
                    }
                });
            }
        } else {
            // Permission is already held, so the deletion runs at once.
            CalendarUtils.deleteCalendarEventRemindByTitle(context, reason, new CalendarUtils.onCalendarRemindListener() {
                @Override
                public void onFailed(Status error_code) {
                    Log.e("calendar", "onFailed: " + error_code);
                }

                @Override
                public void onSuccess() {
                    Log.e("calendar", "onSuccess: 删除日程成功！");
                }
            });
        }
    }

    /**
     * 初始化添加手机日历的数据
     *
     * @param globalResponse 数据实体类
     */
    private void initCalendarData(GlobalResponse globalResponse) {
        //开店
        if (globalResponse.getData().isOpenshopSchedule()) {
            // Writes one reminder per entry of calendarRemindDay, pairing day i with title i: day
            // 1 gets the first title and day 15 the fifth, all with the same account and content.
            // The current version is then recorded, so handleCalendar does not add the reminders
            // again for this version.
            for (int i = 0; i < calendarRemindDay.size(); i++) {
                String remindTitle = openShopRemindTitle.get(i);
                setCalendar("示例店铺助手", "商机提醒", "com.business", "本地日历", Integer.valueOf(calendarRemindDay.get(i)), remindTitle, "点击下方链接立即进入示例店铺助手，百万商机不容错过哦！https://static.shop.example/ds/hyzt/2016/guideSjtNew.html?qd=APPRL");
            }

            saveSchedule();
        } else {
            // When the open-shop schedule is disabled, its reminders are removed by title instead.
            deleteCalendar("开店");
        }

        //发帖
        if (globalResponse.getData().isPostSchedule()) {
            // The posting reminders use the same days with the posting titles, then record the
            // version the same way.
            for (int i = 0; i < calendarRemindDay.size(); i++) {
                String remindTitle = postRemindTitle.get(i);
                setCalendar("示例店铺助手", "商机提醒", "com.business", "本地日历", Integer.valueOf(calendarRemindDay.get(i)), remindTitle, "点击下方链接立即进入示例店铺助手，百万商机不容错过哦！https://static.shop.example/ds/hyzt/2016/guideSjtNew.html?qd=APPRL");
            }

            saveSchedule();
        } else {
            deleteCalendar("发帖");
        }

    }

    /**
     * Builds a map holding only the current version code mapped to "true" and saves it under
     * hy_schedule. If the version code cannot be read, the map is saved without that entry.
     */
    private void saveSchedule() {
        HashMap<String, String> map = new HashMap<>();
        try {
            map.put(AppInfoUtils.getVersionCode(context), "true");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        UserUtils.saveMap(context, map, "hy_schedule");
    }


    /**
     * 隐私政策版本校验
     */
    private void checkPrivacyVersion(final String netVersion) {
        // An empty server version does nothing. With no stored version, the server version is
        // stored silently, so the first run never shows the dialog. A different version shows the
        // dialog unless the activity is ending or the drama tab is active; in the latter case the
        // version is kept in pendingPrivacyVersion.
        if (StringUtil.isEmpty(netVersion)) {
            return;
        }
        String spVersion = SpUtils.getPrivacyVersion();
        if (StringUtil.isEmpty(spVersion)) {
            SpUtils.setPrivacyVersion(netVersion);
        } else if (!spVersion.equals(netVersion)) {
            //判断是否弹出隐私版弹窗
            if (context == null || context.isFinishing() || context.isDestroyed()) {
                return;
            }
            if (isDramaQuietZoneActive()) {
                pendingPrivacyVersion = netVersion;
                return;
            }
            // Cleared here so that a replay from flushPendingQuietZoneDialogsIfNeeded leaves
            // nothing queued.
            pendingPrivacyVersion = null;
            if (privacyAlertDialog == null) {
                privacyAlertDialog = new PrivacyAlertDialog(context);
            }
            // The listener is set again on each show, so it captures the current netVersion.
            // Confirming stores that version, so the same version does not prompt again. The
            // dismiss callback clears the shown flag and finishes the activity.
            privacyAlertDialog.setOnDismissListener(new PrivacyAlertDialog.OnDialogListener() {
                @Override
                public void onConfirmClick() {
                    SpUtils.setPrivacyVersion(netVersion);
                }

                @Override
                public void onDismiss() {
                    SpUtils.setShowedPrivacyDialog(context, false);
                    context.finish();
                }
            });
            privacyAlertDialog.show();
        }
    }

    /**
     * 展示版本更新弹窗
     *
     * @param updateInfoResponse
     */
    private void updateVersion(UpdateInfoResponse updateInfoResponse) {
        // Only a response whose showAlert is "1" shows the dialog. While the drama tab is active,
        // the whole response is kept for flushPendingQuietZoneDialogsIfNeeded to replay.
        UpdateInfoResponse.data updataData2 = updateInfoResponse.getData();
        if (updataData2 == null) {
            return;
        }
        if ("1".equals(updataData2.getShowAlert())) {
            if (isDramaQuietZoneActive()) {
                pendingUpdateInfoResponse = updateInfoResponse;
                return;
            }
            pendingUpdateInfoResponse = null;
            String must_update = updataData2.getMustUpdate();
            String content = updataData2.getTitle();
            ArrayList<String> update_info = updataData2.getUpdateInfos();
            String app_url = updataData2.getAppUrl();
            UpdateUtils.getInstance().showUpdateDialog(context, app_url, must_update, content, update_info);
            // Records the prompt time from GetServiceTime.systemTimeMillis as a string.
            SpUtils.setAppLastUpdateTime(context, GetServiceTime.systemTimeMillis + "");
        }
    }

    /**
     * 登录成功后校验用户是否有可领取任务
     */
    public void loginSuccessTask() {
        //成长中心弹窗跳转
        if (isCheckUser) {
            // isCheckUser comes from the latest global parameters. When it is true, the grow-up
            // jump is posted before the login task is reported.
            EventBus.getDefault().post(new JumpGrowUpAction());
        }

        // Uses the server time when GetServiceTime has one and falls back to the device clock when
        // it is -1. The validate parameter encodes the user id and this timestamp joined together;
        // for example, user 42 and timestamp 1000 give the input "421000". The same timestamp is
        // therefore sent alongside it.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? new Date().getTime() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://app.shop.example/app/task/donetasknew")
                .params("module_code", "DL")
                .params("process_code", "DLSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new Task());
    }

    /**
     * Copies the global response into user preferences with three patterns. Some values are
     * written only when non-empty and otherwise keep their old stored value: pay, funds, staff
     * phone, goods, umc phone, service state and guide page. Some are cleared to empty when
     * missing: WeChat URL, area, category and wait visit URL. The rest are written as received.
     */
    private void saveGlobalParams(GlobalResponse globalResponse) {
        String isPayOpen = globalResponse.getData().getIsPayOpen();
        String isUserFundsOpen = globalResponse.getData().getIsUserFundsOpen();
        String staffContactPhone = globalResponse.getData().getStaffContactPhone();
        String isUserGoodsOpen = globalResponse.getData().getIsUserGoodsOpen();
        String umcPhone = globalResponse.getData().getUmcPhone();
        String isServeStateOpen = globalResponse.getData().getIsServeStateOpen();
        String addWeChatUrl = globalResponse.getData().getAddWeChatUrl();

        int browseTime = globalResponse.getData().getBrowseTime();
        // A browse time of zero or less keeps the stored one.
        if (browseTime > 0) {
            UserUtils.setPageShowTaskTime(context, browseTime);
        }

        if (!TextUtils.isEmpty(addWeChatUrl)) {
            UserUtils.setAddWeChatUrlFlag(context, addWeChatUrl);
        } else {
            UserUtils.setAddWeChatUrlFlag(context, "");
        }
        if (!TextUtils.isEmpty(isPayOpen)) {
            UserUtils.setPay(context, isPayOpen);
        }
        if (!TextUtils.isEmpty(isUserFundsOpen)) {
            UserUtils.setFundsOpen(context, isUserFundsOpen);
        }
        if (!TextUtils.isEmpty(staffContactPhone)) {
            UserUtils.setStaffPhone(context, staffContactPhone);
        }
        if (!TextUtils.isEmpty(isUserGoodsOpen)) {
            UserUtils.setGoodsOpen(context, isUserGoodsOpen);
        }
        if (!TextUtils.isEmpty(umcPhone)) {
            UserUtils.setUmcPhone(context, globalResponse.getData().getUmcPhone());
        }
        UserUtils.setIsVip(context, globalResponse.getData().getIsVip());
        // Posted sticky, so a shop page that subscribes later still receives the current VIP
        // state.
        EventBus.getDefault().postSticky(new ShopPageVipEvent(globalResponse.getData().getIsVip()));
        if (!TextUtils.isEmpty(isServeStateOpen)) {
            UserUtils.setServiceState(context, isServeStateOpen);
        }

        if (TextUtils.isEmpty(globalResponse.getData().getArea())) {
            UserUtils.setArea(context, "");
        } else {
            UserUtils.setArea(context, globalResponse.getData().getArea());
        }

        // An empty category also clears the profession name and id. A non-empty category sets both
        // the category and the profession id to the same value and leaves the profession name as
        // it was.
        if (TextUtils.isEmpty(globalResponse.getData().getCate())) {
            UserUtils.setCate(context, "");
            UserUtils.setProfessionName(context, "");
            UserUtils.setProfessionId(context, "");
        } else {
            UserUtils.setCate(context, globalResponse.getData().getCate());
            UserUtils.setProfessionId(context, globalResponse.getData().getCate());
        }

        if (!TextUtils.isEmpty(globalResponse.getData().getWaitVisitUrl())) {
            UserUtils.setWaitVisitUrl(context, globalResponse.getData().getWaitVisitUrl());
        } else {
            UserUtils.setWaitVisitUrl(context, "");
        }
        UserUtils.setCreateBoFunc(context, globalResponse.getData().getCreateBoFunc());
        if (!TextUtils.isEmpty(globalResponse.getData().getWaitVisitUrl())) {
            UserUtils.setWaitVisitUrl(context, globalResponse.getData().getWaitVisitUrl());
        } else {
            UserUtils.setWaitVisitUrl(context, "");
        }
        //保存引导页跳转地址
        if (!TextUtils.isEmpty(globalResponse.getData().getGuidePage())) {
            UserUtils.setGuidePageFlag(context, globalResponse.getData().getGuidePage());
        }
        // Runs on every global response and opens whatever guide URL is stored, after a one-second
        // delay.
        jumpGuidePage();
        UserUtils.setIsShowOrder(context, globalResponse.getData().isShowOrder());
        //是否使用flutter
        UserUtils.setUseFlutter(context, globalResponse.getData().isFlutter());
        //是否使用安卓RN
        UserUtils.setIsAndroidRN(context, globalResponse.getData().getAndroidRN());
        //登录态-账号VIP信息
        UserUtils.setVipUserType(context, globalResponse.getData().getVipUserType());
        //交易域开启，判断服务状态
        UserUtils.setTraceOpenState(context, globalResponse.getData().getTraceOpenState());
        //交易域服务状态
        UserUtils.setTraceRestState(context, globalResponse.getData().getTraceRestState());
        //是否展示微信引导
        UserUtils.setIsShowWechatGuide(context, globalResponse.getData().getWechatState());
        UserUtils.setBangRegisted(context, globalResponse.getData().getBangRegisted());
        //引导配置
        UserUtils.setGuideConfig(context, globalResponse.getData().getGuideConfig());
        //保存微聊代运营开关的值
        UserUtils.setWeiLiaoDaiYunYingFlag(context, globalResponse.getData().getWeiLiaoDaiYunYingFlag());
        //微聊代运营信息
        UserUtils.setWeiLiaoDaiYunYingInfo(context, JSONObject.toJSONString(globalResponse.getData().getImDailyReport()));

        //灰度
        if (!TextUtils.isEmpty(globalResponse.getData().getSetGrey())) {
            // A missing grey flag is stored as "0".
            UserUtils.setGreyFlag(context, globalResponse.getData().getSetGrey());
        } else {
            UserUtils.setGreyFlag(context, "0");
        }

        // Stored as the string "1" or "0".
        UserUtils.setUserCustomerFlag(context, globalResponse.getData().isCustomer() ? "1" : "0");

        //存储用户头像
        UserUtils.setUserPortrait(context, globalResponse.getData().getUserHead());

        //备注功能开关是否开启
        BoccallRemarkData boccallRemarkData = globalResponse.getData().getBoccallremark();
        // Remark settings are updated only when the remark block is present.
        if (boccallRemarkData != null) {
            int closeMaxCount = boccallRemarkData.getCloseMaxCount();
            boolean isOpen = boccallRemarkData.isRemarkOpen();
            SpUtils.setIsRemarkOpen(context, isOpen);
            SpUtils.setRemarkCloseMaxCount(context, closeMaxCount);
        }

        GlobalResponse.data.AddWeChatDTO addWeChatDTO = globalResponse.getData().getAddWeChat();
        if (addWeChatDTO != null) {
            // The WeChat add settings are stored as a Gson JSON string; when they are absent, the
            // stored string is kept.
            String string = new Gson().toJson(addWeChatDTO);
            SpUtils.setAddWeChatStr(context, string);
        }

        // The server version chooses the shop page: rank shows the basic shop fragment, old shows
        // the trial one, and any other value leaves the saved choice. SwitchBasisOrTrialEvent
        // tells subscribers that the flag was set.
        if ("rank".equals(globalResponse.getData().getVersion())) {
            SpUtils.setIsShowingTrial(context, false);
            EventBus.getDefault().post(new SwitchBasisOrTrialEvent());
        } else if ("old".equals(globalResponse.getData().getVersion())) {
            SpUtils.setIsShowingTrial(context, true);
            EventBus.getDefault().post(new SwitchBasisOrTrialEvent());
        }

    }

    /**
     * 延迟打开引导页并清除引导页标记
     */
    private void jumpGuidePage() {
        // Runs after one second on the looper of the calling thread. The guide flag is cleared
        // only after opening succeeds; if opening throws, the flag stays, and the next global
        // response tries again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    HyPageRouterUtils.openPageByUrl(context, UserUtils.getGuidePageFlag(context), new HashMap<String, String>());
                    UserUtils.setGuidePageFlag(context, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded, and only to a current TitleBarWebFragment; other
        // tabs get no activity results through this method.
        if (resultCode == Activity.RESULT_OK) {
            if (mFragment != null && mFragment instanceof TitleBarWebFragment) {
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private class GlobalCallback extends JsonCallback<GlobalResponse> {


        @Override
        public void onResponse(boolean isFromCache, GlobalResponse globalResponse, Request request, Response response) {
            Log.e("onResponse:", JSON.toJSONString(globalResponse));
            // The order matters: the privacy check runs first, then the parameters are stored, and
            // isCheckUser is set before loginSuccessTask reads it. A null response or null data
            // does nothing.
            if (globalResponse != null && globalResponse.getData() != null) {
                checkPrivacyVersion(globalResponse.getData().getPrivacyVersion());
                saveGlobalParams(globalResponse);
                isCheckUser = globalResponse.getData().isCheckUser();

                loginSuccessTask();
            }
        }

    }

    /**
     * The response of the login task report is ignored.
     */
    private class Task extends JsonCallback<String> {
        @Override
        public void onResponse(boolean isFromCache, String s, Request request, Response response) {

        }
    }

    /**
     * Shows the update dialog through updateVersion, so the quiet zone deferral applies. The
     * DialogCallback base receives the activity and whether to show its own dialog.
     */
    private class AppUpdateInfo extends DialogCallback<UpdateInfoResponse> {

        public AppUpdateInfo(Activity activity, boolean isShowDialog) {
            super(activity, isShowDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, UpdateInfoResponse updateInfoResponse, Request request, Response response) {
            if (updateInfoResponse != null) {
                updateVersion(updateInfoResponse);
            }
        }
    }


    public void jumpCallAction() {

    }

    public void jumpInfoListAction() {
    }

    public void jumpWelfareAction() {
        // The same switch as tapping the tools tab, but without the click tracking events.
        dealWithClick(bottomWelfareButton, welfareFragment, false, false);
        HomeAiCustomerService.getInstance().selectMinePage();
    }

    /**
     * 跳转到经典版消息页
     */
    public void jumpMessageAction() {
        // Opens the pro conversation page whatever the saved simplicity flag says, and leaves that
        // flag unchanged.
        dealWithClick(bottomMessageButton, hyMessageFragment, false, false);
        HomeAiCustomerService.getInstance().selectCustomerPage();
    }

    /**
     * 跳转到精简版消息页
     */
    public void jumpSimplicityMessageAction() {
        // Source, version and the persisted flag are set before the switch, so the exposure event
        // from judgeFragmentAdded reports source 3 and concise, and later taps on the messages tab
        // open this page.
        mPageSource = "3";
        mPageVersion = "concise";
        SpUtils.setIsShowingSimplicity(context, true);
        dealWithClick(bottomMessageButton, hySimplicityMessageFragment, false, false);
        EventBus.getDefault().post(new DialogSwitchSimplicityEvent(0));
    }


    public void jumpPublishPostAction() {
        // Closes the start drawer first if it is open, then switches as a publish tab tap does,
        // but without the tracking event and credit refresh.
        if (mDrContainer.isDrawerOpen(GravityCompat.START)) {
            mDrContainer.closeDrawer(GravityCompat.START);
        }
        dealWithClick(bottomPublishPostButton, publishPostFragment, UserUtils.getHasEquityFlag(context), false);
        HomeAiCustomerService.getInstance().selectPublishPostPage();
    }

    public void jumpShopAction() {
        // Follows the trial flag, as the shop tab tap does.
        dealWithClick(bottomShopButton, SpUtils.getIsShowingTrial(context) ? shopTrialFragment : shopFragment, false, false);
        HomeAiCustomerService.getInstance().selectHomePage();
    }


    public void jumpGrowUp() {
        // Opens the drama tab, the same target as bottomInfoButton.
        dealWithClick(bottomInfoButton, dramaFragment, false, false);
    }

    private void showNotificationDialog() {
        // No prompt when notifications are enabled or the prompted state is already recorded. That
        // state is recorded just before showing, and this first check reads it. Inside the drama
        // tab the prompt is skipped, not deferred.
        if (NotificationsUtils.isNotificationEnabled(context) || AppPrefersUtil.getInstance().getOpenNotificationState()) {
            return;
        }
        if (isDramaQuietZoneActive()) {
            return;
        }
        if (null == notificationDialog) {
            notificationDialog = new NotificationDialog(context);
            notificationDialog.setOkOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    NotificationsUtils.gotoOpenNotificationPage(context);
                }
            });
        }
        if (notificationDialog != null && !notificationDialog.isShowing()) {
            AppPrefersUtil.getInstance().setOpenNotificationState();
            notificationDialog.show();
        }
    }

    public boolean isDramaQuietZoneActive() {
        // The quiet zone is on when the drama tab button is selected or the drama fragment is
        // current. Checking both keeps it on while one has changed and the other has not yet; for
        // example, inside dealWithClick, between selectThis and judgeFragmentAdded, mFragment is
        // still the old fragment.
        if (bottomInfoButton != null && bottomInfoButton.isTabSelected()) {
            return true;
        }
        return mFragment != null && mFragment.equals(dramaFragment);
    }

    public void dismissDialogsForDramaQuietZone() {
        // Dismisses whichever of the reconnect, notification and privacy dialogs is showing. It
        // does not set the pending fields.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        if (notificationDialog != null && notificationDialog.isShowing()) {
            notificationDialog.dismiss();
        }
        if (privacyAlertDialog != null && privacyAlertDialog.isShowing()) {
            privacyAlertDialog.dismiss();
        }
    }

    private void flushPendingQuietZoneDialogsIfNeeded() {
        // Does nothing while the quiet zone is still on or the activity is ending. Each pending
        // field is cleared before its replay, so a replay that is deferred again stores a fresh
        // value instead of being lost.
        if (isDramaQuietZoneActive() || context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        if (!StringUtil.isEmpty(pendingPrivacyVersion)) {
            String version = pendingPrivacyVersion;
            pendingPrivacyVersion = null;
            checkPrivacyVersion(version);
        }
        if (pendingUpdateInfoResponse != null) {
            UpdateInfoResponse response = pendingUpdateInfoResponse;
            pendingUpdateInfoResponse = null;
            updateVersion(response);
        }
    }

    public Map getMsgParams() {

        // Returns a new, empty map.
        Map<String, String> params = new HashMap<>();

        return params;
    }

    /**
     * 请求首页抽屉数据
     */
    public void requestDrawerData() {
        // Fills the drawer from the member centre response; a null response or null data leaves
        // the drawer unchanged. Each view is updated only when its value is present, so a missing
        // value keeps what the view already shows.
        OkHttpUtils.get("https://app.shop.example/app/my/mineCenter")
                .execute(new JsonCallback<DrawerBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, DrawerBean s, Request request, Response response) {
                        if (null == s || null == s.getData()) {
                            return;
                        }
                        DrawerBean.DataDTO data = s.getData();
                        if (!TextUtils.isEmpty(data.getFace())) {
                            GlideUtils.loadNetworkCircleImageWithPlaceholder(context, mIvDrawerPortrait, data.getFace(), R.mipmap.icon_saas_default_portrait);
                        }
                        if (!TextUtils.isEmpty(data.getIsVipIcon())) {
                            GlideUtils.loadNetworkImage(context, mIvVipStatus, data.getIsVipIcon());
                        }
                        if (!TextUtils.isEmpty(data.getName())) {
                            mTvUserName.setText(UserUtils.getUserName(data.getName(), 6));
                        }

                        if (!TextUtils.isEmpty(data.getCompanyName())) {
                            mTvUserNameUpdate.setVisibility(View.VISIBLE);
                            mTvUserNameUpdate.setText(data.getCompanyName());
                        }

                        // A null VIP flag is treated as not VIP. The two branches style the same
                        // set of views, so a style change in one branch needs the same views
                        // handled in the other.
                        Boolean isVip = data.getVip();
                        if (null != isVip && isVip) {
                            viewIsVip.setBackground(context.getResources().getDrawable(R.mipmap.icon_drawer_vip_top_left));
                            // A gradient background with a fixed height of 200 dp, converted to
                            // pixels.
                            FixedHeightGradientDrawable gradientDrawable = new FixedHeightGradientDrawable(DpPxUtil.dip2px(context, 200),
                                    Color.parseColor("#EDD8AF"), Color.parseColor("#CFAD6C"), Color.parseColor("#CFAD6C"));
                            mRlTopView.setBackground(gradientDrawable);
                            mLlSmartMenu.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_smart_menu));
                            mLlSmartMenuContainer.setBackgroundColor(Color.parseColor("#CFAD6C"));
                            mRlBenefitsMore.setBackgroundColor(Color.parseColor("#CFAD6C"));
                            mIvBenefitsMore.setBackground(context.getResources().getDrawable(R.mipmap.icon_vip_member_benefits_expand));
                            mTvMemberOperation.setTextColor(Color.parseColor("#FFFFFF"));
                            mTvMemberName.setTextColor(Color.parseColor("#5E3E00"));
                            mTvMembershipStatus.setTextColor(Color.parseColor("#664517"));
                            mIvMemberOperationArrow.setBackground(context.getResources().getDrawable(R.mipmap.icon_vip_member_operation_arrow));
                            mLlMemberOperation.setBackground(context.getResources().getDrawable(R.drawable.bg_vip_member_operation));
                        } else {
                            viewIsVip.setBackground(context.getResources().getDrawable(R.mipmap.icon_drawer_not_vip_top_left));
                            FixedHeightGradientDrawable gradientDrawable = new FixedHeightGradientDrawable(DpPxUtil.dip2px(context, 200),
                                    Color.parseColor("#EBECF2"), Color.parseColor("#C8C8D1"), Color.parseColor("#C8C8D1"));
                            mRlTopView.setBackground(gradientDrawable);
                            mLlSmartMenu.setBackground(context.getResources().getDrawable(R.drawable.bg_not_vip_smart_menu));
                            mLlSmartMenuContainer.setBackgroundColor(Color.parseColor("#C8C8D1"));
                            mRlBenefitsMore.setBackgroundColor(Color.parseColor("#C8C8D1"));
                            mIvBenefitsMore.setBackground(context.getResources().getDrawable(R.mipmap.icon_not_vip_member_benefits_expand));
                            mTvMemberOperation.setTextColor(Color.parseColor("#2C1200"));
                            mTvMemberName.setTextColor(Color.parseColor("#53545C"));
                            mTvMembershipStatus.setTextColor(Color.parseColor("#525668"));
                            mIvMemberOperationArrow.setBackground(context.getResources().getDrawable(R.mipmap.icon_not_vip_member_operation_arrow));
                            mLlMemberOperation.setBackground(context.getResources().getDrawable(R.drawable.bg_not_vip_member_operation));
                        }

                        DrawerBean.DataDTO.AuthInfoDTO authInfo = data.getAuthInfo();
                        // The certify row is hidden when the response has no auth info. Its click
                        // handler is attached only when there is a jump URL.
                        if (null != authInfo) {
                            mLlCertify.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(authInfo.getName())) {
                                mTvCertify.setText(authInfo.getName());
                            }
                            if (!TextUtils.isEmpty(authInfo.getJump())) {
                                mLlCertify.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WmdaAgent.onViewClick(v);
                                        Map<String, String> maidianParamsMap = new HashMap<>();
                                        maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                        maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                        maidianParamsMap.put("content", authInfo.getName());
                                        WMDAUtils.points(10630L, context, maidianParamsMap);
                                        mDrContainer.closeDrawer(GravityCompat.START);
                                        HyPageRouterUtils.openPageByUrl(context, authInfo.getJump(), new HashMap<String, String>());
                                    }
                                });
                            }
                        } else {
                            mLlCertify.setVisibility(View.GONE);
                        }

                        List<DrawerBean.DataDTO.MarketListDTO> marketList = data.getMarketList();
                        // Market items are laid out in two columns. An item with a source opens
                        // the role guide screen through gotoChangeRole; otherwise its jump URL is
                        // opened. The listener captures this response's list.
                        if (null != marketList && marketList.size() > 0) {
                            marketListAdapter = new MarketListAdapter(context, marketList);
                            GridLayoutManager manager = new GridLayoutManager(context, 2);
                            mRvMemberBenefits.addItemDecoration(new GridHorizontalDecoration(context, 10, 2));
                            mRvMemberBenefits.setLayoutManager(manager);
                            mRvMemberBenefits.setAdapter(marketListAdapter);
                            marketListAdapter.setListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Map<String, String> maidianParamsMap = new HashMap<>();
                                    maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                    maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                    maidianParamsMap.put("content", marketList.get(position).getName());
                                    WMDAUtils.points(10630L, context, maidianParamsMap);
                                    mDrContainer.closeDrawer(GravityCompat.START);
                                    if (!TextUtils.isEmpty(marketList.get(position).getSource())){
                                        gotoChangeRole(marketList.get(position).getSource());
                                    }else {
                                        HyPageRouterUtils.openPageByUrl(context, marketList.get(position).getJump(), new HashMap<String, String>());
                                    }
                                }
                            });
                        }

                        systemToolsBean = data.getSystemTools();
                        // A tap on a null tool entry is ignored. Other taps report the click,
                        // close the drawer and route the item's link through RouterUtil.
                        if (null != systemToolsBean) {
                            drawerToolAdapter = new DrawerToolAdapter(context, systemToolsBean);
                            mRvToolRole.setAdapter(drawerToolAdapter);
                            drawerToolAdapter.setListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    if (systemToolsBean.get(position) == null) {
                                        return;
                                    }
                                    Map<String, String> maidianParamsMap = new HashMap<>();
                                    maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                    maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                    maidianParamsMap.put("content", systemToolsBean.get(position).getTitle());
                                    WMDAUtils.points(10630L, context, maidianParamsMap);
                                    mDrContainer.closeDrawer(GravityCompat.START);
                                    RouterUtil.Companion.pageTrans(context, systemToolsBean.get(position).getLink());
                                }
                            });
                        }

                        DrawerBean.DataDTO.MemberInfoDTO memberInfo = data.getMemberInfo();
                        if (null != memberInfo) {
                            if (!TextUtils.isEmpty(memberInfo.getName())) {
                                mTvMemberName.setText(memberInfo.getName());
                            }
                            if (!TextUtils.isEmpty(memberInfo.getDesc())) {
                                mTvMembershipStatus.setText(memberInfo.getDesc());
                            }

                            DrawerBean.DataDTO.MemberInfoDTO.ButtonDTO button = memberInfo.getButton();
                            // The operation button is shown only when it has a name. Its click
                            // listener is attached whenever the button object exists.
                            if (null != button) {
                                if (!TextUtils.isEmpty(button.getName())) {
                                    mTvMemberOperation.setText(button.getName());
                                    mLlMemberOperation.setVisibility(View.VISIBLE);
                                } else {
                                    mLlMemberOperation.setVisibility(View.GONE);
                                }

                                mLlMemberOperation.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WmdaAgent.onViewClick(v);
                                        Map<String, String> maidianParamsMap = new HashMap<>();
                                        maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                        maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                        maidianParamsMap.put("content", button.getName());
                                        WMDAUtils.points(10630L, context, maidianParamsMap);
                                        mDrContainer.closeDrawer(GravityCompat.START);
                                        HyPageRouterUtils.openPageByUrl(context, button.getJump(), new HashMap<String, String>());
                                    }
                                });
                            }

                            equityListBean = memberInfo.getEquityList();
                            // For equity items, a locked item shows a fixed toast and opens
                            // nothing; otherwise a jump URL opens its page, and failing that the
                            // item's own toast is shown. An item with none of these only sends the
                            // tracking event.
                            if (null != equityListBean && equityListBean.size() > 0) {

                                // The adapter receives the same nullable VIP flag that is used for
                                // styling.
                                equityListAdapter = new EquityListAdapter(context, equityListBean, isVip);
                                GridLayoutManager manager = new GridLayoutManager(context, 3);
                                mRvHomeSelectionEntrance.addItemDecoration(new GridHorizontalDecoration(context, 7, 3));
                                mRvHomeSelectionEntrance.setLayoutManager(manager);

                                //设置item增删动画
                                DefaultItemAnimator animator = new DefaultItemAnimator();
                                animator.setAddDuration(300);//设置item添加时动画的执行时间，同理remove对应 removeDuration
                                animator.setRemoveDuration(300);
                                mRvHomeSelectionEntrance.setItemAnimator(animator);

                                mRvHomeSelectionEntrance.setAdapter(equityListAdapter);
                                equityListAdapter.setListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Map<String, String> maidianParamsMap = new HashMap<>();
                                        maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                        maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                        maidianParamsMap.put("content", equityListBean.get(position).getName());
                                        WMDAUtils.points(10630L, context, maidianParamsMap);
                                        if (equityListBean.get(position).getLock() != null && equityListBean.get(position).getLock()) {
                                            ToastUtils.showToast("抱歉，您当前非服务中会员，暂无法享受相关权益");
                                        } else if (!TextUtils.isEmpty(equityListBean.get(position).getJump())) {
                                            mDrContainer.closeDrawer(GravityCompat.START);
                                            HyPageRouterUtils.openPageByUrl(context, equityListBean.get(position).getJump(), new HashMap<String, String>());
                                        } else if (!TextUtils.isEmpty(equityListBean.get(position).getToast())) {
                                            ToastUtils.showToast(equityListBean.get(position).getToast());
                                        }
                                    }
                                });

                                // The more button toggles the adapter's expanded state. The
                                // callback swaps the arrow icon according to the VIP style and the
                                // new state.
                                mRlBenefitsMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WmdaAgent.onViewClick(v);
                                        equityListAdapter.toggleExpand(new ExpandListener() {
                                            @Override
                                            public void onExpandClick(boolean isExpand) {
                                                if (null != isVip && isVip) {
                                                    if (isExpand) {
                                                        mIvBenefitsMore.setBackground(context.getResources().getDrawable(R.mipmap.icon_vip_member_benefits_retract));
                                                    } else {
                                                        mIvBenefitsMore.setBackground(context.getResources().getDrawable(R.mipmap.icon_vip_member_benefits_expand));
                                                    }
                                                } else {
                                                    if (isExpand) {
                                                        mIvBenefitsMore.setBackground(context.getResources().getDrawable(R.mipmap.icon_not_vip_member_benefits_retract));
                                                    } else {
                                                        mIvBenefitsMore.setBackground(context.getResources().getDrawable(R.mipmap.icon_not_vip_member_benefits_expand));
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }

                        // The portrait reacts only when the response carried an edit page URL.
                        mIvDrawerPortrait.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                if (!TextUtils.isEmpty(data.getEditPageUrl())) {
                                    Map<String, String> maidianParamsMap = new HashMap<>();
                                    maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                    maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                    maidianParamsMap.put("content", "完善信息");
                                    WMDAUtils.points(10630L, context, maidianParamsMap);
                                    mDrContainer.closeDrawer(GravityCompat.START);
                                    SRouterUtils.openNativePage(context, data.getEditPageUrl());
                                }
                            }
                        });

                        // Menu items go through AuthCheckUtils with the customer data's auth
                        // parameter and the item link.
                        if (null != data.getList() && data.getList().size() > 0) {
                            drawerMenuAdapter = new DrawerMenuAdapter(context, data.getList());
                            drawerMenuAdapter.setListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Map<String, String> maidianParamsMap = new HashMap<>();
                                    maidianParamsMap.put("pagetype", "jtfw_sjt_home");
                                    maidianParamsMap.put("actiontype", "homepage_side_button_click");
                                    maidianParamsMap.put("content", data.getList().get(position).getTitle());
                                    WMDAUtils.points(10630L, context, maidianParamsMap);
                                    mDrContainer.closeDrawer(GravityCompat.START);
                                    AuthCheckUtils.authCheck(context, data.getCustomerData().getAuthCheckParam(), data.getList().get(position).getLink());
                                }
                            });
                            mRvDrawerSmartMenu.setAdapter(drawerMenuAdapter);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Errors are left to the default handling of JsonCallback, and the drawer
                        // keeps its old content.
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * 初始化客户导航配置
     */
    public void initCustomerNavigation() {
        // Delegates to the CustomerNavigationConfigManager singleton.
        CustomerNavigationConfigManager.getInstance().init();
    }

    public void onDrawerOpenEvent() {
        // Reports the drawer show event, then opens the start drawer.
        Map<String, String> maidianParamsMap = new HashMap<>();
        maidianParamsMap.put("pagetype", "jtfw_sjt_home");
        maidianParamsMap.put("actiontype", "drawer_show");
        WMDAUtils.points(10629L, context, maidianParamsMap);
        mDrContainer.openDrawer(GravityCompat.START);
    }

    private void gotoChangeRole(String go) {
        try {
            // Loads the guide activity by class name at run time and passes the source as goWhere.
            // If the class cannot be found, the error is printed and nothing opens.
            Intent intent = new Intent(context, Class.forName("com.soldavik.activity.saas.SGuidePageActivity"));
            intent.putExtra("goWhere", go);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加手机日历
     *
     * @param calendarsName         日历名称
     * @param calendarsAccountName  日历用户账号
     * @param calendarsAccountType  日历用户账户类型
     * @param calendarsDisplayName  日历用户显示名称
     * @param remindDay             提醒时间
     * @param remindTitle           提醒标题
     * @param remindContent         提醒文本内容
     */
    private void setCalendar(final String calendarsName, final String calendarsAccountName, final String calendarsAccountType, final String calendarsDisplayName,
                             final int remindDay, final String remindTitle, final String remindContent) {
        // The event starts at 10:00 and ends at 10:10, remindDay days after today. The day of the
        // month is passed as today's day plus remindDay, so on the 30th with remindDay 5 the
        // calculator receives day 35. The month is converted from Calendar's zero-based value by
        // adding 1.
        long now = System.currentTimeMillis();
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTimeInMillis(now);
        beginCalendar.set(Calendar.HOUR_OF_DAY, 10);
        beginCalendar.set(Calendar.MINUTE, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(now);
        endCalendar.set(Calendar.HOUR_OF_DAY, 10);
        endCalendar.set(Calendar.MINUTE, 10);
        CalendarUtils.addCalendarEventRemind(calendarsName, calendarsAccountName,
                calendarsAccountType, calendarsDisplayName, context, remindTitle, remindContent,
                //提醒开始时间：remindDay天后的10:00
                CalendarUtils.remindTimeCalculator(beginCalendar.get(Calendar.YEAR), beginCalendar.get(Calendar.MONTH) + 1,
                        beginCalendar.get(Calendar.DAY_OF_MONTH) + remindDay, beginCalendar.get(Calendar.HOUR_OF_DAY), beginCalendar.get(Calendar.MINUTE)),
                //提醒结束时间
                CalendarUtils.remindTimeCalculator(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1,
                        endCalendar.get(Calendar.DAY_OF_MONTH) + remindDay, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE)), 0, new CalendarUtils.onCalendarRemindListener() {
            @Override
            public void onFailed(CalendarUtils.onCalendarRemindListener.Status error_code) {
                Log.e("calendar", "onFailed: " + error_code);
            }

            @Override
            public void onSuccess() {
                Log.e("calendar", "onSuccess: 添加日程成功！");
            }
        });
    }

    /**
     * 打点
     */
    public void onSourceVersionPointEvent(SourceVersionPointEvent event) {
        // Adds page_source and page_version from the current fields to the event's own params map,
        // overwriting any same keys, and sends it under the event's id. The event's map is changed
        // in place.
        Map<String, String> params = event.getParams();
        Map<String, String> map = new HashMap<>();
        map.put("page_source", mPageSource);//页面入口来源，1 底部tab栏，2 切换按钮，3 切换其他页面
        map.put("page_version", mPageVersion);//会话页版本，pro 专业版，concise 精简版
        params.putAll(map);
        WMDAUtils.points(event.getEventId(), context, params);
    }

    public void onSwitchSimplicityOrMajor() {
        // Toggles between the simplicity and pro conversation pages with source 2, switching first
        // and then saving the new flag. This path skips judgeFragmentAdded, so there is no
        // exposure event, symbol change or replay of deferred dialogs.
        if (!SpUtils.getIsShowingSimplicity(context)) {
            //切换到精简版
            mPageSource = "2";
            mPageVersion = "concise";
            switchSimplicityOrMajorFragment(hySimplicityMessageFragment);
            SpUtils.setIsShowingSimplicity(context, true);
        } else {
            //切换到经典版
            mPageSource = "2";
            mPageVersion = "pro";
            switchSimplicityOrMajorFragment(hyMessageFragment);
            SpUtils.setIsShowingSimplicity(context, false);
        }
    }

    public void onSwitchBasisOrTrialEvent() {
        // Toggles the shop page between basic and trial and reports the button name for the mode
        // being switched to. The flag is saved after the switch.
        Map<String, String> map = new HashMap<>();
        map.put("pagetype", "main");//用户自定义的一级页面，必填
        map.put("actiontype", "switch_page_mode_click");//点击事件，必填
        if (!SpUtils.getIsShowingTrial(context)) {
            map.put("button_name", "排名");//排名--基础切换按钮
            WMDAUtils.points(2107527923L, context, map);
            switchBasisOrTrialFragment(shopTrialFragment);
            SpUtils.setIsShowingTrial(context, true);
        } else {
            map.put("button_name", "基础");//基础--排名切换按钮
            WMDAUtils.points(2107527923L, context, map);
            switchBasisOrTrialFragment(shopFragment);
            SpUtils.setIsShowingTrial(context, false);
        }
    }

    private void switchSimplicityOrMajorFragment(Fragment changeThatFragment) {
        // Same add-or-show logic as judgeFragmentAdded, with card flip animations. The tag chain
        // gives the conversation or simplicity tag, or the empty tag for any other fragment.
        if (!changeThatFragment.isAdded()) {
            String hyTAG = changeThatFragment.equals(hyMessageFragment) ? CONVERSATIONLIST_TAG : "";
            String hySimplicityTAG = changeThatFragment.equals(hySimplicityMessageFragment) ? SIMPLICITY_CONVERSATIONLIST_TAG : hyTAG;
            fragmentManager.beginTransaction().remove(changeThatFragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out,
                    R.anim.card_flip_left_in, R.anim.card_flip_left_out).hide(mFragment).add(R.id.main_fragment, changeThatFragment, hySimplicityTAG).show(changeThatFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out,
                    R.anim.card_flip_left_in, R.anim.card_flip_left_out).hide(mFragment).show(changeThatFragment).commitAllowingStateLoss();
        }
        // Updated so that the next switch hides this page.
        mFragment = changeThatFragment;
    }

    private void switchBasisOrTrialFragment(Fragment changeThatFragment) {
        // Same pattern for the two shop pages: the tag is SHOP_TAG or SHOP_TRIAL_TAG, and
        // mFragment moves to the shown page.
        if (!changeThatFragment.isAdded()) {
            String SHOPTRACK = changeThatFragment.equals(shopFragment) ? SHOP_TAG : "";
            String SHOPTRIALTRACK = changeThatFragment.equals(shopTrialFragment) ? SHOP_TRIAL_TAG : SHOPTRACK;
            fragmentManager.beginTransaction().remove(changeThatFragment).commitAllowingStateLoss();
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out,
                    R.anim.card_flip_left_in, R.anim.card_flip_left_out).hide(mFragment).add(R.id.main_fragment, changeThatFragment, SHOPTRIALTRACK).show(changeThatFragment).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().setCustomAnimations(R.anim.card_flip_right_in, R.anim.card_flip_right_out,
                    R.anim.card_flip_left_in, R.anim.card_flip_left_out).hide(mFragment).show(changeThatFragment).commitAllowingStateLoss();
        }
        mFragment = changeThatFragment;
    }
}
