/*
 * Converts bytes to Base64 text. encodeWithAlphabet splits the input into 3-byte groups, turns
 * each group into four 6-bit indices into a 64-entry table, and pads a short final group with '='.
 * The public encode method does not use that routine here; it returns the result of a native
 * library call.
 */
package com.dortefen.xxzl.fingerprint.codec;

import com.fort.andJni.JniLib1755051718;

import java.io.UnsupportedEncodingException;

/**
 * BASE64 编码
 */
public final class Base64Encoder {

    private static final byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85,
            86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
            115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    /**
     * Base64 单向编码
     */
    private static String encodeWithAlphabet(final byte[] a, final byte[] alphabet) {
        // Room for 4 characters per started 3-byte group. For 5 bytes this is 4*7/3 = 9 slots, of
        // which only 8 are filled, so the String is built from index and not from line.length.
        byte[] line = new byte[4 * (a.length + 2) / 3];

        // 原始数组每3位，要转变成64进制的4位
        int b0, b1, b2;
        // end is the length rounded down to a multiple of 3, so the loop never reads past the
        // array; i keeps that value for the tail switch below.
        int i = 0, index = 0, end = a.length - (a.length % 3);
        for (; i < end; i += 3) {
            // 3个8位字节 --> 4个6位下标
            b0 = a[i] & 0xff;// 转化成 0~255 的范围
            line[index++] = alphabet[b0 >> 2];
            b1 = a[i + 1] & 0xff;
            line[index++] = alphabet[((b0 & 0x03) << 4) | (b1 >> 4)];
            b2 = a[i + 2] & 0xff;
            line[index++] = alphabet[((b1 & 0x0f) << 2) | (b2 >> 6)];
            line[index++] = alphabet[b2 & 0x3f];
        }

        switch (a.length % 3) {
            // case 0 不需要考虑
            // 剩余1个字节时，末尾补两个'='
            case 1:
                b0 = a[i] & 0xff;
                line[index++] = alphabet[b0 >> 2];
                // The lone byte's low 2 bits become the top of this index, and its lower 4 bits
                // are zero.
                line[index++] = alphabet[(b0 & 0x03) << 4];
                line[index++] = '=';
                line[index++] = '=';
                break;
            // 剩余2个字节时，末尾补一个'='
            case 2:
                b0 = a[i] & 0xff;
                b1 = a[i + 1] & 0xff;
                line[index++] = alphabet[b0 >> 2];
                line[index++] = alphabet[((b0 & 0x03) << 4) | (b1 >> 4)];
                line[index++] = alphabet[(b1 & 0x0f) << 2];
                line[index++] = '=';
                break;
        }
        try {
            // Every Java platform must support US-ASCII, so the catch branch cannot run.
            return new String(line, 0, index, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String encode(final byte[] in) {
        // Returns what JniLib1755051718.cL gives for the input and the constant 30, cast to
        // String.
        return (String) JniLib1755051718.cL(in, 30);
    }

}
