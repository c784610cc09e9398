/*
 * Mutable statistics record holding a page id, protocol and bundle id.
 */
package com.dortefen.rn.common.bean;

/**
 * 北斗 统计封装
 */
public class BeiDouBean {
    /**
     * 业务线PageId显示，分级页为上一个页面的 pid 日志详情页为详情页的 pid
     */
    public String pid;

    /**
     * 业务线内部协议号
     */
    public String protocol;

    /**
     * 基础库中规定的的bundle模块的标示 由 SDK提供 一般主角基础库的人标示
     */
    public String bundleId = "1";

    /**
     * Uses the protocol as the page id as well and keeps the default bundle id "1".
     */
    public BeiDouBean(String protocol) {
        this.protocol = protocol;
        this.pid = protocol;
    }

    public BeiDouBean(String bundleId, String protocol, String pid) {
        this.bundleId = bundleId;
        this.protocol = protocol;
        this.pid = pid;
    }

    /**
     * Chains to the one-argument form, so the page id equals the protocol, then overrides the
     * bundle id.
     */
    public BeiDouBean(String bundleId, String protocol) {
        this(protocol);
        this.bundleId = bundleId;
    }
}
