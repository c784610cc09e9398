package com.dortefen.certify.logic.dynamic;

/**
 * 动态化中间页的结果，type 为发起的方法名
 */
public interface ActivityDynamicDataCallback {

    void dynamicData(String type, int code, String message);
}
