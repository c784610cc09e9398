package com.dortefen.sdk.privacy;

public final class R {

    private R() {
    }
}
