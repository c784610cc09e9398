/*
 * Pairs a JavaScript callback with a hot-update result for an id and event, whichever arrives
 * first, and fires the callback once both exist. All three public event methods go through one
 * synchronized strategy. It keys two concurrent maps by "<id>_<event>": one holds callbacks still
 * waiting for a result, the other holds results still waiting for a callback. When a pair meets,
 * the event's invoker builds the payload, calls the callback and deletes both entries for that
 * key, so a pairing fires once. removeCache drops every pending entry for an id.
 */
package com.dortefen.rn.common.asyncupdate;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AsyncUpdateCallbackHolder {
    /**
     * Returns the one shared instance; the nested Holder class is initialized on the first call,
     * which the JVM does once and thread-safely.
     */
    public static AsyncUpdateCallbackHolder getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Event-specific action run when a callback meets a result; each implementation formats its
     * own payload and then clears its own key.
     */
    private interface CallbackInvoker {
        void invoke(Callback callback, HotUpdateInfo hotUpdateInfo);
    }

    private final static String ON_CHECK_FOR_UPDATE = "onCheckForUpdate";
    private final static String ON_UPDATE_READY = "onUpdateReady";
    private final static String ON_UPDATE_FAILED = "onUpdateFailed";

    private AsyncUpdateCallbackHolder() {
    }

    /**
     * Callbacks registered before their result arrived; an entry lives until the matching result
     * comes in or its id is removed.
     */
    private final Map<String, Callback> callbacks = new ConcurrentHashMap<>();
    /**
     * Results that arrived before any callback, under the same keys; the strategy only stores into
     * one map when the other lacks the key, so at most one of the two maps holds a given key.
     */
    private final Map<String, HotUpdateInfo> hotUpdateInfos = new ConcurrentHashMap<>();

    /**
     * For example, id 7 with onUpdateReady gives "7_onUpdateReady"; the underscore is what the
     * prefix match in removeCache relies on.
     */
    private static String getCacheKey(int id, String method) {
        return new StringBuilder(32).append(id).append("_").append(method).toString();
    }


    /**
     * A non-null callback either fires at once with a stored result or is stored, replacing any
     * earlier one. Otherwise a non-null result fires into a stored callback or is stored. If both
     * are non-null, only the callback branch runs and the passed result is ignored; if both are
     * null, nothing happens. The invoker runs under this lock, and its removal re-enters it.
     */
    private synchronized void onCallbackStrategy(
            final int id, final Callback cache, final HotUpdateInfo hotUpdateInfo, String method,
            final CallbackInvoker callbackInvoker) {
        final String key = getCacheKey(id, method);
        if (cache != null) {
            final HotUpdateInfo info = hotUpdateInfos.get(key);
            if (info == null) {
                callbacks.put(key, cache);
            } else {
                callbackInvoker.invoke(cache, info);
            }
        } else if (hotUpdateInfo != null) {
            Callback oldCallback = callbacks.get(key);
            if (oldCallback != null) {
                callbackInvoker.invoke(oldCallback, hotUpdateInfo);
            } else {
                hotUpdateInfos.put(key, hotUpdateInfo);
            }
        }
    }


    public void onCheckForUpdate(
            final int id, final Callback cache, final HotUpdateInfo hotUpdateInfo) {
        onCallbackStrategy(id, cache, hotUpdateInfo, ON_CHECK_FOR_UPDATE, new CallbackInvoker() {
            @Override
            public void invoke(Callback callback, HotUpdateInfo hotUpdateInfo) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putBoolean("hasUpdate", hotUpdateInfo.hasUpdate);
                writableMap.putString("bundleid", hotUpdateInfo.bundleid);
                writableMap.putString("cacheVersion", hotUpdateInfo.cacheVersion);
                writableMap.putString("newVersion", hotUpdateInfo.newVersion);
                callback.invoke(writableMap);
                removeMethodCache(id, ON_CHECK_FOR_UPDATE);
            }
        });
    }

    public void onUpdateReady(
            final int id, final Callback cache, final HotUpdateInfo hotUpdateInfo) {
        onCallbackStrategy(id, cache, hotUpdateInfo, ON_UPDATE_READY, new CallbackInvoker() {
            @Override
            public void invoke(Callback callback, HotUpdateInfo hotUpdateInfo) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("bundleid", hotUpdateInfo.bundleid);
                writableMap.putString("cacheVersion", hotUpdateInfo.cacheVersion);
                writableMap.putString("newVersion", hotUpdateInfo.newVersion);
                callback.invoke(writableMap);
                removeMethodCache(id, ON_UPDATE_READY);
            }
        });
    }

    public void onUpdateFailed(final int id, Callback cache, HotUpdateInfo hotUpdateInfo) {
        onCallbackStrategy(id, cache, hotUpdateInfo, ON_UPDATE_FAILED, new CallbackInvoker() {
            @Override
            public void invoke(Callback callback, HotUpdateInfo hotUpdateInfo) {
                // Invoked with no arguments, so on this path the result only signals that the
                // failure happened.
                callback.invoke();
                removeMethodCache(id, ON_UPDATE_FAILED);
            }
        });
    }


    /**
     * 根据id来回收 Map的
     */
    public void removeCache(int id) {
        // The lock groups the two map sweeps against other removals. The lookups and puts in
        // onCallbackStrategy take this lock too.
        synchronized (this) {
            removeCache(callbacks, id);
            removeCache(hotUpdateInfos, id);
        }
    }

    /**
     * Scans every entry and removes matching ones through the iterator, which updates the
     * concurrent map in place.
     */
    private static <T> void removeCache(Map<String, T> map, int id) {
        Set<Map.Entry<String, T>> entries = map.entrySet();
        Iterator<Map.Entry<String, T>> it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry<String, T> entry = it.next();
            String key = entry.getKey();
            // keys are "<id>_<method>", so match the id prefix exactly
            if (key.startsWith(id + "_")) {
                it.remove();
            }
        }
    }

    /**
     * 根据 id 和 方法名来回收 Map。
     */
    private void removeMethodCache(int id, String method) {
        synchronized (this) {
            removeMethodCache(callbacks, id, method);
            removeMethodCache(hotUpdateInfos, id, method);
        }
    }

    /**
     * Removes the one exact key with a full scan; since map keys are unique, at most one entry
     * matches.
     */
    private static <T> void removeMethodCache(Map<String, T> map, int id, String method) {

        String key = getCacheKey(id, method);
        Set<Map.Entry<String, T>> entries = map.entrySet();
        Iterator<Map.Entry<String, T>> it = entries.iterator();
        while (it.hasNext()) {
            if (it.next().getKey().equals(key)) {
                it.remove();
            }
        }
    }

    private static class Holder {
        private static AsyncUpdateCallbackHolder INSTANCE = new AsyncUpdateCallbackHolder();
    }

}
