/*
 * Holds the bundle-name constants used by the hot-update code, plus two mutable static fields
 * shared across the class.
 */
package com.soldavik.rn;

public class RNHotUpdateConstans {

    /**
     * 本地服务商学院业务bundle名
     */
    public final static String COLLEGE_CATE_LIST_BUSINESS_NAME = "college_cate_list";


    /**
     * 通用bundle名 公共部分bundle名
     */
    public final static String COMMON_BUNDLE_NAME = "common.bundle";

    public static String mDownLoadBusiness;

    public static long mDownLoadId;

}
