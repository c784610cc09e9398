/*
 * Turns a JavaScript error report into text and writes it to the debug log. Every key of the map
 * becomes a "key: value" line. The message, name and stack entries are read into strings that
 * start as fixed fallbacks.
 */
package com.dortefen.wbrn.module;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.wbrn.utils.L;

@SuppressWarnings("unused")
public class WBBuglyManager extends WubaReactContextBaseJavaModule {

    public WBBuglyManager(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    /* 把js端错误信息组装成JSException并打印日志 */
    @ReactMethod
    public void WBJSErrorReport(ReadableMap errorInfo) {
        String errorTraceName = "JSError: can't get name";
        ReadableMapKeySetIterator iterator = errorInfo.keySetIterator();
        StringBuilder errorInfoBuilder = new StringBuilder();
        String exceptionMessage = "JSError: can't get message";
        String exceptionName = "JSError: can't get name";
        // If any read throws, the catch prints it, and that value and every later one keep their
        // fallbacks; lines already appended stay in the builder.
        try {
            while (iterator.hasNextKey()) {
                String nextKey = iterator.nextKey();
                // Each entry becomes "key: value\r\n". Values of any type are written as text.
                errorInfoBuilder.append(nextKey).append(": ").append(String.valueOf(errorInfo.toHashMap().get(nextKey))).append("\r\n");
            }
            exceptionMessage = errorInfo.getString("message");
            exceptionName = errorInfo.getString("name");
            errorTraceName = errorInfo.getString("stack");
        } catch (Exception e){
            e.printStackTrace();
        }
        String fileName = "JSError.js";
        JSException exception = new JSException(exceptionMessage);
        StackTraceElement[] stacks = new StackTraceElement[]{
                new StackTraceElement(exceptionName, errorTraceName, fileName, 1),
                new StackTraceElement("JSError", errorInfoBuilder.toString(), fileName, 2)
        };
        exception.setStackTrace(stacks);
        // Only the accumulated lines are logged, so an empty map logs just the prefix.
        L.d("jdoe js error report " + errorInfoBuilder.toString());

    }

}
