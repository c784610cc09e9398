/*
 * Keeps a process-wide registry of React bridge callbacks, grouped under a key made from a class's
 * simple name and a method name. Each key is first mapped to an integer id, and each id maps to a
 * list of callbacks. Both maps are static and concurrent, and the putIfAbsent steps keep racing
 * puts on the same key from creating two ids or two lists. Callers put callbacks, then get the
 * list to invoke them, and can clear a key's callbacks afterward.
 */
package com.dortefen.rn.common;

import com.facebook.react.bridge.Callback;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CallbackContainer {

    private static ConcurrentHashMap<String, Integer> CONTAINER = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<Integer, List<Callback>> CALLBACKS = new ConcurrentHashMap<>();

    /**
     * Because incrementAndGet is called on a counter starting at 1, the first id handed out is 2.
     */
    private AtomicInteger mAtomicInteger = new AtomicInteger(1);

    private CallbackContainer() {

    }

    public static class CallbackContainerInstanceHolder {
        private static CallbackContainer INSTANCE = new CallbackContainer();
    }

    public static CallbackContainer getInstance() {
        return CallbackContainerInstanceHolder.INSTANCE;
    }

    /**
     * put
     * @param clazz
     * @param methodName
     * @param callback
     */
    public void put(Class clazz, String methodName, Callback callback) {
        String key = buidKeyByClazzAndMethod(clazz, methodName);
        Integer id = CONTAINER.get(key);
        if (id == null) {
            Integer newId = mAtomicInteger.incrementAndGet();
            // If another thread stored an id first, that id is used and newId is never assigned to
            // any key.
            id = CONTAINER.putIfAbsent(key, newId);
            if (id == null) {
                id = newId;
            }
        }

        putValueToCallback(id, callback);
    }

    /**
     * 将value put到callbacks中
     * @param id
     * @param callback
     */
    private void putValueToCallback(Integer id, Callback callback) {
        List<Callback> callbacks = CALLBACKS.get(id);
        if (callbacks == null) {
            // A copy-on-write list lets callers iterate the list returned by get while other
            // threads add to it.
            List<Callback> created = new CopyOnWriteArrayList<>();
            callbacks = CALLBACKS.putIfAbsent(id, created);
            if (callbacks == null) {
                callbacks = created;
            }
        }
        // Duplicates are not checked, so putting the same callback twice stores it twice.
        callbacks.add(callback);
    }

    /**
     * get
     * @param clazz
     * @param methodName
     * @return
     */
    public List<Callback> get(Class clazz, String methodName) {
        String key = buidKeyByClazzAndMethod(clazz, methodName);
        Integer id = CONTAINER.get(key);
        if (id != null) {
            // This returns the live stored list rather than a copy. It returns null both for an
            // unknown key and after clear.
            return CALLBACKS.get(id);
        }
        return null;
    }

    public void clear(Class clazz, String methodName) {
        String key = buidKeyByClazzAndMethod(clazz, methodName);
        Integer id = CONTAINER.get(key);
        if (id != null) {
            // Only the callback list is removed and the key keeps its id, so a later put reuses
            // that id and starts a fresh list.
            CALLBACKS.remove(id);
        }
    }

    /**
     * 根据类名和方法名拼装key
     * @param clazz
     * @param methodName
     * @return
     */
    private String buidKeyByClazzAndMethod(Class clazz, String methodName) {
        // Classes in different packages with the same simple name share a key, so their callbacks
        // are mixed.
        return clazz.getSimpleName() + "-" + methodName;
    }
}
