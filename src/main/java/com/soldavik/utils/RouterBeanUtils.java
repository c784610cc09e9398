/*
 * Turns a JSON jump-parameter string into a three-entry map for a page's title bar: whether the
 * bar is shown, whether its close button is shown, and the title text. getJsonString does the
 * lookups and returns null for a missing key or a null object, so bad or absent input leaves the
 * defaults in place.
 */
package com.soldavik.utils;

import com.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：路由工具类，用于解析url中携带的参数
 */

public class RouterBeanUtils {
   /**
    * The result always holds isTitleBarShow and isTitleCloseShow as "true" or "false", plus title,
    * which defaults to "". Only the value "0" turns a flag off; for example, {"isShowClose":"1"}
    * keeps "true".
    */
   public static Map<String,String> parseJumpParam(String jumpParam) {
        Map<String, String> paramMap = new HashMap<>(5);
        String isTitileBarShow = "true";
        String isTitileCloseShow = "true";
        String title = "";
        if (!StringUtil.isEmpty(jumpParam)) {
            JSONObject jb = null;
            try {
                jb = new JSONObject(jumpParam);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String isShowClose = getJsonString(jb, "isShowClose");
            if (StringUtil.isNotEmpty(isShowClose)) {
                //0：不展示关闭按钮
                if ("0".equals(isShowClose)) {
                    isTitileCloseShow = "false";
                }
            }
            String isShowTitleBar = getJsonString(jb, "isShowTitleBar");
            if (StringUtil.isNotEmpty(isShowTitleBar)) {
                //0：不展示title布局
                if ("0".equals(isShowTitleBar)) {
                    isTitileBarShow = "false";
                }
            }
            String titleName = getJsonString(jb, "titleName");
            if(StringUtil.isNotEmpty(titleName)) {
                title = titleName;
            }

        }
        paramMap.put("isTitleBarShow", isTitileBarShow);
        paramMap.put("isTitleCloseShow", isTitileCloseShow);
        paramMap.put("title", title);

        return paramMap;
    }

    /**
     * 获取JsonObject中的指定的key的值
     */
    public static String getJsonString(JSONObject paramJson, String getStr) {
        if (paramJson != null) {
            try {
                return paramJson.getString(getStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
