package com.dortefen.libwchatwrapper;

public final class R {
}
