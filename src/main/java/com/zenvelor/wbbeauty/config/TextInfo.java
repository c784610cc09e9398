/*
 * Parses one text resource from JSON: id, content, size (falling back to 10), font, bold and
 * italic flags, an ARGB colour and an optional width. The colour stays 255 in every channel unless
 * the argb key holds exactly four integers.
 */
package com.zenvelor.wbbeauty.config;

import com.zenvelor.core.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextInfo {
    public String resourceId;
    public String content;
    public int size;
    public String font;
    public boolean bold;
    public boolean italic;
    public int[] argb = {255,255,255,255};
    public int width;

    private JSONObject inputJson;

    public TextInfo(JSONObject jsonObject)  throws Exception {
        inputJson=jsonObject;
        resourceId = JsonUtil.getParameterFromJson(jsonObject,"id","");
        content = JsonUtil.getParameterFromJson(jsonObject,"content","");
        size = JsonUtil.getParameterFromJson(jsonObject,"size",10);
        font = JsonUtil.getParameterFromJson(jsonObject,"font","");
        bold = JsonUtil.getParameterFromJson(jsonObject,"bold",false);
        italic = JsonUtil.getParameterFromJson(jsonObject,"italic",false);
        try {
            // A missing key, a non-array value or a non-integer element lands in the catch, which
            // swaps any partly filled array for the all-255 default.
            JSONArray argbArray = jsonObject.getJSONArray("argb");
            if (argbArray.length() == 4){
                for (int i=0 ; i<argbArray.length() ; i++){
                    argb[i] = argbArray.getInt(i);
                }
            } else {
                argb = new int[]{255,255,255,255};
            }
        } catch (JSONException e){
            argb = new int[]{255,255,255,255};
        }

        if (JsonUtil.hasParameter(jsonObject,"width")){
            try {
                width = jsonObject.getInt("width");
            } catch (JSONException e) {
                throw new Exception("文字width解析失败");
            }
            // A width of zero stands for no width given, so an explicit width must be at least 1;
            // for example, width 0 or -5 throws.
            if (width<=0){
                throw new Exception("文字width设置必须大于0");
            }
        } else {
            width = 0;
        }
    }
}
