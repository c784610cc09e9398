/*
 * Logging facade whose static methods forward to one Logger, chosen once at class load from
 * DebugConfig.debug. NoOpLogger discards everything, and its toText returns an empty string.
 * DebugLogger differs only in toText, which renders objects through describe. The static logger
 * field is protected, so code in subclasses or the same package can replace it.
 */
package com.dortefen.xxzl.deviceid.utils;

import android.content.Intent;
import android.os.Bundle;

import com.dortefen.xxzl.deviceid.DebugConfig;

public class LogUtil {

    protected interface Logger {
        void print(String tag, String message);

        String toText(Object traceable);

        void printThrowable(Throwable e);
    }

    protected static class NoOpLogger implements Logger {

        @Override
        public void print(String tag, String message) {

        }

        @Override
        public String toText(Object traceable) {
            return "";
        }

        @Override
        public void printThrowable(Throwable e) {

        }
    }

    protected static class DebugLogger implements Logger {
        @Override
        public void print(String tag, String message) {
        }

        @Override
        public String toText(Object traceable) {
            return describe(traceable);
        }

        @Override
        public void printThrowable(Throwable e) {

        }
    }

    public static String sTag = "ADSDK";

    /**
     * Chosen once when the class initializes. A later change to DebugConfig.debug does not switch
     * loggers.
     */
    protected static Logger logger =
            DebugConfig.debug ? new DebugLogger() : new NoOpLogger();

    public static void d(String tag, String message) {
        logger.print(tag, message);
    }

    public static void e(Throwable e) {
        logger.printThrowable(e);
    }


    public static void d(String message) {
        logger.print(sTag, message);
    }

    /**
     * The object is rendered with the current logger's toText and then printed under the default
     * sTag.
     */
    public static void logObject(Object bean) {
        String text = stringify(bean);
        d(text);
    }

    public static String stringify(Object bean) {
        return logger.toText(bean);
    }

    /**
     * Only an object whose exact class is Intent gets expanded; subclasses fall back to toString.
     * Each extra is appended as "key:value, ", so extras {a=1} give the intent text followed by "
     * { a:1,  } ".
     */
    protected static String describe(Object bean) {
        if (bean == null) {
            return "<null object>";
        }
        if (!bean.getClass().equals(Intent.class)) {
            return bean.toString();
        }
        Intent intent = (Intent) bean;
        StringBuilder sb = new StringBuilder();
        sb.append(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            sb.append(" { ");
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                sb.append(key).append(":").append(String.valueOf(value)).append(", ");
            }
            sb.append(" } ");
        }
        return sb.toString();
    }


}
