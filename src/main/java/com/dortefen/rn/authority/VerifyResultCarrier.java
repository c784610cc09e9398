/*
 * Mutable holder passed through a bundle-path check: it starts with only the signed path, and the
 * verifier later writes the stripped real path and a pass/fail flag onto it.
 */
package com.dortefen.rn.authority;

public class VerifyResultCarrier {
    /**
     * False until setResult is called, so a carrier that was never checked reads as failed.
     */
    private boolean mVerifyResult;
    private String mWrappedBundlePath;
    /**
     * Null until the verifier has split the signed path.
     */
    private String mRealPath;

    public VerifyResultCarrier(String wrappedBundlePath) {
        mWrappedBundlePath = wrappedBundlePath;
    }

    public void setResult(boolean result) {
        this.mVerifyResult = result;
    }

    public void setRealPath(String realPath) {
        this.mRealPath = realPath;
    }

    public boolean result() {
        return mVerifyResult;
    }

    public String realPath() {
        return mRealPath;
    }

    public String wrappedPath() {
        return mWrappedBundlePath;
    }

    @Override
    public String toString() {
        return "verify result is" + mVerifyResult
                + ",wrapped bundle path is" + mWrappedBundlePath
                + ",real path is " + mRealPath;
    }
}
