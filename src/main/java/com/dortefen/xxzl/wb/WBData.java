package com.dortefen.xxzl.wb;

/**
 * A result of the whitebox library: the bytes and the additional data they belong to.
 */
public class WBData {
    public final byte[] data;
    public final String aad;

    public WBData(byte[] data, String aad) {
        this.data = data;
        this.aad = aad;
    }
}
