/*
 * Lazily created singleton whose constructor, fingerprint getters and key builders call
 * JniLib1755051718 with their arguments and a fixed index. Every instance method except the empty
 * handleBytes is synchronized, so calls on the shared instance run one at a time.
 */
package com.dortefen.xxzl.fingerprint.b;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.BbidSource;

public class Fingerprinter {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object;
     * the lock is taken only while the instance is still null.
     */
    private static volatile Fingerprinter instance;
    private static String cacheName = "pfab";

    public static Fingerprinter getInstance() {
        if (instance == null) {
            synchronized (Fingerprinter.class) {
                if (instance == null) {
                    instance = new Fingerprinter();
                }
            }
        }
        return instance;
    }

    public Fingerprinter() {
        JniLib1755051718.cV(this, 23);
    }

    private synchronized String buildKey(Context context, String str, int i) {
        return (String) JniLib1755051718.cL(this, context, str, i, 24);
    }

    private synchronized String buildSaltedKey(Context context, String str, String str2, int i) {
        return (String) JniLib1755051718.cL(this, context, str, str2, i, 25);
    }

    private void handleBytes(byte[] bArr) {}

    public synchronized String getFingerPrintCached(Context context) {
        return (String) JniLib1755051718.cL(this, context, 20);
    }

    public synchronized String getFingerPrint(Context context, BbidSource bbidSource) {
        return (String) JniLib1755051718.cL(this, context, bbidSource, 21);
    }

    public synchronized String getFingerPrintAsync(Context context, BbidSource bbidSource) {
        return (String) JniLib1755051718.cL(this, context, bbidSource, 22);
    }
}
