package com.dortefen.xxzl.fingerprint.utils;

/**
 * IPv4 address helpers for the network fields.
 */
public class AddressUtils {
    // A dotted IPv4 address: four numbers of 0..255
    public static boolean isValidAddress(String address) {
        if (isEmpty(address)) {
            return false;
        }
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3 || !part.matches("[0-9]+") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    // A prefix length as a dotted mask: 24 gives "255.255.255.0"
    public static String prefixLengthToMask(int length) {
        long mask = length <= 0 ? 0 : (0xffffffffL << (32 - Math.min(length, 32))) & 0xffffffffL;
        return ((mask >> 24) & 255) + "." + ((mask >> 16) & 255) + "." + ((mask >> 8) & 255) + "." + (mask & 255);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
