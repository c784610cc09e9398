/*
 * Stand-in for React Native's native bridge (libreactnativejni), see ShadowNativeMap: a
 * WritableNativeMap keeps what is put in it in a Java map, which of() hands out.
 */
package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.HashMap;
import java.util.Map;

@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {
    private final Map<String, Object> values = new HashMap<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void putString(String key, String value) {
        values.put(key, value);
    }

    @Implementation
    protected void putDouble(String key, double value) {
        values.put(key, value);
    }

    @Implementation
    protected void putInt(String key, int value) {
        values.put(key, value);
    }

    @Implementation
    protected void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    @Implementation
    protected void putNull(String key) {
        values.put(key, null);
    }

    @Implementation
    protected void putArray(String key, WritableArray value) {
        values.put(key, value);
    }

    @Implementation
    protected void putMap(String key, WritableMap value) {
        values.put(key, value);
    }

    @Implementation
    public String toString() {
        return values.toString();
    }

    /** The values put in a WritableNativeMap. */
    public static Map<String, Object> of(Object map) {
        return ((ShadowWritableNativeMap) Shadow.extract(map)).values;
    }
}
