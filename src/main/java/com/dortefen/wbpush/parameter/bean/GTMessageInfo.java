/*
 * Reads a title, content and a nested server message from a JSONObject; encode writes nothing.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.PLog;

import org.json.JSONObject;

public class GTMessageInfo implements IBaseBeanAction {
    private final String TAG = GTMessageInfo.class.getName();

    public String title;
    public String content;
    public MessageInfo custom_content;

    @Override
    public void encode(JSONObject jsonObject) {
    }

    @Override
    public void decode(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            if (jsonObject.has("title")){
                title = jsonObject.optString("title");
            }
            if (jsonObject.has("content")){
                content = jsonObject.getString("content");
            }
            if (jsonObject.has("custom_content")) {
                // custom_content holds JSON as a string, so it is parsed a second time into a
                // MessageInfo.
                String customerContent = jsonObject.optString("custom_content");
                MessageInfo info = new MessageInfo();
                try {
                    JSONObject defValueObject = new JSONObject(customerContent);
                    info.decode(defValueObject);
                    // Assigned only after decode returns, so a parse error leaves the previous
                    // value, null by default, in place.
                    custom_content = info;
                } catch (Exception e) {
                    PLog.e(TAG, "build custom_content exception: " + e.toString());
                }
            }
        } catch (Exception e) {
            PLog.e(TAG, "GTMessageInfo parseObject exception: " + e.toString());
        }
    }
}
