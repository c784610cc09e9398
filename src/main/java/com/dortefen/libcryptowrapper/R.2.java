package com.dortefen.libcryptowrapper;

public final class R {
}
