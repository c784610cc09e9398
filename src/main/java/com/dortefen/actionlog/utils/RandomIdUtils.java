/*
 * Returns a new random UUID string on every call, in the standard hyphenated hex form; nothing is
 * cached.
 */
package com.dortefen.actionlog.utils;

import java.util.UUID;

public class RandomIdUtils {
    private static final String TAG = LogTagUtils
            .getLogTag(RandomIdUtils.class);

    /**
     * 产生随机UUID
     *
     * @return String
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }
}
