/*
 * Keeps account and app values such as the user id, token, nickname, login flag and product and
 * activity URLs in a content provider under the sphelper authority, instead of holding them in
 * memory. Every getter builds a URI of the form sphelper/<type>/<key> and reads the value back as
 * the string that ContentResolver.getType returns. saveValue writes through update on the same URI
 * pattern, and clearAll deletes through the /clean URI. The static context must be set with init
 * before any read or write, or checkContext throws. Logging in resumes the MsgCheckManager
 * checker, and logging out pauses it and broadcasts logout events on EventBus.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.dortefen.wbvideoandroidapp.common.event.MessageEvent;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.MsgCheckManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgResult;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.event.NewMsgCheckArriveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 用来管理用户信息，app信息等等
 * 如：登陆信息，用户信息，常驻变量
 * 可扩充
 */
public class AccountManagerEX {

    /**
     * Created lazily by getInstance. The instance holds no state of its own: all values live
     * behind the provider and the static context.
     */
    private static AccountManagerEX mInstance;
    /**
     * A zero-length array used only as the monitor for the double-checked creation in getInstance.
     */
    private static final byte[] LOCK = new byte[0];
    /**
     * Set only by init and read by every provider call. It is static, so all instances share it,
     * and it stays null until init runs.
     */
    public static Context context;

    public static AccountManagerEX getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new AccountManagerEX();
                }
            }
        }
        return mInstance;
    }

    /**
     * Separate from getInstance. getInstance may be called first, but every getter and setter
     * throws IllegalStateException until this has run.
     */
    public static void init(Context ctx) {
        context = ctx;
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public String getUserId(Context ctx) {
        // Both branches return the same value. Null here means the key is missing or the provider
        // returned the text "null" (see getString).
        String value = getString("user_id", null);
        if (value == null) {
            return null;
        } else {
            return value;
        }
    }

    /**
     * 获得用户的token
     *
     * @return
     */
    public String getToken() {
        String value = getString("token", null);
        if (value == null) {
            return null;
        } else {
            return value;
        }
    }

    /**
     * 获得用户的产品url
     *
     * @return
     */
    public String getProductUrl() {
        String value = getString("product_url", null);
        if (value == null) {
            return null;
        } else {
            return value;
        }
    }

    /**
     * 获得用户的活动url
     *
     * @return
     */
    public String getActivityUrl() {
        // This key is upper case, unlike the others, so it must match exactly the key written by
        // updateKeyIno.
        String value = getString("ACTIVITY_URL", null);
        if (value == null) {
            return null;
        } else {
            return value;
        }
    }


    /**
     * 判断是否登陆
     *
     * @return true 登陆了,false 未登陆
     */
    public boolean getIsLogin() {
        // Goes through getBoolean, so a missing value gives false, and so does any stored text
        // other than "true" in any case.
        return getBoolean("islogin", false);
    }

    /**
     * 获得用户的昵称
     *
     * @return
     */
    public String getNickname(Context ctx) {
        String value = getString("nickname", null);
        if (value == null) {
            return null;
        } else {
            return value;
        }

    }

    /**
     * 设置产品等地址信息
     *
     * @param token
     * @param userid
     * @param productUrl
     * @param activityUrl
     */
    public void updateKeyIno(String token, String userid, String productUrl, String activityUrl) {
        // Each value goes through saveValue, which rejects null because null is not an instance of
        // String. For example, updateKeyIno("t", null, "p", "a") stores the token and then throws
        // IllegalStateException before product_url and ACTIVITY_URL are written.
        saveValue("token", token);
        saveValue("user_id", userid);
        saveValue("product_url", productUrl);
        saveValue("ACTIVITY_URL", activityUrl);
    }

    /**
     * 更新登录信息
     * 并再次开启消息检测器
     *
     * @param token    需要保存的token
     * @param nickName 需要保存的昵称
     */
    public void storeLoginInfo(String user_id, String token, String nickName) {
        // The three strings are written before islogin. If one of them is null, the
        // IllegalStateException from saveValue stops the method before the login flag is set and
        // before the checker resumes.
        saveValue("user_id", user_id);
        saveValue("token", token);
        saveValue("nickname", nickName);
        saveValue("islogin", true);
        // Passes the token and user id that were just stored. It has no effect unless
        // MsgCheckManager has been initialised and is connected to its service.
        MsgCheckManager.resumeChecker(token, user_id);
    }

    /**
     * 清除登录信息
     * 并停止消息检测器
     */
    public void clearLoginInfo(Context context) {
        // Uses the same /clean delete as clearAll, so login keys are not removed one by one. What
        // gets removed is decided by the provider.
        clearAll();
        MsgCheckManager.pauseChecker();
        // Posted only after the clear and pause requests have been issued.
        MessageEvent event = new MessageEvent("login_logout");
        EventBus.getDefault().post(event);
        // Posts a check result built from zero and empty-string arguments. Subscribers of
        // NewMsgCheckArriveEvent get it in place of the last result the checker delivered.
        EventBus.getDefault().post(new NewMsgCheckArriveEvent(new CheckMsgResult(0, "", 0)));
    }

    /**
     * Guards every provider call, so a missing init shows up as IllegalStateException and not as a
     * NullPointerException on context.
     */
    private void checkContext() {
        if (context == null) {
            throw new IllegalStateException("AccountManager context 还没有初始化");
        }
    }

    /**
     * 获取string string
     *
     * @return
     */
    private String getString(String key, String defaultValue) {
        checkContext();
        // The String returned by getType is used as the value itself, not as a MIME type. For
        // example, key "token" queries .../sphelper/string/token.
        String value = context.getContentResolver().getType(Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/string/" + key));
        // The literal text "null" is treated as a missing value, so a stored string "null" can
        // never be read back.
        if (value == null || value.equals("null")) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * 获取int int
     *
     * @return
     */
    private int getInt(String key, int defaultValue) {
        checkContext();
        String value = context.getContentResolver().getType(Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/int/" + key));
        if (value == null || value.equals("null")) {
            return defaultValue;
        } else {
            // Integer.parseInt throws NumberFormatException when the provider returns text that is
            // not a whole number. Only null and "null" fall back to defaultValue.
            return Integer.parseInt(value);
        }
    }

    /**
     * 获取float的值
     *
     * @return
     */
    private float getFloat(String key, float defaultValue) {
        checkContext();
        String value = context.getContentResolver().getType(Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/float/" + key));
        if (value == null || value.equals("null")) {
            return defaultValue;
        } else {
            // As in getInt, text that is not a number makes Float.parseFloat throw
            // NumberFormatException instead of returning the default.
            return Float.parseFloat(value);
        }
    }

    /**
     * 获取boolean的值
     *
     * @param key
     * @return
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        checkContext();
        String value = context.getContentResolver().getType(Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/boolean/" + key));
        if (value == null || value.equals("null")) {
            return defaultValue;
        } else {
            // Boolean.parseBoolean returns true only for "true" in any case. Any other text gives
            // false, not defaultValue.
            return Boolean.parseBoolean(value);
        }

    }

    /**
     * 获取long的值
     *
     * @param key
     * @return
     */
    private long getLong(String key, long defaultValue) {
        checkContext();
        String value = context.getContentResolver().getType(Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/long/" + key));
        if (value == null || value.equals("null")) {
            return defaultValue;
        } else {
            // Long.parseLong throws NumberFormatException on text that is not a whole number
            // within long range.
            return Long.parseLong(value);
        }
    }

    /**
     * 存储数据
     *
     * @param key
     * @param object
     */
    private synchronized void saveValue(String key, Object object) {
        // Synchronized on the instance, so two saves through the same instance do not interleave.
        // Reads are not synchronized.
        checkContext();
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        Uri uri = null;
        // The runtime type picks the URI segment. For example, saveValue("islogin", true)
        // autoboxes to Boolean and updates .../sphelper/boolean/islogin with "value" = true.
        if (object instanceof String) {
            uri = Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/string/" + key);
            values.put("value", (String) object);
            // insert is never called, so the first write of a key also goes through update.
            contentResolver.update(uri, values, null, null);
        } else if (object instanceof Long) {
            uri = Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/long/" + key);
            values.put("value", (Long) object);
            contentResolver.update(uri, values, null, null);
        } else if (object instanceof Boolean) {
            uri = Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/boolean/" + key);
            values.put("value", (Boolean) object);
            contentResolver.update(uri, values, null, null);
        } else if (object instanceof Integer) {
            uri = Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/int/" + key);
            values.put("value", (Integer) object);
            contentResolver.update(uri, values, null, null);
        } else if (object instanceof Float) {
            uri = Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/float/" + key);
            values.put("value", (Float) object);
            contentResolver.update(uri, values, null, null);
        } else {
            // Reached for null and for any type other than String, Long, Boolean, Integer and
            // Float, for example a Double.
            throw new IllegalStateException("传入的数据类型不是基本数据类型 请检查");
        }
    }


    /**
     * 清除存储的全部内容
     */
    public void clearAll() {
        checkContext();
        // Sent as a delete on the /clean path with no selection or arguments.
        Uri uri = Uri.parse("content://com.dortefen.wbvideoandroidapp.commonbussiness.usercenters.sphelper/clean");
        context.getContentResolver().delete(uri, null, null);
    }
}
