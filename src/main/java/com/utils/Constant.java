package com.utils;

import android.os.Environment;

import java.io.File;

/**
 * 公共常量
 */
public class Constant {

    /**
     * 编辑后图片的保存目录（以分隔符结尾，后接文件名）
     */
    public static final String IMAGEDIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "soldavik" + File.separator + "image" + File.separator;

    /**
     * 客户页各tab的名字（也是tab上显示的文字）
     */
    public static final String CUSTOMER_BUSINESS = "商机";
    public static final String CUSTOMER_WECHAT = "微信";
    public static final String CUSTOMER_WECHAT_BUSINESS_OPPORTUNITIES = "微信商机";
    public static final String CUSTOMER_MISSED_CALL = "未接来电";
    public static final String CUSTOMER_CALL_RECORD = "通话记录";
    public static final String CUSTOMER_VISITOR = "访客";
}
