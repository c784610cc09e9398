/*
 * Caches home-screen values in the "home_data_cache_sp" preferences file through the save and get
 * helpers of BaseSharedPrefersStore, using one lazily created instance. Most keys combine the
 * current user id from UserUtils with a constant, so each user keeps separate dialog times, popup
 * data and recently used services. The insurance URL and the ad show flags use keys without a user
 * id. The recently used services are stored as a fastjson array of RouterCommonBean.
 * saveLastUseItem, saveLastUseList and getLastUseList all read or write that same key, and the two
 * save methods keep it to four entries.
 */
package com.soldavik.sp;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.peltavan.RouterCommonBean;
import com.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页数据缓存的SP
 */
public class HomeDataSpUtil extends BaseSharedPrefersStore {

    /**
     * Every key below lives in this one file, so values saved under another file name are not seen
     * here.
     */
    private static final String PREFERS_FILE_NAME = "home_data_cache_sp";

    /**
     * 保险服务地址
     */
    private static final String BAOXIAN_URL = "baoxian_url";

    /**
     * 绑定微信弹框的显示时间
     */
    private static final String SHOW_BIND_WX_DIALOG = "show_bind_wx_dialog";

    /**
     * 上次使用的服务 最多四个 json格式
     */
    private static final String SERVICE_LAST_USER = "service_last_user";

    /**
     * 弹窗的id
     */
    private static final String POP_UP_WINDOW_ID = "pop_up_window_id";

    /**
     * 弹窗的数据的显示时间
     */
    private static final String POP_UP_WINDOW_SHOW_TIME = "pop_up_window_show_time";

    /**
     * 弹窗最后一次对数据进行刷新的时间
     */
    private static final String POP_UP_WINDOW_LAST_REQUEST_TIME = "pop_up_window_last_request_time";

    /**
     * 弹窗刷新的时间间隔
     */
    private static final String POP_UP_WINDOW_INTERVAL = "pop_up_window_inteval";

    /**
     * 广告弹窗最后一次显示时间
     */
    private static final String AD_WINDOW_LAST_SHOW_TIME = "ad_window_last_show_time";

    /**
     * 广告弹窗两次显示的时间间隔
     */
    private static final String AD_WINDOW_CYCLE_TIME = "ad_window_cycle_time";

    /**
     * Volatile so the double-checked locking in getInstance cannot hand another thread a partly
     * constructed instance.
     */
    private static volatile HomeDataSpUtil mInstance;

    private HomeDataSpUtil(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    public static HomeDataSpUtil getInstance() {
        if (mInstance == null) {
            synchronized (HomeDataSpUtil.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (mInstance == null) {
                    mInstance = new HomeDataSpUtil(HyApplicationContext.getApplication());
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存保险服务地址
     */
    public void setBaoxianUrl(String baoxianUrl) {
        saveString(BAOXIAN_URL, baoxianUrl);
    }

    /**
     * 获取保险服务地址
     */
    public String getBaoxianUrl() {
        return getString(BAOXIAN_URL, "");
    }

    /**
     * 保存绑定微信弹窗显示时间
     */
    public void setBindWxDialogShowTime(Context context, long bindWxDialogShowTime) {
        // The key is the user id followed by the constant, e.g. a user id of 42 gives
        // "42show_bind_wx_dialog", so each user has a separate time.
        saveLong(UserUtils.getUserId(context) + SHOW_BIND_WX_DIALOG, bindWxDialogShowTime);
    }

    public long getBindWxDialogShowTime(Context context) {
        // Returns 0 when nothing was saved for this user.
        return getLong(UserUtils.getUserId(context) + SHOW_BIND_WX_DIALOG, 0);
    }

    public void setPopUpWindowId(Context context, String windowId) {
        saveString(UserUtils.getUserId(context) + POP_UP_WINDOW_ID, windowId);
    }

    public String getPopUpWindowId(Context context) {
        // An empty string means no popup id is stored for the current user.
        return getString(UserUtils.getUserId(context) + POP_UP_WINDOW_ID, "");
    }


    public void setPopUpWindowShowTime(Context context, long showTime) {
        saveLong(UserUtils.getUserId(context) + POP_UP_WINDOW_SHOW_TIME, showTime);
    }

    public long getPopUpWindowShowTime(Context context) {
        return getLong(UserUtils.getUserId(context) + POP_UP_WINDOW_SHOW_TIME, 0);
    }


    public void setPopUpWindowInterval(Context context, int showTime) {
        // Saved as an int under its own per-user key, unlike the long times around it, and read
        // back as 0 when unset.
        saveInt(UserUtils.getUserId(context) + POP_UP_WINDOW_INTERVAL, showTime);
    }

    public int getPopUpWindowInterval(Context context) {
        return getInt(UserUtils.getUserId(context) + POP_UP_WINDOW_INTERVAL, 0);
    }


    public void setPopUpWindowLastRequestTime(Context context, long lastRequestTime) {
        saveLong(UserUtils.getUserId(context) + POP_UP_WINDOW_LAST_REQUEST_TIME, lastRequestTime);
    }

    public long getPopUpWindowLastRequestTime(Context context) {
        return getLong(UserUtils.getUserId(context) + POP_UP_WINDOW_LAST_REQUEST_TIME, 0);
    }


    public void setAdWindowLastShowTime(Context context, long adWindowShowTime) {
        saveLong(UserUtils.getUserId(context) + AD_WINDOW_LAST_SHOW_TIME, adWindowShowTime);
    }

    public long getAdWindowLastShowTime(Context context) {
        return getLong(UserUtils.getUserId(context) + AD_WINDOW_LAST_SHOW_TIME, 0);
    }


    public void setAdWindowCycleTime(Context context, long cycleTime) {
        saveLong(UserUtils.getUserId(context) + AD_WINDOW_CYCLE_TIME, cycleTime);
    }

    public long getAdWindowCycleTime(Context context) {
        return getLong(UserUtils.getUserId(context) + AD_WINDOW_CYCLE_TIME, 0);
    }


    /**
     * 广告弹窗显示情况
     */
    public void setAdWindowShowFlag(String flag, boolean adWindowShowFlag) {
        // The caller's flag string is the whole key, with no user id added, so the caller decides
        // how the flag is scoped; an unset flag reads as false.
        saveBoolean(flag, adWindowShowFlag);
    }

    public boolean getAdWindowShowFlag(String flag) {
        return getBoolean(flag, false);
    }

    /**
     * 保存上次使用的item 最新拿到的item将会是最后一个，最多四个 如果已存在则与最后一个交换位置，如果四个满了，更新一个删掉一个
     * 更新规则：1，是否有重复 2，是否大于4
     * bean 需要保存的item
     */
    public void saveLastUseItem(Context context, RouterCommonBean bean) {
        // This key puts the user id after the constant ("service_last_user42"), the reverse of the
        // other per-user keys; the other list methods build it the same way.
        String lastUserListStr = getString(SERVICE_LAST_USER + UserUtils.getUserId(context), "");
        List<RouterCommonBean> lastUserList = null;
        // Nothing is stored yet, so the list starts with only this bean.
        if (TextUtils.isEmpty(lastUserListStr)) {
            lastUserList = new ArrayList<>();
            lastUserList.add(bean);
        } else {
            lastUserList = JSON.parseArray(lastUserListStr, RouterCommonBean.class);
            // Falls back to an empty list when parseArray yields null, so the loop below always
            // has a list.
            if (lastUserList == null) {
                lastUserList = new ArrayList<>();
            }
            //重复数据与最后一个交换位置
            for (int i = 0; i < lastUserList.size(); i++) {
                if (lastUserList.get(i).getId().equals(bean.getId())) {
                    Collections.swap(lastUserList, i, lastUserList.size() - 1);
                    //已经重复 更新本地数据 不做其它代码逻辑处理 直接保存
                    saveString(SERVICE_LAST_USER + UserUtils.getUserId(context), JSON.toJSONString(lastUserList));
                    // Returning here skips the size checks and the final save, because the list
                    // was already written.
                    return;
                }
            }
            // A stored list longer than four is thrown away and replaced by the new bean alone.
            if (lastUserList.size() > 4) {
                lastUserList.clear();
                lastUserList.add(bean);
            } else if (lastUserList.size() == 4) {
                lastUserList.remove(0);
                lastUserList.add(bean);
            } else {
                lastUserList.add(bean);
            }
        }
        // Reached on the first-save path and after the size checks, and writes the list back as a
        // JSON array.
        saveString(SERVICE_LAST_USER + UserUtils.getUserId(context), JSON.toJSONString(lastUserList));
    }

    public void saveLastUseList(Context context, List<RouterCommonBean> lastUserList) {
        // Null or empty input returns without writing, so the stored list stays as it was.
        if (lastUserList == null) return;
        if (lastUserList.size() <= 0) return;
        if (lastUserList.size() > 4) {
            // Only the first four entries are kept, e.g. six items save items 0 to 3.
            saveString(SERVICE_LAST_USER + UserUtils.getUserId(context), JSON.toJSONString(lastUserList.subList(0, 4)));
        } else {
            saveString(SERVICE_LAST_USER + UserUtils.getUserId(context), JSON.toJSONString(lastUserList));
        }
    }

    /**
     * 获取上次使用的最大长度为4的 空 可能为null
     */
    public List<RouterCommonBean> getLastUseList(Context context) {
        String lastUserListStr = getString(SERVICE_LAST_USER + UserUtils.getUserId(context), "");
        // Returns null when nothing is stored for this user, so callers need a null check;
        // otherwise it returns the parsed list.
        if (!TextUtils.isEmpty(lastUserListStr)) {
            return JSON.parseArray(lastUserListStr, RouterCommonBean.class);
        }
        return null;
    }
}
