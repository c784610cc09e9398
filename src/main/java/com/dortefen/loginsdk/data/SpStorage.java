/*
 * Stores login values in two private SharedPreferences files, both opened through
 * LoginSettings.appContext. One file is plain, and in the other string values are AES-encrypted
 * with AesCipher. Strings are written only to the encrypted file. If a key is read that exists
 * only in the plain file, its value is re-written encrypted and the plain copy is deleted. Int,
 * long and boolean values live only in the plain file. Each public method catches exceptions and
 * logs them, then returns the caller's default or does nothing.
 */
package com.dortefen.loginsdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.utils.crypto.AesCipher;

public class SpStorage {

    private static final String logTag = "SpStrategyUtil";

    private static final String defaultValue = "";

    private static final String prefsName = "wuba_loginParams";

    private static final String encryptedPrefsName = "wuba_encrypt_loginParams";

    /**
     * Returns a new Editor on each call. Each write chain ends in apply(), which updates memory at
     * once and writes to disk in the background.
     */
    private static SharedPreferences.Editor getPlainEditor() {
        return getPlainPrefs().edit();
    }

    private static SharedPreferences.Editor getEncryptedEditor() {
        return getEncryptedPrefs().edit();
    }

    private static SharedPreferences getPlainPrefs() {
        return LoginSettings.appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getEncryptedPrefs() {
        return LoginSettings.appContext.getSharedPreferences(encryptedPrefsName, Context.MODE_PRIVATE);
    }

    /**
     * 预先从磁盘读入两份存储，之后的读写不再等待加载
     */
    public static void preload() {
        // getAll forces each file to load from disk; the returned maps are discarded.
        getPlainPrefs().getAll();
        getEncryptedPrefs().getAll();
    }

    public static String getString(String key, String defValue) {
        String result = defValue;
        try {
            // The encrypted store wins whenever it holds the key, even with an empty value. So
            // once putString has run for a key, the plain file is no longer consulted for it.
            if (getEncryptedPrefs().contains(key)) {
                result = getEncryptedPrefs().getString(key, defaultValue);

                if (!TextUtils.isEmpty(result)) {
                    // A failed decryption returns null. That case is logged and reported as
                    // defValue, never as the raw ciphertext.
                    result = AesCipher.aesDecryptString(result, "");
                    if (result == null) {
                        LOGGER.d(logTag, "getString:aesDecryptString failed; key == " + key);
                        result = defValue;
                    }
                } else {
                    // An empty stored string counts as unset and is returned as the caller's
                    // default.
                    result = defValue;
                }

            } else {
                // 明文存储的旧值会迁移到加密存储中
                result = getPlainPrefs().getString(key, defaultValue);
                // Migration: a non-empty plain value is returned as it is and also saved again
                // through putString, which encrypts it and removes the plain entry. An empty plain
                // value returns defValue and is not migrated.
                if (!TextUtils.isEmpty(result)) {
                    putString(key, result);
                } else {
                    result = defValue;
                }
            }
        } catch (Exception e) {
            LOGGER.log("getString-err", e);
            result = defValue;
        }

        return result;
    }

    public static void putString(String key, String value) {
        try {
            // Null or empty values are stored as an empty string without encryption, so getString
            // later maps them back to the caller's default.
            if (TextUtils.isEmpty(value)) {
                getEncryptedEditor().putString(key, defaultValue).apply();
            } else {
                String encrypted = AesCipher.aesEncryptString(value, "");

                // If encryption yields nothing, only a log line is written and the encrypted store
                // is left as it was.
                if (!TextUtils.isEmpty(encrypted)) {
                    getEncryptedEditor().putString(key, encrypted).apply();
                } else {
                    LOGGER.d(logTag, "saveString:aesEncryptString failed;"
                            + "key == " + key);
                }
            }
            // Runs after either branch, so a key written here does not stay in the plain file.
            if (getPlainPrefs().contains(key)) {
                getPlainEditor().remove(key).apply();
            }
        } catch (Exception e) {
            LOGGER.log("saveString-err", e);
        }
    }

    /**
     * Non-string types are stored unencrypted, and only in the plain file.
     */
    public static void putInt(String key, int value) {
        try {
            getPlainEditor().putInt(key, value).apply();
        } catch (Exception e) {
            LOGGER.log("saveInt-err", e);
        }
    }

    public static void putLong(String key, long value) {
        try {
            getPlainEditor().putLong(key, value).apply();
        } catch (Exception e) {
            LOGGER.log("saveLong-err", e);
        }
    }

    public static void putBoolean(String key, boolean value) {
        try {
            getPlainEditor().putBoolean(key, value).apply();
        } catch (Exception e) {
            LOGGER.log("saveBoolean-err", e);
        }
    }

    public static int getInt(String key, int defValue) {
        try {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException. It is caught here and defValue is returned.
            return getPlainPrefs().getInt(key, defValue);
        } catch (Exception e) {
            LOGGER.log("getInt-err", e);
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        try {
            return getPlainPrefs().getLong(key, defValue);
        } catch (Exception e) {
            LOGGER.log("getLong-err", e);
            return defValue;
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return getPlainPrefs().getBoolean(key, defValue);
        } catch (Exception e) {
            LOGGER.log("getBoolean-err", e);
            return defValue;
        }
    }

    public static void removeKey(String key) {
        try {
            // Deletes the key from both files, so it cannot come back through getString's
            // plain-file migration path.
            getPlainEditor().remove(key).apply();
            getEncryptedEditor().remove(key).apply();
        } catch (Exception e) {
            LOGGER.log("remove-err", e);
        }
    }
}
