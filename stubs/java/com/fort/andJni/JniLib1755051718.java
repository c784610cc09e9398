/*
 * Plain stand-in for the packer's native runtime, which carries the bodies of the methods that
 * call it (the last argument names the body). That native library can't be had here, and its
 * bodies are not rebuilt: each call does nothing and gives the type's empty value (null, 0,
 * false), so the callers run.
 */
package com.fort.andJni;

public class JniLib1755051718 {

    public static void cV(Object... args) {
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static long cJ(Object... args) {
        return 0L;
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static double cD(Object... args) {
        return 0d;
    }
}
