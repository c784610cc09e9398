/*
 * Reads and writes app settings in one private SharedPreferences file named "constant", mostly
 * under fixed string keys with fixed defaults. Methods that take a Context open the file through
 * it; the context-free methods open it through the application object from LibraryDistribute. Most
 * setters write with commit, which blocks until the disk write ends. Three use apply, which
 * returns at once and writes in the background. The privacy-dialog flag is also held in a static
 * field, so the Context getter reads the file at most once.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmetro.LibraryDistribute;

/**
 * <p>
 * 描述：SharedPreferences基础封装工具类，用户可以根据自己需求扩展
 * </p>
 */
public class SpUtils {

    /**
     * Every key below lives in this one file, so all key strings must differ, including keys
     * passed to setRemarkCloseCount.
     */
    private static final String CONSTANT_SP_NAME = "constant";

    private static final String SHOP_CONFIDENCE_DATE = "shop_confidence_date"; // 店铺信任日期
    private static final String LOCAL_CITY_ID = "local_city_id"; // 城市id
    private static final String LOCAL_CITY_NAME = "local_city_name"; // 城市名字
    private static final String APP_LAST_UPDATE_TIME = "app_last_update_time"; // 应用上次更新时间
    private static final String PHONE_IMEI = "PHONE_IMEI";
    /**
     * The key value differs from the constant's name; setDialogShowTime and getDialogShowTime
     * store under it.
     */
    private static final String KEY_LAST_SHOW_DATE =  "last_add_wechat_date";
    private static final String TASK_DIALOG = "task_dialog";

    /**
     * A null context fails here; only the getters that check for null first avoid that.
     */
    private static SharedPreferences getConstantSP(Context context) {
        return context.getSharedPreferences(CONSTANT_SP_NAME, Context.MODE_PRIVATE);
    }

    private static final String PUBLISH_URL = "publish_url";

    public static void setPublishUrl(Context context, String publishType) {
        getConstantSP(context).edit().putString(PUBLISH_URL, publishType).commit();
    }

    public static String getPublishUrl(Context context) {
        // Until setPublishUrl runs, a fixed default URL is returned.
        return getConstantSP(context).getString(PUBLISH_URL, "https://publish.example/hy/hyindex/");
    }

    public static void setShopConfidenceDate(Context context, String date) {
        getConstantSP(context).edit().putString(SHOP_CONFIDENCE_DATE, date).commit();
    }

    public static String getShopConfidenceDate(Context context) {
        // Returns an empty string when never set; the same holds for the other string getters with
        // a "" default.
        return getConstantSP(context).getString(SHOP_CONFIDENCE_DATE, "");
    }

    public static void setLocalCityId(Context context, String date) {
        getConstantSP(context).edit().putString(LOCAL_CITY_ID, date).commit();
    }

    public static String getLocalCityId(Context context) {
        return getConstantSP(context).getString(LOCAL_CITY_ID, "");
    }

    public static void setLocalCityName(Context context, String date) {
        getConstantSP(context).edit().putString(LOCAL_CITY_NAME, date).commit();
    }

    public static String getLocalCityName(Context context) {
        return getConstantSP(context).getString(LOCAL_CITY_NAME, "");
    }

    /**
     * The time is saved as a string; getAppLastUpdateTime rewrites two values on read.
     */
    public static void setAppLastUpdateTime(Context context, String time) {
        getConstantSP(context).edit().putString(APP_LAST_UPDATE_TIME, time).commit();
    }

    public static String getAppLastUpdateTime(Context context) {
        // A stored "-1" or "-1.0" reads back as "0", the same as never set. Any other value,
        // including other negatives, is returned unchanged.
        String str = getConstantSP(context).getString(APP_LAST_UPDATE_TIME, "0");
        if ("-1".equals(str) || "-1.0".equals(str)){
            return "0";
        }
        return str;
    }

    public static void setPhoneImei(Context context, String imei) {
        getConstantSP(context).edit().putString(PHONE_IMEI, imei).commit();
    }

    public static String getPhoneImei(Context context) {
        return getConstantSP(context).getString(PHONE_IMEI, "");
    }
    public static void setLastShowTime(Context context, String userId, long time) {
        // The key is per user: userId 42 gives task_dialog_42, and a null userId gives
        // task_dialog_null, which all such calls share.
        getConstantSP(context).edit().putLong(TASK_DIALOG + "_" + userId, time).commit();
    }
    public static long getLastShowTime(Context context, String userId) {
        // 0 means no time was stored for this user.
        return getConstantSP(context).getLong(TASK_DIALOG + "_" + userId , 0);
    }

    // 隐私弹窗显示标识
    private static final String PRIVACY_PROTOCOL_DIALOG = "privacy_protocol_dialog";
    /**
     * null means not yet read; after the first read or any set, it holds the current flag.
     */
    private static Boolean isShowPrivacy;

    public static void setShowedPrivacyDialog(Context context, boolean showed) {
        // Both the cache and the file are updated, so the cached getter stays in step.
        isShowPrivacy = showed;
        getConstantSP(context).edit().putBoolean(PRIVACY_PROTOCOL_DIALOG, showed).commit();
    }

    public static boolean getShowedPrivacyDialog(Context context) {
        // After the first read the file is not consulted again. The context-free setter below
        // updates this cache as well as the disk.
        if (isShowPrivacy != null) {
            return isShowPrivacy;
        }
        // Loaded once; the default is false when the key was never written.
        isShowPrivacy = getConstantSP(context).getBoolean(PRIVACY_PROTOCOL_DIALOG, false);
        return isShowPrivacy;
    }
    public static void setShowedPrivacyDialog(boolean showed) {
        isShowPrivacy = showed;
        // Writes through the application object instead of a passed Context, updating the cache
        // and file the same way as the Context setter.
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putBoolean(PRIVACY_PROTOCOL_DIALOG, showed).commit();
    }

    public static boolean getShowedPrivacyDialog() {
        // Reads the file every time and ignores the cached field, though both setters keep the
        // file and cache equal.
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getBoolean(PRIVACY_PROTOCOL_DIALOG, false);
    }

    // MIUI 标识
    private static final String MIUI_FLAG = "miui_flag";
    public static void setMIUIFlag(Context context, boolean showed) {
        getConstantSP(context).edit().putBoolean(MIUI_FLAG, showed).commit();
    }

    public static boolean getMIUIFlag(Context context) {
        return getConstantSP(context).getBoolean(MIUI_FLAG, false);
    }

    // 行为数据
    private static final String ACTION_LOG_HAS_LOG = "action_log_has_log";

    public static void saveActionLogHasLog(boolean value) {
        // Needs LibraryDistribute to have an application ready; the same holds for every
        // context-free method below.
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putBoolean(ACTION_LOG_HAS_LOG, value).commit();
    }


    public static boolean getActionLogHasLog() {
        // Stays false until saveActionLogHasLog(true) is called.
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getBoolean(ACTION_LOG_HAS_LOG, false);
    }


    private static final String SINGLE_ACTION_LOG = "single_action_log";
    public static void setSingleActionLog(boolean flag) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putBoolean(SINGLE_ACTION_LOG, flag).commit();
    }


    public static boolean isSingleActionlog() {
        // The default is false. Like every getter except the Context privacy getter, it reads
        // straight from the file on each call.
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getBoolean(SINGLE_ACTION_LOG, false);
    }

    private static final String MAC_ADDRESS = "mac_address";

    public static void saveMacAddress(String value) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(MAC_ADDRESS, value).commit();
    }


    public static String getMacAddress() {
        // Returns "" when no address was saved.
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(MAC_ADDRESS, "");
    }


    private static final String LOG_OPEATE = "log_opeate";

    public static void saveLogOpeate(String value) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(LOG_OPEATE, value).commit();
    }


    public static String getLogOpeate() {
        // Uses a "" default, as do the other string values saved without a Context.
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(LOG_OPEATE, "");
    }

    private static final String FORMAT_SOURCE = "format_source";

    public static void saveFormatSource(String value) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(FORMAT_SOURCE, value).commit();
    }

    public static String getFormatSource() {
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(FORMAT_SOURCE, "");
    }

    private static final String OPERATE_INFO = "operate_info";

    public static void saveOperateInfo(String value) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(OPERATE_INFO, value).commit();
    }


    public static String getOperateInfo() {
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(OPERATE_INFO, "");
    }


    private static final String CLICK_ID = "click_id";

    public static void saveClickId(String value) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(CLICK_ID, value).commit();
    }


    public static String getClickId() {
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(CLICK_ID, "");
    }

    private static final String GT_ID = "gt_id";

    public static void saveGtId(String value) {
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(GT_ID, value).commit();
    }


    public static String getGtid() {
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(GT_ID, "");
    }

    private static final String PRIVACY_VERSION = "privacy_version";

    public static void setPrivacyVersion(String value) {
        // Stored as given; this class does not compare versions.
        getConstantSP(LibraryDistribute.getDistribute().getApplication()).edit().putString(PRIVACY_VERSION, value).commit();
    }

    public static String getPrivacyVersion() {
        return getConstantSP(LibraryDistribute.getDistribute().getApplication()).getString(PRIVACY_VERSION, "");
    }

    // 极简模式是否打开
    private static final String IS_SHOWING_SIMPLICITY = "is_showing_simplicity";
    public static void setIsShowingSimplicity(Context context, boolean isShowing) {
        getConstantSP(context).edit().putBoolean(IS_SHOWING_SIMPLICITY, isShowing).commit();
    }

    public static boolean getIsShowingSimplicity(Context context) {
        return getConstantSP(context).getBoolean(IS_SHOWING_SIMPLICITY, false);
    }

    private static final String ShowUserGuideOverlay = "ShowUserGuideOverlay";

    public static void setShowUserGuideOverlay(Context context, boolean isShow) {
        getConstantSP(context).edit().putBoolean(ShowUserGuideOverlay, isShow).commit();
    }

    public static boolean getShowUserGuideOverlay(Context context) {
        // Defaults to true, so callers see the overlay as enabled until it is set to false.
        return getConstantSP(context).getBoolean(ShowUserGuideOverlay, true);
    }

    // 是否展示试用
    private static final String IS_SHOWING_TRIAL = "is_showing_trial";
    public static void setIsShowingTrial(Context context, boolean isShowing) {
        getConstantSP(context).edit().putBoolean(IS_SHOWING_TRIAL, isShowing).commit();
    }

    public static boolean getIsShowingTrial(Context context) {
        // Defaults to false, like the other boolean flags here except the overlay and group-buying
        // ones.
        return getConstantSP(context).getBoolean(IS_SHOWING_TRIAL, false);
    }

    // 备注是否打开
    private static final String REMARK_OPEN = "remark_open";
    public static void setIsRemarkOpen(Context context, boolean isShowing) {
        getConstantSP(context).edit().putBoolean(REMARK_OPEN, isShowing).commit();
    }

    public static boolean getIsRemarkOpen(Context context) {
        return getConstantSP(context).getBoolean(REMARK_OPEN, false);
    }

    // 备注关闭的最大次数
    private static final String CLOSE_MAX_COUNT = "close_max_count";
    /**
     * A single shared limit under one key; the per-item counts below use caller-chosen keys
     * instead.
     */
    public static void setRemarkCloseMaxCount(Context context, int num) {
        getConstantSP(context).edit().putInt(CLOSE_MAX_COUNT, num).commit();
    }

    public static int getRemarkCloseMaxCount(Context context) {
        // Returns 0 until setRemarkCloseMaxCount runs.
        return getConstantSP(context).getInt(CLOSE_MAX_COUNT, 0);
    }


    public static void setRemarkCloseCount(Context context, String key, int num) {
        // The key is used as given in the shared file, so it must not equal any named key here, or
        // it overwrites that setting.
        getConstantSP(context).edit().putInt(key, num).commit();
    }

    public static int getRemarkCloseCount(Context context, String key) {
        // Returns 0 when the key was never written.
        return getConstantSP(context).getInt(key, 0);
    }

    //控制多场直播弹窗
    private static final String CONTROL_MULTI_LIVE = "control_multi_live";

    public static void setMultiLiveStatus(Context context, boolean b) {
        // This setter has no null guard, unlike its getter.
        getConstantSP(context).edit().putBoolean(CONTROL_MULTI_LIVE, b).commit();
    }

    public static boolean getMultiLiveStatus(Context context) {
        // A null context returns false without touching the file.
        boolean b = false;
        if (context != null) {
            b = getConstantSP(context).getBoolean(CONTROL_MULTI_LIVE, b);
        }
        return b;
    }

    // 等级图片
    private static final String LEVEL_IMG = "level_img";
    public static void setLevelImg(Context context, String url) {
        // Writes with commit, unlike the dialog-time setter below, which uses apply.
        getConstantSP(context).edit().putString(LEVEL_IMG, url).commit();
    }

    public static String getLevelImg(Context context) {
        // A null context returns ""; the same holds for getSauronXxid and getDialogShowTime below.
        String url = "";
        if (context != null) {
            url = getConstantSP(context).getString(LEVEL_IMG, url);
        }
        return url;
    }

    private static final String CUSTOMER_SERVICE_LAST_SHOW_TIME = "customer_service_last_show_time";

    public static void setCustomerServiceLastShowTime(Context context, long time) {
        // Stored as a long; callers choose the unit, and this class only saves and returns it.
        getConstantSP(context).edit().putLong(CUSTOMER_SERVICE_LAST_SHOW_TIME, time).commit();
    }

    public static long getCustomerServiceLastShowTime(Context context) {
        // Returns 0L when never stored.
        return getConstantSP(context).getLong(CUSTOMER_SERVICE_LAST_SHOW_TIME, 0L);
    }

    private static final String PUBLISH_SERVICE_LAST_SHOW_TIME = "publish_service_last_show_time";

    public static void setPublishServiceLastShowTime(Context context, long time) {
        getConstantSP(context).edit().putLong(PUBLISH_SERVICE_LAST_SHOW_TIME, time).commit();
    }

    public static long getPublishServiceLastShowTime(Context context) {
        // Returns 0L until setPublishServiceLastShowTime runs.
        return getConstantSP(context).getLong(PUBLISH_SERVICE_LAST_SHOW_TIME, 0L);
    }

    private static final String SAURON_XXID = "sauron_xxid";
    public static void setSauronXxid(Context context, String xxid) {
        // A null context fails here, although the getter accepts one.
        getConstantSP(context).edit().putString(SAURON_XXID, xxid).commit();
    }

    public static String getSauronXxid(Context context) {
        String xxid = "";
        if (context != null) {
            xxid = getConstantSP(context).getString(SAURON_XXID, xxid);
        }

        return xxid;
    }

    /**
     * 设置对话框展示时间
     * @param context
     * @param status
     */
    public static void setDialogShowTime(Context context, String status) {
        // apply returns at once and writes in the background, but the in-memory value updates
        // immediately, so a read within this process already sees it.
        getConstantSP(context).edit().putString(KEY_LAST_SHOW_DATE, status).apply();
    }


    /**
     * 获取对话框展示时间
     * @param context
     */
    public static String getDialogShowTime(Context context) {
        String activeStatus = "";
        if (context != null) {
            activeStatus = getConstantSP(context).getString(KEY_LAST_SHOW_DATE, activeStatus);
        }
        return activeStatus;
    }

    // 控制团购--》直播引导弹窗显示
    private static final String GROUP_BUYING_GUIDANCE_DIALOG_SHOW = "group_buying_guidance_dialog_show";
    public static void setShowGroupBuyingGuidanceDialogFlag(Context context,boolean hasShow) {
        try {
            // Any exception while writing is swallowed, so the caller gets no sign of failure.
            getConstantSP(context).edit().putBoolean(GROUP_BUYING_GUIDANCE_DIALOG_SHOW, hasShow).apply();
        }catch (Exception e){
            return;
        }

    }

    /**
     * 获取控制团购--》直播引导弹窗显示
     * @param context
     */
    public static boolean hasShowGroupBuyingGuidanceDialogFlag(Context context) {
        // Defaults to true, so with a null context or no stored value the dialog counts as already
        // shown.
        boolean hasShow = true;
        if (context != null) {
            hasShow = getConstantSP(context).getBoolean(GROUP_BUYING_GUIDANCE_DIALOG_SHOW, hasShow);
        }
        return hasShow;
    }

    /**
     * 添加微信弹窗需要的文言
     */
    private static final String ADD_WECHAT_STR = "add_wechat_str";

    public static void setAddWeChatStr(Context context,String str) {
        // Uses apply here, so reads already see the text while it may still be on its way to disk.
        getConstantSP(context).edit().putString(ADD_WECHAT_STR, str).apply();
    }

    public static String getAddWeChatStr(Context context) {
        String activeStatus = "";
        if (context != null) {
            // Reads with a "" default, so a null context and a missing key both give "".
            activeStatus = getConstantSP(context).getString(ADD_WECHAT_STR, "");
        }
        return activeStatus;
    }

    // 智能化话术版本
    private static final String INTELLECTUAL_DIALOGUE_AB_VERSION = "intellectual_dialogue_ab_version";


    // 智能化话术分类ID
    private static final String INTELLECTUAL_DIALOGUE_CATE_ID = "intellectual_dialogue_cate_id";

    private static final String KEEP_FUNDS = "keep_funds";
}
