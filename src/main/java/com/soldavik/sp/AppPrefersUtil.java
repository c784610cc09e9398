package com.soldavik.sp;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldavik.bean.SymboltemBean;
import com.soldavik.hotfix.util.HyApplicationContext;

import java.util.ArrayList;

/**
 * App 级别的 SP：导航配置、通知开关状态、引导是否看过、悬浮窗位置等
 */
public class AppPrefersUtil extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "app_sp";

    private static final String NAVI_LIST = "navi_list";
    private static final String CUSTOMER_NAVIGATION_LIST = "customer_navigation_list";
    private static final String CUSTOMER_TABS = "customer_tabs";
    private static final String OPEN_NOTIFICATION_STATE = "open_notification_state";
    private static final String APP_NOTIFY_STATE = "app_notify_state";
    private static final String TEST_H5_URL = "test_h5_url";
    private static final String MY_GUIDE_SHOW_COMPLETED = "my_guide_show_completed";
    private static final String WECHAT_GUIDE_SHOW_COMPLETED = "wechat_guide_show_completed";
    private static final String SENTRY_CONFIG = "sentry_config";
    private static final String FLOAT_VIEW_X = "float_view_x";
    private static final String FLOAT_VIEW_Y = "float_view_y";
    private static final String SYMBOL_URL_LIST = "symbol_url_list";

    private static volatile AppPrefersUtil mInstance;

    private AppPrefersUtil(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    public static AppPrefersUtil getInstance() {
        if (mInstance == null) {
            synchronized (AppPrefersUtil.class) {
                if (mInstance == null) {
                    mInstance = new AppPrefersUtil(HyApplicationContext.getApplication());
                }
            }
        }
        return mInstance;
    }

    /** 顶部导航配置（JSON） */
    public void setNaviList(String naviList) {
        saveString(NAVI_LIST, naviList);
    }

    public String getNaviList() {
        return getString(NAVI_LIST, "");
    }

    /** 客户页导航配置（整个接口返回的 JSON） */
    public void setCustomerNavigationList(String data) {
        saveString(CUSTOMER_NAVIGATION_LIST, data);
    }

    public String getCustomerNavigationList() {
        return getString(CUSTOMER_NAVIGATION_LIST, "");
    }

    /** 客户页 tab 列表（JSON 数组） */
    public void setCustomerTabs(String tabs) {
        saveString(CUSTOMER_TABS, tabs);
    }

    public String getCustomerTabs() {
        return getString(CUSTOMER_TABS, "");
    }

    /** 打开通知的提示已处理过 */
    public void setOpenNotificationState() {
        saveBoolean(OPEN_NOTIFICATION_STATE, true);
    }

    public boolean getOpenNotificationState() {
        return getBoolean(OPEN_NOTIFICATION_STATE, false);
    }

    /** 上次记下的系统通知开关 */
    public void setAppNotifyState(boolean state) {
        saveBoolean(APP_NOTIFY_STATE, state);
    }

    public boolean getAppNotifyState() {
        return getBoolean(APP_NOTIFY_STATE, false);
    }

    public void setTestH5Url(String url) {
        saveString(TEST_H5_URL, url);
    }

    public String getTestH5Url() {
        return getString(TEST_H5_URL, "");
    }

    /** 我的页引导已看完 */
    public void setMyGudideShowCompleted() {
        saveBoolean(MY_GUIDE_SHOW_COMPLETED, true);
    }

    public boolean getMyGudideShowCompleted() {
        return getBoolean(MY_GUIDE_SHOW_COMPLETED, false);
    }

    /** 微信引导已看完 */
    public void setShowCompletedWechatGudie() {
        saveBoolean(WECHAT_GUIDE_SHOW_COMPLETED, true);
    }

    public boolean getShowCompletedWechatGudie() {
        return getBoolean(WECHAT_GUIDE_SHOW_COMPLETED, false);
    }

    public void setSentryConfig(String config) {
        saveString(SENTRY_CONFIG, config);
    }

    public String getSentryConfig() {
        return getString(SENTRY_CONFIG, "");
    }

    /** 悬浮窗位置，没有记过时为 -1 */
    public void setFloatViewX(int x) {
        saveInt(FLOAT_VIEW_X, x);
    }

    public int getFloatViewX() {
        return getInt(FLOAT_VIEW_X, -1);
    }

    public void setFloatViewY(int y) {
        saveInt(FLOAT_VIEW_Y, y);
    }

    public int getFloatViewY() {
        return getInt(FLOAT_VIEW_Y, -1);
    }

    /** 悬浮窗要跳转的 symbol 与地址列表，没有存过时为 null */
    public ArrayList<SymboltemBean> getSymbolUrlList() {
        String json = getString(SYMBOL_URL_LIST, "");
        if (json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<SymboltemBean>>() {
        }.getType());
    }
}
