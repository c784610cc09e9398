/*
 * Lists the stored info keys mirrored by XxzlInfoPreferences. Every String here except channel is
 * null.
 */
package com.dortefen.xxzl.fingerprint.local;

/**
 * 存储信息数据类
 */
interface XxzlInfo {
    String xxid = null;
    String oaid = null;
    /**
     * 渠道号
     */
    String channel = "";
    long createTime = 0L;
    String bbid = null;
    String tid = null;
}
