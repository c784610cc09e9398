package com.soldavik.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows a number, either at once or rolling up from a start value.
 */
class RollingNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    /**
     * Shows [number]. With [animate] the shown value counts from [from] to [number].
     */
    fun set(number: Int, from: Int, animate: Boolean) {
        animator?.cancel()
        if (!animate || from == number) {
            text = number.toString()
            return
        }
        animator = ValueAnimator.ofInt(from, number).apply {
            duration = 600
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
