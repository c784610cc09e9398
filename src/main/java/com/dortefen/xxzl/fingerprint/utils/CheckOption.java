package com.dortefen.xxzl.fingerprint.utils;

/**
 * What checkAll also checks: GPS, or nothing more.
 */
public enum CheckOption {
    None,
    GPS
}
