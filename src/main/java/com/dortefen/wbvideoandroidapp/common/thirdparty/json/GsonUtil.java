/*
 * Wraps one shared Gson instance, built with NullStringToEmptyAdapterFactory, behind static
 * helpers for converting JSON to objects, lists and maps. The Gson instance is created only by the
 * private constructor, which getInstance runs once. The static helpers therefore depend on
 * getInstance having been called first, and until then most of them return null.
 */
package com.dortefen.wbvideoandroidapp.common.thirdparty.json;

import com.dortefen.lbg.sdk.common.json.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    private static Gson mGson = null;
    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile GsonUtil mInstance;
    /**
     * This zero-length array serves only as a monitor for the lock.
     */
    private static final byte[] LOCK = new byte[0];

    private GsonUtil(){
        // The constructor assigns the static field that every helper reads.
        mGson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
    }

    public static GsonUtil getInstance(){
        if(mInstance == null){
            synchronized (LOCK){
                if(mInstance == null){
                    mInstance = new GsonUtil();
                }
            }
        }
        return mInstance;
    }

    public static String GsonToString(Object object) {
        String gsonString = null;
        if (null != mGson) {
            gsonString = mGson.toJson(object);
        }
        return gsonString;
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (null != mGson) {
            // Parse errors are printed and swallowed, so malformed JSON yields null instead of an
            // exception.
            try {
                t = mGson.fromJson(gsonString, cls);
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }
        return t;
    }

    public static Object stringToObject(String str, Class classes) {
        return mGson.fromJson(str, classes);
    }

    public static Object stringToObject(String str, Type classes) {
        return mGson.fromJson(str, classes);
    }

    public static String objectToString(Object obj) {
        // Unlike GsonToString, this returns an empty string rather than null when no Gson exists
        // yet.
        String str = "";
        if (null != mGson) {
            str = mGson.toJson(obj);
        }
        return str;
    }

    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> list = null;
        if (null != mGson) {
            // parse element by element so each item becomes an instance of cls
            JsonArray array = mGson.fromJson(gsonString, JsonArray.class);
            // Empty input parses to null, so the method returns null rather than an empty list.
            // The input "[{...},{...}]" yields a list of two cls instances.
            if (array != null) {
                list = new ArrayList<>();
                for (JsonElement element : array) {
                    list.add(mGson.fromJson(element, cls));
                }
            }
        }
        return list;
    }

    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (null != mGson) {
            // T is a type variable here and is erased at runtime, so the values come back as
            // Gson's default types, such as Double for numbers.
            map = mGson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }

    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (null != mGson) {
            list = mGson.fromJson(gsonString, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return list;
    }
}
