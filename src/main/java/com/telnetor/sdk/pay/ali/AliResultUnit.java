package com.telnetor.sdk.pay.ali;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 解析支付宝返回串, 如 resultStatus={9000};memo={...};result={...}: code为resultStatus, msg为memo.
 */
public class AliResultUnit {

    public static HashMap<String, String> dealResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        for (String item : result.split(";")) {
            if (item.startsWith("resultStatus")) {
                map.put("code", valueOf(item, "resultStatus"));
            } else if (item.startsWith("memo")) {
                map.put("msg", valueOf(item, "memo"));
            } else if (item.startsWith("result")) {
                map.put("result", valueOf(item, "result"));
            }
        }
        return map.containsKey("code") ? map : null;
    }

    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        int start = item.indexOf(prefix);
        int end = item.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return item.substring(start + prefix.length(), end);
    }
}
