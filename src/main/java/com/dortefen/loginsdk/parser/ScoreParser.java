/*
 * Reads a score response into a StatusBean; convert and parseBean both call parseScore. Empty
 * input returns null, and nothing is caught, so text that is not JSON or a non-numeric ret or
 * score throws JSONException.
 */
package com.dortefen.loginsdk.parser;

import android.text.TextUtils;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.JsonCodable;
import com.dortefen.loginsdk.model.StatusBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析总分
 */
public class ScoreParser extends BaseParser {

    @Override
    public Object convert(String jsonSrc) throws JSONException {
        return parseScore(jsonSrc);
    }

    @Override
    public JsonCodable parseBean(String jsonSrc) throws JSONException {
        return parseScore(jsonSrc);
    }

    /**
     * 总分解析
     */

    public StatusBean parseScore(String jsonSrc) throws JSONException {
        StatusBean statusBean = new StatusBean();

        LOGGER.d("zzp", "content=" + jsonSrc);

        if (TextUtils.isEmpty(jsonSrc)) {
            statusBean = null;
        } else {
            JSONObject json = new JSONObject(jsonSrc);

            statusBean.decode(json);

            // Applied after decode, so ret sets code2 and score sets status on top of whatever
            // decode filled in; absent keys leave them as decode left them.
            if (json.has("ret")) {
                statusBean.setCode2(json.getInt("ret"));
            }

            if (json.has("score")) {
                statusBean.setStatus(json.getInt("score"));
            }
        }


        return statusBean;
    }
}
