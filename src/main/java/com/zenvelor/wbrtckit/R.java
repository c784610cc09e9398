package com.zenvelor.wbrtckit;

/*
 *
 * 占位类。
 *
 */
public final class R {
    private R(){}
}
