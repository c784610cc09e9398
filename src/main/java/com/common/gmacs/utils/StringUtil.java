/*
 * Small static helpers for strings: MD5 hex digests, sort-key letters, case-insensitive substring
 * positions, clock-time formatting, number parsing that never throws, the device's IPv4 address,
 * and shared precompiled regex patterns. The methods hold no state and do not depend on each
 * other, except that MD5 relies on bytesToHex.
 */
package com.common.gmacs.utils;

import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * A null or empty input gives "". Otherwise the string's default-charset bytes are digested
     * and returned as 32 lowercase hex characters. If MD5 is unavailable, the exception is printed
     * and the input itself is returned unchanged.
     */
    public static String MD5(String s) {
        String md5 = s;
        if (TextUtils.isEmpty(md5)) {
            md5 = "";
        } else {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] bytes = md.digest(s.getBytes());
                md5 = bytesToHex(bytes);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

    /**
     * Each byte is masked to 0–255 so that negative bytes do not sign-extend, then written as two
     * hex digits. For example, -1 becomes "ff" and 10 becomes "a", padded to "0a". A null or empty
     * array returns null, not "".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        String hex = null;
        if (bytes != null && bytes.length > 0) {
            for (byte aByte : bytes) {
                int v = aByte & 0xFF;
                String hexString = Integer.toHexString(v);
                if (hexString.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(hexString);
            }
            hex = stringBuilder.toString();
        }
        return hex;
    }

    public static String replaceNull(String s) {
        String ret = "";
        return s == null ? ret : s;
    }

    /**
     * Uppercases the first character and keeps it only if it is A–Z. For example, "bob" gives "B",
     * while "1x" and an empty name both give "#".
     */
    public static String getAlpha(String name) {
        String sortKey;
        if (TextUtils.isEmpty(name)) {
            sortKey = "#";
        } else {
            sortKey = name.substring(0, 1).toUpperCase();

            if (!sortKey.matches("[A-Z]")) {
                sortKey = "#";
            }
        }
        return sortKey;
    }

    private static final Pattern urlPattern = Pattern
            .compile("([Hh][Tt][Tt][Pp]([Ss])?(://))?[a-zA-Z0-9\\-.]+\\.[a-zA-Z]{2,3}(:[a-zA-Z0-9]*)?[?([a-zA-Z0-9\\-._?\'/+&amp;%$#=~])]*");

    public static Pattern getUrlPattern() {
        return urlPattern;
    }

    /**
     * The alternatives are tried left to right. They include fixed short digit prefixes, landline
     * forms with an optional area code, extension and hyphen, and 11-digit mobile forms with an
     * optional "+" plus two-digit prefix and optional hyphens.
     */
    private static final Pattern numberPattern = Pattern
            .compile("(10[3|8])|(11[^18])|(12([^345]))|(16[^247])|(17[^1589])|(18[0459])|(19[89])|100(00|01|10|29|50|86)|(1118[35])|(11[68]114)|(11888)|(12122)|(123[012368]\\d)|(125[38]0)|(95[013]\\d{2})|(955\\d{2})|(1010|9510|9616)\\d{4}|400[016789]\\d{6}|((0\\d{2,3}-?)?[2-9][0-9]{6,7}(-[0-9]{1,4})?)|((\\+\\d{2})?13[0-9]-?\\d{4}-?\\d{4})|((\\+\\d{2})?14[57]-?\\d{4}-?\\d{4})|((\\+\\d{2})?15[^4]-?\\d{4}-?\\d{4})|((\\+\\d{2})?17[^2459]-?\\d{4}-?\\d{4})|((\\+\\d{2})?18[0-9]-?\\d{4}-?\\d{4})");

    public static Pattern getNumberPattern() {
        return numberPattern;
    }

    private static final Pattern phonePattern = Pattern
            .compile("(\\+\\d{2})?\\d*-?(\\d*-?)?\\d*");

    public static Pattern getPhonePattern() {
        return phonePattern;
    }

    private static final Pattern emojiPattern = Pattern.compile("\\[.{1,3}]");

    public static Pattern getEmojiPattern() {
        return emojiPattern;
    }

    /**
     * When matched, group 1 is "view" or "upload", and groups 3 and 4 hold the two optional
     * numbers. For example, "*#58#:uploadlog:3:5" gives upload, 3 and 5.
     */
    private static final Pattern logPattern = Pattern.compile("\\*#58#:(view|upload)log(:(\\d+):(\\d+))?");

    public static Pattern getLogPattern() {
        return logPattern;
    }

    /*
     * 以 “任意字符+P:” 或 “ZP_” 开头，后跟大写十六进制字符 0-9,A-F
     */
    private static final Pattern sXIdPattern = Pattern.compile("(^((.+P:)|(ZP_))[0-9A-F]+){1,128}");

    public static Pattern getsXIdPattern() {
        return sXIdPattern;
    }


    /**
     * Finds non-overlapping, case-insensitive occurrences of match, capped at 256 results. It
     * returns null when there are none. For example, "abAB" with "ab" gives [0, 2].
     */
    public static int[] getAllIndex(String source, String match) {
        int[] index = null;
        source = source.toLowerCase();
        String lowerMatch = match.toLowerCase();
        int maxLength = 256, position, i = 0, fromIndex = 0;
        while ((position = source.indexOf(lowerMatch, fromIndex)) != -1 && i < maxLength) {
            if (index == null) {
                index = new int[1];
            } else if (index.length == i) {
                int[] res = index;
                index = new int[i << 1];
                System.arraycopy(res, 0, index, 0, res.length);
            }
            index[i++] = position;
            // The search resumes after the whole match, so overlapping occurrences are skipped.
            // For example, "aaa" with "aa" yields only 0.
            fromIndex = position + match.length();
        }
        if (index != null && i < index.length) {
            int[] res = index;
            index = new int[i];
            System.arraycopy(res, 0, index, 0, i);
        }
        return index;
    }

    /**
     * Returns true for any char outside the listed ranges. For a single char, that means a
     * surrogate half (0xD800–0xDFFF), 0xFFFE, 0xFFFF, or a control character below 0x20 other than
     * tab, LF and CR. An emoji stored as a surrogate pair therefore flags on each half.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

    /**
     * For example, 3725 splits into h=1, m=2, s=5 and gives "01:02:05". 125 has h=0, so it gives
     * "02:05" without an hour field.
     */
    public static String secondsToClockTime(int durationInSeconds) {
        int s = durationInSeconds % 60;
        int m = durationInSeconds / 60 % 60;
        int h = durationInSeconds / 3600;
        Formatter formatter = null;
        try {
            formatter = new Formatter();
            if (h <= 0) {
                return formatter.format("%02d:%02d", m, s).toString();
            } else {
                return formatter.format("%02d:%02d:%02d", h, m, s).toString();
            }
        } finally {
            CloseUtil.closeQuietly(formatter);
        }
    }

    /**
     * Unlike getAlpha, an empty input gives "" rather than "#". The check uses ASCII character
     * ranges directly.
     */
    public static String getFirstLetter(String spell) { //a~z,A~Z,其他(空格、符号、数字等)都算作"#"，
        String sortKey;
        if (TextUtils.isEmpty(spell)) {
            return "";
        }
        char firstChar = spell.charAt(0);
        if (firstChar >= 'a' && firstChar <= 'z') {
            sortKey = spell.substring(0, 1).toUpperCase();
        } else if (firstChar >= 'A' && firstChar <= 'Z') {
            sortKey = spell.substring(0, 1);
        } else {
            sortKey = "#";
        }

        return sortKey;
    }

    /**
     * Any failure, including null or malformed text, is printed and yields 0. A caller therefore
     * cannot tell a bad input from a real zero. The same holds for the long, float and double
     * versions below.
     */
    public static int parseInt(String parse) {
        int result = 0;
        try {
            result = Integer.parseInt(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long parseLong(String parse) {
        long result = 0;
        try {
            result = Long.parseLong(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static float parseFloat(String parse) {
        float result = 0f;
        try {
            result = Float.parseFloat(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static double parseDouble(String parse) {
        double result = 0.0;
        try {
            result = Double.parseDouble(parse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Walks the interfaces in enumeration order and returns the first non-loopback IPv4 address in
     * dotted form. If none is found, or any exception occurs, it returns a single space rather
     * than null.
     */
    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> enNetI =
                         NetworkInterface.getNetworkInterfaces(); enNetI.hasMoreElements(); ) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr =
                             netI.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return " ";
    }

}
