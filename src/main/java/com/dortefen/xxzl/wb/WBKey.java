package com.dortefen.xxzl.wb;

/**
 * A key of the native whitebox library. mObject holds the native key's handle; only native code
 * reads it.
 */
public class WBKey {
    // field used by native code
    private long mObject;
}
