/*
 * Passes one string and the constant 65 to JniLib1755051718.cZ and returns its result as boolean.
 */
package com.dortefen.xxzl.fingerprint.environment;

import com.fort.andJni.JniLib1755051718;

public class PackageNameChecker {
    public static boolean checkPackage(String s) {
        return (boolean) JniLib1755051718.cZ(s,65);
    }
}
