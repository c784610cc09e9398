/*
 * Serves one lazily created instance that returns a new map with three fixed entries, os, version
 * and 58ua, for any url; the url argument is ignored.
 */
package com.dortefen.wbrn.utils;

import com.dortefen.commoncode.network.toolbox.ICommonHeader;

import java.util.HashMap;
import java.util.Map;

public class CommonHeaderImpl implements ICommonHeader {

    /**
     * The private constructor forces callers through getInstance.
     */
    private CommonHeaderImpl() {
    }

    private static CommonHeaderImpl mInstance;

    /**
     * 获取单例
     *
     * @return CommonHeaderImpl 单例
     */
    public static synchronized CommonHeaderImpl getInstance() {

        // The method is synchronized on the class, so two threads cannot both see null and create
        // two instances.
        if (mInstance == null) {
            mInstance = new CommonHeaderImpl();
        }

        return mInstance;
    }

    @Override
    public Map<String, String> get(String url) {
        //增加基础参数
        HashMap<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("version", "4.7.1");
        params.put("58ua", "sjt");
        return params;
    }
}
