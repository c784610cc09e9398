/*
 * Holds the per-url state EncryptionCache uses: the callback that obtains encryption data, the
 * data last obtained, and the scheme that validates it and builds the extra string. It does no
 * locking of its own; EncryptionCache reads and writes it only while holding its map lock.
 */
package com.zenvelor.videocache.internalinterface.encryption;

import com.zenvelor.encryptscheme.EncrytionScheme;
import com.zenvelor.videocache.HttpProxyCacheServer;

public class EncryptionSet<T> {
    private HttpProxyCacheServer.EncrytionCallback mEncryptionCallback;
    private T mData;
    private EncrytionScheme<T> mEncrytionScheme;

    /**
     * Leaves the scheme null until setScheme is called.
     */
    public EncryptionSet(HttpProxyCacheServer.EncrytionCallback callback, T data) {
        mEncryptionCallback = callback;
        mData = data;
    }

    /**
     * Leaves callback and data null until setCallback and setData fill them.
     */
    public EncryptionSet(EncrytionScheme<T> encrytionScheme) {
        mEncrytionScheme = encrytionScheme;
    }

    public HttpProxyCacheServer.EncrytionCallback getCallback() {
        return mEncryptionCallback;
    }

    public void setCallback(HttpProxyCacheServer.EncrytionCallback mCallback) {
        this.mEncryptionCallback = mCallback;
    }

    public T getData() {
        return mData;
    }

    public void setData(T mData) {
        this.mData = mData;
    }

    public EncrytionScheme<T> getScheme() {
        return mEncrytionScheme;
    }

    public void setScheme(EncrytionScheme encrytionScheme) {
        this.mEncrytionScheme = encrytionScheme;
    }

    @Override
    public String toString() {
        return "EncryptionSet{" +
                "mCallback=" + mEncryptionCallback +
                ", mData=" + mData +
                ", mEncrytionScheme=" + mEncrytionScheme +
                '}';
    }
}
