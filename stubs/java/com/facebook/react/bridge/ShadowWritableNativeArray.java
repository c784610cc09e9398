/*
 * Stand-in for React Native's native bridge (libreactnativejni), see ShadowNativeMap: a
 * WritableNativeArray keeps what is pushed on it in a Java list, which of() hands out; the bridge's
 * callbacks push their arguments so (Arguments.fromJavaArgs).
 */
package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

@Implements(WritableNativeArray.class)
public class ShadowWritableNativeArray extends ShadowReadableNativeArray {
    private final List<Object> values = new ArrayList<>();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void pushNull() {
        values.add(null);
    }

    @Implementation
    protected void pushBoolean(boolean value) {
        values.add(value);
    }

    @Implementation
    protected void pushDouble(double value) {
        values.add(value);
    }

    @Implementation
    protected void pushInt(int value) {
        values.add(value);
    }

    @Implementation
    protected void pushString(String value) {
        values.add(value);
    }

    @Implementation
    protected void pushArray(WritableArray value) {
        values.add(value);
    }

    @Implementation
    protected void pushMap(WritableMap value) {
        values.add(value);
    }

    /** The values pushed on a WritableNativeArray. */
    public static List<Object> of(Object array) {
        return ((ShadowWritableNativeArray) Shadow.extract(array)).values;
    }
}
