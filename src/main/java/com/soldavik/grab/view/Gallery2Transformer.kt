package com.soldavik.grab.view

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class Gallery2Transformer : ViewPager2.PageTransformer {
    companion object {
        private const val TARGET_SCALE = 0.6f
    }
    override fun transformPage(page: View, position: Float) {
        // scale from TARGET_SCALE at the sides up to 1 for the centered page
        val factor = TARGET_SCALE + (1 - TARGET_SCALE) * (1 - Math.abs(position))
        // Only height scales. Example: position 0.5 gives 0.6 + 0.4 × 0.5 = 0.8.
        page.scaleY = factor
    }
}
