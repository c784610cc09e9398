package com.dortefen.lbg.post.selector.select

import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg

/**
 * Callbacks from a list of selected items: removing an item, and tapping an image by position.
 */
interface OnDeleteSelectedListener {
    fun onDeleteSelected(position: Int, item: LbgMediaItemSelectedItemWrapperLbg)
    fun onClickSelectedImage(position: Int)
}
