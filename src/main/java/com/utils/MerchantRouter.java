/*
 * Routes a RouterCommonBean from home-screen entries to a native screen or a hybrid web page. jump
 * passes the bean to jumpSwitch, which checks its state, and then to jumpTypeSwitch, which picks
 * nativeHandler for jump type "1" or h5Handler for "2". nativeHandler resolves the symbol to a
 * RouterEnum. It then either opens the enum's package page directly or dispatches to one of the
 * goTo helpers, several of which open the homepage activity with a JUMP_ code and the symbol.
 * h5Handler turns the bean's url and JSON params into a map for a dedicated page or the generic
 * hybrid activity, and one stateless instance is shared through a lazy holder.
 */
package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ixmetro.LibraryDistribute;
import com.peltavan.RouterCommonBean;
import com.utils.eventbus.CreditActionEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此路由为首页等路由跳转界面
 */
public class MerchantRouter {
    /**
     * Key under which the goTo helpers put a JUMP_ code in the map sent to the homepage activity.
     */
    public static final String JUMP = "jump";
    public static final String URL_ROUTER = "urlRouter";
    /**
     * goToHomeActivity, goToConversationActivity, goToCallListActivity, goToInfoListActivity and
     * goToWelfareActivity send codes 0 through 4 respectively.
     */
    public static final String JUMP_SHOP = "0";         //跳转到店首页
    public static final String JUMP_MESSAGE = "1";      //跳转到聊天界面
    public static final String JUMP_CALL = "2";         //跳转到电话界面
    public static final String JUMP_INFO = "3";         //跳转到店信息 左右页面
    public static final String JUMP_WELFARE = "4";      //跳转向店福利页面
    public static final String JUMP_SIMPLICITY_MESSAGE = "5";      //跳转向简洁版聊天页
    public static final String JUMP_PUBLISH_POST = "6";      //跳转发布同城页
    public static final String STR_ZERO = "0";
    public static final String STR_ONE = "1";

    /**
     * Both overloads return the single instance held by MerchantRouterHolder.
     */
    public static MerchantRouter getInstance(Activity act) {
        return MerchantRouterHolder.ROUTER;
    }

    public static MerchantRouter getInstance() {
        return MerchantRouterHolder.ROUTER;
    }

    /**
     * The JVM initializes this holder, and so creates ROUTER, only when getInstance first touches
     * it, giving lazy one-time creation without explicit locking.
     */
    private static final class MerchantRouterHolder {
        private static MerchantRouter ROUTER = new MerchantRouter();
    }

    /**
     * Private, so getInstance is the only way to obtain the router.
     */
    private MerchantRouter() {
    }

    /**
     * 入口方法
     *
     * @param context
     * @param routerCommonBean
     */
    public void jump(Context context, RouterCommonBean routerCommonBean) {
        // The bean must be non-null, because jumpSwitch reads its state before any null check is
        // made.
        jumpSwitch(context, routerCommonBean);
    }

    /**
     * 是否允许入口跳转
     *
     * @param context          上下文
     * @param routerCommonBean 跳转实体类
     */
    private void jumpSwitch(Context context, RouterCommonBean routerCommonBean) {
        // An empty state counts as "1" and continues to jumpTypeSwitch; "0" blocks the jump and
        // only shows the bean's alert as a toast when there is one; any other value does nothing.
        String state = routerCommonBean.getState();
        if (StringUtil.isEmpty(state)) {
            state = "1";
        }
        switch (state) {
            case "0":
                if (StringUtil.isNotEmpty(routerCommonBean.getAlert())) {
                    Toast.makeText(context, routerCommonBean.getAlert(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "1":
                jumpTypeSwitch(context, routerCommonBean);
                break;
        }
    }

    /**
     * 该方法为判断 是原生 or h5
     *
     * @param context
     * @param routerCommonBean
     */
    private void jumpTypeSwitch(Context context, RouterCommonBean routerCommonBean) {
        // Returns quietly on a null context or bean or an empty jump type; any jump type other
        // than "1" (native) or "2" (h5) falls through the switch.
        if (context == null || routerCommonBean == null || TextUtils.isEmpty(routerCommonBean.getJumpType())) {
            return;
        }
        String jumpType = routerCommonBean.getJumpType();
        if (TextUtils.isEmpty(jumpType)) {
            Log.d("MerchantRouter", "jumpTypeSwitch:" + routerCommonBean.toString());
            return;
        }
        switch (jumpType) {
            case "1":
                nativeHandler(context, routerCommonBean);
                break;
            case "2":
                h5Handler(context, routerCommonBean);
                break;
        }
    }

    /**
     * 原生界面跳转
     *
     * @param context
     * @param routerCommonBean
     */
    private void nativeHandler(Context context, RouterCommonBean routerCommonBean) {
        String symbol = routerCommonBean.getSymbol();
        // A symbol with no matching enum drops the jump.
        RouterEnum routerEnum = RouterEnum.getEnumByState(symbol);
        if (routerEnum == null) return;
        String packageName = routerEnum.getPackageName();
        // Enums that carry a package name skip the switch below: they log their analytics event if
        // they have one and open that page, adding the symbol as the only extra when it is
        // non-empty.
        if (StringUtil.isNotEmpty(packageName)) {
            if (routerEnum.getLogUmengEnum() != null) {
                LogUmengAgent.ins().log(routerEnum.getLogUmengEnum());
            }
            Map<String, String> symbolMap = new HashMap<>(1);
            if (!StringUtil.isEmpty(symbol)) {
                symbolMap.put("symbol", symbol);
            }
            LibraryDistribute.getDistribute().gotoActivityWithString(context, packageName, symbolMap);
        } else {
            switch (routerEnum) {
                case WELFAREHOME://福利
                    goToWelfareActivity(context, symbol);
                    break;
                case SHOP_HOME://店首页
                    goToHomeActivity(context, symbol);
                    break;
                case PHONE_LIST://电话
                    goToCallListActivity(context, symbol);
                    break;
                case CHAT_LIST://聊天
                    goToConversationActivity(context, symbol);
                    break;
                // Opens the chat only when the user has a custom id that is neither empty nor "0";
                // otherwise shows the bean's alert, if any.
                case SPECI_WAITER://客服小烏
                    String customId = UserUtils.getCustomId(context);
                    if (!TextUtils.isEmpty(customId) && !"0".equals(customId)) {
                        // The enum's name is passed where the helper takes a symbol.
                        goToGmacsChatActivity(context, RouterEnum.SPECI_WAITER.getName());//聊天
                    } else {
                        if (!TextUtils.isEmpty(routerCommonBean.getAlert())) {
                            Toast.makeText(context, routerCommonBean.getAlert(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case APPROVE://认证
                    goToValidateActivity(context);
                    break;
                case INFO_LIST://商家信息
                    goToInfoListActivity(context, symbol);
                    break;
                case STORY://商家故事
                    // The bean's name becomes the story page title; goToStoryActivity supplies a
                    // fixed title when the name is empty.
                    String name = routerCommonBean.getName();
                    goToStoryActivity(context, name, symbol);
                    break;
                case TRACE://足迹
                    // Unlike the package branch above, the symbol is put even when it is empty or
                    // null.
                    Map<String, String> symbolMap = new HashMap<>(1);
                    symbolMap.put("symbol", symbol);
                    goToFootmarkActivity(context, symbolMap);
                    break;
                case LIVE_LIST://直播列表
                    goToLiveListActivity(context, symbol);
                    break;
                case START_LIVE://发起直播
                    goToStartLiveActivity(context, symbol);
                    break;
                case PAY_RETURN_SCORE://全返猫分
                    goToPayReturnScoreActivity(context, routerCommonBean);
                    break;
                case NEW_TRACE://二代足迹（新版本）
                    goToVisitorsFootprintActivity(context, symbol);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 商家访客足迹
     *
     * @param context
     * @param symbol
     */
    private void goToVisitorsFootprintActivity(Context context, String symbol) {
        //商家访客足迹点
        WMDAUtils.points(11L, context);
        // Opens the homepage on the message tab, then posts a sticky event with index 0, so a
        // subscriber that registers after the activity starts still receives it and selects the
        // footprint entry.
        goToConversationActivity(context, symbol);
        EventBus.getDefault().postSticky(new JumpMessageListAction(0));//设置选中的是足迹
    }

    /**
     * h5界面视图
     *
     * @param context
     * @param routerCommonBean
     */
    private void h5Handler(Context context, RouterCommonBean routerCommonBean) {
        // The symbols "mPublish", "mFangXin" and "speciWaiter" open their dedicated pages; every
        // other symbol opens the generic hybrid activity. All of them receive the same params map.
        Map<String, Object> paramsMap = routerCommontoMap(routerCommonBean);
        if ("mPublish".equals(routerCommonBean.getSymbol())) {
            LogUmengAgent.ins().log(LogUmengEnum.DP_FBSP);//发布同城埋点
            LibraryDistribute.getDistribute().gotoPostInfoActivity(context, paramsMap);
        } else if ("mFangXin".equals(routerCommonBean.getSymbol())) {
            LibraryDistribute.getDistribute().gotoFangXinActivity(context, paramsMap);
        } else if ("speciWaiter".equals(routerCommonBean.getSymbol())) {
            LibraryDistribute.getDistribute().gotoKeFuxiaoWu(context, paramsMap);
        } else {
            Intent intent = CommonHybridActicity.newIntent(context, paramsMap);
            context.startActivity(intent);
        }
    }

    /**
     * 参数map 以及参数解析
     * symbol
     * isTitleBarShow
     * <p>
     * params 格式: {"titleName":"百度","isShowTitleBar":"0","isShowClose":"0"}
     *
     * @return
     */
    private Map<String, Object> routerCommontoMap(RouterCommonBean bean) {
        // By default both the title bar and the close button are shown and the title is empty; the
        // params JSON can only hide them with "0" or set a title. Example:
        // {"isShowTitleBar":"0","titleName":"A"} gives isTitleBarShow "false", isTitleCloseShow
        // "true" and title "A".
        Map<String, Object> paramsMap = new HashMap<>(5);
        String url = bean.getUrl();
        String params = bean.getParams();
        String isShowtiTleBar = "true", isShowClose = "true";
        String titleString = "";
        JSONObject paramsJson = null;
        if (!StringUtil.isEmpty(params)) {
            try {
                // Malformed JSON is logged and leaves paramsJson null, so getJsonString returns
                // null for every key and the defaults stand.
                paramsJson = new JSONObject(params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String close = getJsonString(paramsJson, "isShowClose");
            // Only the exact value "0" hides the close button; "1", "false" or anything else keeps
            // it shown.
            if (StringUtil.isNotEmpty(close) && "0".equals(close)) {
                isShowClose = "false";
            }

            String titleBar = getJsonString(paramsJson, "isShowTitleBar");
            if (StringUtil.isNotEmpty(titleBar) && "0".equals(titleBar)) {
                isShowtiTleBar = "false";
            }
            String title = getJsonString(paramsJson, "titleName");
            if (StringUtil.isNotEmpty(title)) {
                titleString = title;
            }
        }
        // The url is put even when it is null.
        paramsMap.put("url", url);
        paramsMap.put("isTitleBarShow", isShowtiTleBar);
        paramsMap.put("isTitleCloseShow", isShowClose);
        paramsMap.put("title", titleString);
        if (!StringUtil.isEmpty(bean.getSymbol())) {
            paramsMap.put("symbol", bean.getSymbol());
        }
        return paramsMap;
    }

    /**
     * Returns null instead of throwing when the object is null or lacks the key.
     * JSONObject.getString converts non-string values, so a numeric 0 becomes "0" and still
     * matches the checks above.
     */
    private String getJsonString(JSONObject paramJson, String key) {
        if (paramJson != null) {
            try {
                return paramJson.getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }


    /**
     * 去到商家认证界面
     *
     * @param context
     */
    private void goToValidateActivity(Context context) {
        // Configures the certification SDK with the logged-in user id and the ticket read for this
        // domain, then starts its list page with symbol "approve". The context must be an Activity
        // because it is cast for startCertify. The CreditActionEvent is posted as soon as the
        // start call returns.
        String ppu = LoginClient.getTicket(context, ".marketplace.example", "PPU");
        CertifyApp app = CertifyApp.getInstance();
        app.config("YOUR_CERTIFY_APP_ID", LoginClient.getUserID(context), ppu);
        final Bundle bundle = new Bundle();
        bundle.putString("symbol", "approve");
        CertifyApp.startCertify(((Activity)context), CertifyItem.LIST, bundle);
        EventBus.getDefault().post(new CreditActionEvent());
    }

    /**
     * 去往商家故事界面
     *
     * @param context
     * @param name    商家名称
     * @param symbol
     */
    private void goToStoryActivity(Context context, String name, String symbol) {
        if (!TextUtils.isEmpty(name)) {
            LibraryDistribute.getDistribute().gotoBusiCollegeCateListActivity(context, "1300", name, symbol);
        } else {
            LibraryDistribute.getDistribute().gotoBusiCollegeCateListActivity(context, "1300", "商家故事", symbol);
        }
    }

    /**
     * 去往足迹
     *
     * @param context
     */
    private void goToFootmarkActivity(Context context, Map<String, String> symbol) {
        // Receives the map already built in nativeHandler, which holds the symbol.
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "trace.Trace", symbol);
    }

    /**
     * 跳转到福利界面
     *
     * @param context
     * @param symbol
     */
    private void goToWelfareActivity(Context context, String symbol) {
        Map<String, String> symbolMap = new HashMap<>(2);
        symbolMap.put(JUMP, JUMP_WELFARE);
        symbolMap.put("symbol", symbol);
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", symbolMap);
    }

    /**
     * 跳转到聊天界面
     *
     * @param context
     * @param symbol
     */
    private void goToConversationActivity(Context context, String symbol) {
        Map<String, String> symbolMap = new HashMap<>(2);
        symbolMap.put(JUMP, JUMP_MESSAGE);
        symbolMap.put("symbol", symbol);
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", symbolMap);
    }

    /**
     * 跳转到商家信息详情界面
     *
     * @param context
     * @param symbol
     */
    private void goToInfoListActivity(Context context, String symbol) {
        Map<String, String> symbolMap = new HashMap<>(2);
        symbolMap.put(JUMP, JUMP_INFO);
        symbolMap.put("symbol", symbol);
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", symbolMap);
    }

    /**
     * 跳转到店首页
     *
     * @param context
     * @param symbol
     */
    private void goToHomeActivity(Context context, String symbol) {
        Map<String, String> symbolMap = new HashMap<>(2);
        symbolMap.put(JUMP, JUMP_SHOP);
        symbolMap.put("symbol", symbol);
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", symbolMap);
    }

    /**
     * 跳转到电话列表界面
     *
     * @param context
     * @param symbol
     */
    private void goToCallListActivity(Context context, String symbol) {
        //电话按钮点击率
        LogUmengAgent.ins().log(LogUmengEnum.DH.getEventid(), LogUmengAgent.ins().genKeyValueMap("DH_RK", "DH_TS"));
        Map<String, String> symbolMap = new HashMap<>(2);
        symbolMap.put(JUMP, JUMP_CALL);
        symbolMap.put("symbol", symbol);
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "homepage.HomepageActivity", symbolMap);
    }

    /**
     * 跳转到 GMACS 聊天界面
     *
     * @param context
     * @param symbol
     */
    private void goToGmacsChatActivity(Context context, String symbol) {
        // The chat owner is the user's custom id, read again here; nativeHandler has already
        // checked that it is neither empty nor "0".
        String ownerId = UserUtils.getCustomId(context);
        LibraryDistribute.getDistribute().gotoGmacsChatActivity(context, ownerId, symbol);
    }

    /**
     * 前往直播列表 --> WBLiveListActivity
     *
     * @param context 上下文
     * @param symbol  渠道
     */
    private void goToLiveListActivity(Context context, String symbol) {
        // The live activity is looked up by name at run time; if the class is absent, the failure
        // is logged and nothing opens.
        Class<?> liveListCls = null;
        try {
            liveListCls = Class.forName("com.soldavik.live.ui.activity.WBLiveListActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (liveListCls != null) {
            Map<String, String> paramsMap = new HashMap<>(1);
            paramsMap.put("symbol", symbol);
            PageSwitchUtils.goToActivityWithString(context, liveListCls, paramsMap);
        }
    }

    /**
     * 前往直播房间 --> WBStartLiveActivity
     *
     * @param context 上下文
     * @param symbol  渠道
     */
    private void goToStartLiveActivity(Context context, String symbol) {
        // Uses the same run-time lookup as goToLiveListActivity, here for the start-live page.
        Class<?> liveListCls = null;
        try {
            liveListCls = Class.forName("com.soldavik.live.ui.activity.WBStartLiveActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (liveListCls != null) {
            Map<String, String> paramsMap = new HashMap<>(1);
            paramsMap.put("symbol", symbol);
            PageSwitchUtils.goToActivityWithString(context, liveListCls, paramsMap);
        }
    }

    /**
     * 前往全返猫分页面
     *
     * @param context
     * @param bean    携带 url、pressIcon、params、symbol
     */
    private void goToPayReturnScoreActivity(Context context, RouterCommonBean bean) {
        // Each bean value is put as it is, so any of them may be null in the map.
        Map<String, String> mapData = new HashMap<>(4);
        mapData.put("url", bean.getUrl());//跳转地址
        mapData.put("bgUrl", bean.getPressIcon());//背景图
        mapData.put("params", bean.getParams());//获取参数
        mapData.put("symbol", bean.getSymbol());//分流渠道号
        LibraryDistribute.getDistribute().gotoActivityWithString(context, "shop.PayReturnScoreActivity", mapData);
    }
}
