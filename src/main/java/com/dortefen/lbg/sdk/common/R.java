package com.dortefen.lbg.sdk.common;

public final class R {
    private R() {
    }
}
