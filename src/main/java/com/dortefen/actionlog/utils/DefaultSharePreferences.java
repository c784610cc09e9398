package com.dortefen.actionlog.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.actionlog.ISPSupportMultiProcess;

/**
 * 未设置自定义实现时使用的SharedPreferences存储（文件actionlog_sp，保存在ActionLogSetting的Application Context下）
 */
final class DefaultSharePreferences implements ISPSupportMultiProcess {

    private static final String SP_NAME = "actionlog_sp";
    private static final String MAC_ADDRESS = "mac_address";
    private static final String LOG_OPEATE = "log_opeate";
    private static final String FORMAT_SOURCE = "format_source";
    private static final String OPERATE_INFO = "operate_info";
    private static final String CLICK_ID = "click_id";
    private static final String GT_ID = "gt_id";
    private static final String ACTION_LOG_HAS_LOG = "action_log_has_log";
    private static final String SINGLE_ACTION_LOG = "single_action_log";

    /**
     * 没有Context时（SDK未初始化）读返回默认值，写不做处理
     */
    private SharedPreferences sp() {
        Context context = ActionLogSetting.getApplicationContext();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putString(key, value).commit();
        }
    }

    private String getString(String key) {
        SharedPreferences sp = sp();
        return sp == null ? "" : sp.getString(key, "");
    }

    private void putBoolean(String key, boolean value) {
        SharedPreferences sp = sp();
        if (sp != null) {
            sp.edit().putBoolean(key, value).commit();
        }
    }

    private boolean getBoolean(String key) {
        SharedPreferences sp = sp();
        return sp != null && sp.getBoolean(key, false);
    }

    @Override
    public void saveMacAddress(String mac_address) {
        putString(MAC_ADDRESS, mac_address);
    }

    @Override
    public String getMacAddress() {
        return getString(MAC_ADDRESS);
    }

    @Override
    public void saveLogOpeate(String operate) {
        putString(LOG_OPEATE, operate);
    }

    @Override
    public String getLogOpeate() {
        return getString(LOG_OPEATE);
    }

    @Override
    public String getFormatSource() {
        return getString(FORMAT_SOURCE);
    }

    @Override
    public void saveFormatSource(String formatsource) {
        putString(FORMAT_SOURCE, formatsource);
    }

    @Override
    public String getOperateInfo() {
        return getString(OPERATE_INFO);
    }

    @Override
    public void saveOperateInfo(String operateinfo) {
        putString(OPERATE_INFO, operateinfo);
    }

    @Override
    public void saveClickId(String clickId) {
        putString(CLICK_ID, clickId);
    }

    @Override
    public String getClickId() {
        return getString(CLICK_ID);
    }

    @Override
    public void saveGtId(String gtid) {
        putString(GT_ID, gtid);
    }

    @Override
    public String getGtid() {
        return getString(GT_ID);
    }

    @Override
    public void saveActionLogHasLog(boolean hasLog) {
        putBoolean(ACTION_LOG_HAS_LOG, hasLog);
    }

    @Override
    public boolean isSingleActionlog() {
        return getBoolean(SINGLE_ACTION_LOG);
    }

    @Override
    public void setSingleActionLog(boolean isSingle) {
        putBoolean(SINGLE_ACTION_LOG, isSingle);
    }

    @Override
    public boolean getActionLogHasLog() {
        return getBoolean(ACTION_LOG_HAS_LOG);
    }
}
