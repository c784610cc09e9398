/*
 * Normalizes a color string to # notation: "0xFF0000" becomes "#FF0000" and # strings pass
 * through, while empty or other strings give null.
 */
package com.utils;

import android.text.TextUtils;

public class ColorUtils {

    /**
     * 将以0x开头的颜色转为#格式，已是#开头的原样返回，其他返回null
     */
    public static String formatColor(String color)
    {
        if (TextUtils.isEmpty(color))
        {
            return null;
        }
        else if (color.startsWith("0x"))
        {
            return color.replace("0x", "#");
        }
        else if (color.startsWith("#"))
        {
            return color;
        }
        return null;
    }

}
