/*
 * Exposes a static facade that looks up one IKvCache implementation through the router path
 * "/rxdatasource/kv_cache", may swap it for a registered custom proxy, and forwards initialization
 * and engine creation to it. The engines it hands out are KvCacheEngine instances. Each one wraps
 * a single IPersistent and turns typed reads and writes into string get, put and delete calls on
 * it. Primitive values are stored as their String.valueOf text and parsed back on read, and
 * objects are stored as JSON under their class's simple name. Each operation has a blocking Sync
 * form and an Observable Async form that does the same work when subscribed.
 */
package com.dortefen.rx.storage;

import android.content.Context;
import android.text.TextUtils;

import com.quanebex.router.MetaXRouteCore;
import com.quanebex.tools.MetaXCustomManager;
import com.dortefen.rx.storage.module.file.StorageFileConfig;
import com.dortefen.rx.storage.module.sp.SPName;
import com.dortefen.rx.storage.module.sp.SPRequestConfig;
import com.dortefen.rx.storage.util.JsonHelper;

import rx.Observable;
import rx.Subscriber;

/**
 * Every static method calls getKvCache first. When no implementation can be resolved, the void
 * methods do nothing and the others return null, so callers must handle a null engine or context.
 */
public class KvCache {
    /**
     * Set by init before it delegates, even when no implementation resolves. The static getContext
     * does not read this field and asks the implementation instead.
     */
    @Deprecated
    public static Context mApplicationCtx;
    /**
     * Stays null until the router returns an IKvCache, and may later be replaced by a proxy built
     * around it.
     */
    private static IKvCache kvCache;
    /**
     * Becomes true once a proxy has replaced kvCache, so later calls do not build another proxy
     * around the proxy.
     */
    private static boolean isInitProxy;

    /**
     * Synchronized so that the lookup, caching and proxy swap are not interleaved by concurrent
     * first calls. After caching, each call still runs checkProxy, so a custom proxy registered
     * after the first lookup is applied on the next access.
     */
    public static synchronized IKvCache getKvCache(){
        if(kvCache != null) {
            checkProxy();
            return kvCache;
        }
        // If this yields null or an object that is not an IKvCache, nothing is cached, null is
        // returned, and the lookup is retried on the next call.
        Object obj = MetaXRouteCore.navigation("/rxdatasource/kv_cache");
        if (obj instanceof IKvCache) {
            kvCache = (IKvCache) obj;
            checkProxy();
        }
        return kvCache;
    }

    /**
     * Called only from getKvCache, so it always runs under that method's class lock. If getProxy
     * returns null, isInitProxy stays false and the swap is attempted again on the next access.
     */
    private static void checkProxy(){
        if(MetaXCustomManager.hasCustomProxy("/rxdatasource/kv_cache") && !isInitProxy){
            Object object = MetaXCustomManager.getProxy("/rxdatasource/kv_cache", kvCache);
            if(object != null){
                kvCache = (IKvCache) object;
                isInitProxy = true;
            }
        }
    }

    /**
     * Must run before any engine is created through KvCacheImpl, whose prepareEngine throws until
     * its init has stored a context.
     */
    public static void init(Context context) {
        mApplicationCtx = context;
        IKvCache imp = getKvCache();
        if (imp != null) {
            imp.init(context);
        }
    }

    /**
     * Forwards to the implementation, and does nothing if none resolves.
     */
    public static void migratePrivateSP2MMKV(Context context) {
        IKvCache imp = getKvCache();
        if (imp != null) {
            imp.migratePrivateSP2MMKV(context);
        }
    }

    /**
     * Wraps an IPersistent the caller has already built in a new engine.
     */
    public static KvCacheEngine prepareEngine(final IPersistent persistent) {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.prepareEngine(persistent);
        }
        return null;
    }

    /**
     * File-backed engine with a default StorageFileConfig on the implementation side.
     */
    public static KvCacheEngine createFilePersistent() {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.createFilePersistent();
        }
        return null;
    }

    public static KvCacheEngine createFilePersistent(StorageFileConfig config) {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.createFilePersistent(config);
        }
        return null;
    }

    /**
     * The four createSPPersistent overloads differ only in how the SP request is described: a
     * default config, a caller's config, a custom name or an SPName. Each returns null when no
     * implementation resolves.
     */
    public static KvCacheEngine createSPPersistent() {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.createSPPersistent();
        }
        return null;
    }

    public static KvCacheEngine createSPPersistent(SPRequestConfig config) {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.createSPPersistent(config);
        }
        return null;
    }

    public static KvCacheEngine createSPPersistent(final String customName) {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.createSPPersistent(customName);
        }
        return null;
    }

    public static KvCacheEngine createSPPersistent(final SPName name) {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.createSPPersistent(name);
        }
        return null;
    }

    /**
     * Returns the implementation's context, not the deprecated field above. It is null before init
     * or when no implementation resolves.
     */
    public static Context getContext() {
        IKvCache imp = getKvCache();
        if (imp != null) {
            return imp.getContext();
        }
        return null;
    }

    /**
     * Holds one IPersistent and converts typed values to and from the strings it stores.
     * setPersistent must be called before any other method, or each call fails with a
     * NullPointerException on mPersistent. The Async methods capture their arguments and do the
     * work only when the returned Observable is subscribed: once per subscription, on the
     * subscribing thread unless a scheduler is applied.
     */
    public static class KvCacheEngine {
        /**
         * The Async observables read this field when they are subscribed, not when they are
         * created, so replacing it in between changes which store they use.
         */
        private IPersistent mPersistent;

        public void setPersistent(final IPersistent persistent) {
            mPersistent = persistent;
        }

        public boolean containSync(final String key) {
            return mPersistent.contain(key);
        }

        /**
         * Emits the result of contain once, then completes unless the subscriber has already
         * unsubscribed. Every put and delete observable below follows the same emit-then-complete
         * pattern.
         */
        public Observable<Boolean> containAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.contain(key));
                            // Skips completion for a subscriber that unsubscribed during onNext.
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * Passes the literal "$default" as a sentinel default. Whenever get returns it, whether as
         * the passed default or as stored text, the result becomes "". For example, a key holding
         * "abc" reads as "abc", and one holding "$default" reads as "".
         */
        public String getStringSync(final String key) {
            final String result = getStringSync(key, "$default");
            return "$default".equals(result) ? "" : result;
        }

        /**
         * No sentinel mapping here, so a stored "$default" is returned unchanged.
         */
        public String getStringSync(final String key, final String defValue) {
            return mPersistent.get(key, defValue);
        }

        public Observable<String> getStringAsync(final String key) {
            return getStringAsync(key, "$default");
        }

        /**
         * Unlike the Sync form with a default, this maps a "$default" result to "" even when the
         * caller passed a different default. For example, defValue "x" with a stored "$default"
         * emits "".
         */
        public Observable<String> getStringAsync(final String key,
                                                 final String defValue) {
            return Observable
                    .create(new Observable.OnSubscribe<String>() {
                        @Override
                        public void call(Subscriber<? super String> subscriber) {
                            String result = mPersistent.get(key, defValue);
                            subscriber.onNext("$default".equals(result) ? "" : result);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * The returned flag is whatever put reports.
         */
        public boolean putStringSync(final String key, final String value) {
            return mPersistent.put(key, value);
        }

        public Observable<Boolean> putStringAsync(final String key,
                                                  final String value) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.put(key, value));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public boolean deleteStringSync(final String key) {
            return mPersistent.delete(key);
        }

        public Observable<Boolean> deleteStringAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(key));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * Uses false as the default; see the two-argument form.
         */
        public boolean getBooleanSync(final String key) {
            return getBooleanSync(key, false);
        }

        /**
         * The default travels as text, so true becomes "true". The returned string is parsed with
         * Boolean.valueOf, which gives true only for "true" in any letter case, so "1", "yes" or
         * null all read as false. If get throws, result stays false whatever defValue is.
         */
        public boolean getBooleanSync(final String key, boolean defValue) {
            boolean result = false;
            try {
                result = Boolean.valueOf(mPersistent.get(key, String.valueOf(defValue
                )));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public Observable<Boolean> getBooleanAsync(final String key) {
            return getBooleanAsync(key, false);
        }

        public Observable<Boolean> getBooleanAsync(final String key,
                                                   final boolean defValue) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            // Read outside the try, so only the parse below is guarded.
                            String value = mPersistent.get(key, String.valueOf(defValue));
                            try {
                                // Boolean.valueOf does not throw, so any string other than "true"
                                // in any case simply emits false.
                                subscriber.onNext(Boolean.valueOf(value));
                            } catch (Exception e) {
                                subscriber.onError(e);
                            } finally {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    });
        }

        /**
         * Stored as "true" or "false", the form the boolean getters parse back.
         */
        public boolean putBooleanSync(final String key, final boolean value) {
            return mPersistent.put(key, String.valueOf(value));
        }

        public Observable<Boolean> putBooleanAsync(final String key,
                                                   final boolean value) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.put(key, String.valueOf(value)));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public boolean deleteBooleanSync(final String key) {
            return mPersistent.delete(key);
        }

        public Observable<Boolean> deleteBooleanAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(key));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * Uses -1 as the default.
         */
        public int getIntSync(final String key) {
            return getIntSync(key, -1);
        }

        /**
         * The default is sent as text, so 5 becomes "5", and the result is parsed with
         * Integer.valueOf. Text that is not a decimal int, such as "abc", "1.5", "3000000000" or a
         * null string, throws NumberFormatException. That exception is caught and gives -1, not
         * defValue.
         */
        public int getIntSync(final String key, int defValue) {
            int result = -1;
            try {
                result = Integer.valueOf(mPersistent.get(key, String.valueOf(defValue)
                ));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public Observable<Integer> getIntAsync(final String key) {
            return getIntAsync(key, -1);
        }

        /**
         * Same conversion as getIntSync. Here a parse failure is passed to onError instead of
         * falling back to -1; for example, a stored "abc" makes Integer.valueOf throw before
         * anything is emitted.
         */
        public Observable<Integer> getIntAsync(final String key, final int defValue) {
            return Observable
                    .create(new Observable.OnSubscribe<Integer>() {
                        @Override
                        public void call(Subscriber<? super Integer> subscriber) {
                            String value = mPersistent.get(key, String.valueOf(defValue));
                            try {
                                subscriber.onNext(Integer.valueOf(value));
                            } catch (Exception e) {
                                subscriber.onError(e);
                            } finally {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    });
        }

        /**
         * Stored as decimal text, so -7 becomes "-7".
         */
        public boolean putIntSync(final String key, final int value) {
            return mPersistent.put(key, String.valueOf(value));
        }

        public Observable<Boolean> putIntAsync(final String key, final int value) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.put(key, String.valueOf(value)));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * Deletes the key whatever type of value it holds. Every typed delete method in this class
         * makes the same single delete call on the raw key.
         */
        public boolean deleteSync(final String key) {
            return mPersistent.delete(key);
        }

        /**
         * Like deleteSync, this removes the key whatever it holds.
         */
        public Observable<Boolean> deleteIntAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(key));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * The int -1 widens to the long -1.
         */
        public long getLongSync(final String key) {
            return getLongSync(key, -1);
        }

        /**
         * Parsed with Long.valueOf, so text written by putIntSync such as "42" reads back too.
         * Text like "1.0" or a value beyond the long range throws, and the catch returns -1 rather
         * than defValue.
         */
        public long getLongSync(final String key, long defValue) {
            long result = -1;
            try {
                result = Long.valueOf(mPersistent.get(key, String.valueOf(defValue
                )));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public Observable<Long> getLongAsync(final String key) {
            return getLongAsync(key, -1);
        }

        public Observable<Long> getLongAsync(final String key, final long defValue) {
            return Observable
                    .create(new Observable.OnSubscribe<Long>() {
                        @Override
                        public void call(Subscriber<? super Long> subscriber) {
                            String value = mPersistent.get(key, String.valueOf(defValue));
                            try {
                                subscriber.onNext(Long.valueOf(value));
                            } catch (Exception e) {
                                subscriber.onError(e);
                            } finally {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    });
        }

        public boolean putLongSync(final String key, final long value) {
            return mPersistent.put(key, String.valueOf(value));
        }

        public Observable<Boolean> putLongAsync(final String key, final long value) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.put(key, String.valueOf(value)));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public boolean deleteLongSync(final String key) {
            return mPersistent.delete(key);
        }

        public Observable<Boolean> deleteLongAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(key));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * The float literal -1f widens exactly to the double -1.0.
         */
        public double getDoubleSync(final String key) {
            return getDoubleSync(key, -1f);
        }

        /**
         * The default becomes text such as "-1.0" and is parsed with Double.valueOf. That method
         * also accepts "NaN", "Infinity", integer text like "3" and surrounding whitespace.
         * Unparsable text is caught and yields -1.0, whatever defValue is.
         */
        public double getDoubleSync(final String key, double defValue) {
            double result = -1f;
            try {
                result = Double.valueOf(mPersistent.get(key, String.valueOf(defValue
                )));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public Observable<Double> getDoubleAsync(final String key) {
            return getDoubleAsync(key, -1f);
        }

        /**
         * As with the other numeric observables, a parse failure goes to onError rather than to a
         * fallback value.
         */
        public Observable<Double> getDoubleAsync(final String key, final double defValue) {
            return Observable
                    .create(new Observable.OnSubscribe<Double>() {
                        @Override
                        public void call(Subscriber<? super Double> subscriber) {
                            String value = mPersistent.get(key, String.valueOf(defValue));
                            try {
                                subscriber.onNext(Double.valueOf(value));
                            } catch (Exception e) {
                                subscriber.onError(e);
                            } finally {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    });
        }

        /**
         * String.valueOf writes enough digits for Double.valueOf to read back the same double.
         */
        public boolean putDoubleSync(final String key, final double value) {
            return mPersistent.put(key, String.valueOf(value));
        }

        public Observable<Boolean> putDoubleAsync(final String key, final double value) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.put(key, String.valueOf(value)));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public boolean deleteDoubleSync(final String key) {
            return mPersistent.delete(key);
        }

        public Observable<Boolean> deleteDoubleAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(key));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public float getFloatSync(final String key) {
            return getFloatSync(key, -1f);
        }

        /**
         * Float.valueOf also parses text written by putDoubleSync, rounding to the nearest float,
         * so "0.1" gives 0.1f. Failures are caught and give -1f, not defValue.
         */
        public float getFloatSync(final String key, float defValue) {
            float result = -1f;
            try {
                result = Float.valueOf(mPersistent.get(key, String.valueOf(defValue
                )));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public Observable<Float> getFloatAsync(final String key) {
            return getFloatAsync(key, -1f);
        }

        public Observable<Float> getFloatAsync(final String key, final float defValue) {
            return Observable
                    .create(new Observable.OnSubscribe<Float>() {
                        @Override
                        public void call(Subscriber<? super Float> subscriber) {
                            String value = mPersistent.get(key, String.valueOf(defValue));
                            try {
                                subscriber.onNext(Float.valueOf(value));
                            } catch (Exception e) {
                                subscriber.onError(e);
                            } finally {
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onCompleted();
                                }
                            }
                        }
                    });
        }

        /**
         * Stored as float text, so 2.5f becomes "2.5".
         */
        public boolean putFloatSync(final String key, final float value) {
            return mPersistent.put(key, String.valueOf(value));
        }

        public Observable<Boolean> putFloatAsync(final String key, final float value) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.put(key, String.valueOf(value)));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public boolean deleteFloatSync(final String key) {
            return mPersistent.delete(key);
        }

        public Observable<Boolean> deleteFloatAsync(final String key) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(key));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * Reads the JSON stored under the class's simple name, so classes with the same simple
         * name in different packages share one entry. An empty or null string returns null without
         * converting, and a conversion that yields null also returns null.
         */
        public <T> T getSync(Class<T> tClass) {
            String json = mPersistent.get(tClass.getSimpleName
                    (), "");
            if (!TextUtils.isEmpty(json)) {
                T result = (T) JsonHelper.convertStringToBean(json, tClass);
                if (result == null) {
                    return null;
                }
                return result;
            }
            return null;
        }

        /**
         * Differs from getSync in two ways: empty text emits null, and a failed conversion goes to
         * onError with the JSON and the class name in its message.
         */
        public <T> Observable<T> getAsync(final Class<T> tClass) {
            return Observable
                    .create(new Observable.OnSubscribe<T>() {
                        @Override
                        public void call(Subscriber<? super T> subscriber) {
                            String json = mPersistent.get(tClass.getSimpleName(), "");
                            if (!TextUtils.isEmpty(json)) {
                                T result = (T) JsonHelper.convertStringToBean(json, tClass);
                                if (result == null) {
                                    subscriber.onError(
                                            new RuntimeException("Format " + json + "to " + tClass.getSimpleName() +
                                                    " failed."));
                                } else {
                                    subscriber.onNext(result);
                                }
                            } else {
                                subscriber.onNext(null);
                            }
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * The key is the runtime class's simple name, the same key getSync and deleteSync use. An
         * instance of a subclass is therefore stored under the subclass name and not found by
         * getSync with the parent class. Empty JSON throws instead of writing anything.
         */
        public boolean putSync(Object object) {
            String json = JsonHelper.convertBeanToString(object);
            if (!TextUtils.isEmpty(json)) {
                return mPersistent.put(object.getClass().getSimpleName(), json);
            }
            throw new RuntimeException("Format json failed.");
        }

        /**
         * Uses the same key rule as putSync. Here an empty conversion is sent to onError instead
         * of being thrown to the caller.
         */
        public Observable<Boolean> putAsync(final Object object) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            String json = JsonHelper.convertBeanToString(object);
                            if (!TextUtils.isEmpty(json)) {
                                subscriber.onNext(mPersistent.put(object.getClass().getSimpleName(), json));
                            } else {
                                subscriber.onError(new RuntimeException("Format json failed."));
                            }
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        /**
         * Removes the entry that putSync or putAsync wrote for this class's simple name.
         */
        public <T> Observable<Boolean> deleteAsync(final Class<T> tClass) {
            return Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            subscriber.onNext(mPersistent.delete(tClass.getSimpleName()));
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onCompleted();
                            }
                        }
                    });
        }

        public <T> boolean deleteSync(Class<T> tClass) {
            return mPersistent.delete(tClass.getSimpleName());
        }
    }
}
