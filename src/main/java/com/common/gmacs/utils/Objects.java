package com.common.gmacs.utils;

import java.util.Arrays;

/**
 * equals and hash that accept nulls, for the message beans.
 */
public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
