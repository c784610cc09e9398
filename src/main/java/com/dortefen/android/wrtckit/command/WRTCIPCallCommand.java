/*
 * An IP call command whose duration and status are carried inside the extend JSON string.
 * parseData reads all call fields through the superclass and then pulls duration and msg_status
 * out of extend. getExtends does the reverse, merging the two values into an extend string that
 * can later be parsed the same way.
 */
package com.dortefen.android.wrtckit.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WRTCIPCallCommand extends WRTCCallCommand {
    /**
     * 通话时长
     */
    public int duration;
    /**
     * 本次通话的状态码
     */
    public int msg_status;

    @Override
    public void parseData(JSONObject jsonObject) {
        super.parseData(jsonObject);
        // Must run after super.parseData, which is what sets extend; missing keys give 0, and an
        // invalid extend leaves both fields unchanged.
        if (!TextUtils.isEmpty(extend)) {
            JSONObject jsonData;
            try {
                jsonData = new JSONObject(extend);
                duration = jsonData.optInt("duration");
                msg_status = jsonData.optInt("msg_status");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getExtends(int duration, int msg_status, String extend) {
        JSONObject oldObject = null;
        // An empty extend starts a new object, so getExtends(30, 2, "") returns an object holding
        // duration 30 and msg_status 2.
        if (TextUtils.isEmpty(extend)) {
            oldObject = new JSONObject();
        } else {
            try {
                oldObject = new JSONObject(extend);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (oldObject != null) {

            try {
                oldObject.put("duration", duration);
                oldObject.put("msg_status", msg_status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An extend that is not valid JSON leaves oldObject null, and the method then returns an
        // empty string.
        return oldObject==null?"":oldObject.toString();
    }
}
