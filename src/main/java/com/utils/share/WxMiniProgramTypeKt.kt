/*
 * Looks up an enum constant by its exact name, returning null when none matches.
 */
@file:JvmName("WxMiniProgramTypeKt")

package com.utils.share

inline fun <reified T : Enum<T>> valuesOf(type: String): T? =
    try {
        enumValueOf<T>(type)
    } catch (e: IllegalArgumentException) {
        null
    }
