/*
 * Builds plain ViewGroup.LayoutParams, and @JvmOverloads lets Java callers omit either size, which
 * then defaults to MATCH_PARENT.
 */
@file:JvmName("ViewUtilsKt")

package com.dortefen.lbg.post.selector.utils

import android.view.ViewGroup

@JvmOverloads
fun buildLayoutParams(width: Int = ViewGroup.LayoutParams.MATCH_PARENT, height: Int = ViewGroup.LayoutParams.MATCH_PARENT): ViewGroup.LayoutParams {
    return ViewGroup.LayoutParams(width, height)
}
