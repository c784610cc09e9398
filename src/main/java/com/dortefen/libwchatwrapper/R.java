package com.dortefen.libwchatwrapper;

/**
 * Don't modify this file.
 */
public final class R {
    private R() {
    }
}
