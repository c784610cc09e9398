/*
 * Maps customer-source code strings "0", "1", "3" and "4" to constants and their display names.
 * getNameById resolves through getEnumByName, so a null, empty or unknown code gives "".
 */
package com.soldavik.enums;

import android.text.TextUtils;

/**
 * 客源类型：0 本地服务，1 家庭服务，3 智慧营销，4 到家精选
 */
public enum SourceNameEnum {
    BENDIFUWU("0", "本地服务"),
    JIATINGFUWU("1", "家庭服务"),
    ZHIHUIYINGXIAO("3", "智慧营销"),
    DAOJIAJINGXUAN("4", "到家精选");

    private String code;
    private String name;

    SourceNameEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Despite its name, this matches on code, not name. It scans every constant; a null or empty
     * code returns null before the loop, and an unmatched code leaves result null.
     */
    public static SourceNameEnum getEnumByName(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        SourceNameEnum result = null;
        for (SourceNameEnum si : SourceNameEnum.values()) {
            if (code.equals(si.code)) {
                result = si;
            }
        }
        return result;
    }

    //根据id获取name
    public static String getNameById(String code) {
        SourceNameEnum result = getEnumByName(code);
        return result == null ? "" : result.name;
    }
}
