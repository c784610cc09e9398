package com.dortefen.certify.util;

public class Hex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 字节转小写十六进制串
     */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
