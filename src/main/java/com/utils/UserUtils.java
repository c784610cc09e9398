/*
 * Keeps the logged-in user's profile, settings, guide flags and tracking switches in Android
 * SharedPreferences, all through static getters and setters, and most setters write with a
 * synchronous commit. Most values go to the shared "user" file. Others go to a file named after
 * the cached userId field, or after a mobile number the caller passes in, so each account keeps
 * its own copy. A group of static string fields caches the most used values, and these caches
 * treat an empty string as "not loaded yet" and refill from storage on the next get. setUserId or
 * getUserId must run before any method that names its file from userId, and clearUserInfo resets
 * the login-bound keys and caches. A few helpers outside plain storage shorten a display name,
 * store a HashMap as JSON and check whether a package is installed.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 用户工具类
 */

public class UserUtils {
    /**
     * Name of the main preference file. Every call that opens USER_SP_NAME shares it, so any new
     * key added for this file must not match an existing key used there.
     */
    private static final String USER_SP_NAME = "user";
    /**
     * STAFF_PHONE and SERVICE_STATE are keys in the "user" file, backed by the lazy caches
     * staffPhone and serviceState further down.
     */
    private static final String STAFF_PHONE = "staff_Phone";
    private static final String SERVICE_STATE = "service_state";
    /**
     * Key under which the user id is kept in the "user" file. clearUserInfo writes an empty string
     * here on logout.
     */
    private static final String USER_ID = "userId";

    /**
     * The welfare keys are written to the per-user file named by the userId field, not to the
     * "user" file, so each account keeps its own welfare details.
     */
    private static final String WELFARE_NAME = "welfare_name";
    private static final String WELFARE_PHONE = "welfare_phone";
    private static final String WELFARE_ADDRESS = "welfare_address";
    private static final String WELFARE_QUYU = "welfare_quyu";

    /**
     * CUSTOM_ID and CUSTOM_NAME are only prefixes. The current user id is appended at call time to
     * form the real key inside the "user" file.
     */
    private static final String CUSTOM_ID = "custom_id";
    private static final String CUSTOM_NAME = "custom_name";

    /**
     * Validation state is stored as an int, where 1 means validated; hasValidate writes 1 and
     * clearUserInfo writes 0.
     */
    private static final String USER_VALIDATE = "validate";
    /**
     * Static mirrors of four tracing switches, starting at 0. Each getter and setter assigns its
     * field, so the field holds whatever was last read or written. clearUserInfo resets traceOpen
     * and traceRest but leaves traceLocal and traceFree as they are.
     */
    public static int traceLocal;
    public static int traceFree;
    public static int traceOpen;
    public static int traceRest;
    /**
     * Cache for the first trace value. While it is empty, getFirstTrace goes back to storage on
     * every call.
     */
    private static String firstTrace = "";

    /**
     * The literal key "trace" equals USER_SP_FIRSTTRACE, so clearUserInfo clears this same entry.
     * commit() writes synchronously, and its boolean result is dropped here, as in the other
     * commit-based setters.
     */
    public static void setFirstTrace(Context mContext, String trace) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString("trace", trace).commit();
    }

    /**
     * Lazy read: storage is read only while the cache is empty. After one non-empty read, the
     * value is served from memory for the rest of the process, or until clearUserInfo empties the
     * cache.
     */
    public static String getFirstTrace(Context mContext) {
        if (TextUtils.isEmpty(firstTrace)) {
            firstTrace = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString("trace", "");
        }
        return firstTrace;
    }

    /**
     * TRACEOPEN and TRACEREST are keys in the "user" file. TRACELOCAL and TRACEFREE are keys in a
     * file named by the mobile argument of their accessors.
     */
    private static final String TRACEOPEN = "traceopen";
    private static final String TRACEREST = "tracerest";
    private static final String TRACELOCAL = "tracelocal";
    private static final String TRACEFREE = "tracefree";
    /**
     * Static mirror of the NUM entry in the "user" file; both getNum and setNum assign it.
     */
    public static int num;
    /**
     * NUM is also used as a key in the per-phone files of the screen banner accessors. Those files
     * are separate, so the two values never overwrite each other.
     */
    private static final String NUM = "num";
    private static final String ANDROIDRN = "androidrn";
    /**
     * Key for a time string kept in a file named by the phone argument.
     */
    private static final String SCREEN_CURRENTTIME = "screen_currenttime";
    private static final String USER_SP_FIRSTTRACE = "trace";
    /**
     * 本地埋点上次上传的功能ID
     */
    private static final String LAST_FOOT_ID = "local_foot_id";
    /**
     * 按时间统计的上次上传的功能ID
     */
    private static final String LAST_FREE_ID = "free_foot_id";
    /**
     * This is a file name, not a key: the nick name lives in its own preference file, apart from
     * the "user" file.
     */
    private static final String USER_SP_NICK_NAME = "userNickName";

    private static final String USER_SP_LASTFOOTID = "lastfoodid";
    // 发单状态判断
    private static final String ORDER_HAS_ACTION = "order_has_action";
    /* 经纪人认证判断 */
    private static final String VIP = "vip";
    /* 判断经纪人是否进行过实名认证 */
    private static final String HAS_SEE_AUTHENTICATION = "has_see_authentication";
    /**
     * 是否同意联盟动态规则
     */
    private static final String AGREE_DYNAMIC_RULSE = "agree_dynamic_rulse";
    /* 判断经纪人是否进行过查看动态小视频的提示 */
    private static final String HAS_SEE_DYNAMIC_VIDEO_HINT = "has_see_dynamic_video_hint";
    /* 判断经纪人是否点击过动态小视频icon */
    private static final String HAS_SEE_DYNAMIC_VIDEO_RED_DOT = "has_see_dynamic_video_dot";

    /* 判断经纪人是否进行过填写品牌的操作 */
    private static final String HAS_SEE_GOODS = "has_see_goods";
    /* 判断经纪人是否进行过设置服务地址的操作 */
    private static final String HAS_SEE_LOCATION = "has_see_location";
    /* 判断经纪人是否进行过银行账号绑定的操作 */
    private static final String HAS_SEE_ACCOUNT = "has_see_account";
    private static final String SHOW_NOTIFICATION = "showNotification";
    private static final String PRIVACY_VERSION = "privacy_version";
    /**
     * Lazy caches for the strings below. Each getter treats "" as not loaded and rereads storage,
     * so a value actually stored as "" costs a disk read on every call. Each matching setter
     * updates storage and cache together.
     */
    private static String userId = "";
    private static String mobile = "";
    private static String pay = "";
    private static String funds = "";
    private static String serviceState = "";
    private static String staffPhone = "";
    /**
     * goods is public, so code outside this class can change the cache without touching storage.
     * getGoodsOpen only rereads storage while the cache is empty.
     */
    public static String goods = "";
    /**
     * Role codes are kept as strings from "0" to "4", so comparisons against them need equals
     * rather than numeric checks.
     */
    public static final String MERCHANT_ROLE = "0";
    public static final String SAAS_ROLE = "1";
    public static final String TRIPARTITE_SAAS_ROLE = "2";
    public static final String SMART_MARKETING_ROLE = "3";
    public static final String CHOICENESS_ROLE = "4";
    /**
     * Caches for face, name and nick name. clearUserInfo does not reset these, so they survive a
     * logout within the same process.
     */
    private static String face = "";
    private static String name = "";
    private static String nickName = "";
    /**
     * Public int mirrors. hasValidate is 1 after hasValidate() or a validated isValidate() read,
     * and vip mirrors the stored VIP value.
     */
    public static int hasValidate;
    public static int vip;

    /**
     * Storage is written first, then the cache. From this call on, every method that names its
     * file by the userId field opens this id's file.
     */
    public static void setUserId(Context mContext, String token) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_ID, token).commit();
        userId = token;
    }

    /**
     * With a null context this returns whatever is cached, possibly empty, instead of throwing.
     * Once a non-empty id is cached, storage is never reread, so only setUserId or clearUserInfo
     * can change what this returns.
     */
    public static String getUserId(Context mContext) {
        if (mContext != null && TextUtils.isEmpty(userId)) {
            userId = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_ID, "");
        }
        return userId;
    }

    /**
     * The file is named by the mobile argument, so each mobile number keeps its own last uploaded
     * id under LAST_FOOT_ID.
     */
    public static void setLastFoodId(Context mContext, String mobile, String foodId) {
        mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putString(LAST_FOOT_ID, foodId).commit();
    }

    /**
     * Returns "0" when nothing has been stored for this mobile number yet.
     */
    public static String getLastFoodId(Context mContext, String mobile) {
        return mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).getString(LAST_FOOT_ID, "0");
    }

    /**
     * Same per-mobile file as setLastFoodId, but under the separate LAST_FREE_ID key, so the two
     * ids are tracked independently.
     */
    public static void setLastFreeId(Context mContext, String mobile, String foodId) {
        mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putString(LAST_FREE_ID, foodId).commit();
    }

    /**
     * Returns "0" when nothing has been stored for this mobile number yet.
     */
    public static String getLastFreeId(Context mContext, String mobile) {
        return mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).getString(LAST_FREE_ID, "0");
    }

    /**
     * The assignment expression sets the static hasValidate to 1 and passes that same 1 to putInt,
     * so memory and storage agree after the call.
     */
    public static void hasValidate(Context mContext) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(USER_VALIDATE, UserUtils.hasValidate = 1).commit();
    }

    /**
     * Reads storage on every call and copies the result into hasValidate before comparing. A
     * missing key gives 0, so a fresh install or a cleared user returns false.
     */
    public static boolean isValidate(Context mContext) {
        return (UserUtils.hasValidate = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(USER_VALIDATE, 0)) == 1;
    }

    /**
     * USER_FACE is declared further down. That is legal because a static final String initialised
     * with a literal is a compile-time constant and is inlined here.
     */
    public static void setFace(Context mContext, String nick) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_FACE, nick).commit();
        face = nick;
    }

    /**
     * Lazy read from the "user" file. A null context returns the current cache, possibly empty,
     * without touching storage.
     */
    public static String getFace(Context mContext) {
        if (mContext != null && TextUtils.isEmpty(face)) {
            face = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_FACE, "");
        }
        return face;
    }

    private static final String USER_FACE = "face";

    /**
     * Same write-then-cache pattern as setFace, under the "name" key of the "user" file.
     */
    public static void setName(Context mContext, String nick) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_NAME, nick).commit();
        name = nick;
    }

    /**
     * Lazy read like getFace. Once a non-empty name is cached, later calls ignore storage.
     */
    public static String getName(Context mContext) {
        if (mContext != null && TextUtils.isEmpty(name)) {
            name = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_NAME, "");
        }
        return name;
    }

    private static final String USER_NAME = "name";

    /**
     * Sets the cache before writing, the reverse of most setters; the end state is the same. The
     * value goes to the separate "userNickName" file under the "nickName" key.
     */
    public static void setNickName(Context mContext, String name) {
        nickName = name;
        mContext.getSharedPreferences(USER_SP_NICK_NAME, Context.MODE_PRIVATE).edit().putString(USER_NICK_NAME, nickName).commit();
    }

    /**
     * Reads from the "userNickName" file, not the "user" file, so clearing the "user" file does
     * not affect it.
     */
    public static String getNickName(Context mContext) {
        if (mContext != null && TextUtils.isEmpty(nickName)) {
            nickName = mContext.getSharedPreferences(USER_SP_NICK_NAME, Context.MODE_PRIVATE).getString(USER_NICK_NAME, "");
        }
        return nickName;
    }

    private static final String USER_NICK_NAME = "nickName";

    /**
     * The parameter named userId holds the mobile value and shadows the static userId field, so
     * that field is not changed here.
     */
    public static void setMobile(Context mContext, String userId) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_MOBILE, userId).commit();
        mobile = userId;
    }

    /**
     * Unlike getUserId there is no null check, so a null context throws a NullPointerException
     * while the cache is still empty.
     */
    public static String getMobile(Context mContext) {
        if (TextUtils.isEmpty(mobile)) {
            mobile = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_MOBILE, "");
        }
        return mobile;
    }

    private static final String USER_MOBILE = "mobile";

    /**
     * Stores the argument under the "pay" key and mirrors it in the pay cache. clearUserInfo
     * empties both.
     */
    public static void setPay(Context mContext, String token) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(PAY, token).commit();
        pay = token;
    }

    /**
     * Lazy read: storage is consulted only while the pay cache is empty.
     */
    public static String getPay(Context mContext) {
        if (TextUtils.isEmpty(pay)) {
            pay = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(PAY, "");
        }
        return pay;
    }

    private static final String PAY = "pay";

    /**
     * Stores under FUNDS_OPEN and mirrors the value in funds. clearUserInfo empties both.
     */
    public static void setFundsOpen(Context mContext, String token) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(FUNDS_OPEN, token).commit();
        funds = token;
    }

    /**
     * Lazy read of FUNDS_OPEN, the same pattern as getPay.
     */
    public static String getFundsOpen(Context mContext) {
        if (TextUtils.isEmpty(funds)) {
            funds = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(FUNDS_OPEN, "");
        }
        return funds;
    }

    private static final String FUNDS_OPEN = "funds_open";

    /**
     * Stores under GOODS_OPEN and mirrors the value in the public goods field.
     */
    public static void setGoodsOpen(Context mContext, String token) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(GOODS_OPEN, token).commit();
        goods = token;
    }

    /**
     * Lazy read of GOODS_OPEN. If outside code has set goods directly, that value is returned
     * without checking storage.
     */
    public static String getGoodsOpen(Context mContext) {
        if (TextUtils.isEmpty(goods)) {
            goods = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(GOODS_OPEN, "");
        }
        return goods;
    }

    private static final String GOODS_OPEN = "goods_open";

    /**
     * Writes the staff phone to the "user" file, then updates the cache so later reads skip
     * storage.
     */
    public static void setStaffPhone(Context mContext, String token) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(STAFF_PHONE, token).commit();
        staffPhone = token;
    }

    /**
     * Lazy read of STAFF_PHONE. clearUserInfo empties both storage and cache, so the next call
     * rereads.
     */
    public static String getStaffPhone(Context mContext) {
        if (TextUtils.isEmpty(staffPhone)) {
            staffPhone = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(STAFF_PHONE, "");
        }
        return staffPhone;
    }

    /**
     * Writes the service state, then the cache. clearUserInfo resets both on logout.
     */
    public static void setServiceState(Context mContext, String token) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(SERVICE_STATE, token).commit();
        serviceState = token;
    }

    /**
     * Lazy read of SERVICE_STATE; an empty stored state is reread on every call.
     */
    public static String getServiceState(Context mContext) {
        if (TextUtils.isEmpty(serviceState)) {
            serviceState = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(SERVICE_STATE, "");
        }
        return serviceState;
    }

    /**
     * Key read and written by getShopOpenState and setShopOpenState near the end of the class,
     * where it defaults to "0".
     */
    private static final String SHOP_OPEN_STATE = "shop_open_state";
    private static String shopOpenState = "";

    /**
     * Logout reset. It clears the login-bound keys in the "user" file and their caches. Face,
     * name, nick name, photo, VIP, num, androidRN, the per-mobile files and the per-user files are
     * left as they are.
     */
    public static void clearUserInfo(Context mContext) {
        // This must stay first. setIsBusinessSelected writes into the file named by userId, and
        // userId is emptied only at the end, so false lands in the outgoing user's file.
        UserUtils.setIsBusinessSelected(mContext, false);
        // Each key is cleared with its own editor and a synchronous commit, so this method
        // performs one disk write per line.
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_ID, "").commit();
        // The validation flag is reset to 0 rather than removed, which isValidate reads the same
        // way as a missing key.
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(USER_VALIDATE, 0).commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_MOBILE, "").commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(PAY, "").commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(FUNDS_OPEN, "").commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(GOODS_OPEN, "").commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(STAFF_PHONE, "").commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(SERVICE_STATE, "").commit();
        // LAST_TIME is declared much further down; as a compile-time constant it can be used here.
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(LAST_TIME, "").commit();
        // 首次埋点信息删除
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_SP_FIRSTTRACE, "").commit();
        // Only the open and rest switches are reset here. The local and free switches live in
        // per-mobile files, which this method does not touch.
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(TRACEOPEN, 0).commit();
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(TRACEREST, 0).commit();
        // The caches are reset after storage. An empty cache makes each lazy getter reread, and it
        // now finds the empty stored values.
        userId = "";
        hasValidate = 0;
        mobile = "";
        pay = "";
        funds = "";
        goods = "";
        staffPhone = "";
        serviceState = "";
        lastTime = "";
        // 首次埋点信息cache
        firstTrace = "";
        // The static mirrors are set to 0 to match the 0 just committed for TRACEOPEN and
        // TRACEREST.
        traceOpen = 0;
        traceRest = 0;
    }

    /**
     * Key for the sound switch. Like the shake switch below, it is a boolean in the "user" file
     * that clearUserInfo does not reset.
     */
    private static final String USER_SOUND = "sound";

    /**
     * Commits the sound switch at once, so getSoundState sees the new value immediately.
     */
    public static void setSoundState(Context mContext, boolean state) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(USER_SOUND, state).commit();
    }

    /**
     * Defaults to true, so sound counts as on until a false is saved.
     */
    public static boolean getSoundState(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(USER_SOUND, true);
    }

    private static final String USER_SHAKE = "shake";

    /**
     * Commits the shake switch to the "user" file.
     */
    public static void setShakeState(Context mContext, boolean state) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(USER_SHAKE, state).commit();
    }

    /**
     * Defaults to true, so shake counts as on until a false is saved.
     */
    public static boolean getShakeState(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(USER_SHAKE, true);
    }

    private static final String GRAB_ORDER_VOICE_STATE = "grab_order_voice_state";

    /**
     * Stores any int given. The getter treats a missing entry as 1.
     */
    public static void setGrabOrderVoiceState(Context mContext, int state) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(GRAB_ORDER_VOICE_STATE, state).commit();
    }

    /**
     * Returns 1 when no state has been saved.
     */
    public static int getGrabOrderVoiceState(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getInt(GRAB_ORDER_VOICE_STATE, 1);
    }

    private static final String USER_GRAB_PUSH = "grab_push";

    /**
     * Defaults to true when nothing is stored under "grab_push".
     */
    public static boolean getUserGrabPush(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(USER_GRAB_PUSH, true);
    }

    /**
     * The assignment inside putInt updates the static vip before the value is committed, so the
     * field matches what was written.
     */
    public static void setIsVip(Context mContext, int isVip) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(VIP, UserUtils.vip = isVip).commit();
    }

    /**
     * Reads storage on every call and refreshes vip. A missing key gives 0.
     */
    public static int getIsVip(Context mContext) {
        return UserUtils.vip = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(VIP, 0);
    }

    private static final String USER_CATE = "user_cate";

    /**
     * Stores the category string in the "user" file with no caching.
     */
    public static void setCate(Context mContext, String cate) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_CATE, cate).commit();
    }

    /**
     * Reads storage each call and returns "" when nothing was saved.
     */
    public static String getCate(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_CATE, "");
    }


    private static final String USER_AREA = "user_area";

    /**
     * Stores the area string in the "user" file with no caching.
     */
    public static void setArea(Context mContext, String area) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_AREA, area).commit();
    }

    /**
     * Returns "" when no area was saved.
     */
    public static String getArea(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_AREA, "");
    }

    /**
     * Static mirror of the ANDROIDRN int, assigned by both accessors below.
     */
    public static int androidRN;


    /**
     * Updates androidRN and writes the same value in one expression.
     */
    public static void setIsAndroidRN(Context mContext, int isAndroidRN) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putInt(ANDROIDRN, UserUtils.androidRN = isAndroidRN).commit();
    }

    /**
     * Reads storage on every call and refreshes androidRN. A missing key gives 0.
     */
    public static int getIsAndroidRN(Context mContext) {
        return UserUtils.androidRN = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(ANDROIDRN, 0);
    }

    /**
     * Key used much further down by the per-user customer flag accessors, which default to "0".
     */
    private static final String USER_CUSTOMER_FLAG = "user_customer_flag";

    /**
     * The key is CUSTOM_ID plus getUserId. For example, id "42" gives "custom_id42", so different
     * accounts keep separate values in the shared "user" file.
     */
    public static String getCustomId(Context mContext) {
        return getSharedPreferences(mContext).getString(CUSTOM_ID + getUserId(mContext), "");
    }

    /**
     * The key is built at call time from the current user id, so this must run after the user id
     * is known or the value is filed under a different key.
     */
    public static void setCustomId(Context mContext, String customId) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(CUSTOM_ID + getUserId(mContext), customId).commit();
    }

    /**
     * Same per-user key scheme as getCustomId, using the CUSTOM_NAME prefix.
     */
    public static String getCustomName(Context mContext) {
        return getSharedPreferences(mContext).getString(CUSTOM_NAME + getUserId(mContext), "");
    }

    /**
     * Writes under CUSTOM_NAME plus the current user id, which getCustomName rebuilds the same
     * way.
     */
    public static void setCustomName(Context mContext, String customName) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(CUSTOM_NAME + getUserId(mContext), customName).commit();
    }

    /**
     * Returns the "user" file. Only getCustomId and getCustomName use this helper; the other
     * methods open the file inline.
     */
    private static SharedPreferences getSharedPreferences(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE);
    }

    private static final String USER_MOBILE_VALIDATE = "mobile_validate";

    /**
     * Boolean in the "user" file that clearUserInfo does not reset.
     */
    public static void setIsMobileValidate(Context mContext, boolean isValidate) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(USER_MOBILE_VALIDATE, isValidate).commit();
    }

    /**
     * Defaults to false when never saved.
     */
    public static boolean getIsMobileValidate(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(USER_MOBILE_VALIDATE, false);
    }

    public static void setUmcPhone(Context mContext, String umcphone) {
        mContext.getSharedPreferences(USER_ID, Context.MODE_PRIVATE).edit().putString(UMCPHONE, umcphone).commit();
    }

    private final static String UMCPHONE = "umcphone";

    /**
     * Reads the same file and key that setUmcPhone writes, returning "" when absent.
     */
    public static String getUmcPhone(Context mContext) {
        return mContext.getSharedPreferences(USER_ID, Context.MODE_PRIVATE).getString(UMCPHONE, "");
    }

    /**
     * The has-see flags below are booleans in the "user" file. They default to false and survive
     * clearUserInfo.
     */
    public static void setHasSeeGoods(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HAS_SEE_GOODS, flag).commit();
    }

    /**
     * Returns false until setHasSeeGoods(true) is called.
     */
    public static boolean getHasSeeGoods(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HAS_SEE_GOODS, false);
    }

    public static void setHasSeeLocation(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HAS_SEE_LOCATION, flag).commit();
    }

    /**
     * Returns false until a true has been saved.
     */
    public static boolean getHasSeeLocation(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HAS_SEE_LOCATION, false);
    }

    public static void setHasSeeAccount(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HAS_SEE_ACCOUNT, flag).commit();
    }

    /**
     * Returns false until a true has been saved.
     */
    public static boolean getHasSeeAccount(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HAS_SEE_ACCOUNT, false);
    }

    public static void setHasSeeAuthentication(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HAS_SEE_AUTHENTICATION, flag).commit();
    }

    /**
     * Returns false until a true has been saved.
     */
    public static boolean getHasSeeAuthentication(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HAS_SEE_AUTHENTICATION, false);
    }


    public static void setAgreeDynamicRulse(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_ID, Context.MODE_PRIVATE).edit().putBoolean(AGREE_DYNAMIC_RULSE, flag).commit();
    }

    public static boolean getAgreeDynamicRulse(Context mContext) {
        return mContext.getSharedPreferences(USER_ID, Context.MODE_PRIVATE).getBoolean(AGREE_DYNAMIC_RULSE, false);
    }

    public static void setHasSeeDynamicVideoHint(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HAS_SEE_DYNAMIC_VIDEO_HINT, flag).commit();
    }

    /**
     * Returns false until a true has been saved.
     */
    public static boolean getHasSeeDynamicVideoHint(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HAS_SEE_DYNAMIC_VIDEO_HINT, false);
    }

    public static void setHasSeeDynamicVideoRedDot(Context mContext, boolean flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HAS_SEE_DYNAMIC_VIDEO_RED_DOT, flag).commit();
    }

    /**
     * Returns false until a true has been saved.
     */
    public static boolean getHasSeeDynamicVideoRedDot(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HAS_SEE_DYNAMIC_VIDEO_RED_DOT, false);
    }

    /**
     * Stores the order action flag as a string, not a boolean.
     */
    public static void setHasAction(Context mContext, String flag) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(ORDER_HAS_ACTION, flag).commit();
    }

    /**
     * Returns "1" when nothing has been saved, so callers see "1" before the first write.
     */
    public static String getHasAction(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(ORDER_HAS_ACTION, "1");
    }

    private static final String DETAIL_ORDERID = "detail_orderId";

    /**
     * Returns "" when no order id has been saved.
     */
    public static String getOrderId(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(DETAIL_ORDERID, "");
    }

    public static void setOrderId(Context mContext, String orderId) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(DETAIL_ORDERID, orderId).commit();
    }

    /**
     * Assigns the static num and stores the same value.
     */
    public static void setNum(Context mContext, int notifyNum) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(NUM, num = notifyNum).commit();
    }

    /**
     * Reads storage every call and refreshes num. A missing key gives 0.
     */
    public static int getNum(Context mContext) {
        return num = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(NUM, 0);
    }

    /**
     * Cache that getLastTime refreshes on every read and clearUserInfo empties.
     */
    private static String lastTime = "";
    private static final String LAST_TIME = "last_time";

    /**
     * There is no lazy check: each call reads storage and overwrites the cache.
     */
    public static String getLastTime(Context mContext) {
        return lastTime = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(LAST_TIME, "");
    }

    /**
     * The parameter shadows the static lastTime field. Only the stored value changes here, and the
     * field catches up on the next getLastTime.
     */
    public static void setLastTime(Context mContext, String lastTime) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(LAST_TIME, lastTime).commit();
    }

    private static final String AD_PICS = "ad_pics";

    /**
     * Stores the string exactly as passed; this class does not parse it.
     */
    public static void setAdPics(Context mContext, String pics) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(AD_PICS, pics).commit();
    }

    public static String getAdPics(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(AD_PICS, "");
    }

    private static final String GOOD_PUBLISH_HELP = "good_publish_help";

    /**
     * Writing false makes getIsFirstGoodPublish report false from then on.
     */
    public static void setIsFirstGoodPublish(Context mContext, boolean isFirst) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(GOOD_PUBLISH_HELP, isFirst).commit();
    }

    /**
     * Defaults to true, so a fresh install counts as a first publish.
     */
    public static boolean getIsFirstGoodPublish(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(GOOD_PUBLISH_HELP, true);
    }


    /**
     * Updates traceOpen and the TRACEOPEN entry together. clearUserInfo later resets both to 0.
     */
    public static void setTraceOpenState(Context mContext, int isOpen) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(TRACEOPEN, traceOpen = isOpen).commit();
    }

    /**
     * Reads storage each call and refreshes traceOpen. A missing key gives 0.
     */
    public static int getTraceOpenState(Context mContext) {
        return traceOpen = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(TRACEOPEN, 0);
    }

    /**
     * Updates traceRest and the TRACEREST entry together.
     */
    public static void setTraceRestState(Context mContext, int isOpen) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(TRACEREST, traceRest = isOpen).commit();
    }

    /**
     * Reads storage each call and refreshes traceRest. A missing key gives 0.
     */
    public static int getTraceRestState(Context mContext) {
        return traceRest = mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(TRACEREST, 0);
    }

    /**
     * Stored in the file named by the mobile argument. The static traceLocal is shared by all
     * numbers, so it holds the value for whichever number was last read or written.
     */
    public static void setTraceLocal(Context mContext, String mobile, int isOpen) {
        mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putInt(TRACELOCAL, traceLocal = isOpen).commit();
    }

    /**
     * Returns 0 for a number that has never been written.
     */
    public static int getTraceLocal(Context mContext, String mobile) {
        return traceLocal = mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).getInt(TRACELOCAL, 0);
    }

    /**
     * Per-mobile like setTraceLocal. traceFree likewise reflects only the last number used.
     */
    public static void setTraceFree(Context mContext, String mobile, int isOpen) {
        mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putInt(TRACEFREE, traceFree = isOpen).commit();
    }

    /**
     * Returns 0 for a number that has never been written.
     */
    public static int getTraceFree(Context mContext, String mobile) {
        return traceFree = mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).getInt(TRACEFREE, 0);
    }

    /**
     * Uses the userId field directly, not getUserId. setUserId or getUserId must have run in this
     * process first, or this opens a file other than the current user's.
     */
    public static void setWelfareName(Context mContext, String name) {
        mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit().putString(WELFARE_NAME, name).commit();
    }

    /**
     * Reads from the per-user file; returns "" when absent.
     */
    public static String getWelfareName(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).getString(WELFARE_NAME, "");
    }

    /**
     * Same per-user file and precondition as setWelfareName.
     */
    public static void setWelfarePhone(Context mContext, String phone) {
        mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit().putString(WELFARE_PHONE, phone).commit();
    }

    public static String getWelfarePhone(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(WELFARE_PHONE, "");
    }

    /**
     * Stores the address text in the per-user file.
     */
    public static void setWelfareAddress(Context mContext, String area) {
        mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                .putString(WELFARE_ADDRESS, area).commit();
    }

    public static String getWelfareAddress(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(WELFARE_ADDRESS, "");
    }

    /**
     * Stores the area text in the per-user file under WELFARE_QUYU.
     */
    public static void setWelfareQuyu(Context mContext, String area) {
        mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                .putString(WELFARE_QUYU, area).commit();
    }

    public static String getWelfareQuyu(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(WELFARE_QUYU, "");
    }

    /**
     * Reuses the NUM key, but inside the per-phone file, so this count is independent of the num
     * kept in the "user" file.
     */
    public static void setScreenBannerNum(Context context, String phone, int num) {
        context.getSharedPreferences(phone, Context.MODE_PRIVATE).edit().putInt(NUM, num).commit();
    }

    /**
     * Returns 0 for a phone whose file has no count.
     */
    public static int getScreenBannerNum(Context context, String phone) {
        return context.getSharedPreferences(phone, Context.MODE_PRIVATE).getInt(NUM, 0);
    }

    /**
     * The time is kept as a string exactly as passed.
     */
    public static void setScreenCurrentTime(Context context, String phone, String currentTime) {
        context.getSharedPreferences(phone, Context.MODE_PRIVATE).edit().putString(SCREEN_CURRENTTIME, currentTime).commit();
    }

    /**
     * Returns "" when no time has been saved for this phone.
     */
    public static String getScreenCurrentTime(Context context, String phone) {
        return context.getSharedPreferences(phone, Context.MODE_PRIVATE).getString(SCREEN_CURRENTTIME, "");
    }

    private static final String CLOSE_MARQUEEVIEW_LCOAL_TIME = "close_marqueeview_local_time";

    /**
     * Stores the long in the per-user file. It needs the userId field to be loaded first.
     */
    public static void setCloseMarqueeViewLocalTime(Context context, long currentTime) {
        context.getSharedPreferences(userId, Context.MODE_PRIVATE).edit().putLong(CLOSE_MARQUEEVIEW_LCOAL_TIME, currentTime).commit();
    }

    /**
     * Returns 0 when nothing was saved, which callers can treat as never closed.
     */
    public static long getCloseMarqueeViewLocalTime(Context context) {
        return context.getSharedPreferences(userId, Context.MODE_PRIVATE).getLong(CLOSE_MARQUEEVIEW_LCOAL_TIME, 0);
    }

    private static final String CLOSE_MARQUEEVIEW_FREE_TIME = "close_marqueeview_free_time";

    /**
     * Separate key from the local time above, in the same per-user file.
     */
    public static void setCloseMarqueeViewFreeTime(Context context, long currentTime) {
        context.getSharedPreferences(userId, Context.MODE_PRIVATE).edit().putLong(CLOSE_MARQUEEVIEW_FREE_TIME, currentTime).commit();
    }

    /**
     * Returns 0 when nothing was saved.
     */
    public static long getCloseMarqueeViewFreeTime(Context context) {
        return context.getSharedPreferences(userId, Context.MODE_PRIVATE).getLong(CLOSE_MARQUEEVIEW_FREE_TIME, 0);
    }

    /**
     * Lazy cache for the photo url, not reset by clearUserInfo.
     */
    private static String userPhote = "";
    private static final String USER_PHOTO = "user_photo_url";

    /**
     * Sets the cache before committing, so a reader on the same thread sees the new url even
     * before the write finishes.
     */
    public static void setUserPhoto(Context context, String photo) {
        userPhote = photo;
        context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(USER_PHOTO, photo).commit();
    }

    /**
     * Lazy read: storage is used only while the cache is empty.
     */
    public static String getUserPhoto(Context context) {
        if (TextUtils.isEmpty(userPhote)) {
            userPhote = context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(USER_PHOTO, "");
        }
        return userPhote;
    }

    private static final String HY_VIP_USER_TYPE = "hy_vip_user_type";

    /**
     * 设置vip用户类型
     *
     * @param context
     */
    public static void setVipUserType(Context context, int vipUserType) {
        // Stores any int given; the getter falls back to 0.
        context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putInt(HY_VIP_USER_TYPE, vipUserType).commit();
    }

    public static int getVipUserType(Context context) {
        // Returns 0 when no type has been saved.
        return context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getInt(HY_VIP_USER_TYPE, 0);
    }

    //加入足迹
    private static final String HY_JOIN_FOOTPRINT = "hy_join_footprint";

    /**
     * Boolean in the "user" file that survives logout.
     */
    public static void setJoinFootprint(Context context, boolean hasJoin) {
        context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(HY_JOIN_FOOTPRINT, hasJoin).commit();
    }

    public static boolean getJoinFootprint(Context context) {
        return context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(HY_JOIN_FOOTPRINT, false);
    }

    //是否展示VIP客服入口
    private static final String HY_SHOW_VIP_CHAT = "hy_show_vip_chat";

    /**
     * Stored per mobile number, so switching accounts switches the flag.
     */
    public static void setShowVipChat(Context context, String mobile, int showVipChat) {
        context.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putInt(HY_SHOW_VIP_CHAT, showVipChat).commit();
    }

    /**
     * Returns 0 when nothing was saved for this number.
     */
    public static int getShowVipChat(Context mContext, String mobile) {
        return mContext.getSharedPreferences(mobile, Context.MODE_PRIVATE).getInt(HY_SHOW_VIP_CHAT, 0);
    }

    //跳转在线客服 参数url
    private static final String HY_ONLINE_JUMP_URL = "hy_online_jump_url";

    /**
     * Per-mobile override for the jump url. getOnlineJumpUrl falls back to a built-in url when
     * none is saved.
     */
    public static void setOnlineJumpUrl(Context context, String mobile, String jumpUrl) {
        context.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putString(HY_ONLINE_JUMP_URL, jumpUrl).commit();
    }

    public static String getOnlineJumpUrl(Context context, String mobile) {
        // The default applies only while nothing is saved for this mobile. A saved empty string is
        // returned as it is, because getString returns any stored value.
        String defaultUrl = "https://im.service.example/?key=10001#/entry/uid=10001&usersource=101&hasTopbar=false&access_id=100012&jf_client_type=app";
        return context.getSharedPreferences(mobile, Context.MODE_PRIVATE).getString(HY_ONLINE_JUMP_URL, defaultUrl);
    }

    //跳转在线客服 右上角参数url
    private static final String HY_ONLINE_RIGHT_TOP_JUMP_URL = "hy_online_right_top_jump_url";

    public static void setOnlineRightTopJumpUrl(Context context, String mobile, String jumpUrl) {
        // Per-mobile override of the top-right url.
        context.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putString(HY_ONLINE_RIGHT_TOP_JUMP_URL, jumpUrl).commit();
    }

    public static String getOnlineRightTopJumpUrl(Context context, String mobile) {
        // Same fallback rule: the built-in url is used only while the key is absent.
        String defaultUrl = "https://app.service.example/app/online/list";
        return context.getSharedPreferences(mobile, Context.MODE_PRIVATE).getString(HY_ONLINE_RIGHT_TOP_JUMP_URL, defaultUrl);
    }

    //跳转在线客服 描述文案 默认有问题，找小五
    private static final String HY_ONLINE_JUMP_DESC = "hy_online_jump_desc";

    /**
     * Stores a description text under HY_ONLINE_JUMP_DESC, although the parameter is named
     * jumpUrl.
     */
    public static void setOnlineJumpDesc(Context context, String mobile, String jumpUrl) {
        context.getSharedPreferences(mobile, Context.MODE_PRIVATE).edit().putString(HY_ONLINE_JUMP_DESC, jumpUrl).commit();
    }

    public static String getOnlineJumpDesc(Context context, String mobile) {
        // Built-in text returned while nothing is saved for this mobile.
        String defaultUrl = "有问题，找小五";
        return context.getSharedPreferences(mobile, Context.MODE_PRIVATE).getString(HY_ONLINE_JUMP_DESC, defaultUrl);
    }

    private final static String IS_SHOW_WECHAT_GUIDE = "is_show_wechat_guide";

    //是否弹出微信引导
    public static boolean getIsShowWechatGuide(Context mContext) {
        // Reads from the per-user file and defaults to false.
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).getBoolean(IS_SHOW_WECHAT_GUIDE, false);
    }

    /**
     * 设置是否弹出微信引导，value为0时弹出
     *
     * @param value
     */
    public static void setIsShowWechatGuide(Context mContext, int value) {
        // An int becomes a boolean here: 0 stores true and any other value stores false. Any
        // exception is swallowed, so a failed write leaves the old value in place without notice.
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(IS_SHOW_WECHAT_GUIDE, value == 0).commit();
        } catch (Exception e) {

        }
    }

    private final static String IS_BANGBANG_REGISTERED = "is_bangbang_registered_str";

    /**
     * The flag is a string, default "false", so callers must compare text rather than read a
     * boolean.
     */
    public static String getBangRegisted(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(IS_BANGBANG_REGISTERED, "false");
    }

    /**
     * Stores the string as given. Exceptions are swallowed, as in the other try-wrapped per-user
     * setters.
     */
    public static void setBangRegisted(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(IS_BANGBANG_REGISTERED, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_GUIDE_CONFIG = "hy_guide_config";

    /**
     * Returns the saved config string, or "" when none.
     */
    public static String getGuideConfig(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_GUIDE_CONFIG, "");
    }

    /**
     * Stores the config string in the per-user file. Exceptions are swallowed.
     */
    public static void setGuideConfig(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_GUIDE_CONFIG, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String IS_SHOW_ORDER = "is_show_order";

    /**
     * Writes to the "user" file. Any exception is swallowed.
     */
    public static void setIsShowOrder(Context mContext, boolean isShow) {
        try {
            mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                    .putBoolean(IS_SHOW_ORDER, isShow).commit();
        } catch (Exception e) {

        }
    }

    /**
     * Both a missing key and an exception yield true, so the order view counts as shown by
     * default.
     */
    public static boolean getIsShowOrder(Context mContext) {
        try {
            return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                    .getBoolean(IS_SHOW_ORDER, true);
        } catch (Exception e) {
            return true;
        }
    }

    private static final String PAGE_SHOW_TASK_TIME = "page_show_task_time";

    /**
     * Writes the int to the "user" file. Any exception is swallowed.
     */
    public static void setPageShowTaskTime(Context context, int time) {
        try {
            context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                    .putInt(PAGE_SHOW_TASK_TIME, time).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Both a missing key and an exception yield 10.
     */
    public static int getPageShowTaskTime(Context context) {
        try {
            return context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                    .getInt(PAGE_SHOW_TASK_TIME, 10);
        } catch (Exception e) {
            return 10;
        }
    }

    private final static String IS_SHOW_RECEIVE = "is_show_receive";

    private static final String IS_FLUTTER = "is_flutter";
    /**
     * Static mirror of the per-user IS_FLUTTER flag.
     */
    public static boolean isFlutter;

    /**
     * The field is assigned while the putBoolean argument is built. That happens after the file
     * and editor are obtained, so if obtaining them throws, isFlutter keeps its old value.
     */
    public static void setUseFlutter(Context context, boolean isFlutter) {
        try {
            context.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(IS_FLUTTER, UserUtils.isFlutter = isFlutter).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Reads storage every call and refreshes isFlutter. A missing key gives false.
     */
    public static boolean getUseFlutter(Context context) {
        return UserUtils.isFlutter = context.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(IS_FLUTTER, false);
    }

    private final static String HY_GUIDE_SHOW_BANGBANG = "hy_guide_show_bangbang";

    /**
     * Returns false until a true has been saved for this user.
     */
    public static boolean getShowBangBang(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(HY_GUIDE_SHOW_BANGBANG, false);
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setShowBangBang(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(HY_GUIDE_SHOW_BANGBANG, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_CARD_GAME_FIRST_COME_IN = "hy_card_game_first_come_in";

    /**
     * Defaults to true, so a user with no saved flag counts as entering for the first time.
     */
    public static boolean getCardGameFirstComeIn(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(HY_CARD_GAME_FIRST_COME_IN, true);
    }

    /**
     * Writes false, for example, to mark that the first entry has happened for this user.
     */
    public static void setCardGameFirstComeIn(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(HY_CARD_GAME_FIRST_COME_IN, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_GUIDE_SHOW_CARD_GAME = "hy_guide_show_card_game";

    /**
     * Generic accessor for any key in the per-user file, with default "0". A key passed here
     * shares the file with the named constants, so it must not clash with them.
     */
    public static String getStringValue(Context mContext, String key) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(key, "0");
    }

    /**
     * Generic counterpart of getStringValue. The write is skipped silently on any exception.
     */
    public static void setStringValue(Context mContext, String key, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(key, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_USER_cityName = "hy_user_cityName";

    /**
     * Returns "" when no city name is saved for this user.
     */
    public static String getCityName(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_cityName, "");
    }

    /**
     * Writes the city name to the per-user file. Exceptions are swallowed.
     */
    public static void setCityName(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_cityName, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_USER_REAL_CITY_NAME = "hy_user_real_city_name";

    /**
     * Separate key from getCityName, so the two names can differ.
     */
    public static String getRealCityName(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_REAL_CITY_NAME, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setRealCityName(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_REAL_CITY_NAME, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_USER_REAL_CITY_CODE = "hy_user_real_city_code";

    /**
     * Returns "" when absent.
     */
    public static String getRealCityCode(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_REAL_CITY_CODE, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setRealCityCode(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_REAL_CITY_CODE, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_USER_cityData = "hy_user_cityData";

    /**
     * Stores the string exactly as passed; this class does no parsing.
     */
    public static void setCityData(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_cityData, value).commit();
        } catch (Exception e) {

        }
    }

    /**
     * Returns "" when nothing was saved.
     */
    public static String getCityData(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_cityData, "");
    }

    //用户城市code
    private final static String HY_USER_cityCode = "hy_user_cityCode";

    /**
     * Returns "" when absent.
     */
    public static String getCityCode(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_cityCode, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setCityCode(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_cityCode, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_SERVICE_CITYCODE = "hy_service_citycode";

    //获取用户服务城市
    public static String getServiceCityCode(Context mContext) {
        // Kept apart from the city code above, in the same per-user file.
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_SERVICE_CITYCODE, "");
    }

    //设置用户服务城市
    public static void setServiceCityCode(Context mContext, String value) {
        // Writes to the per-user file. Exceptions are swallowed.
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_SERVICE_CITYCODE, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_USER_professionName = "hy_user_professionName";

    /**
     * Returns "" when absent.
     */
    public static String getProfessionName(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_professionName, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setProfessionName(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_professionName, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_USER_professionId = "hy_user_professionId";

    /**
     * Returns "" when absent.
     */
    public static String getProfessionId(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_professionId, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setProfessionId(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_professionId, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_CONVERSION_REMIND = "hy_conversion_remind";

    /**
     * A missing key gives true, so the reminder shows until false is saved.
     */
    public static boolean isShowConversionRemind(Context mContext) {
        //默认是展示
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(HY_CONVERSION_REMIND, true);
    }

    /**
     * Saving false hides the reminder for this user only.
     */
    public static void setShowConversionRemind(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(HY_CONVERSION_REMIND, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_VISITOR_REMIND = "hy_visitor_remind";

    /**
     * Same default-true rule as isShowConversionRemind, under its own key.
     */
    public static boolean isShowVisitorRemind(Context mContext) {
        //默认是展示
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(HY_VISITOR_REMIND, true);
    }

    /**
     * Saving false hides the visitor reminder for this user only.
     */
    public static void setShowVisitorRemind(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(HY_VISITOR_REMIND, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String WAIT_VISIT_URL = "wait_Visit_Url";

    /**
     * Returns "" when no url is saved.
     */
    public static String getWaitVisitUrl(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(WAIT_VISIT_URL, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setWaitVisitUrl(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(WAIT_VISIT_URL, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_WEI_LIAO_DAI_YUN_YING_FLAG = "hy_wei_liao_dai_yun_ying_flag";

    /**
     * A string flag whose default is the text "false"; compare it as text.
     */
    public static String getWeiLiaoDaiYunYingFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_WEI_LIAO_DAI_YUN_YING_FLAG, "false");
    }

    /**
     * Stores the string as given, not a boolean.
     */
    public static void setWeiLiaoDaiYunYingFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_WEI_LIAO_DAI_YUN_YING_FLAG, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HY_WEI_LIAO_DAI_YUN_YING_INFO = "hy_wei_liao_dai_yun_ying_info";

    /**
     * Returns "" when absent.
     */
    public static String getWeiLiaoDaiYunYingInfo(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_WEI_LIAO_DAI_YUN_YING_INFO, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setWeiLiaoDaiYunYingInfo(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_WEI_LIAO_DAI_YUN_YING_INFO, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String CREATE_BO_URL = "create_Bo_Url";

    /**
     * Returns "" when absent.
     */
    public static String getCreateBoUrl(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(CREATE_BO_URL, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setCreateBoUrl(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(CREATE_BO_URL, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String CREATE_BO_FUNC = "create_Bo_Func";

    /**
     * A missing key gives true.
     */
    public static boolean getCreateBoFunc(Context mContext) {
        //默认是展示
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(CREATE_BO_FUNC, true);
    }

    /**
     * Saving false turns the flag off for this user.
     */
    public static void setCreateBoFunc(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(CREATE_BO_FUNC, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_GUIDE_IS_NEW_USER = "user_guide_is_new_user";

    /**
     * Returns "-1" when never written, a value distinct from anything this class writes itself.
     */
    public static String getNewUserGuideFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_IS_NEW_USER, "-1");
    }

    /**
     * Stores the string as given. Exceptions are swallowed.
     */
    public static void setNewUserGuideFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GUIDE_IS_NEW_USER, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_GUIDE_IS_DIRECT_CITY = "user_guide_is_direct_city";

    /**
     * Returns "0" when never written.
     */
    public static String getUserGuideCityFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_IS_DIRECT_CITY, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserGuideCityFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GUIDE_IS_DIRECT_CITY, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_IS_GREY = "user_is_grey";

    /**
     * Returns "0" when never written.
     */
    public static String getGreyFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_IS_GREY, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setGreyFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_IS_GREY, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String NEW_USER_SELECTION_COMPLETE_DIALOG_FLAG = "new_user_selection_complete_dialog_flag";

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setNewUserSelectionCompleteDialogFlag(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(NEW_USER_SELECTION_COMPLETE_DIALOG_FLAG, value).commit();
        } catch (Exception e) {
        }
    }

    /**
     * Returns false until a true is saved.
     */
    public static boolean getNewUserSelectionCompleteDialogFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(NEW_USER_SELECTION_COMPLETE_DIALOG_FLAG, false);
    }

    private final static String USER_GUIDE_IS_CLOSE_SKIP_BUTTON = "user_guide_is_close_skip_button";

    /**
     * Returns "1" when never written, unlike most string flags here, which default to "0" or "".
     */
    public static String getUserGuideCloseFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_IS_CLOSE_SKIP_BUTTON, "1");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserGuideCloseFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GUIDE_IS_CLOSE_SKIP_BUTTON, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HAS_EQUITY = "has_equity";

    /**
     * Returns false until a true is saved.
     */
    public static boolean getHasEquityFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(HAS_EQUITY, false);
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setHasEquityFlag(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(HAS_EQUITY, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String HAS_TABS = "has_tabs";

    /**
     * Returns false until a true is saved.
     */
    public static boolean getTabsFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(HAS_TABS, false);
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setTabsFlag(Context mContext, boolean value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(HAS_TABS, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_GUIDE_VERSION_FLAG = "user_guide_version_flag";

    /**
     * Returns "0" when never written.
     */
    public static String getUserGuideVersionFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_VERSION_FLAG, "0");
    }

    /**
     * Stores the string as given. Exceptions are swallowed.
     */
    public static void setUserGuideVersionFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GUIDE_VERSION_FLAG, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_GUIDE_BO_ID = "user_guide_bo_id";

    /**
     * Returns "" when absent.
     */
    public static String getUserGuideBoId(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_BO_ID, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserGuideBoId(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GUIDE_BO_ID, value).commit();
        } catch (Exception e) {

        }
    }

    //新人引导页url
    private final static String USER_GUIDE_URL = "user_guide_url";

    /**
     * Returns "" when absent.
     */
    public static String getUserGuideUrl(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_URL, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserGuideUrl(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GUIDE_URL, value).commit();
        } catch (Exception e) {

        }
    }

    //配置时间更新记录
    private final static String WCONFIG_UPDATE_DATE = "wconfig_update_date";

    /**
     * The date is a plain string; this class does no parsing or comparing.
     */
    public static String getWConfigUpdateDateTime(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(WCONFIG_UPDATE_DATE, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setWConfigUpdateDateTime(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(WCONFIG_UPDATE_DATE, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_LOGIN_ROLE = "user_login_role";

    /**
     * Returns "" when no role is saved.
     */
    public static String getUserLoginRole(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_LOGIN_ROLE, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserLoginRole(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_LOGIN_ROLE, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String is_business_selected = "is_business_selected";

    /**
     * Called by clearUserInfo while userId still names the outgoing user, so that user's file gets
     * false.
     */
    public static void setIsBusinessSelected(Context mContext, boolean isBusinessSelected) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putBoolean(is_business_selected, isBusinessSelected).commit();
        } catch (Exception e) {

        }
    }

    /**
     * Returns false until a true is saved for this user.
     */
    public static boolean isBusinessSelected(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getBoolean(is_business_selected, false);
    }

    private final static String HY_USER_PROFESSION_THIRD_CATE_ID = "hy_user_profession_third_cate_id";

    /**
     * Returns "" when absent.
     */
    public static String getProfessionThirdCateId(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(HY_USER_PROFESSION_THIRD_CATE_ID, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setProfessionThirdCateId(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(HY_USER_PROFESSION_THIRD_CATE_ID, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_GROW_UP_POST_CLICK = "user_grow_up_post_click";

    /**
     * Returns "" when absent.
     */
    public static String getUserGrowUpPostClick(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GROW_UP_POST_CLICK, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserGrowUpPostClick(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GROW_UP_POST_CLICK, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_GROW_UP_OPEN_CLICK = "user_grow_up_open_click";

    /**
     * Returns "" when absent.
     */
    public static String getUserGrowUpOpenClick(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_GROW_UP_OPEN_CLICK, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserGrowUpOpenClick(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_GROW_UP_OPEN_CLICK, value).commit();
        } catch (Exception e) {

        }
    }

    /**
     * Uses USER_CUSTOMER_FLAG, declared near the custom id accessors. Returns "0" when absent.
     */
    public static String getUserCustomerFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_CUSTOMER_FLAG, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setUserCustomerFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_CUSTOMER_FLAG, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String MANUAL_DR_NAME = "manual_dr_name";
    private final static String REAL_MANUAL_DR_NAME = "real_manual_dr_name";

    /**
     * Returns "" when absent.
     */
    public static String getManualDirName(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(MANUAL_DR_NAME, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setManualDirName(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(MANUAL_DR_NAME, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String GLOBAL_DR_NAME = "global_dr_name";

    /**
     * Reads GLOBAL_DR_NAME, a different key from the manual name above.
     */
    public static String getRealDirName(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(GLOBAL_DR_NAME, "");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setRealDirName(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(GLOBAL_DR_NAME, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String  RN_TEST_LOG_TOGGLE = "rn_test_log_toggle";
    /**
     * RN测试日志开关
     */
    public static boolean getRNTestLogToggle(Context mContext) {
        // Lives in the "user" file, so it applies to the device rather than to one account.
        // Defaults to false.
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(RN_TEST_LOG_TOGGLE, false);
    }

    /**
     * Commits at once with no exception handling, unlike the per-user setters.
     */
    public static void setRNTestLogToggle(Context mContext, boolean logToggle) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(RN_TEST_LOG_TOGGLE, logToggle).commit();
    }

    private final static String MANUAL_CLOSE_LOCATION_REMIND = "manual_close_location_remind";
    private final static String MANUAL_CLOSE_BUSINESS_BANNER_TIMESTAMP = "manual_close_business_banner_timestamp";
    //手动关闭定位提醒
    public static boolean getManualCloseLocationRemind(Context mContext) {
        // Defaults to false in the "user" file.
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(MANUAL_CLOSE_LOCATION_REMIND, false);
    }

    /**
     * The parameter is named logToggle but holds the location remind flag.
     */
    public static void setManualCloseLocationRemind(Context mContext, boolean logToggle) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(MANUAL_CLOSE_LOCATION_REMIND, logToggle).commit();
    }

    private final static String USER_TAB_CONFIG = "user_tab_config";

    /**
     * Returns "" when no tab config is saved.
     */
    public static String getUserTabConfig(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getString(USER_TAB_CONFIG, "");
    }

    /**
     * Stores the config string as given in the "user" file.
     */
    public static void setUserTabConfig(Context mContext, String config) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_TAB_CONFIG, config).commit();
    }

    private final static String USER_PORTRAIT = "user_portrait";

    public static String getUserPortrait(Context mContext) {
        return mContext.getSharedPreferences(USER_PORTRAIT, Context.MODE_PRIVATE)
                .getString(USER_TAB_CONFIG, "");
    }

    public static void setUserPortrait(Context mContext, String portrait) {
        mContext.getSharedPreferences(USER_PORTRAIT, Context.MODE_PRIVATE).edit()
                .putString(USER_TAB_CONFIG, portrait).commit();
    }


    private final static String WEBVIEW_CACHE_TOGGLE = "webview_cache_toggle";
    /**
     * 是否开启webView的缓存
     */
    public static boolean getWebCacheToggle(Context mContext) {
        // Defaults to true, so the cache counts as on until false is saved.
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(WEBVIEW_CACHE_TOGGLE, true);
    }

    /**
     * Commits the flag to the "user" file.
     */
    public static void setWebCacheToggle(Context mContext, boolean logToggle) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(WEBVIEW_CACHE_TOGGLE, logToggle).commit();
    }

    private final static String IS_SHOW_DRAWER_GUIDE = "is_show_drawer_guide";
    // 是否展示抽屉开关的引导动画
    public static boolean isShowDrawerGuide(Context context){
        // Defaults to false in the "user" file.
        return context.getSharedPreferences(USER_SP_NAME,Context.MODE_PRIVATE).getBoolean(IS_SHOW_DRAWER_GUIDE,false);
    }
    // 设置是否展示抽屉开关引导动画
    public static void setShowDrawerGuide(Context context, boolean flag){
        // Commits the flag at once.
        context.getSharedPreferences(USER_SP_NAME,Context.MODE_PRIVATE).edit().putBoolean(IS_SHOW_DRAWER_GUIDE,flag).commit();
    }

    /**
     * Shortens a name for display. For example, "abcdef" with orignLength 4 gives "abcd...", while
     * "abcd" with 4 is returned unchanged. A null or empty name gives "". orignLength must not be
     * negative, or substring throws.
     */
    public static String getUserName(String userName, int orignLength) {
        String userNameStr = "";
        if (TextUtils.isEmpty(userName)) {
            return userNameStr;
        }
        if (userName.length() > orignLength) {
            // The three dots are added after cutting, so the result is orignLength + 3 characters
            // long.
            return userName.substring(0, orignLength) + "...";
        }
        return userName;
    }

    private final static String USER_GUIDE_CATE_ID_LIST = "user_guide_cate_id_list";
    /**
     * Kept in the "user_portrait" file, not the "user" file, so clearUserInfo does not touch it.
     */
    public static String getUserGuideCateIdList(Context mContext) {
        return mContext.getSharedPreferences(USER_PORTRAIT, Context.MODE_PRIVATE)
                .getString(USER_GUIDE_CATE_ID_LIST, "");
    }

    /**
     * Commits the string to the "user_portrait" file.
     */
    public static void setUserGuideCateIdList(Context mContext, String value) {
        mContext.getSharedPreferences(USER_PORTRAIT, Context.MODE_PRIVATE).edit()
                .putString(USER_GUIDE_CATE_ID_LIST, value).commit();
    }

    private final static String USER_PEM_MD5 = "user_pem_md5";

    /**
     * Returns "" when absent.
     */
    public static String getUserPemMd5(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getString(USER_PEM_MD5, "");
    }

    /**
     * Stores the value as given in the "user" file.
     */
    public static void setUserPemMd5(Context mContext, String value) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_PEM_MD5, value).commit();
    }

    private final static String USER_PEM_URL = "user_pem_url";

    /**
     * Returns "" when absent.
     */
    public static String getUserPemUrl(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getString(USER_PEM_URL, "");
    }

    /**
     * Stores the value as given in the "user" file.
     */
    public static void setUserPemUrl(Context mContext, String value) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(USER_PEM_URL, value).commit();
    }

    /**
     * Reads storage each call with default "0". The shopOpenState field is not involved.
     */
    public static String getShopOpenState(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getString(SHOP_OPEN_STATE, "0");
    }

    /**
     * Commits the status string to the "user" file.
     */
    public static void setShopOpenState(Context mContext, String status) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(SHOP_OPEN_STATE, status).commit();
    }

    public static final String HY_SCHEDULE = "hy_schedule";

    /**
     * 以JSON形式存储HashMap
     *
     * @param context
     * @param map
     */
    public static void saveMap(Context context, HashMap<String, String> map,String SPNAME) {
        // Serialises the map to a JSON object with Gson and stores it under the key SPNAME inside
        // the "user" file. A later save with the same key replaces the whole map.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putString(SPNAME, json).commit();
    }

    /**
     * 读取以JSON形式存储的HashMap
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> getMap(Context context,String SPNANE) {
        // Missing data gives an empty string, and Gson returns null for empty input, so callers
        // must handle null when nothing was saved.
        String json = context.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getString(SPNANE, "");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type HashMap<String, String>, which
        // erasure would otherwise lose, so Gson builds that exact map type.
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    //日历权限请求弹窗拒绝状态
    private final static String  deny_authorization= "deny_authorization";

    /**
     * Returns false until a true is saved under deny_authorization in the "user" file.
     */
    public static boolean getCalendarPermission(Context mContext) {
        return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE)
                .getBoolean(deny_authorization, false);
    }

    /**
     * Commits the status at once.
     */
    public static void setCalendarPermission(Context mContext, boolean status) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(deny_authorization, status).commit();
    }

    /**
     * 关闭定位权限弹窗的时间
     */
    private static final String CLOSE_LOCAL_PERMISSION_DIALOG_TIME = "close_local_permission_dialog_time";

    /**
     * Per-user long; requires the userId field to be loaded first.
     */
    public static void setCloseLocalPermissionDialogTime(Context context, long currentTime) {
        context.getSharedPreferences(userId, Context.MODE_PRIVATE).edit().putLong(CLOSE_LOCAL_PERMISSION_DIALOG_TIME, currentTime).commit();
    }

    /**
     * Returns 0 when nothing was saved.
     */
    public static long getCloseLocalPermissionDialogTime(Context context) {
        return context.getSharedPreferences(userId, Context.MODE_PRIVATE).getLong(CLOSE_LOCAL_PERMISSION_DIALOG_TIME, 0);
    }

    /**
     * 判断支付宝是否安装
     * @param context
     * @return
     */
    public static boolean isAlipayInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the named package is not installed.
        // That exception is the false path; no other exception is caught.
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private final static String IS_SELECTED_INDUSTRY = "is_selected_industry";
    /**
     * Commits the flag to the "user" file.
     */
    public static void setIsSelectedIndustry(Context mContext, boolean selected) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_SELECTED_INDUSTRY, selected).commit();
    }

    /**
     * A null context returns false instead of throwing.
     */
    public static boolean getIsSelectedIndustry(Context mContext) {
        if (mContext != null) {
            return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(IS_SELECTED_INDUSTRY, false);
        }
        return false;
    }

    private final static String IS_ALLOWING_COMMENTS = "is_allowing_comments";
    public static void setIsAllowingComments(Context mContext, boolean selected) {
        mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_ALLOWING_COMMENTS, selected).commit();
    }

    /**
     * A null context returns false, but with a context a missing key returns true, so the null and
     * default answers differ.
     */
    public static boolean getIsAllowingComments(Context mContext) {
        if (mContext != null) {
            return mContext.getSharedPreferences(USER_SP_NAME, Context.MODE_PRIVATE).getBoolean(IS_ALLOWING_COMMENTS, true);
        }
        return false;
    }


    private final static String  USER_ACTIVE_ICON = "user_active_icon";
    /**
     * Returns "0" when absent.
     */
    public static String getActiveIconFlag(Context mContext) {
        //默认未打开
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_ACTIVE_ICON, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setActiveIconFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_ACTIVE_ICON, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String  USER_NORMAL_ICON = "user_normal_icon";

    /**
     * Returns "0" when absent.
     */
    public static String getNormalIconFlag(Context mContext) {
        //默认未打开
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_NORMAL_ICON, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setNormalIconFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_NORMAL_ICON, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_TAB_NAME = "user_tab_name";

    /**
     * Returns "0" when absent, even though the value is a tab name string.
     */
    public static String getTabNameFlag(Context mContext) {
        //默认未打开
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_TAB_NAME, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setTabNameFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_TAB_NAME, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String USER_TAB_URL = "user_tab_url";

    /**
     * Returns "0" when absent.
     */
    public static String getTabUrlFlag(Context mContext) {
        //默认未打开
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(USER_TAB_URL, "0");
    }

    /**
     * Writes to the per-user file. Exceptions are swallowed.
     */
    public static void setTabUrlFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(USER_TAB_URL, value).commit();
        } catch (Exception e) {

        }
    }

    private final static String ADD_WECHAT_URL = "add_wechat_url";

    /**
     * Returns "" when absent.
     */
    public static String getAddWeChatUrlFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(ADD_WECHAT_URL, "");
    }

    /**
     * Uses apply(), unlike the commit-based setters. The in-memory value changes at once and the
     * disk write happens in the background, so the getter sees the new url immediately.
     */
    public static void setAddWeChatUrlFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(ADD_WECHAT_URL, value).apply();
        } catch (Exception e) {

        }
    }

    private final static String GUIDE_PAGE_URL = "guide_page_url";

    /**
     * Returns "" when absent.
     */
    public static String getGuidePageFlag(Context mContext) {
        return mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                .getString(GUIDE_PAGE_URL, "");
    }

    /**
     * Also uses apply(): the value is visible to the getter at once and written to disk later.
     */
    public static void setGuidePageFlag(Context mContext, String value) {
        try {
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE).edit()
                    .putString(GUIDE_PAGE_URL, value).apply();
        } catch (Exception e) {

        }
    }

}
