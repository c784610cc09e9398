package com.soldavik.ui

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text is painted with a left-to-right gradient of the colours it is given.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var gradientColors: IntArray? = null

    fun setGradientColors(colors: IntArray) {
        gradientColors = colors
        applyGradient()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    private fun applyGradient() {
        val colors = gradientColors
        // A gradient needs two colours at least; one colour is drawn plain.
        if (colors == null || colors.isEmpty()) {
            paint.shader = null
        } else if (colors.size == 1) {
            paint.shader = null
            setTextColor(colors[0])
        } else {
            val width = if (width > 0) width.toFloat() else paint.measureText(text.toString())
            paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
        }
    }
}
