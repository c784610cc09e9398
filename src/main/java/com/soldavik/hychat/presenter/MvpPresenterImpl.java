/*
 * Base class for presenters that hold their view through a SoftReference and own a main-looper
 * Handler.
 */
package com.soldavik.hychat.presenter;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;

public class MvpPresenterImpl<V> {

    /**
     * Subclasses must null-check both this field and get(), because the referent can be cleared
     * under memory pressure.
     */
    protected SoftReference<V> mView;
    protected Handler mUIHandler = new Handler(Looper.getMainLooper());

    protected MvpPresenterImpl(V view) {
        mView = new SoftReference<>(view);
    }
}
