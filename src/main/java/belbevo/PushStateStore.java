/*
 * Holds the push client's state in one process-wide instance: app identifiers, device id, tokens,
 * access entries, aliases, a user queue and a cache of message history. Selected values are copied
 * into the SharedPreferences that PushUtils returns. Setters update the in-memory field first and
 * then write to preferences, while most getters return the field when it is non-empty and read
 * preferences otherwise. The app key, user id, alias and user-list strings pass through
 * StringCipher with PushUtils.ENCRYPT_SEED on write and on read. Most preference failures are
 * caught and logged, so callers get a default value instead of an exception.
 */
package belbevo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo;
import com.dortefen.wbpush.parameter.bean.DeviceInfo;
import com.dortefen.wbpush.parameter.bean.DeviceResponseInfo;
import com.dortefen.wbpush.parameter.bean.HistoryMessage;
import com.dortefen.wbpush.parameter.bean.TokenParameter;
import com.dortefen.wbpush.parameter.bean.UserInfo;
import com.dortefen.wbpush.utils.PushUtils;

import wp_surefooted.ByteCipher;
import wp_surefooted.StringCipher;
import wp_surely.DBOperator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public final class PushStateStore {

    public String appKey;
    public String appId;

    public String deviceId;
    /**
     * Starts as null, which marks the history as not loaded yet; isMessageDuplicate fills it from
     * DBOperator on its first non-empty call and only reads it after that.
     */
    public ArrayList<HistoryMessage> historyMessages;
    public String packageName;
    public UserInfo currentUser;
    /**
     * Replaced by decryptKey with the first 16 characters of the reversed decrypted text.
     */
    public String securityKey = "";
    /**
     * Maps AccessInfo.type to its entry, and every access locks on this map itself rather than on
     * the store, so setAccessInfos can replace the whole contents without a reader seeing a
     * half-filled map.
     */
    public final HashMap accessInfos = new HashMap<>();
    /**
     * Maps a token key to its token string; buildTokenParameter skips empty values.
     */
    public final ConcurrentHashMap tokenInfos = new ConcurrentHashMap();
    public boolean pendingFlag;
    public boolean enableBinderUserId;
    public static PushStateStore instance;
    public List<UserInfo> userList;
    /**
     * Static, so the version parsed by decryptKey is shared by the whole process rather than held
     * per instance.
     */
    public static int securityKeyVersion;
    public boolean checkedFlag = false;
    /**
     * The head of this queue counts as the current user in getCurrentUser and saveUserInfo, and it
     * takes precedence over currentUser; it is read and changed only under the instance lock.
     */
    public final ArrayList<UserInfo> userQueue = new ArrayList<UserInfo>();
    /**
     * The first element in iteration order is the one saveAlias stores as the single alias and the
     * one getAlias returns; a CopyOnWriteArraySet keeps insertion order and can be iterated while
     * another thread changes it.
     */
    public Set<String> aliases = new CopyOnWriteArraySet<String>();
    public long lastTimestamp = 0;
    public String extraString;
    public String accessType = "mi";

    /**
     * Synchronized on the class, so two threads making the first call at the same moment still
     * share one instance.
     */
    public static synchronized PushStateStore getInstance() {
        if (instance == null) {
            instance = new PushStateStore();
        }
        return instance;
    }

    /**
     * Removes the queue head and makes it currentUser even when it does not match the argument.
     * The result is true only when the removed head equals userInfo. On an empty queue currentUser
     * stays unchanged and the result is false.
     */
    public final synchronized boolean exitQueueUserInfo(UserInfo userInfo) {
        UserInfo userInfo2 = null;
        if (this.userQueue != null && this.userQueue.size() > 0) {
            userInfo2 = this.userQueue.remove(0);
            this.currentUser = userInfo2;
        }
        boolean res = userInfo2 != null && userInfo2.equals(userInfo);
        PLog.d("a", "exitQueueUserInfo ret :" + res);
        return res;
    }

    /**
     * The app id is stored in plain text under "appid", and getAppId reads that key back; apply()
     * writes in the background and reports no result.
     */
    public final void setAppId(String str, Context context) {
        this.appId = str;
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.putString("appid", this.appId);
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("setAppID error:"), "a");
        }
    }


    /**
     * The app key is stored encrypted under "appkey", and getAppKey decrypts it from there.
     */
    public final void setAppKey(String str, Context context) {
        this.appKey = str;
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.putString("appkey", StringCipher.encrypt(PushUtils.ENCRYPT_SEED, this.appKey));
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("setAppKey error:"), "a");
        }
    }


    public final boolean isEnableBinderUserId() {
        PLog.d("a", LogBuilder.of("getEnableBinderUserID: ").append(this.enableBinderUserId).toString());
        return this.enableBinderUserId;
    }

    /**
     * Returns null when the field is empty and either the context is null, nothing is stored, or
     * decryption fails. A decrypted value is not copied back into appKey, so each call that misses
     * the field reads preferences again.
     */
    public final String getAppKey(Context context) {
        String str = this.appKey;
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        if (context == null) {
            return null;
        }
        String str2 = null;
        try {
            String string = PushUtils.getSharePreference(context).getString("appkey", "");
            if (!TextUtils.isEmpty(string)) {
                str2 = StringCipher.decrypt(PushUtils.ENCRYPT_SEED, string);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getAppKey error:"), "a");
        }
        return str2;
    }

    /**
     * Uses the current field as the default for "device_id", so when the key is missing the caller
     * gets the same empty or null value that the field holds.
     */
    public final String getDeviceId(Context context) {
        String string = this.deviceId;
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        if (context == null) {
            return string;
        }
        try {
            string = PushUtils.getSharePreference(context).getString("device_id", this.deviceId);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("get sharedPreferences deviceID error: "), "a");
        }
        return string;
    }

    public final synchronized int getUserQueueSize() {
        if (this.userQueue != null) {
            return this.userQueue.size();
        }
        return 0;
    }

    /**
     * Returns an empty string when no alias is stored or when reading or decrypting fails.
     */
    public final String getSavedAlias(Context context) {
        String string = "";
        try {
            SharedPreferences sharePreference = PushUtils.getSharePreference(context);
            String string2 = sharePreference.getString("alias", "");
            if (!TextUtils.isEmpty(string2)) {
                string2 = StringCipher.decrypt(PushUtils.ENCRYPT_SEED, string2);
            }
            string = string2;
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getSavedAlias error: "), "a");
        }
        return string;
    }


    /**
     * Falls back to UserInfo("", "") when the context is null or reading fails. Only the user id
     * is decrypted; the source was stored in plain text by saveUserInfo.
     */
    public final UserInfo getSavedUserInfo(Context context) {
        UserInfo empty = new UserInfo("", "");
        if (context == null) {
            PLog.e("a", "getSavedUserInfo context is null");
            return empty;
        }
        try {
            SharedPreferences sharePreference = PushUtils.getSharePreference(context);
            String string = sharePreference.getString("userid", "");
            if (!TextUtils.isEmpty(string)) {
                string = StringCipher.decrypt(PushUtils.ENCRYPT_SEED, string);
            }
            empty = new UserInfo(string, sharePreference.getString("user_source", ""));
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getSavedUserInfo error:"), "a");
        }
        return empty;
    }


    public final boolean getSendUserIdSuccess(Context context) {
        boolean success = false;
        if (context == null) {
            PLog.e("a", "getSendUserIdSuccess context is null");
            return false;
        }
        try {
            success = PushUtils.getSharePreference(context).getBoolean("send_userid_success", false);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getSendUserIdSuccess error:"), "a");
        }
        return success;
    }

    /**
     * Reads appId and deviceId straight from the fields, without the preference fallback that the
     * getters use, so they must already be set. Example: tokenInfos {"a"→"t1", "b"→""} produces a
     * single TokenInfo("a", "t1").
     */
    public final TokenParameter buildTokenParameter(Context context) {
        String str;
        DeviceIDInfo eDeviceInfo = new DeviceIDInfo(4, this.appId, this.deviceId);
        DeviceInfo deviceInfo = PushUtils.getDeviceInfo(context, this.appId, this.packageName);
        ArrayList<TokenParameter.TokenInfo> arrayList = new ArrayList<TokenParameter.TokenInfo>();
        for (Map.Entry entry : (Set<Map.Entry>) this.tokenInfos.entrySet()) {
            str = (String) entry.getValue();
            if (!TextUtils.isEmpty(str)) {
                String key = (String) entry.getKey();
                arrayList.add(new TokenParameter.TokenInfo(key, str));
            }
        }
        return new TokenParameter(eDeviceInfo, deviceInfo, arrayList, true);
    }

    /**
     * Writes three keys in one edit: the first alias, encrypted, under "alias"; the whole set as
     * an encrypted JSON array under "alias_list_json"; and the save time. Example: aliases {"x",
     * "y"} store "x" and ["x","y"]. A null context or an empty set only logs an error.
     */
    public final void saveAlias(Context context) {
        if (context == null) {
            PLog.e("a", "saveAlias context is null");
        } else if (this.aliases == null || this.aliases.isEmpty()) {
            PLog.e("a", "saveAlias alias is empty,not save");
        } else {
            try {
                SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
                String value = StringCipher.encrypt(PushUtils.ENCRYPT_SEED, aliases.iterator().next());
                edit.putString("alias", value);
                ArrayList<String> aliasesList = new ArrayList<String>(aliases);
                JSONArray jSONArray = new JSONArray();
                for (String alias : aliasesList) {
                    jSONArray.put(alias);
                }
                value = jSONArray.toString();
                edit.putString("alias_list_json", StringCipher.encrypt(PushUtils.ENCRYPT_SEED, value));
                edit.putLong("save_alias_time", getTimeSeconds());
                edit.apply();
            } catch (Exception e) {
                ExceptionLogger.logException(e, LogBuilder.of("saveAlias error:"), "a");
            }
        }
    }

    /**
     * First refreshes currentUser from getCurrentUser, so a queued user wins over the previous
     * currentUser. An empty user id is stored unencrypted as the empty string. The user-list keys
     * are removed because a single saved user and a saved user list are kept mutually exclusive;
     * saveUserList does the reverse.
     */
    public final void saveUserInfo(Context context) {
        if (context == null) {
            PLog.e("a", "saveUserInfo context is null");
            return;
        }
        this.currentUser = getCurrentUser();
        if (this.currentUser == null || this.currentUser.getUserid() == null) {
            PLog.e("a", "saveUserInfo userid is empty,not save");
        } else {
            try {
                SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
                String userid = this.currentUser.getUserid();
                if (!TextUtils.isEmpty(userid)) {
                    userid = StringCipher.encrypt(PushUtils.ENCRYPT_SEED, userid);
                }
                edit.putString("userid", userid);
                String source = this.currentUser.getSource();
                if (source == null) {
                    source = "";
                }
                edit.putString("user_source", source);
                edit.putLong("save_userid_time", getTimeSeconds());
                edit.remove("user_list");
                edit.remove("save_user_list_time");
                edit.apply();
            } catch (Exception e) {
                ExceptionLogger.logException(e, LogBuilder.of("saveUserInfo error:"), "a");
            }
        }
    }

    /**
     * Returns an empty string when nothing is stored or when decryption throws.
     */
    public final String getSavedAliasListJson(Context context) {
        String str = "";
        try {
            str = PushUtils.getSharePreference(context).getString("alias_list_json", "");
            if (!TextUtils.isEmpty(str)) {
                str = StringCipher.decrypt(PushUtils.ENCRYPT_SEED, str);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getSavedAliasListJsonString error: "), "a");
            return "";
        }
        return str;
    }

    /**
     * Reads the list written by saveUserList and returns an empty string on a null context, on a
     * missing key or on failure.
     */
    public final String getSavedUserList(Context context) {
        String str = "";
        if (context == null) {
            PLog.e("a", "getSavedUserList context is null");
            return "";
        }
        try {
            str = PushUtils.getSharePreference(context).getString("user_list", "");
            if (!TextUtils.isEmpty(str)) {
                str = StringCipher.decrypt(PushUtils.ENCRYPT_SEED, str);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("getSavedUserList error:"), "a");
            return "";
        }
        return str;
    }


    /**
     * A null name sets the field to "" and writes nothing to preferences; a null context updates
     * only the field.
     */
    public final void setPackageName(String str, Context context) {
        if (str != null) {
            this.packageName = str;
            if (context == null) {
                return;
            }
            try {
                SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
                edit.putString("pn", str);
                edit.apply();
                return;
            } catch (Exception e) {
                ExceptionLogger.logException(e, LogBuilder.of("setAppID error:"), "a");
                return;
            }
        }
        this.packageName = "";
    }


    /**
     * Clears the map before filling it, so a null list leaves it empty; when two entries share a
     * type, the later one replaces the earlier.
     */
    public final void setAccessInfos(ArrayList<DeviceResponseInfo.AccessInfo> arrayList) {
        synchronized (this.accessInfos) {
            this.accessInfos.clear();
            if (arrayList != null) {
                for (DeviceResponseInfo.AccessInfo accessInfo : arrayList) {
                    this.accessInfos.put(accessInfo.type, accessInfo);
                }
                return;
            }
        }
    }

    /**
     * Looks up the entry stored under the key "mi" and returns an empty string when there is none.
     */
    public final String getAccessId() {
        PLog.d("a", "getAccessID:" + "mi");
        synchronized (this.accessInfos) {
            DeviceResponseInfo.AccessInfo accessInfo = (DeviceResponseInfo.AccessInfo) this.accessInfos.get("mi");
            if (accessInfo != null) {
                return accessInfo.accessId;
            }
            return "";
        }
    }

    /**
     * Returns null for an unknown key; a null key makes ConcurrentHashMap throw
     * NullPointerException.
     */
    public final String getTokenValue(String str) {
        return (String) this.tokenInfos.get(str);
    }


    /**
     * Old records are pruned and the cache is loaded only once, on the first call with a non-empty
     * id. The cutoff is the getTimestampString value minus seven days. Later calls match only
     * against that cache, ignoring case, so "ABC" stored matches "abc". Nothing here adds the
     * message to the history.
     */
    public final synchronized boolean isMessageDuplicate(String str, Context context) {
        boolean duplicate = false;
        synchronized (this) {
            if (TextUtils.isEmpty(str)) {
                // 消息id为空，直接返回false 不去重
                duplicate = false;
            } else {
                if (this.historyMessages == null) {
                    // 604800 秒即七天
                    DBOperator.getInstance(context).deleteBefore(new HistoryMessage(str, null, false, 0), Long.valueOf(getTimestampString()).longValue() - 604800);
                    this.historyMessages = (ArrayList) DBOperator.getInstance(context).queryAll(new HistoryMessage(str, null, false, 0));
                }
                if (this.historyMessages != null) {
                    // 不等于空 遍历历史消息  判断是否有重复的，有则返回true，无则返回false
                    for (int i = 0; i < this.historyMessages.size(); i++) {
                        if (str.equalsIgnoreCase(this.historyMessages.get(i).msgid)) {
                            duplicate = true;
                            break;
                        }
                    }
                }
            }
        }
        return duplicate;
    }

    /**
     * Stores getTimeSeconds() under "bind_token_time".
     */
    public static void setLastBinderTokenTime(Context context) {
        try {
            SharedPreferences.Editor editor = PushUtils.getSharePreference(context).edit();
            editor.putLong("bind_token_time", PushStateStore.getTimeSeconds());
            editor.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("setLastBinderTokenTime error: "), "a");
        }
    }


    /**
     * Resets the time to 0 instead of removing the key, so readers see 0 rather than a missing
     * value.
     */
    public static void clearLastBinderTokenTime(Context context) {
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.putLong("bind_token_time", 0);
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("clearLastBinderTokenTime error: "), "a");
        }
    }

    /**
     * Holds the map lock so a check cannot run in the middle of setAccessInfos clearing and
     * refilling the map.
     */
    public final boolean hasAccessInfo(String str) {
        boolean containsKey;
        synchronized (this.accessInfos) {
            containsKey = this.accessInfos.containsKey(str);
        }
        return containsKey;
    }

    /**
     * Reads the same "mi" entry as getAccessId but returns its accessKey, or an empty string when
     * the entry is missing.
     */
    public final String getAccessKey() {
        PLog.d("a", "getAccessID:" + "mi");
        synchronized (this.accessInfos) {
            DeviceResponseInfo.AccessInfo accessInfo = (DeviceResponseInfo.AccessInfo) this.accessInfos.get("mi");
            if (accessInfo != null) {
                return accessInfo.accessKey;
            }
            return "";
        }
    }


    /**
     * Only the stored copies are removed; the in-memory aliases set is untouched, so getAlias
     * still returns its first element when the set is non-empty.
     */
    public final void clearStoredAlias(Context context) {
        if (context == null) {
            PLog.e("a", "clearStoredAlias context is null");
            return;
        }
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.remove("alias");
            edit.remove("alias_list_json");
            edit.remove("save_alias_time");
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("clearStoredAlias error:"), "a");
        }
    }

    /**
     * Peeks at the queue head without removing it and falls back to currentUser when the queue is
     * empty.
     */
    public final synchronized UserInfo getCurrentUser() {
        UserInfo userInfo;
        userInfo = this.currentUser;
        if (this.userQueue != null && this.userQueue.size() > 0) {
            userInfo = this.userQueue.get(0);
        }
        return userInfo;
    }

    /**
     * Also removes the send-success flag, so getSendUserIdSuccess returns false afterwards; the
     * user list, currentUser and the queue are left as they are.
     */
    public final void clearStoredUserInfo(Context context) {
        if (context == null) {
            PLog.e("a", "clearStoredUserInfo context is null");
            return;
        }
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.remove("userid");
            edit.remove("user_source");
            edit.remove("save_userid_time");
            edit.remove("send_userid_success");
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("clearStoredUserInfo error:"), "a");
        }
    }


    /**
     * Unlike the other getters this one has no try block, so a preference failure reaches the
     * caller. A null context gives null, while a missing key gives an empty string.
     */
    public final String getAppId(Context context) {
        if (!TextUtils.isEmpty(this.appId)) {
            return this.appId;
        }
        if (context == null) {
            return null;
        }
        return PushUtils.getSharePreference(context).getString("appid", "");
    }

    /**
     * Prefers the in-memory set and falls back to the saved single alias only when the set is null
     * or empty.
     */
    public final String getAlias(Context context) {
        if (this.aliases == null || this.aliases.isEmpty()) {
            return getSavedAlias(context);
        }
        return this.aliases.iterator().next();
    }


    public final void setDeviceId(String str, Context context) {
        this.deviceId = str;
        if (context == null) {
            return;
        }
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.putString("device_id", str);
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("store deviceID to sharedPreferences error: "), "a");
        }
    }

    /**
     * Gives the same value as getTimeSeconds, as a decimal string. Example: 1,000,000,000,000 ms
     * on a device at UTC+1 (raw offset 3,600,000 ms) gives 999,996,400; the raw offset leaves
     * daylight saving out.
     */
    public static String getTimestampString() {
        return String.valueOf((Calendar.getInstance().getTimeInMillis() - (long) TimeZone.getDefault().getRawOffset()) / 1000);
    }

    public static long getTimeSeconds() {
        return (Calendar.getInstance().getTimeInMillis() - (long) TimeZone.getDefault().getRawOffset()) / 1000;
    }

    /**
     * A non-empty list is encrypted before it is stored. The in-memory user state is cleared under
     * the instance lock, and the single-user keys are removed in the same edit, so only the list
     * remains.
     */
    public final void saveUserList(Context context, String str) {
        if (context == null) {
            PLog.e("a", "saveUserList context is null");
            return;
        }
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            String str2 = str;
            if (!TextUtils.isEmpty(str2)) {
                str2 = StringCipher.encrypt(PushUtils.ENCRYPT_SEED, str2);
            }
            edit.putString("user_list", str2);
            edit.putLong("save_user_list_time", getTimeSeconds());
            synchronized (this) {
                this.currentUser = null;
                this.userQueue.clear();
            }
            edit.remove("userid");
            edit.remove("user_source");
            edit.remove("save_userid_time");
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("saveUserInfos error:"), "a");
        }
    }


    public final void saveSendUserIdSuccess(boolean success, Context context) {
        if (context == null) {
            PLog.e("a", "saveSendUserIdSuccess context is null");
            return;
        }
        try {
            SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
            edit.putBoolean("send_userid_success", success);
            edit.apply();
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("saveSendUserIdSuccess error:"), "a");
        }
    }


    /**
     * Stores the value unchanged, without StringCipher, and skips empty input; decryptKey is what
     * turns this kind of value into securityKey.
     */
    public final void saveEncryptedKey(Context context, String str) {
        if (context != null && !TextUtils.isEmpty(str)) {
            try {
                SharedPreferences.Editor edit = PushUtils.getSharePreference(context).edit();
                edit.putString("ENCRYPTED_KEY", str);
                edit.apply();
            } catch (Exception e) {
                ExceptionLogger.logException(e, LogBuilder.of("save encryptedKey to sharedPreference with the error: "), "a");
            }
        }
    }

    /**
     * Decrypts with the app key from getAppKey, which may be read from preferences. The bytes
     * become a string in the platform default charset and are then reversed. More than 16
     * characters are required. Example: a reversed result of "abcdefghijklmnop12" gives the key
     * "abcdefghijklmnop" and version 12.
     */
    public final void decryptKey(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            PLog.e("a", "The parameters of decryptKey method was incorrect");
            return;
        }
        try {
            byte[] decryptedBytes = ByteCipher.decrypt(getInstance().getAppKey(context), str);
            if (decryptedBytes == null) {
                PLog.e("a", "decryptKey failed for the reason of decryptedBytes is empty.");
                return;
            }
            // 解密结果倒序后：前16位为密钥，其余为密钥版本
            String decrypted = new StringBuilder(new String(decryptedBytes)).reverse().toString();
            if (decrypted.length() <= 16) {
                PLog.e("a", "decrypted key length(" + decrypted.length() + ") is less than 16");
                return;
            }
            // When parsing the version fails, the exception is thrown before either assignment, so
            // neither securityKeyVersion nor securityKey changes.
            securityKeyVersion = Integer.parseInt(decrypted.substring(16));
            this.securityKey = decrypted.substring(0, 16);
            PLog.d("a", "decryptKey with the result of KEY_VERSION = " + securityKeyVersion);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("decryptKey with the error of "), "a");
        }
    }


    /**
     * Reports a mismatch only when both ids are non-empty and differ. Example: a server id of "A"
     * with an empty local id still returns true.
     */
    public final boolean checkAppId(Context context, String str) {
        boolean appIdsMatch = true;
        String appId = getAppId(context);
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(appId) && !str.equals(appId)) {
            PLog.e("a", "服务端提供的appid: " + str + ",本地appid: " + appId);
            appIdsMatch = false;
        }
        return appIdsMatch;
    }

}
