package com.dortefen.libsslwrapper;

/**
 * Don't modify this file.
 */
public final class R {
    private R() {
    }
}
