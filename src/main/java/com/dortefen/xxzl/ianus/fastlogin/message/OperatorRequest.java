package com.dortefen.xxzl.ianus.fastlogin.message;

/**
 * 一次运营商请求，记录开始时间用于上报耗时
 */
public class OperatorRequest {
    private long startTime;

    public void begin() {
        startTime = System.currentTimeMillis();
    }

    /** 从begin到现在的毫秒数 */
    public long cost() {
        return System.currentTimeMillis() - startTime;
    }
}
