/*
 * Stand-in for the network-hardening native library (a device-level .so that can't be had here).
 * It lets the Java side run: "protecting" a body is Base64, "parsing" one undoes it, a signature is
 * the hex SHA-256 of the text and checking compares it; there are no keys, no certificate pins, no
 * switches and no update to fetch. It gives no protection.
 */
package com.dortefen.xxzl.security.jni;

import android.content.Context;
import android.util.Base64;

import com.dortefen.xxzl.security.XzNetSecCore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DllAgent {
    public static boolean nativeInitialized = false;

    public static void nativeInit(Context context) {
    }

    public static boolean needUpdate(Context context) {
        return false;
    }

    public static int updateCfg(Context context, String cfg, String appKey) {
        return 0;
    }

    public static boolean getSwitch(Context context, int cfgId) {
        return false;
    }

    public static String loadCerCfg(Context context, byte[] key) {
        return null;
    }

    public static byte[] protectBodys2(Context context, byte[] data, int level, XzNetSecCore core, String reqFlag) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] parseBodyEx(Context context, byte[] data, String reqFlag, XzNetSecCore core) {
        try {
            return Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] doSigEx(Context context, int level, byte[] data, String reqFlag, XzNetSecCore core) {
        return sha256Hex(data).getBytes(StandardCharsets.US_ASCII);
    }

    public static boolean checkSign(Context context, byte[] text, byte[] sign, String sdt, XzNetSecCore core) {
        return MessageDigest.isEqual(sha256Hex(text).getBytes(StandardCharsets.US_ASCII), sign);
    }

    private static String sha256Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
