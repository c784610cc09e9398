/*
 * Registry of names the JS side may call natively, each kept as a public static final String
 * field. exist answers "1" or "0" by scanning those public fields reflectively, so a name is
 * registered just by declaring such a field. The field's name, not its value, is what gets
 * matched.
 */
package com.utils;

import java.lang.reflect.Field;

/**
 * @describe 增加JS接口注册表 ，防止js方法有变并且客户端没更新
 * 判断是否存在某个js 方法
 */

public class JSRouter {


    /**
     * exist matches against this identifier, so renaming a field changes which name callers must
     * pass, while the string value plays no part.
     */
    public static final String statusBarHeight = "statusBarHeight";

    /**
     * Only static members are used, and the private constructor blocks instances.
     */
    private JSRouter() {
    }


    public static final String reminderOptimization = "reminderOptimization";

    public static final String jumpToAppStore = "jumpToAppStore";

    public static final String shareWXMini = "shareWXMini";

    public static final String shareWWMini = "shareWWMini";

    public static final String getppu = "getppu";

    public static final String getUserUnreadCount = "getUserUnreadCount";

    public static final String callPayWeChatOrAli = "callPayWeChatOrAli";

    /**
     * Name and value differ: exist("callCashier") gives "1", but exist("callPayCenter") gives "0",
     * since no field has that name.
     */
    public static final String callCashier = "callPayCenter";

    public static final String callRechargeNew = "callRechargeNew";//h5跳转储值

    public static final String directEnterMerchant = "directEnterMerchant";//存在企业小程序且已入驻是否跳过shareWwWebView直接跳转到小程序

    public static final String callRecharge = "callRecharge";

    public static final String goback = "goback";

    public static final String deviceId = "deviceId";

    public static final String location = "location";

    public static final String locationAuthority = "locationAuthority";

    public static final String requestNativeLocation = "requestNativeLocation";

    public static final String setWebReturnParams = "setWebReturnParams";

    public static final String changeTitle = "changeTitle";

    public static final String nativeRouter = "nativeRouter";

    public static final String getAppVersion = "getAppVersion";

    public static final String getCurrentLocation = "getCurrentLocation";

    public static final String openMeetingPage = "openMeetingPage";

    public static final String getSomeInfo = "getSomeInfo";

    public static final String checkFunc = "checkFunc";

    public static final String openQRScan = "openQRScan";

    public static final String gotoSmartMarketHomePage = "gotoSmartMarketHomePage";

    public static final String updateBackButtonVisibility = "updateBackButtonVisibility";

    public static final String updateTitleBarVisibility = "updateTitleBarVisibility";

    public static final String publishCity = "publishCity";

    public static final String newUserCity = "newUserCity";

    public static final String newUserProfession = "newUserProfession";

    public static final String newUserGuideCompleted = "newUserGuideCompleted";

    public static final String jumpSystemWebView = "jumpSystemWebView";

    public static final String onKeyBoardStateChange = "onKeyBoardStateChange";

    public static final String switchBusinessLine = "switchBusinessLine";

    public static final String editPersonInfoSuccess = "editPersonInfoSuccess";

    public static final String thirdSidesEditPersonInfoSuccess = "thirdSidesEditPersonInfoSuccess";//修改个人信息成功后调用

    public static final String webNavigateBtn = "webNavigateBtn";//H5/RN顶部导航按钮显隐和回调的通知消息

    public static final String daysign = "daysign";//sign index页面提示签到

    public static final String task = "task";

    public static final String getMeetingSDKVersion = "getMeetingSDKVersion";//获取会议SDK版本号

    public static final String noOrderRecharge = "noOrderRecharge";

    public static final String contact = "contact";

    /**
     * The four nativeCache entries differ only by name, and each must be declared for exist to
     * report it.
     */
    public static final String nativeCacheSet = "nativeCacheSet";//native本地缓存，存

    public static final String nativeCacheGet = "nativeCacheGet";//native本地缓存，取

    public static final String nativeCacheJsonSet = "nativeCacheJsonSet";//native本地缓存，存 json

    public static final String nativeCacheJsonGet = "nativeCacheJsonGet";//native本地缓存，取 json

    public static final String choseVideo = "choseVideo";//上传视频

    public static final String getVoiceUrl = "getVoiceUrl";

    public static final String selectVideo = "selectVideo";//上传视频

    public static final String showSharePopWindowModule = "showSharePopWindowModule";//H5分享

    public static final String singleShare = "singleShare";//H5分享 小程序海报

    /**
     * Shares its value with openMeetingPage, yet exist("hyRouter") still gives "1" because the
     * field name is what gets checked.
     */
    public static final String hyRouter = "openMeetingPage";

    public static final String openShopStatus = "openShopStatus";//营业状态页面

    public static final String whetherShowTaskScoreDialog = "whetherShowTaskScoreDialog";// 判断是否展示积分弹窗

    public static final String showRelieveSubAccountDialog = "showRelieveSubAccountDialog";// 展示子账号解除弹窗

    public static final String enterSaasSuccessCallback = "enterSaasSuccessCallback";// 调用进入saas成功后的回调

    public static final String sendParamsToRN = "sendParamsToRN";// 原生传参给RN activity

    public static final String sendParamsToNative = "sendParamsToNative";// React Native传参给原生activity

    public static final String ifShowCloseButton = "ifShowCloseButton";// 是否显示原生的关闭按钮

    public static final String openAuthCertification = "openAuthCertification";// 开启签约认证页

    public static final String openPDFReaderPage = "openPDFReaderPage";// 打开PDF阅读器

    public static final String openNotificationSettingPage = "openNotificationSettingPage";// 打开通知设置页面

    public static final String openNotificationOptimizePage = "openNotificationOptimizePage";

    public static final String openTaskNativeWindow="openTaskNativeWindow";//打开任务专区对应的跳转链接（主要使用NativeActivity打开H5页面的场景）
    public static final String extendBtn="extendBtn";

    public static final String openHalfPageWebView = "openHalfPageWebView";//打开半屏webView

    public static final String openWebView = "openWebView";//打开普通webView

    public static final String openChatWindow = "openChatWindow";//打开客服聊天窗口

    public static final String switchPage = "switchPage";

    public static final String openAlipay = "openAlipay";//调起支付宝小程序

    public static final String openNativePicEditUploadPage="openNativePicEditUploadPage";

    /**
     * New JS method names are added as further public static final String fields, and exist picks
     * them up without other changes.
     */
    public static final String openVideoPublishPage="openVideoPublishPage";//原生视频录制相关页面



    /**
     * Returns a string flag rather than a boolean: "1" when router equals the name of some public
     * field of JSRouter, else "0". The match is case-sensitive, e.g. "GoBack" gives "0" while
     * "goback" gives "1".
     */
    public static String exist(String router) {
        // A name that StringUtil.isEmpty reports as empty is answered with "0" before any
        // reflection.
        if (StringUtil.isEmpty(router)) {
            return "0";
        }
        // the router exists when a public constant of this class bears its name
        Field[] fields = JSRouter.class.getFields();
        // getFields returns only public fields, including inherited ones, so private or
        // package-private fields here would not count as registered.
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                field.setAccessible(true);
                // The first matching name ends the scan, and duplicate values across fields make
                // no difference.
                if (router.equals(field.getName())) {
                    return "1";
                }
            }
        }
        // Reached when no public field name equals router.
        return "0";
    }
}
