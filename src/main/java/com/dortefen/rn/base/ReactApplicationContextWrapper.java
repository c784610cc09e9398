/*
 * A ReactApplicationContext built on top of an existing one. It keeps a reference to that context
 * and carries a fragment id and a bundle id that any code holding the wrapper can read.
 */
package com.dortefen.rn.base;

import com.facebook.react.bridge.ReactApplicationContext;

public class ReactApplicationContextWrapper extends ReactApplicationContext {
    /**
     * 真实的ReactApplicationContext
     */
    private ReactApplicationContext mRealReactApplicationContext;
    /**
     * Fragment id is 0 until setFragmentid is called; mBundleID stays null until set.
     */
    private int mFragmentID;
    private String mBundleID;

    public ReactApplicationContextWrapper(ReactApplicationContext reactApplicationContext) {
        // The given context is passed to super as the base Context and is also kept in the field.
        super(reactApplicationContext);
        mRealReactApplicationContext = reactApplicationContext;
    }

    public ReactApplicationContext real() {
        return mRealReactApplicationContext;
    }

    /**
     * 重新注册真实的ReactApplicationContext
     */
    public void registRealReactApplicationContext(ReactApplicationContext reactApplicationContext) {
        // Replaces only the reference that real() returns; the base context passed to the
        // constructor is unchanged.
        mRealReactApplicationContext = reactApplicationContext;
    }

    public int getFragmentId() {
        return mFragmentID;
    }

    public void setFragmentid(int fragmentID) {
        this.mFragmentID = fragmentID;
    }

    public void setBundleID(String bundleID) {
        this.mBundleID = bundleID;
    }

    public String getBundleID() {
        return mBundleID;
    }
}
