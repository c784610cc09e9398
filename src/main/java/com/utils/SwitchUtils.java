/*
 * Keeps string on/off flags per key, each written both to an in-memory map and to the private
 * SharedPreferences file named by USER_SP_SWITCH, and decides from them which screen areas to
 * show. A read uses a non-empty cached value if there is one, otherwise the stored one, and
 * defaults to SWITCH_OFF, so flags saved in an earlier process still count after a restart.
 * isSwitchOpen turns a value into a boolean, and the view checks combine several keys with OR.
 * clearSwitchInfo resets the stored flags and then empties the cache, and a later read sees the
 * reset only because both steps happen.
 */
package com.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixmetro.LibraryDistribute;

import java.util.HashMap;
import java.util.Map;

public class SwitchUtils {

    /**
     * Name of the SharedPreferences file behind every flag; every read and write in this class
     * opens it with MODE_PRIVATE.
     */
    public static final String USER_SP_SWITCH = "switch";

    /**
     * Preference keys. Every key constant declared in this class, the *Url ones included, is reset
     * to SWITCH_OFF by clearSwitchInfo.
     */
    public static final String MONEY = "money";
    public static final String ORDER = "order";
    public static final String ACCOUNT = "account";
    public static final String ORDERURL = "orderUrl";
    public static final String ACCOUNTURL = "accountUrl";

    public static final String SHOPDYNAMIC = "shopDynamic";
    public static final String GOODSSWITCH = "goodsSwitch";
    public static final String BIDORDER = "bidOrder";
    public static final String CONTRACT = "contract";
    public static final String SHOPLOCATESERVICE = "shopLocateService";
    public static final String SHOPMANAGE = "shopManage";
    public static final String SHOPMANAGEURL = "shopManageUrl";
    public static final String MYCARD = "myCard";
    public static final String FANGXINSERVICE = "fangxinService";
    public static final String FANGXINSERVICEURL = "fangxinServiceUrl";
    public static final String DATARECORD = "dataRecord";
    public static final String DATARECORDURL = "dataRecordUrl";
    public static final String RECHARGEAPPLY = "rechargeApply";
    public static final String RECHARGEAPPLYURL = "rechargeApplyUrl";
    public static final String SHOPMANAGEEOPEN = "shopManageOpen";
    public static final String TRADESERVICE = "tradeService";

    public static final String BUSICOLLEGE = "busiCollege";

    public static final String SUBUSERMANAGE = "subUserManage";
    public static final String USERIDENTIFY = "userIdentify";

    public static final String INFOCPCTOP = "infoCpcTop";
    public static final String PROMOTEASSIST = "promoteAssist";

    public static final String TRACEOPEN = "traceOpen";
    public static final String PUBLISHSERVICE = "mPublishService";


    /**
     * Only the exact value SWITCH_ON counts as open; SWITCH_OFF is also what a key that was never
     * stored reads as.
     */
    public static final String SWITCH_ON = "1";
    public static final String SWITCH_OFF = "0";

    /**
     * In-memory cache that only saveSwitch fills; getSwitch reads preferences on a miss but does
     * not write the result back here.
     */
    private static Map<String, String> switchMap = new HashMap<String, String>();

    /**
     * Updates the cache first and then commits synchronously, so getSwitch sees the new value at
     * once and it survives a restart. Saving an empty string makes getSwitch fall through to the
     * preferences, where the same empty string was just written, so the flag reads as closed.
     */
    public static void saveSwitch(String key, String value) {
        Context ctx = LibraryDistribute.getDistribute().getApplication();
        switchMap.put(key, value);
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }

    /**
     * 根据key获取开关
     *
     * @return 1开 0关
     */
    public static String getSwitch(String key) {
        Context ctx = LibraryDistribute.getDistribute().getApplication();
        // A missing entry and an empty entry both count as a miss.
        if (TextUtils.isEmpty(switchMap.get(key))) {
            // Example: a key never saved in this or any earlier run returns SWITCH_OFF, so
            // isSwitchOpen gives false.
            return ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).getString(key, SWITCH_OFF);
        } else {
            return switchMap.get(key);
        }
    }

    /**
     * 是否打开开关
     */
    public static boolean isSwitchOpen(String key) {
        String value = getSwitch(key);
        // An empty value is treated as closed.
        if (StringUtil.isEmpty(value)) {
            return false;
        } else {
            // Any other value, such as "true" or " 1", also counts as closed.
            return SWITCH_ON.equals(value);
        }
    }

    /**
     * 清除用户的部分开关
     */
    public static void clearSwitchInfo(Context ctx) {
        // Each key gets its own edit and synchronous commit, so each write reaches the file before
        // the next one starts.
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(MONEY, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(ORDER, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(ACCOUNT, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(ORDERURL, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(ACCOUNTURL, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(GOODSSWITCH, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(SHOPDYNAMIC, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(SUBUSERMANAGE, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(USERIDENTIFY, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(INFOCPCTOP, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(PROMOTEASSIST, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(BUSICOLLEGE, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(BIDORDER, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(SHOPLOCATESERVICE, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(SHOPMANAGE, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(SHOPMANAGEURL, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(MYCARD, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(CONTRACT, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(FANGXINSERVICE, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(FANGXINSERVICEURL, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(DATARECORD, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(DATARECORDURL, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(RECHARGEAPPLY, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(RECHARGEAPPLYURL, SWITCH_OFF).commit();
        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(SHOPMANAGEEOPEN, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(TRADESERVICE, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(TRACEOPEN, SWITCH_OFF).commit();

        ctx.getSharedPreferences(USER_SP_SWITCH, Context.MODE_PRIVATE).edit()
                .putString(PUBLISHSERVICE, SWITCH_OFF).commit();

        // Runs after the writes because getSwitch prefers the cache, and a cached SWITCH_ON would
        // otherwise still beat the stored SWITCH_OFF. The whole map is cleared, so any other
        // cached key falls back to its stored value as well.
        switchMap.clear();
    }

    /***
     * 顶部视图是否显示
     */
    public static boolean isTopViewShow() {
        // True when any of the four keys is open; the checks stop at the first open one. BIDORDER
        // also counts in isMiddleViewShow, so opening it alone shows both areas.
        if (isSwitchOpen(MONEY) ||
                isSwitchOpen(ACCOUNT) ||
                isSwitchOpen(ORDER) ||
                isSwitchOpen(BIDORDER)) {
            return true;
        }
        return false;
    }

    /***
     * 中间视图是否显示
     */
    public static boolean isMiddleViewShow() {
        // Any one of these eight keys being open is enough.
        if (isSwitchOpen(SHOPDYNAMIC) ||
                isSwitchOpen(GOODSSWITCH) ||
                isSwitchOpen(BIDORDER) ||
                isSwitchOpen(CONTRACT) ||
                isSwitchOpen(SHOPLOCATESERVICE) ||
                isSwitchOpen(SHOPMANAGE) ||
                isSwitchOpen(MYCARD) ||
                isSwitchOpen(FANGXINSERVICE)) {
            return true;
        }
        return false;
    }

    /***
     * 底部视图是否显示
     */
    public static boolean isBottomViewShow() {
        // This check and the ones below each wrap a single isSwitchOpen call on one key.
        if (isSwitchOpen(BUSICOLLEGE)) {
            return true;
        }
        return false;
    }

    /***
     * 数据记录是否显示
     */
    public static boolean isDataRecordShow() {
        if (isSwitchOpen(DATARECORD)) {
            return true;
        }
        return false;
    }

    /***
     * 充值申请
     */
    public static boolean isRechargeApplyShow() {
        if (isSwitchOpen(RECHARGEAPPLY)) {
            return true;
        }
        return false;
    }

    /***
     * 交易服务
     */
    public static boolean isTradeShow() {
        if (isSwitchOpen(TRADESERVICE)) {
            return true;
        }
        return false;
    }

    /***
     * 判断追踪是否打开
     */
    public static boolean isTraceOpen() {
        if (isSwitchOpen(TRACEOPEN)) {
            return true;
        }
        return false;
    }

    /***
     * 判断发布服务是否开通
     */
    public static boolean isPublishOpen() {
        // The stored key is the string mPublishService, which differs from the constant's name.
        if (isSwitchOpen(PUBLISHSERVICE)) {
            return true;
        }
        return false;
    }

}
