package com.dortefen.xxzl.xznet;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Content-Type 的值，例如 "text/plain; charset=utf-8"
 */
public final class MediaType {
    private static final Pattern TYPE_SUBTYPE = Pattern.compile("\\s*([^/;\\s]+)/([^;\\s]+)\\s*");
    private static final Pattern CHARSET = Pattern.compile(";\\s*charset\\s*=\\s*\"?([^\";\\s]+)\"?",
            Pattern.CASE_INSENSITIVE);

    private final String mediaType;
    private final String type;
    private final String charset;

    private MediaType(String mediaType, String type, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.charset = charset;
    }

    /** 格式不对时抛IllegalArgumentException */
    public static MediaType get(String string) {
        Matcher typeSubtype = TYPE_SUBTYPE.matcher(string);
        if (!typeSubtype.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + string + '"');
        }
        String type = typeSubtype.group(1).toLowerCase(Locale.US);
        Matcher charsetMatcher = CHARSET.matcher(string);
        String charset = charsetMatcher.find() ? charsetMatcher.group(1) : null;
        return new MediaType(string, type, charset);
    }

    /** 格式不对时返回null */
    public static MediaType parse(String string) {
        try {
            return get(string);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    public String type() {
        return type;
    }

    /** 没有或不认识的charset返回defaultValue */
    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
