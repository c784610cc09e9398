/*
 * Holds a process-wide server base URL, which defaults to the second entry of a fixed list, and
 * builds the room id endpoint from it. It also turns string maps into JSON text and opens the
 * shared preferences file named WRTC.
 */
package com.dortefen.wrtc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WrtcConfig {
    private final static String SERVER_URLS[] ={"https://chatonline.example","https://videochat.example","http://videochat.test.example","http://roomserverrd.test.example"};

    private static String serverUrl=SERVER_URLS[1];
    private static int urlIndex=1;
    private static String roomIdPath="/room/getroomid";

    public static void setServerUrl(String serverUrl) {
        WrtcConfig.serverUrl = serverUrl;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getRoomIdUrl() {
        // The base and the path are joined directly, so the base given to setServerUrl should not
        // end with a slash.
        return serverUrl + roomIdPath;
    }

    public static String convertMapToJsonString(Map<String, String> map) {
        if (map == null)
            return null;
        JSONObject json = new JSONObject();
        try {
            // A null key or value throws inside the loop. The generic catch logs it, and the JSON
            // built from the earlier entries is still returned.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                json.put(entry.getKey().toString(), entry.getValue()
                        .toString());
            }
        } catch (JSONException e) {
            WrtcLog.error("ConstUtils", "convertMapToJsonString() , ejson = [" + WrtcLog.getStackInfo(e) + "]");
        } catch (Exception ex) {
            WrtcLog.error("ConstUtils", "convertMapToJsonString() , ex = [" + WrtcLog.getStackInfo(ex) + "]");
        }
        return json.toString();
    }

    public static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        // From API 11 on, MODE_MULTI_PROCESS is added so that writes made by other processes are
        // reloaded when the file is fetched again.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ?
                context.getSharedPreferences("WRTC", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS) :
                context.getSharedPreferences("WRTC", Context.MODE_PRIVATE);
    }
}
