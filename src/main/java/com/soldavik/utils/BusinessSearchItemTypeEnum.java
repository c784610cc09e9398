/*
 * Maps search item type names to integer ids; the TYPE_ constants repeat the same ids as plain
 * ints.
 */
package com.soldavik.utils;

import android.text.TextUtils;

public enum BusinessSearchItemTypeEnum {

    BOC("boc", 1),
    CALL("call", 2),
    TRACE("trace", 3);

    public static final int TYPE_BOC = 1;
    public static final int TYPE_CALL = 2;
    public static final int TYPE_TRACE = 3;

    private String typeName;
    private int id;

    BusinessSearchItemTypeEnum(String name, int id) {
        this.typeName = name;
        this.id = id;
    }

    /**
     * Name matching is exact and case-sensitive, and an empty or unknown name gives null. Example:
     * "call" gives CALL, "Call" gives null.
     */
    public static BusinessSearchItemTypeEnum getEnumByName(String typeName) {
        if (TextUtils.isEmpty(typeName))
            return null;
        BusinessSearchItemTypeEnum curEnum = null;
        for (BusinessSearchItemTypeEnum e : values()) {
            if (typeName.equals(e.typeName))
                curEnum = e;
        }
        return curEnum;
    }

    public static int getIdByName(String typeName) {
        BusinessSearchItemTypeEnum enumByName = getEnumByName(typeName);
        // Unknown names map to 0, which no constant uses.
        return enumByName == null ? 0 : enumByName.id;

    }

}
