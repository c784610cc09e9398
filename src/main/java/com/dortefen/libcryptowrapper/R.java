package com.dortefen.libcryptowrapper;

/**
 * Don't modify this file.
 */
public final class R {
    private R() {
    }
}
