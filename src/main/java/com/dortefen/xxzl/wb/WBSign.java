/*
 * Computes a MAC in native code. The constructor first creates a native object tied to this
 * instance, then initializes it with an algorithm id such as HMAC_SHA256, a key and aad. Data goes
 * in through update, the result comes out of doFinal, and finalize releases the native object.
 */
package com.dortefen.xxzl.wb;

public class WBSign {
    public static final int HMAC_SHA256 = 0;

    // field used by native code
    private long mObject;

    // constructor
    public WBSign(int alg, WBKey WBK, byte[] aad) {
        // create native object
        native_setup(this);
        init(alg, WBK, aad);
    }

    public void update(final byte[] data) {
        // Null or empty input is skipped without reaching native code.
        if (null != data && data.length != 0) {
            updateJNI(data);
        }
    }

    public WBData doFinal() throws IllegalArgumentException {
        byte[] mac = doFinalJNI();
        // The returned WBData always carries an empty aad string next to the mac.
        String aad = "";
        return new WBData(mac, aad);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            native_finalize(this);
        } finally {
            super.finalize();
        }
    }

    private native void init(int algId, WBKey WBK, byte[] aad);

    private static native void native_setup(WBSign obj);

    private static native void native_finalize(WBSign obj);

    public native void updateJNI(byte[] data);

    public native byte[] doFinalJNI() throws IllegalArgumentException;
}
