package com.dortefen.wmda.core;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 记录页面（Activity/Fragment，以hashCode为key）的页面标识、创建时间和来源页面
 */
public class PageRecorder {

    private static volatile PageRecorder instance;

    private final Map<Integer, PageInfo> pages = new ConcurrentHashMap<>();
    private volatile String lastPageKey = "";
    private volatile String appKey = "";

    private PageRecorder() {
    }

    public static PageRecorder getInstance() {
        if (instance == null) {
            synchronized (PageRecorder.class) {
                if (instance == null) {
                    instance = new PageRecorder();
                }
            }
        }
        return instance;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey == null ? "" : appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * 页面创建：生成页面标识，上一个创建的页面为来源页面
     */
    public void onPageCreated(int key, long createTime) {
        PageInfo info = new PageInfo(UUID.randomUUID().toString(), createTime, lastPageKey);
        pages.put(key, info);
        lastPageKey = info.pageKey;
    }

    public void onPageDestroyed(int key) {
        pages.remove(key);
    }

    public void onActivityDestroyed(Activity activity) {
        onPageDestroyed(activity.hashCode());
    }

    public void removePageKey(int key) {
        pages.remove(key);
    }

    public String getPageKey(int key) {
        PageInfo info = pages.get(key);
        return info == null ? "" : info.pageKey;
    }

    public String getReferrer(int key) {
        PageInfo info = pages.get(key);
        return info == null ? "" : info.referrer;
    }

    public long getCreateTime(int key) {
        PageInfo info = pages.get(key);
        return info == null ? 0 : info.createTime;
    }

    public Map<String, String> getPageParams(int key) {
        PageInfo info = pages.get(key);
        return info == null ? new HashMap<String, String>() : new HashMap<>(info.params);
    }

    /**
     * 页面路径：Activity的页面标识，Fragment页面再加上Fragment的页面标识
     */
    public String getPagePath(int activityKey, int fragmentKey) {
        String path = getPageKey(activityKey);
        if (fragmentKey != -1) {
            path = path + "/" + getPageKey(fragmentKey);
        }
        return path;
    }

    /**
     * 自动采集的页面：有名字的页面都采集
     */
    public boolean isPageTracked(String pageName) {
        return !TextUtils.isEmpty(pageName);
    }

    /**
     * Fragment与所在的Activity都记录过创建时才采集
     */
    public boolean isFragmentTracked(Activity activity, Fragment fragment) {
        return activity != null && fragment != null
                && pages.containsKey(activity.hashCode()) && pages.containsKey(fragment.hashCode());
    }

    public boolean isSupportFragmentTracked(Activity activity, androidx.fragment.app.Fragment fragment) {
        return activity != null && fragment != null
                && pages.containsKey(activity.hashCode()) && pages.containsKey(fragment.hashCode());
    }

    private static class PageInfo {
        final String pageKey;
        final long createTime;
        final String referrer;
        final Map<String, String> params = new HashMap<>();

        PageInfo(String pageKey, long createTime, String referrer) {
            this.pageKey = pageKey;
            this.createTime = createTime;
            this.referrer = referrer;
        }
    }
}
