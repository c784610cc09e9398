package com.dortefen.libsslwrapper;

public final class R {
}
