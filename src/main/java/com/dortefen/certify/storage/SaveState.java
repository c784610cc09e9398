/*
 * Keeps a few app settings in a private SharedPreferences file named "state": a boolean guide flag
 * stored as is, and six string values that pass through EncryptUtil. getSaveState hands out one
 * shared instance, so every caller reads and writes the same preferences object. String setters go
 * through saveString, which encrypts before storing, and getters go through getString, which
 * decrypts what is stored.
 */
package com.dortefen.certify.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.certify.util.EncryptUtil;

public class SaveState{

    private static final String PRE_NAME = "state";
    // 能否显示指南页面
    private static final String KEY_TENCENT = "tencent";
    // 定义常用keys
    private static final String KEY_UID = "ccu";
    private static final String KEY_PPU = "ccpp";
    private static final String KEY_APPID = "ccid";
    private static final String KEY_PID = "pid";
    private static final String KEY_IMG = "img";
    private static final String KEY_REFER = "refer";

    /**
     * Created lazily by the first getSaveState call; later calls return it and ignore their
     * context argument.
     */
    private static SaveState sSaveState;
    private SharedPreferences mPreferences;

    public static SaveState getSaveState(Context context) {
        if (sSaveState == null) {
            sSaveState = new SaveState(context);
        }
        return sSaveState;
    }

    private SaveState(Context context) {
        mPreferences = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    /** 用于控制是否显示指南页面*/
    public boolean getGuide() {
        // Defaults to true, so the guide shows until setGuide(false) has been stored.
        return mPreferences.getBoolean(KEY_TENCENT, true);
    }
    public void setGuide(boolean show){
        // commit writes synchronously on the calling thread, unlike the apply used by saveString.
        mPreferences.edit().putBoolean(KEY_TENCENT, show).commit();
    }

    public String getUid() {
        return getString(KEY_UID, "");
    }

    public void setUid(String uid) {
        saveString(KEY_UID, uid);
    }

    public String getAppId() {
        return getString(KEY_APPID, "");
    }

    public void setAppId(String appId) {
        saveString(KEY_APPID, appId);
    }

    public String getPPU() {
        return getString(KEY_PPU, "");
    }

    public void setPPU(String ppu) {
        saveString(KEY_PPU, ppu);
    }

    public String getPID() {
        return getString(KEY_PID, "");
    }

    public void setPID(String pid) {
        saveString(KEY_PID, pid);
    }

    public String getImg() {
        return getString(KEY_IMG, "");
    }

    public void setImg(String img) {
        saveString(KEY_IMG, img);
    }
    public String getRefer() {
        return getString(KEY_REFER, "");
    }

    public void setRefer(String refer) {
        saveString(KEY_REFER, refer);
    }


    private void saveString(String key, String value) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        // Only the encrypted form reaches the file, so these keys must be read back through
        // getString to get the plain value.
        editor.putString(key, EncryptUtil.getInstance().encrypt(value));
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    private String getString(String key, String defaultValue) {
        final SharedPreferences mPreferences = this.mPreferences;
        // The default also passes through decrypt, so a missing key yields decrypt's result for
        // the default rather than the default itself.
        return EncryptUtil.getInstance().decrypt(mPreferences.getString(key, defaultValue));
    }

    private void saveInt(String key, int value) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        // Stored as a plain int, with no encryption.
        editor.putInt(key, value);
        editor.apply();
    }
}
