/*
 * Lazily creates one shared Gson whose String handling comes from NullStringToEmptyAdapterFactory,
 * and wraps it with helpers that serialize objects and parse JSON into beans, lists and maps. The
 * Gson lives in a static field set by the private constructor, which getInstance runs once under a
 * lock.
 */
package com.dortefen.lbg.sdk.common.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile GsonUtil mInstance;
    private static final byte[] LOCK = new byte[0];
    private static Gson mGson;

    private GsonUtil() {
        mGson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
    }

    public static GsonUtil getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new GsonUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * GSON转化成字符串
     */
    public String GsonToString(Object obj) {
        String gsonString = null;
        if (mGson != null) {
            gsonString = mGson.toJson(obj);
        }
        return gsonString;
    }

    /**
     * 用来将Gson语句转化成实体类
     */
    public <T> T GsonToBean(String content, Class<T> cls) {
        T t = null;
        if (mGson != null) {
            try {
                // Malformed JSON is caught here and yields null; stringToObject and the list and
                // map helpers let Gson's exceptions propagate to the caller.
                t = mGson.fromJson(content, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public Object stringToObject(String jsonStr, Class cls) {
        return mGson.fromJson(jsonStr, cls);
    }

    public Object stringToObject(String jsonStr, Type type) {
        return mGson.fromJson(jsonStr, type);
    }

    public String objectToString(Object obj) {
        if (mGson != null) {
            return mGson.toJson(obj);
        }
        return "";
    }

    /**
     * 用来将Gson语句转化成List<实体类>
     */
    public <T> List<T> GsonToList(String content, Class<T> cls) {
        List<T> list = null;
        // Builds List<cls> at runtime so each element is parsed as cls rather than as a generic
        // map.
        Type type = TypeToken.getParameterized(List.class, cls).getType();
        if (mGson != null) {
            list = mGson.fromJson(content, type);
        }
        return list;
    }

    /**
     * 将Json字符串转换成可以传递所有类型的 Map
     */
    public <T> Map<String, T> GsonToMaps(String content) {
        Map<String, T> map = null;
        // T is erased here, so values are parsed as Gson's default object types, e.g. numbers as
        // Double, not as the caller's T.
        Type type = new TypeToken<Map<String, T>>() {
        }.getType();
        if (mGson != null) {
            map = mGson.fromJson(content, type);
        }
        return map;
    }

    /**
     * 用来将Gson语句转化成List<Map<String, 实体类>>
     */
    public <T> List<Map<String, T>> GsonToListMaps(String content) {
        List<Map<String, T>> list = null;
        // The same erasure applies: each map's values come back as Gson's default types.
        Type type = new TypeToken<List<Map<String, T>>>() {
        }.getType();
        if (mGson != null) {
            list = mGson.fromJson(content, type);
        }
        return list;
    }
}
