/*
 * Wraps the JSPrefersUtil preferences file in one shared instance and stores a string-to-string
 * map there, serialized as a single JSON value under KEY_NATIVE_CACHE_JS. jsCacheSet reads,
 * updates and rewrites that whole value, and jsCacheGet reads it back for one key.
 */
package com.db.sp;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class JSPrefersUtil extends BaseSharedPrefersStore {

    private static volatile JSPrefersUtil mInstance = null;
    private static final String PREFERS_FILE_NAME = "JSPrefersUtil";
    private String USER_ID = "";
    private static String KEY_NATIVE_CACHE_JS = "KEY_NATIVE_CACHE_JS";

    public JSPrefersUtil(Context ctx) {
        super(ctx, PREFERS_FILE_NAME);
        USER_ID = UserUtils.getUserId(ctx);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. The Context from the
     * first call is the one kept, and ctx arguments on later calls are ignored.
     */
    public static JSPrefersUtil getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (JSPrefersUtil.class) {
                if (mInstance == null) {
                    mInstance = new JSPrefersUtil(ctx);
                }
            }
        }
        return mInstance;
    }

    public void jsCacheSet(String evName,String token) {
        String cacheName= KEY_NATIVE_CACHE_JS;
        Map<String,String> map;
        String cacheJs = getString(cacheName, "");
        // The stored JSON is parsed again on every call. With {"a":"1"} stored,
        // jsCacheSet("b","2") saves {"a":"1","b":"2"}, and a repeated evName overwrites its old
        // token.
        if(TextUtils.isEmpty(cacheJs)){
            map= new HashMap<>();
        }else{
             map = (Map<String, String>) JSON.parse(cacheJs);
        }
        map.put(evName, token);
        saveString(cacheName, JSON.toJSONString(map));
    }
    public String jsCacheGet(String evName){
        String cacheName= KEY_NATIVE_CACHE_JS;
        String cacheJs = getString(cacheName, "");
        // Returns an empty string both when nothing is stored and when evName is absent, so
        // callers cannot tell these cases apart.
        if(TextUtils.isEmpty(cacheJs)){
            return  "";
        }else{
            Map<String, String> map = (Map<String, String> ) JSON.parse(cacheJs);
            if(map!=null && map.containsKey(evName)){
                return map.get(evName);
            }else{
                return  "";
            }
        }
    }
}
