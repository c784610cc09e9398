/*
 * Holds up to ten objects in memory under keys made from a group and a key. put and get work on
 * the calling thread. putAsync and getAsync run the same operations on RxJava's computation
 * scheduler, with getAsync delivering its result on the Android main thread.
 */
package com.dortefen.loginsdk.internal;

import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;

import com.dortefen.loginsdk.log.LOGGER;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 内部缓存对象，基于{@link LruCache}实现
 */
public class RxCache {
    private LruCache<String, Object> cache;

    public RxCache() {
        // sizeOf returns 1 for each entry, so the capacity of 10 means ten entries. Adding an
        // eleventh evicts the least recently used one.
        cache = new LruCache<String, Object>(10) {
            @SuppressWarnings("JavaDoc")
            @Override
            protected int sizeOf(String key, Object value) {
                return 1;
            }
        };
    }

    /**
     * This is fire-and-forget: it returns before the put has run, so an immediate get may still
     * miss the value. A null value makes LruCache.put throw, and that error is only logged.
     */
    public <T> RxCache putAsync(final String group, final String key, final T value) {
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    put(group, key, value);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.computation()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void ignored) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                LOGGER.log("Put failed for " + key, t);
            }
        });
        return this;
    }

    /**
     * Nothing runs until the caller subscribes. The lookup then happens on a computation thread
     * and emits one value, null when absent, on the main thread.
     */
    public <T> Observable<T> getAsync(final String group, final String key) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext((T) get(group, key));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 存储缓存对象
     *
     * @param key   唯一标识key
     * @param value 要存储的缓存对象
     * @param <T>   指定对象类型
     * @return 当前的cache
     */
    public <T> RxCache put(String group, String key, T value) {
        // Group and key are joined with "_", so ("a_b", "c") and ("a", "b_c") both map to "a_b_c"
        // and overwrite each other.
        cache.put(group + "_" + key, value);
        return this;
    }

    /**
     * 获取cache对象
     */
    @Nullable
    public <T> T get(String group, String key) {
        // Returns null when the key is absent or its entry has been evicted.
        T value = null;
        try {
            value = (T) cache.get(group + "_" + key);
        } catch (Throwable t) {
            LOGGER.log("Type cast failed for " + key, t);
        }
        return value;
    }
}
