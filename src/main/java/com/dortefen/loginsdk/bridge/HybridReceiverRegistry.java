/*
 * Turns an action name from the web page into an ActionReceiver by reflecting over one registered
 * class. getReceiver scans that class's declared methods for one carrying an Action annotation
 * whose action matches the name ignoring case and whose return type is an ActionReceiver, then
 * invokes it with a null target to build the receiver. Found methods are cached in a static map so
 * later lookups skip the scan. The class is static state shared by every caller, so
 * setReceiverClass must run first or getReceiver returns null.
 */
package com.dortefen.loginsdk.bridge;

import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.webkit.WebView;

import com.dortefen.loginsdk.log.LOGGER;

import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * H5混合的receiver注册处理类
 */
public class HybridReceiverRegistry {

    /**
     * Keyed by the action string exactly as passed, so "Login" and "login" get separate entries
     * for the same method; soft references let the collector drop entries, which only forces a
     * rescan.
     */
    private static Map<String, SoftReference<Method>> actionCache;//action缓存，增加效率

    //携带目标类独立receiver Class的class信息，用于解析能生成receiver的方法
    private static Class receiverClass;

    //receiver注册
    public static <T> void setReceiverClass(Class<T> rcvClass) {
        // Replaces any earlier class for all callers; passing null makes every later getReceiver
        // return null.
        receiverClass = rcvClass;
    }

    //获取Receiver
    @Nullable
    public static ActionReceiver getReceiver(String actionName) {
        try {
            if (null == receiverClass) {
                return null;
            }

            Method actionMethod = findActionMethod(actionName, receiverClass);
            if (actionMethod != null) {
                actionMethod.setAccessible(true);
                // A null target only works for a static method; an instance method throws here and
                // the catch below turns that into a null result.
                return (ActionReceiver) actionMethod.invoke(null);
            }
        } catch (Throwable e) {
            LOGGER.log("generate hybrid receiver failed", e);
        }

        return null;
    }

    //获取action的方法
    @Nullable
    private static synchronized Method findActionMethod(String action, Class receiverClass) {
        // Synchronized because the map is created lazily and written here; the first match in
        // getDeclaredMethods order wins, and a name with no match is not cached, so it is
        // rescanned on every call.
        Method result = null;
        if (actionCache != null) {
            SoftReference<Method> methodReference = actionCache.get(action);
            if (methodReference != null) {
                result = methodReference.get();
            }
        }

        if (result == null) {
            for (Method method : receiverClass.getDeclaredMethods()) {
                Action actionAnnotation = method.getAnnotation(Action.class);
                if (actionAnnotation != null && action.equalsIgnoreCase(actionAnnotation.action())
                        && ActionReceiver.class.isAssignableFrom(method.getReturnType())) {
                    //add to cache, increase performance
                    if (actionCache == null) {
                        actionCache = new HashMap<>();
                    }
                    actionCache.put(action, new SoftReference<>(method));
                    result = method;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 注册action provider
     */
    public interface ActionProviderHost {
        void addActionProvider(ActionMatcher actionMatcher);
    }

    /**
     * action method provider
     */
    public interface ActionMatcher {

        /**
         * Returns null when this provider does not handle the action, which lets WebViewBridge ask
         * the next provider.
         */
        ActionReceiver onMatchAction(String action);
    }

    /**
     * 注释标注的Action Receiver.
     *
     * @param <V> 执行action后的结果定义
     */
    @GlobalActionDefinition
    public interface ActionReceiver<V> {

        /**
         * 执行action
         *
         * @param wvc    交互的webview
         * @param params 需要传递的参数
         * @return 返回action执行结果
         */
        @WorkerThread
        V handleAction(WebView wvc, @Nullable JSONObject params);

        /**
         * 处理action执行结果
         *
         * @param wvc    交互的webview
         * @param result action执行结果
         */
        @MainThread
        void deliverResult(WebView wvc, @Nullable V result);
    }
}
