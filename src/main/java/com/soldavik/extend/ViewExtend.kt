/*
 * Resolves a color resource to its color int through the view's context.
 */
package com.soldavik.extend

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.getColor(@ColorRes id: Int) = ContextCompat.getColor(this.context, id)
