package com.dortefen.actionlog.builder;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按tag保存埋点的公共参数，由ActionLogBuilder.updateLogParams更新，打包策略按tag取出
 */
public class CommonLogParamsManager {

    private final Map<String, String[]> mLogParams = new HashMap<>();

    private CommonLogParamsManager() {
    }

    public static CommonLogParamsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final CommonLogParamsManager INSTANCE = new CommonLogParamsManager();
    }

    /**
     * 更新tag的公共参数，values为null时删除该tag
     */
    public synchronized void updateLogParams(String key, List<String> values) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (values == null) {
            mLogParams.remove(key);
        } else {
            mLogParams.put(key, values.toArray(new String[0]));
        }
    }

    /**
     * tag的公共参数的副本（调用方可以改动），没有时返回null
     */
    public synchronized String[] getCommonActionLogParams(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        String[] params = mLogParams.get(tag);
        return params == null ? null : params.clone();
    }
}
