/*
 * Paints a vertical gradient from startColor to endColor over the top gradientHeight pixels, then
 * fills the rest with solidColor. Both rects start at canvas origin, not at bounds.left or
 * bounds.top.
 */
package com.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

class FixedHeightGradientDrawable(private val gradientHeight: Int, private val startColor: Int, private val endColor: Int, private val solidColor: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()

        // 创建从上到下的线性渐变
        val linearGradient = LinearGradient(
            0f, 0f, 0f, gradientHeight.toFloat(),
            startColor, endColor,
            Shader.TileMode.CLAMP
        )
        // A new shader is built on each draw and is positioned in canvas coordinates from y 0.
        paint.shader = linearGradient
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            gradientHeight.toFloat(),
            paint
        )

        // 用固定颜色绘制剩余区域
        paint.shader = null // 移除渐变
        paint.color = solidColor
        // When the height is below gradientHeight, this rect is empty and draws nothing, while the
        // gradient rect stays gradientHeight tall.
        canvas.drawRect(
            0f,
            gradientHeight.toFloat(),
            width.toFloat(),
            height.toFloat(),
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        // Not needed
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Not needed
    }

    /**
     * Translucent is reported because the colors may carry alpha, and setAlpha never changes the
     * paint.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
