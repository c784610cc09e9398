package com.dortefen.xxzl.fingerprint.utils;

import com.fort.andJni.JniLib1755051718;

/**
 * Exposes one string obtained through a native call.
 */
public class NativeStringProvider {

    public static String getNativeString(){
        // A result that is not a String throws ClassCastException here.
        return (String) JniLib1755051718.cL(2067);
    }
}
