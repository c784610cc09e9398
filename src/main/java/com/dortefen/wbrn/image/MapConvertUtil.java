/*
 * Turns org.json objects and arrays, and plain Java maps, into React Native WritableNativeMap and
 * WritableNativeArray values that can cross the bridge to JavaScript. convertJsonToMap and
 * convertJsonToArray call each other to walk nested JSON to any depth, choosing how to write each
 * element by its runtime type. convert walks a Map tree on its own and handles a narrower set of
 * types. All methods are static and share no state, and each call builds fresh output; the photo
 * selector module passes its prediction results through convertJsonToMap.
 */
package com.dortefen.wbrn.image;

import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapConvertUtil {
    /**
     * Copies every key of jsonObject into a new map, and the order of the instanceof checks
     * decides which put method is used.
     */
    public static WritableNativeMap convertJsonToMap(JSONObject jsonObject) throws JSONException {
        WritableNativeMap writableNativeMap = new WritableNativeMap();

        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                writableNativeMap.putMap(key, convertJsonToMap((JSONObject) value));
            } else if (value instanceof  JSONArray) {
                writableNativeMap.putArray(key, convertJsonToArray((JSONArray) value));
            } else if (value instanceof  Boolean) {
                writableNativeMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof  Integer) {
                writableNativeMap.putInt(key, (Integer) value);
            } else if (value instanceof  Double) {
                writableNativeMap.putDouble(key, (Double) value);
            } else if (value instanceof  String) {
                writableNativeMap.putString(key, (String) value);
            } else if (value == null || value == JSONObject.NULL){
                writableNativeMap.putNull(key);
            } else {
                writableNativeMap.putString(key,value.toString());
            }
        }
        return writableNativeMap;
    }

    /**
     * Uses the same type rules as convertJsonToMap, applied by index so element order is kept; an
     * empty JSONArray yields an empty array.
     */
    private static WritableNativeArray convertJsonToArray(JSONArray jsonArray) throws JSONException {
        WritableNativeArray writableNativeArray = new WritableNativeArray();

        for(int i=0;i<jsonArray.length();i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                writableNativeArray.pushMap(convertJsonToMap((JSONObject) value));
            } else if (value instanceof  JSONArray) {
                writableNativeArray.pushArray(convertJsonToArray((JSONArray) value));
            } else if (value instanceof  Boolean) {
                writableNativeArray.pushBoolean((Boolean) value);
            } else if (value instanceof  Integer) {
                writableNativeArray.pushInt((Integer) value);
            } else if (value instanceof  Double) {
                writableNativeArray.pushDouble((Double) value);
            } else if (value instanceof  String) {
                writableNativeArray.pushString((String) value);
            } else if (value == null || value == JSONObject.NULL){
                writableNativeArray.pushNull();
            } else {
                writableNativeArray.pushString(value.toString());
            }
        }
        return writableNativeArray;
    }


    /**
     * Unlike the JSON path, a value that is not null, Boolean, Double, Integer, String or Map
     * matches no branch, so its key is left out of the result, for example a Long or a List.
     * Nested maps are converted recursively and are cast as having String keys.
     */
    public static WritableNativeMap convert(Map<String,Object> originMap){
        WritableNativeMap resultMap = new WritableNativeMap();
        CollectionsKt.forEach(originMap.keySet().iterator(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String key) {
                Object value = originMap.get(key);
                if(value == null){
                    resultMap.putNull(key);
                }
                if(value instanceof Boolean){
                    resultMap.putBoolean(key, (Boolean) value);
                }
                if (value instanceof Double) {
                    resultMap.putDouble(key, (Double)value);
                }
                if (value instanceof Integer) {
                    resultMap.putInt(key, (Integer)value);
                }
                if (value instanceof String) {
                    resultMap.putString(key, (String)value);
                }
                if (value instanceof Map) {
                    resultMap.putMap(key, convert((Map<String,Object>) value));
                }
                // forEach ignores the Function1 result, so null is returned in place of Unit.
                return null;
            }
        });

        return resultMap;
    }
}
