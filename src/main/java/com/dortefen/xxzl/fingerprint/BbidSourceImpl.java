/*
 * Implements BbidSource for a FingerPrintSDK instance; the constructor and the synchronized
 * onComplete both call JniLib1755051718.cV.
 */
package com.dortefen.xxzl.fingerprint;

import com.fort.andJni.JniLib1755051718;

class BbidSourceImpl implements BbidSource {
    FingerPrintSDK sdk;

    BbidSourceImpl(FingerPrintSDK sdk) {
        JniLib1755051718.cV(this, sdk, 1);
    }

    @Override
    public synchronized void onComplete() {
        JniLib1755051718.cV(this, 0);
    }
}
