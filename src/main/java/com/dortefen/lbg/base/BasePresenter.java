/*
 * Holds a softly referenced view and a model that the subclass builds on demand. attachView stores
 * the view and creates the model on the first attach, detachView drops both, and getView reads the
 * view back. getView returns null once the referent is reclaimed and needs attachView to have run
 * first.
 */
package com.dortefen.lbg.base;

import java.lang.ref.SoftReference;

public abstract class BasePresenter<T extends IView, K extends IModel> implements IPresenter<T>, IConfig {

    protected K mModel;

    private SoftReference<T> weakReference;


    protected abstract K createModel();


    public void attachView(T view) {
        realAttachView(view);
    }

    private void realAttachView(T view) {
        weakReference = new SoftReference<>(view);

        // The model survives re-attaching. Only detachView clears it, so the next attach creates a
        // new one.
        if (null == mModel) {
            mModel = createModel();
        }

    }

    public void detachView() {
        if (isViewAttach()) {
            weakReference.clear();
            weakReference = null;
        }

        if (null != mModel) {
            mModel = null;
        }
    }

    public boolean isViewAttach() {
        return null != weakReference && null != weakReference.get();
    }

    protected T getView() {
        return weakReference.get();
    }
}
