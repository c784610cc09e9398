package com.dortefen.lbg.post.selector.select

/**
 * Reports that an item moved from one position to a target position.
 */
interface OnItemSwipedListener {
    fun onItemSwiped(from: Int, target: Int)
}
