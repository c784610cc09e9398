/*
 * Wraps one shared Gson instance for turning objects into JSON text and JSON text back into beans,
 * lists and maps. getInstance creates the single GsonUtil under double-checked locking, and its
 * constructor builds the Gson with NullStringToEmptyAdapterFactory, so every conversion here
 * applies the same String handling. The methods differ mainly in how they fail: some return null,
 * one returns an empty string, one catches parse errors, and the stringToObject overloads let
 * Gson's exceptions reach the caller.
 */
package com.dortefen.lbg.meeting.lib.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    /**
     * Static, but assigned only in the constructor, so it is null until getInstance has run once.
     */
    private static Gson mGson;
    /**
     * volatile so that a thread reading a non-null reference outside the lock also sees the fully
     * built instance.
     */
    private static volatile GsonUtil mInstance;
    /**
     * A zero-length array used only as the monitor for the lock.
     */
    private static final byte[] LOCK = new byte[0];

    // 初始化GSON实例
    private GsonUtil() {
        mGson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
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
     * 将对象转换成Json格式的字符串
     */
    public String GsonToString(Object object) {
        // Stays null when no Gson exists, while Gson itself turns a null object into the text
        // "null".
        String gsonString = null;
        if (mGson != null) {
            gsonString = mGson.toJson(object);
        }
        return gsonString;
    }

    /**
     * 将json转化为实体对象
     */
    public <T> T GsonToBean(String json, Class<T> cls) {
        T t = null;
        if (mGson != null) {
            try {
                // Malformed JSON or a type mismatch is printed and yields null, so callers cannot
                // tell a parse failure from a null result.
                t = mGson.fromJson(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * 将Json格式的字符串转换成对象
     *
     * @param json  可以是json,也可以是list
     * @param cls   类名
     */
    public Object stringToObject(String json, Class<?> cls) {
        return mGson.fromJson(json, cls);
    }

    /**
     * 按指定类型转换对象
     *
     * @param type 用 new TypeToken<>(){}.getType()可获取
     */
    public Object stringToObject(String json, Type type) {
        // Unlike GsonToBean, parse errors here are thrown to the caller.
        return mGson.fromJson(json, type);
    }

    /**
     * 将对象转为json字符串对象
     */
    public String objectToString(Object obj) {
        String str = "";
        if (mGson != null) {
            str = mGson.toJson(obj);
        }
        return str;
    }

    /**
     * 将json转化为list
     */
    public <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = null;
        if (mGson != null) {
            // getParameterized builds the runtime type List<cls>, so elements are built as cls
            // rather than as generic maps.
            list = mGson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        }
        return list;
    }

    /**
     * 将json转化为map
     */
    public <T> Map<String, T> GsonToMaps(String json) {
        Map<String, T> map = null;
        if (mGson != null) {
            // T is a type variable here, so Gson resolves it to Object and builds values as its
            // default types, such as Double for numbers and maps for nested objects, whatever T
            // the caller names.
            map = mGson.fromJson(json, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    /**
     * 将json转化为listMap
     */
    public <T> List<Map<String, T>> GsonToListMaps(String json) {
        List<Map<String, T>> list = null;
        if (mGson != null) {
            list = mGson.fromJson(json, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }
}
