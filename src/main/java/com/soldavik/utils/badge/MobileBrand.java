/*
 * Brand name constants kept in exactly the case shown (samsung and vivo in lower case; OPPO, ZTE,
 * LG and LENOVO in upper case), so a case-sensitive match against a device brand must use them as
 * written.
 */
package com.soldavik.utils.badge;

/**
 * 支持角标的手机品牌
 */
public class MobileBrand {
    public static final String SAMSUNG = "samsung";
    public static final String LETV = "Letv";
    public static final String HUAWEI = "Huawei";
    public static final String XIAOMI = "Xiaomi";
    public static final String OPPO = "OPPO";
    public static final String YULONG = "YuLong";
    public static final String MEIZU = "Meizu";
    public static final String ZTE = "ZTE";
    public static final String LG = "LG";
    public static final String SONY = "Sony";
    public static final String HONOR = "Honor";
    public static final String LENOVO = "LENOVO";
    public static final String VIVO = "vivo";
}
