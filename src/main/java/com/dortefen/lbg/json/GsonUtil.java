/*
 * Lazily created singleton around one Gson whose String handling goes through
 * NullStringToEmptyAdapterFactory, with helpers that convert between JSON text and objects, lists
 * and maps. The Gson is built in the private constructor, so the helpers work only on the instance
 * returned by getInstance. GsonToBean catches parse failures and returns null, while the other
 * fromJson helpers let Gson's exceptions reach the caller.
 */
package com.dortefen.lbg.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class GsonUtil {

    /**
     * Static, but assigned only by the constructor. While it is null, the guarded helpers return
     * null, or an empty string in the case of objectToString.
     */
    private static Gson mGson = null;
    private static volatile GsonUtil mInstance = null;
    /**
     * Zero-length array used only as the monitor while the singleton is created.
     */
    private static final byte[] LOCK = new byte[0];

    /**
     * 构造函数
     */
    private GsonUtil() {
        // json 转换工具，null值不转换，转变为""
        mGson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
    }


    /**
     * 获取实例对象
     *
     * @return
     */
    public static GsonUtil getInstance() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads that both saw null from
        // each building one.
        if (null == mInstance) {
            synchronized (LOCK) {
                if (null == mInstance) {
                    mInstance = new GsonUtil();
                }
            }
        }
        return mInstance;
    }


    /**
     * gson转成String
     *
     * @param data
     * @return
     */
    public String GsonToString(Object data) {
        String result = null;
        if (null != mGson) {
            result = mGson.toJson(data);
        }
        return result;
    }

    /**
     * 字符串转换成对象
     *
     * @param data
     * @return
     */
    public Object stringToObject(String data, Class class1) {
        return mGson.fromJson(data, class1);
    }

    /**
     * 字符串转换成对象
     *
     * @param data
     * @return
     */
    public Object stringToObject(String data, Type type) {
        return mGson.fromJson(data, type);
    }

    /**
     * 字符串转换成对象
     *
     * @param data
     * @return
     */
    public <T> T GsonToBean(String data, Class<T> clz) {
        T result = null;
        if (null != mGson) {
            try {
                result = mGson.fromJson(data, clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;


    }


    /***
     * 对象转成字符串
     * @param object
     * @return
     */
    public String objectToString(Object object) {
        String result = "";
        if (null != mGson) {
            result = mGson.toJson(object);
        }
        return result;
    }

    /**
     * gson转换成list数组
     *
     * @param data
     * @param clz
     * @param <T>
     * @return
     */
    public <T> List<T> GsonToList(String data, Class<T> clz) {
        List<T> result = null;
        if (null != mGson) {
            // getParameterized keeps the element class at runtime, so with clz = Foo.class the
            // result is a List whose elements are Foo instances.
            result = mGson.fromJson(data, TypeToken.getParameterized(List.class, clz).getType());
        }
        return result;
    }

    /**
     * gson转成成map数组
     *
     * @param data
     * @param <T>
     * @return
     */
    public <T> Map<String, T> GsonToMaps(String data) {
        Map<String, T> result = null;
        if (null != mGson) {
            // T is an erased type variable, so Gson builds the values as if they were Object. For
            // example {"a":1} yields a map holding the Double 1.0 under "a", nested objects become
            // maps, and the cast to T is unchecked.
            result = mGson.fromJson(data, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return result;


    }

    /**
     * gson转换成list<Map<String,T>> 数组
     *
     * @param data
     * @param <T>
     * @return
     */
    public <T> List<Map<String, T>> GsonToListMaps(String data) {
        List<Map<String, T>> result = null;
        if (null != mGson) {
            // The same erasure as in GsonToMaps applies to each map in the list.
            result = mGson.fromJson(data, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return result;
    }
}
