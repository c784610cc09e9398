/*
 * Holds string keys that name app settings. Each key's value equals its own field name.
 */
package com.dortefen.wbrn.utils;

public class Constant {

    /**
     * 是否需要异步更新wrn
     */
    public static final String KEY_ASYNC_UPDATE = "KEY_ASYNC_UPDATE";

    /**
     * 是否启动RN下载初始化SP
     */
    public static final String KEY_RN_INIT_SP = "KEY_RN_INIT_SP";

    /**
     * 是否采用moudle重载策略
     */
    public static final String KEY_MOUDLE_OVERRIDE = "KEY_MOUDLE_OVERRIDE";

    /**
     * 用于是否需要添加相同的moudle
     */
    public static final String KEY_ADD_SAME_MOUDLE_OVERRIDE = "KEY_ADD_SAME_MOUDLE_OVERRIDE";


    /**
     * Like the other keys, its value equals the field name, so the keys stay distinct as long as
     * the field names do.
     */
    public static final String KEY_ACTIVITY_ANIM = "KEY_ACTIVITY_ANIM";
}
