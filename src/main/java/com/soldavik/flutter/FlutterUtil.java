/*
 * Connects Flutter pages hosted by FlutterBoost to native Android features of the app. initFlutter
 * configures FlutterBoost with a URL router and a lifecycle listener. Once the engine exists, the
 * listener registers the method channel, the event channel and the crash plugin on the engine's
 * Dart executor. The method channel handler picks a private static handler by method name; most
 * handlers read MethodCall arguments, call app utilities with FlutterBoost's current activity or
 * the application context, and reply through Result, often with a fastjson string. Shared state
 * lives in static fields: mMainChannel for calls from native to Dart, mEventSink for the event
 * stream and commonDialog for the unbind dialog, and none of them exists until initFlutter has run
 * and the engine has started.
 */
package com.soldavik.flutter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ralbevex.cache.manager.WebResourceCacheManager;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.db.helper.CallDetailDaoOperate;
import com.db.helper.CallListDaoOperate;
import com.db.helper.ContactRemarkDaoOperate;
import com.db.sp.SettingPushPreferUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.soldavik.R;
import com.soldavik.activity.mycenter.CancelAccountActivity;
import com.soldavik.activity.saas.SGuidePageActivity;
import com.soldavik.application.HyApplicationLike;
import com.soldavik.bean.FootmarkStateReponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.sp.HomeDataSpUtil;
import com.soldavik.ui.dialog.InfoPromoteDialog;
import com.soldavik.ui.dialog.LogoutDialog;
import com.soldavik.utils.AccountUtil;
import com.soldavik.utils.AdUtil;
import com.soldavik.utils.AuthCheckUtils;
import com.soldavik.utils.FileUtils;
import com.soldavik.utils.HyToastUtils;
import com.soldavik.utils.LocationManager;
import com.soldavik.utils.LogoutUtil;
import com.soldavik.utils.MapToObject;
import com.soldavik.utils.VolumeChangeObserver;
import com.peltavan.AuthCheckParamBean;
import com.peltavan.LocalCityData;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.BaseRequest;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AppInfoUtils;
import com.utils.ClipboardUtils;
import com.utils.Constant;
import com.utils.DpPxUtil;
import com.utils.NotificationsUtil;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonDialog;
import com.view.dialog.CallPhoneCountDownDialog;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareCompUtils;
import com.view.sharecompview.ShareEntity;
import com.view.sheet.NormalActionSheet;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All members are static, so whichever class calls initMainMethod or initEventChannel replaces the
 * channel or sink that earlier callers see through mMainChannel and mEventSink.
 */
public class FlutterUtil {

    //FlutterPage跳转
    public final static String getGuideABVersion = "getGuideABVersion";//获取flutter进入的ab版本
    public final static String setUserMboId = "setUserMboId";//设置用户MBOID
    public final static String newUserChooseCatePageShow = "newUserChooseCatePageShow";//新用户选择类目页面展示
    public final static String getUserGuideCityFlag = "getUserGuideCityFlag";//获取用户引导开城类型标志
    public final static String setUserSelectCity = "setUserSelectCity";//设置用户选择的开城城市
    public final static String getCurrentAppType = "getCurrentAppType";//获取app类型
    public final static String switchFamilyServicePage = "switchFamilyServicePage"; //跳转家政服务页面
    public final static String isNewUser = "isNewUser";//获取新老用户状态
    /**
     * The Dart side matches on the string value, not on the Java name, so this constant is sent as
     * "get_selectCityId"; several constants below differ from their names in the same way.
     */
    public static final String getChooseCityData = "get_selectCityId"; //获取自定义城市数据
    public static final String getDispCityId = "get_dispCityId"; //获取细聚合城市id
    public static final String goToHomePage = "goToHomePage";
    public static final String goToHomePageAndKillOtherPage = "goToHomePageAndKillOtherPage";
    public static final String getUmcPhone = "getUmcPhone";
    public static final String getIsMobileValidate = "getIsMobileValidate";
    public static final String setValidate = "setValidate";


    //授权
    public static final String requestLocationPermission = "requestLocationPermission";
    public static final String requestQrScanPermission = "requestQrScanPermission"; //请求二维码权限

    //统计
    public final static String messageIfNeedOptimize = "messageIfNeedOptimize";  //是否需要提醒商户优化消息接收
    public static final String recordClickedServiceItemInfo = "recordClickedServiceItemInfo"; //记录点击的服务标签

    //网络
    public static final String getNetworkStatus = "getNetworkStatus";//网络状态
    public static final String invokeCardGameFirstComeIn = "invokeCardGameFirstComeIn"; // 开启卡牌游戏

    //账号信息
    public static final String getAccountRole = "getAccountRole"; //获取用户角色（主账号 子账号）
    public static final String logOut = "logOut"; //退出登录
    public static final String shareMiniApps = "shareMiniApps"; //分享小程序
    public static final String getAllServiceDataParam = "getAllServiceDataParam"; //获取所有标签
    public static final String getLocationData = "getLocationData"; //    获取定位信息
    /**
     * The Dart side sends this as "set_cate_ids", which is handled by setCateListInfo.
     */
    public static final String setCateIds = "set_cate_ids"; //设置引导页选择的分类数据
    public static final String jump58IMPage = "jump58IMPage"; //跳转聊天页面
    public static final String statusBarHeight = "statusBarHeight"; //状态栏高度
    public static final String updateSPStringValue = "updateSPStringValue"; //读写本地保存的配置

    //客户（竞价）
    public static final String getCustomerSortAy = "gcustomerSortAy";  // 获取自定义排序数组
    /**
     * The two sort constants travel as "gcustomerSortAy" and "scustomerSortAy"; renaming a value
     * here breaks the Dart caller even if the Java name stays the same.
     */
    public static final String setCustomerSortAy = "scustomerSortAy";  //设置客户界面自定义排序 提供给flutter模块使用

    //设置中心
    public final static String settingDefaultState = "settingDefaultState";  //设置页面默认数据
    public static final String exit = "exit";
    public static final String share = "share";
    public static final String showToast = "showToast";//吐丝
    public static final String unbindAccount = "unbindAccount"; //解绑账号
    public static final String cancelAccount = "cancelAccount"; //注销账号
    public static final String settingClearCache = "settingClearCache"; //清除缓存
    public static final String nightSwitch = "nightSwitch";// 消息通知设置
    public static final String voiceSwitch = "voiceSwitch";// 消息通知设置
    public static final String vibrateSwitch = "vibrateSwitch";// 消息通知设置

    public static final String wmdaPoint = "wmdaPoint"; //统计
    public static final String setOpenShopStatus = "setOpenShopStatus"; //关闭开店按钮提示
    public static final String getOpenShopStatus = "getOpenShopStatus"; //获取开店按钮状态

    /**
     * The wire name is "gUserHead", which is handled by getUserHead.
     */
    public static final String getUserHead = "gUserHead";//获取用户信息头像昵称
    public static final String authCheck="authCheck";//auth刷新恢复浏览权限调用使用
    public static final String showTuiGuangDialog="showTuiGuangDialog";//信息推广弹框
    public static final String showJumpWeChatDialog="showJumpWeChatDialog";//复制并跳转微信
    public static final String showPhoneCallCountDownDialog = "showPhoneCallCountDownDialog"; //通话页面倒计时弹框


    //搜索地址
    public static final String searchAddress = "searchAddress";
    //当前地址位置
    public static final String currentLocation = "currentLocation";

    public static final String httpPostMethod = "httpPostMethod";
    public static final String httpGetMethod = "httpGetMethod";
    public static final String spMethod = "spMethod";//sp反射


    /**
     * Both channel names must equal the names used on the Dart side character for character, or
     * calls and events are silently not delivered.
     */
    public static final String methodChannel = "flutter.huangye.dortefen.com:merchant";
    public static final String eventChannel = "merchant/event";


    /**
     * Only showUnBindDialog uses this field; showJumpWeChatDialog declares a local variable of the
     * same name that shadows it.
     */
    private static CommonDialog commonDialog;
    /**
     * The single label shown by exit's action sheet; exit's click listener compares against the
     * same literal, so both must change together.
     */
    private static String[] otherLables = {"退出登录"};

    /**
     * Set by the event channel's onListen and cleared by onCancel, so it is null whenever no Dart
     * listener is subscribed, and sendSuccessEvent then drops the data.
     */
    static EventChannel.EventSink mEventSink;
    /**
     * Stays null until initMainMethod runs from onEngineCreated; sendSuccessToFlutter checks for
     * that before invoking.
     */
    public static MethodChannel mMainChannel = null;

    /**
     * 开启应用的时候需要先初始化
     *
     * @param application
     */
    public static void initFlutter(Application application) {
        // FlutterBoost calls this router when a page is opened by URL; the params are both merged
        // into the URL by Utils.assembleUrl and passed on separately, while requestCode and
        // resultKeyCode are not used.
        INativeRouter router =
                (context, url, params, requestCode, resultKeyCode) ->
                        PageRouter.openPageByUrl(context, Utils.assembleUrl(url, params), params);


        //生命周期监听
        FlutterBoost.BoostLifecycleListener boostLifecycleListener = new FlutterBoost.BoostLifecycleListener() {
            @Override
            public void beforeCreateEngine() {

            }

            // This callback is the only one in the listener that does any work: channels can be
            // bound only after the engine and its Dart executor exist.
            @Override
            public void onEngineCreated() {
                // The Dart executor serves as the BinaryMessenger, so the channels below belong to
                // FlutterBoost's shared engine and every Flutter page it hosts.
                DartExecutor executor = FlutterBoost.instance().engineProvider().getDartExecutor();
                //Methodchannel和EventChannel的创建
                FlutterUtil.initMainMethod(executor);
                FlutterUtil.initEventChannel(executor);
                // The crash plugin is registered on the same executor right after the two
                // channels.
                FlutterCrashPlugin.registerWith(executor);

            }

            @Override
            public void onPluginsRegistered() {

            }

            @Override
            public void onEngineDestroy() {

            }
        };
        // Starting the engine IMMEDIATELY creates it during init instead of on the first Flutter
        // page, so onEngineCreated and the channel setup run at app start; pages render into a
        // texture.
        Platform platform = new FlutterBoost
                .ConfigBuilder(application, router)
                .isDebug(false)
                .whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY)
                .renderMode(FlutterView.RenderMode.texture)
                .lifecycleListener(boostLifecycleListener)
                .build();
        // Must run once, early, with the Application before any Flutter page is opened, because
        // every handler here reads FlutterBoost.instance().
        FlutterBoost.instance().init(platform);
    }

    /**
     * 原生导航
     *
     * @param binaryMessenger
     */
    public static void initMainMethod(BinaryMessenger binaryMessenger) {
        // A new MethodChannel with the same name on the same messenger takes over the handler, so
        // a repeated call replaces the earlier registration.
        mMainChannel = new MethodChannel(binaryMessenger, methodChannel);
        // Flutter delivers these calls on the platform main thread, so handlers may touch views
        // and dialogs directly and a plain new Handler() there binds to the main looper.
        mMainChannel.setMethodCallHandler((call, result) -> {
            // Each case compares call.method with a constant's string value; a name that matches
            // nothing falls through to notImplemented.
            switch (call.method) {
                // This case and several others, such as exit, logOut, unbindAccount and
                // cancelAccount, pass no Result along, so the Dart future for them gets no reply
                // from this code.
                case showToast:
                    handleToast(HyApplicationContext.getApplication(), call);
                    break;
                case exit:
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_SHEZHIXQY_TCZH);
                    exit();//退出登录
                    break;
                case share:
                    share(call, result);
                    break;
                case setCateIds:
                    setCateListInfo(call, result);
                    break;
                case messageIfNeedOptimize:
                    getMessageIfNeedOptimize(call, result);
                    break;
                case getUserHead:
                    getUserHead(call, result);
                    break;
                case switchFamilyServicePage:
                    switchFamilyServicePage(call, result);//跳转家政服务界面
                    break;
                case setOpenShopStatus:
                    setOpenShopStatus(call, result);
                    break;
                case getOpenShopStatus:
                    getOpenShopStatus(call, result);
                    break;
                case recordClickedServiceItemInfo:
                    recordClickedServiceItemInfoFunction(call);
                    break;
                case httpPostMethod:
                    // The builder is chosen by the case and gets the URL from the "url" argument;
                    // request then adds the params and performs the call.
                    request(call, result, OkHttpUtils.post((String) call.argument("url")));
                    break;
                case httpGetMethod:
                    request(call, result, OkHttpUtils.get((String) call.argument("url")));
                    break;
                case spMethod:
                    spMethod(call, result);
                    break;
                case getDispCityId:
                    getDispCityId(call, result);
                    break;
                case getChooseCityData:
                    getChooseCityData(call, result);
                    break;
                case getAllServiceDataParam:
                    getAllServiceDataParams(call, result);
                    break;
                case getLocationData:
                    getLocationData(call, result);
                    break;
                case getNetworkStatus:
                    getNetworkStatusParams(call, result);
                    break;
                case getIsMobileValidate:
                    getIsMobileValidateParams(call, result);
                    break;
                case getUmcPhone:
                    getUmcPhoneParams(call, result);
                    break;
                case settingClearCache:
                    clearCache(call, result);
                    break;
                case unbindAccount:
                    setUnbindAccount();
                    break;
                case cancelAccount:
                    setCancelAccount();
                    break;
                case settingDefaultState:
                    getSettingDefaultState(call, result);
                    break;
                case getCustomerSortAy:
                    getCustomerSortAy(call, result);
                    break;
                case setCustomerSortAy:
                    setCustomerSortAy(call, result);
                    break;
                case isNewUser:
                    getNewUserGuideFlag(call, result);
                    break;
                case setUserSelectCity:
                    setUserSelectCity(call, result);
                    break;
                case getUserGuideCityFlag:
                    getUserGuideCityFlag(call, result);
                    break;
                case getAccountRole:
                    getAccountRole(call, result);
                    break;
                case logOut:
                    logOut();
                    break;
                case requestLocationPermission:
                    requestLocationPermission(call, result);
                    break;
                case shareMiniApps:
                    shareMiniApps(call, result);
                    break;
                case statusBarHeight:
                    getStatusBarHeight(call, result);
                    break;
                case requestQrScanPermission:
                    requestQrScanPermission(call, result);
                    break;
                case newUserChooseCatePageShow:
                    newUserChooseCatePageShow(call, result);
                    break;
                case goToHomePage:
                    goToHomePage(call, result);
                    break;
                case getCurrentAppType:
                    getCurrentAppType(call, result);
                    break;
                case currentLocation:
                    getCurrentLocation(call, result);
                    break;
                case searchAddress:
                    searchAddress(call, result);
                    break;
                case invokeCardGameFirstComeIn:
                    invokeCardGameFirstComeIn(call, result);
                    break;
                case getGuideABVersion:
                    getGuideABVersion(call, result);
                    break;
                case setUserMboId:

                    setUserMboId(call, result);
                    break;

                case updateSPStringValue:
                    updateSPStringValue(call, result);
                    break;

                case vibrateSwitch:
                    // Only the exact string "true" turns the setting on; null, empty, "false" or
                    // "TRUE" all store false, and an analytics event is logged either way.
                    String openStateVibrate = call.argument("openState");
                    if (!TextUtils.isEmpty(openStateVibrate) && "true".equals(openStateVibrate)) {
                        SettingPushPreferUtil.getInstance(HyApplicationContext.getApplication()).savePushVibrateAlertState(true);
                    } else {
                        SettingPushPreferUtil.getInstance(HyApplicationContext.getApplication()).savePushVibrateAlertState(false);
                    }
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_SHEZHIXQY_ZDTX);
                    break;
                case voiceSwitch:
                    String openStateVoice = call.argument("openState");
                    if (!TextUtils.isEmpty(openStateVoice) && "true".equals(openStateVoice)) {
                        SettingPushPreferUtil.getInstance(HyApplicationContext.getApplication()).savePushSoundAlertState(true);
                    } else {
                        SettingPushPreferUtil.getInstance(HyApplicationContext.getApplication()).savePushSoundAlertState(false);
                    }
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_SHEZHIXQY_SYTX);
                    break;
                // Unlike the two switches above, nothing is stored here right away; openRest and
                // closeRest write the local rest state only after the server answers.
                case nightSwitch:
                    String openStateNight = call.argument("openState");
                    if (!TextUtils.isEmpty(openStateNight) && "true".equals(openStateNight)) {
                        openRest();
                    } else {
                        closeRest();
                    }
                    break;
                case goToHomePageAndKillOtherPage:
                    goToHomePageAndKillOtherPage(call, result);
                    break;
                case showPhoneCallCountDownDialog:
                    showPhoneCallCountDownDialog(call, result);
                    break;
                case showTuiGuangDialog:
                    showTuiGuangDialog(call, result);
                    break;
                case showJumpWeChatDialog:
                    showJumpWeChatDialog(call,result);
                    break;
                case authCheck:
                    authCheckParam(call, result);
                    break;
                case setValidate:
                    setIsMobileValidate(call);
                    break;
                case jump58IMPage:
                    startHyChatActivity(call, result);
                    break;
                case wmdaPoint:
                    wmdaPoint(HyApplicationContext.getApplication(), call, result);
                    break;
                default:
                    // On the Dart side notImplemented surfaces as a missing-plugin error for the
                    // call.
                    result.notImplemented();

                    break;
            }
        });
    }

    /**
     * Replies with a JSON string holding the keys "userHead" and "userNicKName"; the key spelling
     * is what the Dart code reads.
     */
    private static void getUserHead(MethodCall call, MethodChannel.Result result) {
        JSONObject jsonObject = new JSONObject();
        String userPortrait = UserUtils.getUserPortrait(FlutterBoost.instance().currentActivity());
        String nickName = UserUtils.getNickName(FlutterBoost.instance().currentActivity());
        jsonObject.put("userHead", userPortrait);
        jsonObject.put("userNicKName", nickName);
        result.success(jsonObject.toJSONString());
    }

    /**
     * auth校验调用使用
     *
     * @param call
     * @param result
     */
    private static void authCheckParam(MethodCall call, MethodChannel.Result result) {
        // Reads "url" and a "params" map from Dart; null or empty params do nothing at all, and no
        // reply is sent in any case.
        String url = call.argument("url");
        Map<String, Object> params = call.argument("params");
        if (params != null && params.size() > 0) {
            try {
                // MapToObject fills an AuthCheckParamBean from the map; a conversion or check
                // failure is only printed.
                AuthCheckParamBean bean = (AuthCheckParamBean) MapToObject.mapToBean(params, AuthCheckParamBean.class);
                AuthCheckUtils.authCheck(FlutterBoost.instance().currentActivity(), bean, url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转首页
     *
     * @param call
     * @param result
     */

    private static void goToHomePage(MethodCall call, MethodChannel.Result result) {
        // Hands navigation to AdUtil.adJump with the current activity and sends no reply.
        AdUtil.adJump(FlutterBoost.instance().currentActivity());
    }

    private static void goToHomePageAndKillOtherPage(MethodCall call, MethodChannel.Result result) {
        AdUtil.adJump(FlutterBoost.instance().currentActivity());
        // Both steps run 1000 ms after adJump is started, and removeOtherActivity keeps whichever
        // activity is on top at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls the Dart method "close_all_flutter_page" over the main channel so Flutter
                // can close its own pages, before the native activities are removed.
                sendSuccessToFlutter("close_all_flutter_page");
                HyApplicationLike.getHyApplicationLike().removeOtherActivity(HyApplicationLike.getHyApplicationLike().getTopActivity());
            }
        }, 1000);
    }

    /**
     * 帖子推广弹框
     *
     * @param call
     * @param result
     */
    private static void showTuiGuangDialog(MethodCall call, MethodChannel.Result result) {
        // Shows InfoPromoteDialog for the given infoId; no reply is sent.
        String infoId = call.argument("infoId");
        new InfoPromoteDialog(FlutterBoost.instance().currentActivity(), infoId).show();
    }
    /**
     * 复制并跳转微信
     * @param call
     * @param result
     */
    private static void showJumpWeChatDialog(MethodCall call, MethodChannel.Result result) {
        // wechatName is shown in the dialog text, copied to the clipboard on confirm, and passed
        // to no other code.
        String wechatName = call.argument("wechatName"); //微信号码
        String mboId = call.argument("mboId");
        String pageType = call.argument("pageType");
        // This local dialog shadows the static commonDialog field, so every call builds a fresh
        // dialog and never touches the unbind dialog.
        CommonDialog commonDialog=new CommonDialog(FlutterBoost.instance().currentActivity());
        commonDialog.setContent("商户微信号:"+wechatName);
        commonDialog.setContentSize(15f);
        commonDialog.setContentColor(R.color.common_text_gray_black);
        commonDialog.setBtnCancelColor(R.color.common_text_gray_black);
        commonDialog.setBtnSureText("复制并跳转微信");
        commonDialog.setBtnSureColor(R.color.pay58sdk_color_ff552e);
        commonDialog.setButtonSize(15f);
        commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                try {
                    // The copy is skipped when the name is empty, but the app launch below is
                    // still attempted.
                    if (!TextUtils.isEmpty(wechatName)){
                        ClipboardUtils.copy(FlutterBoost.instance().currentActivity(), wechatName);
                    }
                    // getLaunchIntentForPackage returns null when the package is not installed,
                    // and startActivity then throws; the empty catch swallows that, so the
                    // tracking point and the follow-up request after it do not run.
                    Intent launchIntentForPackage = FlutterBoost.instance().currentActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    FlutterBoost.instance().currentActivity().startActivity(launchIntentForPackage);

                    // The confirm point uses the same map as the cancel point except buttonType,
                    // which is "102" here and "101" on cancel.
                    Map<String, String> buttonClick = new HashMap<>();
                    buttonClick.put("source","");
                    buttonClick.put("shangjiID",mboId);
                    buttonClick.put("popType","2");
                    buttonClick.put("lob","shangjiatong");
                    buttonClick.put("pageType", pageType);
                    buttonClick.put("buttonType","102");
                    WMDAUtils.points(10214L, FlutterBoost.instance().currentActivity(), buttonClick);

                    // The follow-up record for mboId runs on a separate thread, and its response
                    // is ignored by the empty onResponse.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OkHttpUtils.get("https://hyapp.merchant.example/app/boc/follow/add")
                                    .params("mboId", mboId)
                                    .params("type", "3")
                                    .params("desc", "通过微信联系了客户")
                                    .execute(new JsonCallback<Object>() {
                                        @Override
                                        public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                                        }
                                    });
                        }
                    }).start();

                } catch (Exception e) {
                }

            }

            @Override
            public void onDialogClickCancel() {
                // Cancel dismisses first, then sends its tracking point inside a catch that
                // ignores failures.
                commonDialog.dismiss();
                try {
                    Map<String, String> buttonClick = new HashMap<>();
                    buttonClick.put("source","");
                    buttonClick.put("shangjiID",mboId);
                    buttonClick.put("popType","2");
                    buttonClick.put("lob","shangjiatong");
                    buttonClick.put("pageType", pageType);
                    buttonClick.put("buttonType","101");
                    WMDAUtils.points(10214L, FlutterBoost.instance().currentActivity(), buttonClick);
                }catch (Exception e){
                }

            }
        });

        // The dialog was just created, so this check passes, and the show is followed by the
        // exposure point with event id 10213.
        if (!commonDialog.isShowing()){
            commonDialog.show();
            try {
                Map<String, String> buttonClick = new HashMap<>();
                buttonClick.put("source","");
                buttonClick.put("shangjiID",mboId);
                buttonClick.put("popType","2");
                buttonClick.put("lob","shangjiatong");
                buttonClick.put("pageType", pageType);
                WMDAUtils.points(10213L, FlutterBoost.instance().currentActivity(), buttonClick);
            }catch (Exception e){
            }
        }

        // The reply goes back as soon as the dialog is shown, before the user picks a button, so
        // Dart cannot learn the choice from it.
        result.success(null);
    }

    /**
     * Forwards an analytics event from Dart to WMDAUtils.points, replying with a success text or
     * an error whose code is "1".
     */
    private static void wmdaPoint(Context context, MethodCall call, MethodChannel.Result result) {
        try {
            Map<String, Object> params = call.argument("params");
            String eventId = call.argument("eventId");
            // Values are turned into strings, so params {"page": 2} become {"page": "2"} before
            // they are sent.
            Map<String, String> stringParams = new HashMap<>();
            // Every value is converted with toString, and eventId must parse as a long. Any
            // failure, such as a null value or a non-numeric id, is logged and answered as an
            // error, and no point is sent.
            if (params != null && params.size() > 0) {

                Set<String> set = params.keySet();
                if (set != null && set.size() > 0) {
                    for (String key : set) {
                        Object o = params.get(key);
                        stringParams.put(key, o.toString());
                    }
                }
                // The overload with a parameter map is used only when params has entries;
                // otherwise the event is sent with no map.
                WMDAUtils.points(Long.parseLong(eventId), context, stringParams);
            } else {
                WMDAUtils.points(Long.parseLong(eventId), context);
            }
            result.success(eventId + "事件埋点成功");
            Log.e("FlutterUtil", "wmdaPoint:eventId = " + eventId + ", params = " + stringParams);
        } catch (Exception e) {
            Log.e("FlutterUtil", "wmdaPoint:" + e.getMessage());
            result.error("1", e.getMessage(), null);
        }
    }


    /**
     * Flutter通过原生发起网络请求
     *
     * @param call
     * @param result
     * @param request
     */
    private static void request(MethodCall call, MethodChannel.Result result, BaseRequest request) {
        // Each value is appended with + "", so numbers turn into their decimal text and a null
        // value into the text "null"; for example {"page": 2} adds page=2.
        Map<String, Object> params = call.argument("params");

        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.params(entry.getKey(), entry.getValue() + "");
        }

        // The callback's type is String, so the raw body arrives here and is checked and parsed as
        // a JSON object below.
        request.execute(new JsonCallback<String>() {
            @Override
            public void onResponse(boolean b, String o, Request request, Response response) {

                // Only a non-empty body that parses to a JSON object is passed back. Anything else
                // is answered as "network_error", and an empty body also shows a toast.
                if (StringUtil.isNotEmpty(o)) {
                    JSONObject object = null;
                    try {
                        object = JSON.parseObject(o);
                    } catch (Exception e) {
                        Log.e("FlutterUtil", "request:" + e.getMessage());
                    }
                    if (object != null) {
                        result.success(object.toString());
                    } else {
                        result.error("network_error", "request_error_or_parse_error", null);
                    }
                } else {
                    ToastUtils.showToast("网络异常，请稍后再试");
                    result.error("network_error", "request_error_or_parse_error", null);
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {

                // An error whose message is exactly "账号类型不合法" is turned into a success reply of
                // {"status":"700","msg":...}, so Dart handles it like a normal server response.
                if (e != null && !TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("账号类型不合法")) {
                    JSONObject object = new JSONObject();
                    object.put("status", "700");
                    object.put("msg", "账号类型不合法");
                    result.success(object.toString());
                    return;
                }

                // Every other failure, including a null exception, gives the same error code as a
                // bad body, so Dart cannot tell the two apart.
                result.error("network_error", "request_error_or_parse_error", null);

            }
        });

    }








    /**
     * 原生传递数据给Flutter
     *
     * @param binaryMessenger
     */
    public static void initEventChannel(BinaryMessenger binaryMessenger) {
        // Only one sink is kept: a new Dart listen replaces mEventSink, and a cancel clears it for
        // every sender.
        EventChannel eventChannel = new EventChannel(binaryMessenger, FlutterUtil.eventChannel);
        eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                mEventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                mEventSink = null;
            }
        });
    }

    /**
     * Pushes data onto the event stream, or drops it when no Dart listener is subscribed.
     */
    public static void sendSuccessEvent(String data) {
        if (mEventSink != null) {
            mEventSink.success(data);
        }
    }

    /**
     * The data string is used as the Dart method name, with null arguments and no callback; this
     * file sends "close_all_flutter_page" and "all_service_data_success" this way.
     */
    public static void sendSuccessToFlutter(String data) {
        if (mMainChannel != null) {
            mMainChannel.invokeMethod(data, null);
        }
    }


    /**
     * Builds a ShareEntity from the "title", "describe", "url" and "imgUrl" arguments.
     */
    private static void share(MethodCall call, MethodChannel.Result result) {
        String shareTitle = call.argument("title");
        String shareContent = call.argument("describe");
        String shareUrl = call.argument("url");
        String shareImageCustomUrl = call.argument("imgUrl");
        ShareEntity shareEntity = new ShareEntity(shareTitle, shareContent, shareUrl, shareImageCustomUrl);
        // The list of share targets is fixed here; Dart cannot add or remove targets.
        MYSHARE_MEDIA[] platforms = new MYSHARE_MEDIA[]{MYSHARE_MEDIA.WEIXIN, MYSHARE_MEDIA.WEIXIN_CIRCLE};

        LogUmengEnum[] logs = null;
        try {
            // Each id in "pointList" is looked up with LogUmengEnum.getEnumById; a missing list
            // leaves logs null, and an exception leaves whatever was filled so far.
            List<String> array = call.argument("pointList");
            if (array != null && array.size() > 0) {
                logs = new LogUmengEnum[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    logs[i] = LogUmengEnum.getEnumById(array.get(i));
                }
            }
        } catch (Exception e) {

        }
        ShareCompUtils shareCompUtils = ShareCompUtils.getInstance();
        shareCompUtils.toShare(shareEntity, platforms, logs, FlutterBoost.instance().currentActivity());
        // Success is sent once sharing has been started, not when the share finishes.
        result.success(null);
    }

    /*
      className: 类名, methodName: 方法名
      params: 'params' 参数 可选
     */
    private static void spMethod(MethodCall call, MethodChannel.Result result) {

        // Calls a method by name through reflection; "className" and "methodName" are required and
        // an empty value gets error code "1" at once.
        String className = call.argument("className");
        if (TextUtils.isEmpty(className)) {
            result.error("1", "className 不能为空", null);
            return;
        }

        String methodName = call.argument("methodName");
        if (TextUtils.isEmpty(methodName)) {
            result.error("1", "method 不能为空", null);
            return;
        }

        // The optional "params" list is extended in place; the application context is then put at
        // index 0, so Dart's ["k"] becomes invoke(app, "k").
        List<Object> paramsList = call.argument("params");
        if (paramsList == null) {
            paramsList = new ArrayList<>(1);
        }

        //第一个参数取前 application
        paramsList.add(0, HyApplicationContext.getApplication());
        // The target's first parameter must accept the application context, and the Dart values
        // must match the remaining parameter types in order.
        try {
            Class calssObj = Class.forName(className);
            Method[] methods = calssObj.getMethods();
            // getMethods lists public methods, including inherited ones, in no fixed order; the
            // first one whose name matches is used and overloads are not told apart.
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    // The Class object is passed as the receiver, which a static method ignores; a
                    // non-static target fails and is reported as "反射调用失败".
                    Object invoke = method.invoke(calssObj, paramsList.toArray());
                    // The return value goes straight to Dart, so it must be a type the standard
                    // message codec can encode, such as a string, number, boolean, list or map.
                    result.<Object>success(invoke);
                    return;
                }
            }
            result.error("1", "方法不存在", null);
        } catch (Exception e) {
            result.error("1", "反射调用失败", e);
        }
    }

    /**
     * Looks up the first point of interest for "keyword" within "city" and replies with its
     * address and coordinates, or null.
     */
    private static void searchAddress(MethodCall call, MethodChannel.Result result) {
        String city = call.argument("city");
        String keyWord = call.argument("keyword");


        // 初始化搜索模块，注册搜索事件监听
        PoiSearch poiSearch = PoiSearch.newInstance();
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(city);//设置城市
        poiCitySearchOption.keyword(keyWord);//设置关键字
        // Only one page of up to 20 results is requested, and only its first entry is used below.
        poiCitySearchOption.pageCapacity(20);//设置每页容量

        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // The search object is destroyed as soon as its single result arrives, so every
                // call creates and releases its own PoiSearch.
                poiSearch.destroy();
                //寻找不到该位置
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.showToast("没有该位置");
                    result.success(null);
                    return;
                }

                if (poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {

                    // Error codes other than not-found and no-error reply with null.
                    if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        List<PoiInfo> list = poiResult.getAllPoi();

                        if (list != null && list.size() > 0) {
                            // Only the first entry is returned; latitude and longitude are added
                            // only when that entry has a location, so Dart must treat them as
                            // optional.
                            PoiInfo poiInfo = list.get(0);
                            if (poiInfo != null) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("shopAddress", poiInfo.address);
                                if (poiInfo.location != null) {
                                    jsonObject.put("latitude", poiInfo.location.latitude);
                                    jsonObject.put("longitude", poiInfo.location.longitude);
                                }
                                result.success(jsonObject.toJSONString());
                            } else {
                                result.success(null);
                            }
                        } else {
                            ToastUtils.showToast("没有该位置");
                            result.success(null);
                        }
                    } else {
                        result.success(null);
                    }

                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        // The search runs asynchronously, and the reply comes only from onGetPoiResult; the other
        // listener methods send nothing.
        poiSearch.searchInCity(poiCitySearchOption);
    }


    /**
     * 弹吐丝
     */
    public static void handleToast(Context context, MethodCall call) {
        // Shows a native toast with "msg"; "type" is parsed as an integer and defaults to 0 when
        // absent or empty, so "2" ends up as 2; no reply is sent.
        String msg = call.argument("msg");
        String type = call.argument("type");
        String handlerType = StringUtil.isNotEmpty(type) ? Integer.parseInt(type) + "" : 0 + "";

        HyToastUtils.showToast(context, msg, Integer.parseInt(handlerType));

    }

    /**
     * 定位
     */

    private static void getCurrentLocation(MethodCall call, MethodChannel.Result result) {
        // The reply is sent from LocationManager's callback, whose arguments come longitude first,
        // then latitude; both are stored as strings.
        new LocationManager(HyApplicationContext.getApplication(), new LocationManager.LatLonListener() {
            @Override
            public void onReceive(String lon, String lat) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("latitude", lat);
                jsonObject.put("longitude", lon);
                result.success(jsonObject.toJSONString());
            }
        });
    }

    /**
     * 开启卡牌游戏
     */
    private static void invokeCardGameFirstComeIn(MethodCall call, MethodChannel.Result result) {
        // Reads or writes the card-game first-entry flag according to "method"; any value other
        // than "get" or "set" gets no reply.
        String method = call.argument("method");
        String params = call.argument("params");

        // "get" answers "0" when the stored flag is true and "1" when it is false.
        if ("get".equals(method)) {
            boolean value = UserUtils.getCardGameFirstComeIn(HyApplicationContext.getApplication());
            //是否第一次进入的状态
            result.success(value ? "0" : "1");
        } else if ("set".equals(method)) {
            // "set" stores true only for params "0", so "0" means the first entry in both
            // directions; any other value, null included, stores false.
            boolean isFirst = "0".equals(params) ? true : false;

            UserUtils.setCardGameFirstComeIn(HyApplicationContext.getApplication(), isFirst);
            //设置成功 回调值为 0
            result.success("0");
        }
    }

    /**
     * 返回头status状态栏高度
     *
     * @param call
     * @param result
     */
    private static void getStatusBarHeight(MethodCall call, MethodChannel.Result result) {

        // The height comes from the system "status_bar_height" dimension; if that resource is
        // missing, 0 is used.
        int resourceId = HyApplicationContext.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android");
        double statusHeight = resourceId > 0 ? HyApplicationContext.getApplication().getResources().getDimensionPixelSize(
                resourceId) : 0;
        JSONObject jsonObject = new JSONObject();
        // The pixel size is converted to dp by DpPxUtil.px2dip and sent as a string inside JSON
        // under "statusBarHeight".
        jsonObject.put("statusBarHeight", String.valueOf(DpPxUtil.px2dip(HyApplicationContext.getApplication(), statusHeight)));
        result.success(jsonObject.toJSONString());


    }

    /**
     * 读写本地全局保存配置
     */
    private static void updateSPStringValue(MethodCall call, MethodChannel.Result result) {
        // Reads or writes one stored string by "key" according to "method"; any other method gets
        // no reply.
        String method = call.argument("method");
        String key = call.argument("key");
        String value = call.argument("params");

        if ("get".equals(method)) {
            String getvalue = UserUtils.getStringValue(HyApplicationContext.getApplication(), key);
            if (getvalue != null) {
                result.success(getvalue);
            } else {
                result.success(null);
            }
        } else if ("set".equals(method)) {
            // "set" stores the "params" value under "key" and answers "0".
            UserUtils.setStringValue(HyApplicationContext.getApplication(), key, value);
            //设置成功 回调值为 0
            result.success("0");
        }
    }

    /**
     * Shows CallPhoneCountDownDialog for mboId and pageType and replies null right away.
     */
    private static void showPhoneCallCountDownDialog(MethodCall call, MethodChannel.Result result) {
        String mboId = call.argument("mboId");
        String pageType = call.argument("pageType");
        new CallPhoneCountDownDialog(FlutterBoost.instance().currentActivity(), mboId, pageType).show();
        result.success(null);
    }



    /**
     * Opens the native chat screen for "userId"; no reply is sent.
     */
    private static void startHyChatActivity(MethodCall call, MethodChannel.Result result) {
        String userId = call.argument("userId");
        Intent hyChatIntent = HyUiUtil.createToChatActivity(FlutterBoost.instance().currentActivity(), 2, userId, 2);
        // setFlags replaces any flags the intent already carried with FLAG_ACTIVITY_NEW_TASK
        // alone.
        hyChatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FlutterBoost.instance().currentActivity().startActivity(hyChatIntent);
    }

    /**
     * 获取设置中心的消息提示开关状态
     */
    private static void getSettingDefaultState(MethodCall call, MethodChannel.Result result) {
        // Gathers the settings page state into one JSON reply with keys voiceState, vibrateState,
        // nightState, cacheSize and accountBindState.
        JSONObject jsonObject = new JSONObject();
        boolean pushSoundAlertOpened = SettingPushPreferUtil.getInstance(HyApplicationContext.getApplication()).isPushSoundAlertOpened();
        boolean pushVibrateAlertOpened = SettingPushPreferUtil.getInstance(HyApplicationContext.getApplication()).isPushVibrateAlertOpened();

        boolean openFlag = false;
        // A stored rest state of 1 means do-not-disturb is on; any other value reports it as off,
        // matching what openRest and closeRest write.
        int traceRestState = UserUtils.getTraceRestState(HyApplicationContext.getApplication());
        if (traceRestState == 1) {
            //开启勿扰模式
            openFlag = true;
        } else {
            //关闭勿扰模式
            openFlag = false;
        }
        jsonObject.put("voiceState", pushSoundAlertOpened);
        jsonObject.put("vibrateState", pushVibrateAlertOpened);
        jsonObject.put("nightState", openFlag);

        //缓存大小
        String cacheSize = initCacheSize();
        // The cache size text comes from FileUtils.getCacheSize, the same value that clearCache
        // returns after deleting.
        jsonObject.put("cacheSize", cacheSize);
        //更新当前的绑定状态
        jsonObject.put("accountBindState", AccountUtil.getAccountRole());
        // accountBindState carries AccountUtil.getAccountRole, the same value that getAccountRole
        // returns as a string.
        result.success(jsonObject.toJSONString());
    }

    /**
     * Deletes the app cache directory and the web resource cache, then replies with the cache size
     * measured again.
     */
    private static void clearCache(MethodCall call, MethodChannel.Result result) {
        JSONObject jsonObject = new JSONObject();
        String cachePath = FileUtils.getCacheDirPath(HyApplicationContext.getApplication());
        // The true argument is passed to FileUtils.deleteDolderFile together with the cache path,
        // before the size is measured again.
        FileUtils.deleteDolderFile(cachePath, true);
        WebResourceCacheManager.getInstance().clearWebCache();
        //清除后的缓存大小
        String cacheSize = initCacheSize();
        jsonObject.put("cacheSize", cacheSize);
        result.success(jsonObject.toJSONString());

    }

    /**
     * 获取所有标签列表
     */
    private static void getAllServiceDataParams(MethodCall call,
                                                MethodChannel.Result result) {
        // Sends the ids of the last used service items as a JSON string nested inside the
        // "entrances" value, so Dart must decode twice.
        List<RouterCommonBean> lastUseList = HomeDataSpUtil.getInstance().getLastUseList(FlutterBoost.instance().currentActivity());
        String entrance = "";
        if (lastUseList != null && lastUseList.size() > 0) {
            List<Map<String, String>> data = new ArrayList<>();
            // Two items with ids "a" and "b" give {"entrances":"[{\"id\":\"a\"},{\"id\":\"b\"}]"};
            // a null or empty list leaves entrances as an empty string.
            for (RouterCommonBean bean : lastUseList) {
                Map<String, String> item = new HashMap<>();
                item.put("id", bean.getId());
                data.add(item);
            }
            String gatherServer = JSON.toJSONString(data);
            entrance = gatherServer;
        }
        JSONObject params = new JSONObject();
        params.put("entrances", entrance);
        result.success(params.toJSONString());
    }


    /**
     * 获取网络状态
     */
    private static void getNetworkStatusParams(MethodCall call,
                                               MethodChannel.Result result) {
        boolean state = AppInfoUtils.isNetworkConnected(FlutterBoost.instance().currentActivity());

        JSONObject params = new JSONObject();

        // Like several getters here, the answer goes under the key "entrances", as "1" when
        // connected and "0" otherwise.
        params.put("entrances", state?"1":"0");
        result.success(params.toJSONString());
    }

    /**
     * 获取是否绑定手机号
     */
    private static void getIsMobileValidateParams(MethodCall call,
                                                  MethodChannel.Result result) {
        // Reads "mobile_validate" straight from the "user" preferences, defaulting to false, and
        // answers "1" or "0".
        boolean isMobileValidate = FlutterBoost.instance().currentActivity()
                .getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("mobile_validate", false);

        JSONObject params = new JSONObject();

        params.put("entrances", isMobileValidate?"1":"0");
        result.success(params.toJSONString());
    }

    /**
     * 获取联系电话
     */
    private static void getUmcPhoneParams(MethodCall call,
                                              MethodChannel.Result result) {
        String umcPhone = UserUtils.getUmcPhone(FlutterBoost.instance().currentActivity());

        JSONObject params = new JSONObject();

        // The stored phone is passed under "entrances" as it is, with no empty check.
        params.put("entrances", umcPhone);
        result.success(params.toJSONString());
    }

    /**
     * 设置是否绑定手机号
     */
    private static void setIsMobileValidate(MethodCall call) {
        // Only the exact string "1" stores true; any other value stores false, and no reply is
        // sent.
        String entrance = call.argument("isMobileValidate");
        UserUtils.setIsMobileValidate(FlutterBoost.instance().currentActivity(), entrance.equals("1"));
    }


    /**
     * Used by getSettingDefaultState and clearCache so both report the size the same way.
     */
    private static String initCacheSize() {
        //缓存大小
        return FileUtils.getCacheSize(HyApplicationContext.getApplication());
    }



    /**
     * 关闭勿扰状态
     */
    private static void closeRest() {
        // Turns do-not-disturb off on the server; a response state of "1" stores 0 locally, and
        // any other answer or an error stores 1, so local state stays on unless the server
        // confirms.
        OkHttpUtils.get("https://hyapp.merchant.example/app/trace/rest/close")
                .execute(new DialogCallback<FootmarkStateReponse>(FlutterBoost.instance().currentActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, FootmarkStateReponse footmarkStateReponse, Request request, Response response) {
                        if (footmarkStateReponse != null && footmarkStateReponse.getData() != null && "1".equals(footmarkStateReponse.getData().getState())) {
                            UserUtils.setTraceRestState(FlutterBoost.instance().currentActivity(), 0);
                        } else {
                            UserUtils.setTraceRestState(FlutterBoost.instance().currentActivity(), 1);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        UserUtils.setTraceRestState(FlutterBoost.instance().currentActivity(), 1);
                    }
                });

    }

    /**
     * 开启勿扰状态
     */
    private static void openRest() {
        // Turns do-not-disturb on: state "1" stores 1; another state shows the server's message
        // and stores 0; a null response or data leaves the stored value as it was.
        OkHttpUtils.get("https://hyapp.merchant.example/app/trace/rest/open")
                .execute(new DialogCallback<FootmarkStateReponse>(FlutterBoost.instance().currentActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, FootmarkStateReponse footmarkStateReponse, Request request, Response response) {
                        if (footmarkStateReponse != null) {
                            FootmarkStateReponse.FootmarkStateBean data = footmarkStateReponse.getData();
                            if (data != null) {
                                if ("1".equals(data.getState())) {
                                    UserUtils.setTraceRestState(FlutterBoost.instance().currentActivity(), 1);
                                } else {
                                    Toast.makeText(FlutterBoost.instance().currentActivity(), data.getMsg(), Toast.LENGTH_SHORT).show();
                                    UserUtils.setTraceRestState(FlutterBoost.instance().currentActivity(), 0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The base error handling runs first, then local state falls back to 0, so
                        // a failed request leaves rest mode off.
                        super.onError(isFromCache, call, response, e);
                        UserUtils.setTraceRestState(FlutterBoost.instance().currentActivity(), 0);
                    }
                });

    }

    /**
     * 解绑账号
     */
    private static void setUnbindAccount() {
        // Logs the analytics event and then shows the confirmation; the unbind request runs only
        // when the user confirms.
        LogUmengAgent.ins().log(LogUmengEnum.LOG_SZ_JCBDMZH);
        showUnBindDialog();
    }

    /**
     * 记录点击了那个标签，个人的服务标签记录
     *
     * @param call
     */
    private static void recordClickedServiceItemInfoFunction(MethodCall call) {
        //个人的服务标签记录
        RouterCommonBean routerCommonBean = new RouterCommonBean();
        // Stores the clicked item id as the latest used entry, which getAllServiceDataParams later
        // reads back.
        String itemId = call.argument("itemId");
        routerCommonBean.setId(itemId);
        // After saving, the Dart method "all_service_data_success" is called so the Flutter tab
        // can query the updated list; no reply goes to this call.
        HomeDataSpUtil.getInstance().saveLastUseItem(FlutterBoost.instance().currentActivity(), routerCommonBean);
        //提示下tab页面 记录点击的服务数据
        sendSuccessToFlutter("all_service_data_success");

    }

    //退出登录并解绑账号
    private static void showUnBindDialog() {
        // The dialog is kept in a static field and built again whenever it is not showing, so its
        // text and listener are set against the activity that is current then.
        if (commonDialog == null || !commonDialog.isShowing()) {
            // Built against the activity that is current now, which is also the one the later
            // unbind request and its dialogs use.
            commonDialog = new CommonDialog(FlutterBoost.instance().currentActivity());
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setContent("解除绑定后，您将不能再查看,操作主账号的任何信息，确定解绑吗?");
            commonDialog.setContentColor(R.color.common_text_gray);
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setBtnSureText("确认");
            commonDialog.setBtnCancelText("取消");
            commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_JCBDMZH_QD);
                    // The sure button starts the request but does not dismiss the dialog in this
                    // listener.
                    unBindRequest();
                }

                @Override
                public void onDialogClickCancel() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_JCBDMZH_QX);
                    commonDialog.dismiss();
                }
            });
        }

        // A dialog that is already showing is left as it is, so repeated taps do not stack
        // dialogs.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    private static void unBindRequest() {
        // Unbinds the sub-account from its main account; only status "0" is acted on, and any
        // other answer does nothing visible here.
        OkHttpUtils.get("https://hyapp.merchant.example/app/master/slave/subUnbindMaster")
                .execute(new DialogCallback<TempResponse>(FlutterBoost.instance().currentActivity()) {

                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                        if (tempResponse != null && tempResponse.getStatus().equals("0")) {
                            Toast.makeText(FlutterBoost.instance().currentActivity(), "子账号删除成功，您将不再能查看、操作原主账号任何信息", Toast.LENGTH_SHORT).show();
                            // Local call records and remarks are removed for the current user id
                            // before LogoutDialog is constructed.
                            deleteCallDB();//清空当前绑定的数据
                            // The dialog is only constructed here with the re-login message; no
                            // show call follows in this code.
                            new LogoutDialog(FlutterBoost.instance().currentActivity(), "身份变更，请重新登录");
                        }
                    }

                });
    }

    //子账号退出之后需要清空之前原主账号存储的数据
    private static void deleteCallDB() {
        // The user id is read at this point, so the rows deleted are those stored under the
        // account that is logged in now.
        String userId = UserUtils.getUserId(FlutterBoost.instance().currentActivity());
        CallDetailDaoOperate.deleteByUserId(userId);
        CallListDaoOperate.deleteByUserId(userId);
        ContactRemarkDaoOperate.deleteByUserId(userId);
    }


    /**
     * 注销账号
     */
    private static void setCancelAccount() {
        // Opens CancelAccountActivity from the current activity; no reply is sent.
        PageSwitchUtils.goToActivity(FlutterBoost.instance().currentActivity(), CancelAccountActivity.class);
    }


    private static void exit() {
        // Asks for confirmation in an action sheet, and the logout runs only when the chosen label
        // equals the one entry of otherLables.
        new NormalActionSheet(FlutterBoost.instance().currentActivity()).builder().setTitle("是否确定退出登录")
                .setItems(Arrays.asList(otherLables)).setListener(new NormalActionSheet.OnNormalItemClickListener() {
            @Override
            public void onClick(String name) {
                if (name.equals("退出登录")) {
                    LogoutUtil.logout(HyApplicationContext.getApplication());
                }
            }
        }).show();

    }

    /**
     * 获取新老用户状态
     */
    private static void getNewUserGuideFlag(MethodCall call, MethodChannel.Result result) {
        // Forwards the stored flag as it is, so Dart sees whatever type and value UserUtils
        // returns.
        result.success(UserUtils.getNewUserGuideFlag(FlutterBoost.instance().currentActivity()));
    }

    /**
     * 获取用户引导开城类型标志
     * @param call
     * @param result
     */
    private static void getUserGuideCityFlag(MethodCall call, MethodChannel.Result result) {
        result.success(UserUtils.getUserGuideCityFlag(FlutterBoost.instance().currentActivity()));
    }

    /**
     * 跳转引导开城
     * @param call
     * @param result
     */
    private static void switchFamilyServicePage(MethodCall call, MethodChannel.Result result) {
        // Opens SGuidePageActivity with the extra goWhere set to "1"; no reply is sent.
        Intent intent = new Intent(FlutterBoost.instance().currentActivity(), SGuidePageActivity.class);
        intent.putExtra("goWhere", "1");
        FlutterBoost.instance().currentActivity().startActivity(intent);
    }

    private static void setOpenShopStatus(MethodCall call, MethodChannel.Result result) {
        // Always stores "0" and sends no reply; Dart reads the value back through
        // getOpenShopStatus.
        UserUtils.setShopOpenState(FlutterBoost.instance().currentActivity(), 0 + "");

    }

    /**
     * Returns the stored shop state, which setOpenShopStatus sets to "0".
     */
    private static void getOpenShopStatus(MethodCall call, MethodChannel.Result result) {
        //获取开店状态
        result.success(UserUtils.getShopOpenState(FlutterBoost.instance().currentActivity()));
    }

    /**
     * 新用户选择类目页面展示埋点
     * @param call
     * @param result
     */
    private static void newUserChooseCatePageShow(MethodCall call, MethodChannel.Result result) {
        Map<String,String> params = new HashMap<>();
        params.put("pagetype", "lbg_openshop_guide");
        params.put("actiontype", "page_enter");
        // Sends the page-enter point with fixed pagetype and actiontype values; no reply is sent.
        WMDAUtils.points(20230302, FlutterBoost.instance().currentActivity(), params);
    }

    /**
     * 获取自定义排序
     */
    private static void getCustomerSortAy(MethodCall call, MethodChannel.Result result) {
        // The default order is these four constants, used when the user has no saved tab config.
        String[] params = {Constant.CUSTOMER_MISSED_CALL, Constant.CUSTOMER_CALL_RECORD,
                Constant.CUSTOMER_WECHAT, Constant.CUSTOMER_BUSINESS};
        // 获取用户配置的自定义tab
        String userTabConfig = UserUtils.getUserTabConfig(FlutterBoost.instance().currentActivity());
        if (!TextUtils.isEmpty(userTabConfig)) {
            // A saved config of four or more entries is returned as it is; a shorter one is
            // rebuilt below to exactly four slots.
            List<String> localData = JSON.parseArray(userTabConfig, String.class);
            if (localData != null) {
                //赋值显示顺序字符串
                params = localData.toArray(new String[0]);
                if (params.length < 4) {
                    String[] serverSort = new String[4];
                    serverSort[0] = Constant.CUSTOMER_MISSED_CALL;
                    serverSort[1] = Constant.CUSTOMER_CALL_RECORD;
                    for (int i = 2; i < 4; i++) {
                        // The first two slots are fixed and the saved entries fill slots 2 and 3
                        // from the start: ["x"] gives [MISSED, RECORD, "x", ""], and ["a","b","c"]
                        // gives [MISSED, RECORD, "a", "b"].
                        serverSort[i] = i - 2 < params.length ? params[i - 2] : "";
                    }
                    params = serverSort;
                }
            }
        }
        // The reply is a JSON array string, for example ["a","b","c","d"].
        result.success(JSON.toJSONString(params));
    }

    /**
     * 设置自定义排序
     */
    private static void setCustomerSortAy(MethodCall call, MethodChannel.Result result) {
        ArrayList<String> choseValue = call.argument("sortList");
        if(choseValue!=null&& choseValue.size()>0){
            // Saved as a JSON array string that getCustomerSortAy parses back; a null or empty
            // list is ignored and no reply is sent.
            UserUtils.setUserTabConfig(FlutterBoost.instance().currentActivity(),JSON.toJSONString(choseValue.toArray()));
        }
    }

    /**
     * 设置引导页选择的分类数据
     *
     * @param call
     * @param result
     */
    private static void setCateListInfo(MethodCall call, MethodChannel.Result result) {
        // cateIds is a JSON array string of objects such as [{"cateId":"5","cateName":"x"}]; an
        // empty value returns before anything is stored.
        String cateIds = call.argument("cateIds");
        if (TextUtils.isEmpty(cateIds)) {
            return;
        }

        //引导页选择的选项
        UserUtils.setUserGuideCateIdList(FlutterBoost.instance().currentActivity(), cateIds);
        //标识用户进入过引导页，并且选择了行业
        UserUtils.setIsSelectedIndustry(FlutterBoost.instance().currentActivity(), true);

        // The raw string and the selected-industry flag are stored before this parse, so they
        // remain saved even if parsing fails.
        List<Map<String, String>> mapList = JSON.parseObject(cateIds, new TypeReference<List<Map<String, String>>>() {
        });
        if (mapList != null && mapList.size() > 0) {
            //默认用户进入的为0号位置的行业信息
            Map<String, String> map = mapList.get(0);
            String cateId = map.get("cateId");
            String cateName = map.get("cateName");

            // Only the first entry becomes the current profession, and only when both its cateId
            // and cateName are non-empty.
            if (!TextUtils.isEmpty(cateId) && !TextUtils.isEmpty(cateName)) {
                //存入当前选择的类目信息
                UserUtils.setProfessionId(FlutterBoost.instance().currentActivity(), cateId);
                UserUtils.setProfessionName(FlutterBoost.instance().currentActivity(), cateName);
            }

        }
    }

    /**
     * 获取用户的消息提示是否需要优化
     *
     * @param call
     * @param result 0 不需要优化 1需要优化
     */
    private static void getMessageIfNeedOptimize(MethodCall call, MethodChannel.Result result) {

        //1获取消息是否开启
        boolean pushSoundAlertOpened = SettingPushPreferUtil.getInstance(FlutterBoost.instance().currentActivity()).isPushSoundAlertOpened();
        //2获取震动是否开启
        boolean pushVibrateAlertOpened = SettingPushPreferUtil.getInstance(FlutterBoost.instance().currentActivity()).isPushVibrateAlertOpened();
        //音量小于百分之20

        VolumeChangeObserver volumeChangeObserver = new VolumeChangeObserver(FlutterBoost.instance().currentActivity());
        //3当前用户的音量大小
        int currentMusicVolume = volumeChangeObserver.getCurrentMusicVolume();
        //4最大音量
        int maxMusicVolume = volumeChangeObserver.getMaxMusicVolume();
        //5(当前音量/最大音量)
        DecimalFormat df = new DecimalFormat(("0.00"));

        // The ratio is rounded to two decimals and parsed back, so volume 3 of 15 gives 0.2 and
        // counts as low, while 4 of 15 gives 0.27.
        double format = Double.valueOf(df.format((float) currentMusicVolume / maxMusicVolume));

        //判断当前用户的通知是否开启
        boolean isNotificationEnabled = NotificationsUtil.isNotificationEnabled(FlutterBoost.instance().currentActivity());

        // Any one of low volume, notifications off, sound alert off or vibrate alert off answers
        // "1"; only when all four are fine does it answer "0".
        if (format <= 0.2 || !isNotificationEnabled || !pushSoundAlertOpened || !pushVibrateAlertOpened) {
            result.success("1");
        } else {
            result.success("0");
        }
    }

    /**
     * 现在区分app 角色类型
     */
    private static void getCurrentAppType(MethodCall call, MethodChannel.Result result) {
        // Role "1" and role "2" are passed through, and any other string is reported as "0".
        String userLoginRole = UserUtils.getUserLoginRole(FlutterBoost.instance().currentActivity());
        String loginRole = "0";
        switch (userLoginRole) {
            case "1":
                loginRole = "1";
                break;
            case "2":
                loginRole = "2";
                break;
            default:
                loginRole = "0";
                break;

        }
        result.success(loginRole);
    }

    private static void requestQrScanPermission(MethodCall call, MethodChannel.Result result) {
        //权限
        String[] permisssons = new String[]{Manifest.permission.CAMERA};
        // Answers "1" when the camera permission is granted and "0" when it is not; the reply
        // comes from the permission callback.
        HyPermissionManager.requestPermission(FlutterBoost.instance().currentActivity(), permisssons,
                new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        try {

                            result.success(1 + "");
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        result.success(0 + "");
                    }
                });
    }

    /**
     * 请求定位权限
     *
     * @param call
     * @param result
     */
    private static void requestLocationPermission(MethodCall call, MethodChannel.Result result) {
        //权限
        String[] permisssons = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // Same pattern for fine location: "1" when granted, "0" when not.
        HyPermissionManager.requestPermission(FlutterBoost.instance().currentActivity(), permisssons,
                new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        try {
                            result.success(1 + "");
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        result.success(0 + "");
                    }
                });
    }

    /**
     * Unlike exit, this logs out at once with no confirmation and sends no reply.
     */
    private static void logOut() {
        LogoutUtil.logout(HyApplicationContext.getApplication());
    }

    private static void getAccountRole(MethodCall call, MethodChannel.Result result) {
        // The role is converted with String.valueOf, so Dart always receives text.
        result.success(String.valueOf(AccountUtil.getAccountRole()));
    }

    private static void getDispCityId(MethodCall call, MethodChannel.Result result) {
        // Returns the city code that setUserSelectCity stores.
        result.success(UserUtils.getCityCode(FlutterBoost.instance().currentActivity()));
    }

    /**
     * 分享小程序
     *
     * @param call
     * @param result
     */
    private static void shareMiniApps(MethodCall call, MethodChannel.Result result) {
        //小程序分享
        Map<String, String> params = call.arguments();
        // The whole argument map is passed to the mini program share; a null or empty map does
        // nothing and no reply is sent.
        if (params != null && params.size() > 0) {
            //跳转分享页面
            ShareCompUtils.shareMiniAppsNative(FlutterBoost.instance().currentActivity(), params);
        }
    }

    private static void getGuideABVersion(MethodCall call, MethodChannel.Result result) {
        // Forwards the stored guide version flag unchanged.
        result.success(UserUtils.getUserGuideVersionFlag(FlutterBoost.instance().currentActivity()));
    }

    private static void setUserMboId(MethodCall call, MethodChannel.Result result) {
        // Stores the guide mboId and URL from Dart; no reply is sent.
        String mboId = call.argument("mboId");
        String url = call.argument("url");
        UserUtils.setUserGuideBoId(FlutterBoost.instance().currentActivity(), mboId);
        UserUtils.setUserGuideUrl(FlutterBoost.instance().currentActivity(), url);
    }


    /**
     * 设置用户选中的城市，开城流程使用
     *
     * @param call
     * @param result
     */
    private static void setUserSelectCity(MethodCall call, MethodChannel.Result result) {
        // Stores the chosen city name, id and sub name used in the city opening flow; no reply is
        // sent.
        String cityName = call.argument("cityName");
        String cityId = call.argument("cityId");
        String citySubName = call.argument("citySubName");

        UserUtils.setCityName(FlutterBoost.instance().currentActivity(), cityName);
        UserUtils.setCityCode(FlutterBoost.instance().currentActivity(), cityId);
        UserUtils.setManualDirName(FlutterBoost.instance().currentActivity(), citySubName);
        //选择城市之后清空当前的类目信息，再次重新选类目信息
        UserUtils.setProfessionName(FlutterBoost.instance().currentActivity(), "");
        // The profession fields are cleared so a category must be chosen again, which
        // setCateListInfo writes next.
        UserUtils.setProfessionId(FlutterBoost.instance().currentActivity(), "");
    }


    /**
     * 获取当前定位城市
     *
     * @param call
     * @param result
     */
    private static void getLocationData(MethodCall call, MethodChannel.Result result) {
        // Asks the server for the user's located city and always replies with success, falling
        // back to city id "1" and "北京" when there is no data or the request fails.
        OkHttpUtils.get("https://hyapp.merchant.example/app/global/local")
                .execute(new JsonCallback<LocalCityData>() {

                    @Override
                    public void onResponse(boolean isFromCache, LocalCityData tempResponse, Request request, Response response) {

                        JSONObject jsonObject = new JSONObject();
                        if (tempResponse != null && tempResponse.getData() != null) {
                            jsonObject.put("cityId", tempResponse.getData().getDispCityId());
                            jsonObject.put("cityName", tempResponse.getData().getCityName());
                            //存入当前的用户的真实定位信息
                            UserUtils.setRealCityCode(FlutterBoost.instance().currentActivity(), tempResponse.getData().getDispCityId());
                            // The real-city fields are kept apart from the city chosen through
                            // setUserSelectCity, so looking up the location does not change the
                            // user's choice.
                            UserUtils.setRealCityName(FlutterBoost.instance().currentActivity(), tempResponse.getData().getCityName());
                            UserUtils.setRealDirName(FlutterBoost.instance().currentActivity(), tempResponse.getData().getSubName());
                        } else {
                            //没有数据时默认城市 id 1（北京）
                            jsonObject.put("cityId", "1");
                            jsonObject.put("cityName", "北京");
                        }
                        result.success(jsonObject.toJSONString());

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The base error handling runs before the fallback reply is sent.
                        super.onError(isFromCache, call, response, e);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cityId", "1");
                        jsonObject.put("cityName", "北京");
                        result.success(jsonObject.toJSONString());
                    }
                });
    }

    /**
     * 获取自定义的城市数据
     *
     * @param call
     * @param result
     */
    private static void getChooseCityData(MethodCall call, MethodChannel.Result result) {
        // Returns the stored city data string as it is, which may be whatever UserUtils returns
        // when nothing has been saved.
        String cityData = UserUtils.getCityData(FlutterBoost.instance().currentActivity());
        result.success(cityData);
    }
}
