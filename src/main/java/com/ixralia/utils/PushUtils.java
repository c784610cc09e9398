/*
 * Turns a push JSON string into a PopBean: it reads the top-level type, id and pushTime, lets the
 * nested detail object's displayType select a subclass from popMap, has Gson fill that subclass
 * from detail, and then sets the other fields on it. Each bean built is also appended to the
 * static pushList.
 */
package com.ixralia.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixralia.push.PopBean;
import com.ixralia.push.RenovationPopBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushUtils {

    public static int pushDelaySeconds = 5;
    public static List<PopBean> pushList = new ArrayList<>();
    public static Map<String, Class<? extends PopBean>> popMap = new HashMap<>();

    static {
        popMap.put("1", RenovationPopBean.class);
    }

    /**
     * 返回一个PopBean的实例给each pop window类型
     * @param activity
     * @param content
     * @return
     */
    public static PopBean dealPushMessage(Context activity, String content) {
        JsonParser parser = new JsonParser();
        JsonObject el2 = parser.parse(content).getAsJsonObject();
        
        String versionType = null;
        if (el2.get("type") != null) {
            versionType = el2.get("type").getAsString();
        }

        

        String id = null;
        if (el2.get("id") != null) {
            id = el2.get("id").getAsString();
        }

        String pushTime = null;
        if (el2.get("pushTime") != null) {
            pushTime = el2.get("pushTime").getAsString();
        }

        
        JsonObject detail = null;
        String displayType = null;
        String actionUrl = "";

        String voice = null;

        PopBean result = null;
        
        if (el2.get("detail") != null) {
            detail = el2.get("detail").getAsJsonObject();
            // displayType is read without a presence check, so detail must contain it.
            displayType = detail.get("displayType").getAsString();
            if (detail.has("actionUrl")) {
                actionUrl = detail.get("actionUrl").getAsString();
            }

            if(detail.get("voice")!=null){
                voice = detail.get("voice").getAsString();
            }


            if (displayType != null && popMap.containsKey(displayType)) {
                Class<? extends PopBean> cls = popMap.get(displayType);
                Gson gson = new Gson();
                // Gson fills cls from detail; versionType, actionUrl, pushTime and id set
                // afterwards replace any same-named values it read.
                result = gson.fromJson(detail, cls);
                result.setVersionType(versionType);
                result.setActionUrl(actionUrl);
                // The list holds this same object, so the fields set below show in it too; nothing
                // here removes entries.
                pushList.add(result);
            }


            // unknown display types yield no bean
            if (result != null) {
                result.setPushTime(pushTime);
                result.setId(id);

                result.setVoice(voice);
            }

        }
        
        // For {"type":"2","id":"9","detail":{"displayType":"1"}} the result is a RenovationPopBean
        // with versionType "2", id "9", actionUrl "" and null pushTime and voice; without detail
        // the result is null.
        return result;
    }

}
