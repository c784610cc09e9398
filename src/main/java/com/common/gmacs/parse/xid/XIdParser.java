/*
 * Turns the "result" array of a JSON object into a list of strings held in xIdList. parse returns
 * null only for a null input; otherwise xIdList is never null and is empty when "result" is
 * missing.
 */
package com.common.gmacs.parse.xid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * XId解析
 */

public class XIdParser {

    /**
     * 解析数据
     *
     * @param jsonObject 待解析的Json
     * @return XIdParser
     */
    public static XIdParser parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            XIdParser xIdParser = new XIdParser();
            if (jsonArray != null) {
                xIdParser.xIdList = new ArrayList<>(jsonArray.length());
                // If getString throws, the loop stops at that element and the strings read before
                // it are kept.
                try {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        xIdParser.xIdList.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (xIdParser.xIdList == null) {
                xIdParser.xIdList = new ArrayList<>(0);
            }
            return xIdParser;
        }
        return null;
    }

    public List<String> xIdList;
}
