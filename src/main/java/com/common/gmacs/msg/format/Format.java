/*
 * Turns a message's extra JSON into styled text: getFormattedText reads the "richtext_format"
 * object, whose "richtext" string holds placeholders such as "{0}", and swaps each one for the
 * linkText of the matching "format" array entry. Each entry is parsed by the Format constructor,
 * and the Format object itself is set as a span over the inserted text, so later code can read its
 * color, bold, url and action fields.
 */
package com.common.gmacs.msg.format;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息中部分文字可替换为样式标记（如加粗、变色、超链接等）
 * <p>
 * 样式的具体说明<br>
 * 1、变色（颜色形式：#FF0080）<br>
 * 2、加粗（bold为1时加粗）
 */
public class Format {

    private static final String FORMAT_KEY_LINK_TEXT = "linktext";
    private static final String FORMAT_KEY_URL = "url";
    private static final String FORMAT_KEY_FONT_COLOR = "color";
    private static final String FORMAT_KEY_BOLD = "bold";
    private static final String FORMAT_KEY_ACTION_CODE = "action_code";
    private static final String FORMAT_KEY_EXTEND = "extend";

    public String actionCode;

    public String linkText;
    public String url;
    public String color;
    public boolean isBold;
    public String extend;

    public Format() {
    }

    /**
     * Missing keys come back as empty strings from optString, and isBold is true only when "bold"
     * is exactly 1; a null object leaves every field at its default.
     */
    public Format(JSONObject jsonObject) {
        if (null != jsonObject) {
            actionCode = jsonObject.optString(FORMAT_KEY_ACTION_CODE);
            linkText = jsonObject.optString(FORMAT_KEY_LINK_TEXT);
            url = jsonObject.optString(FORMAT_KEY_URL);
            color = jsonObject.optString(FORMAT_KEY_FONT_COLOR);
            isBold = (jsonObject.optInt(FORMAT_KEY_BOLD) == 1);
            extend = jsonObject.optString(FORMAT_KEY_EXTEND);
        }
    }

    /**
     * Returns null when extra is empty, is not valid JSON or has no "richtext_format"; otherwise
     * returns at least the raw richtext, even without a format array.
     */
    public static SpannableStringBuilder getFormattedText(String extra) {
        SpannableStringBuilder sb = null;
        if (!TextUtils.isEmpty(extra)) {
            JSONObject extraJSON = null;
            try {
                extraJSON = new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (null != extraJSON) {
                JSONObject richTextFormat = extraJSON.optJSONObject("richtext_format");
                if (null != richTextFormat) {
                    String richText = richTextFormat.optString("richtext");
                    JSONArray formatArray = richTextFormat.optJSONArray("format");
                    sb = new SpannableStringBuilder(richText);
                    if (null != formatArray && formatArray.length() > 0) {
                        // Runs from the last index down because offsets are found in the unchanged
                        // richText: replacing later placeholders first keeps earlier offsets valid
                        // in sb, provided placeholders appear in index order. Example: in "Hi {0}
                        // and {1}", {1} at offset 11 becomes "B", then {0} at offset 3 becomes
                        // "A", giving "Hi A and B".
                        for (int i = formatArray.length() - 1; i >= 0; i--) {
                            JSONObject jo = (JSONObject) formatArray.opt(i);
                            if (null != jo) {
                                String specChar = "{" + i + "}";
                                int idxStart = richText.indexOf(specChar);
                                if (idxStart > -1) {
                                    Format format = new Format(jo);
                                    sb.replace(idxStart, idxStart + specChar.length(), format.linkText);
                                    sb.setSpan(format, idxStart, idxStart + format.linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        }
        return sb;
    }
}
