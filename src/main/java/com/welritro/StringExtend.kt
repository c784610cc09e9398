/*
 * Adds numeric string checks: isInt and isPositiveInt accept digits only, isNegativeInt needs a
 * leading minus, and the double checks require digits on both sides of one dot.
 */
package com.welritro

import android.text.TextUtils

fun String.isInt(): Boolean {
    return TextUtils.isDigitsOnly(this)
}

fun String.isPositiveInt(): Boolean {
    return TextUtils.isDigitsOnly(this)
}

fun String.isNegativeInt(): Boolean {
    return this.matches("-\\d+".toRegex())
}

fun String.isDouble(): Boolean {
    return this.matches("-?\\d+\\.\\d+".toRegex())
}

fun String.isPositiveDouble(): Boolean {
    return this.matches("(\\d+\\.\\d+)".toRegex())
}
