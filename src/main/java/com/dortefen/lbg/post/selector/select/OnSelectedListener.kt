package com.dortefen.lbg.post.selector.select

import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemWrapperLbg

/**
 * Callbacks from MediaSelectorAdapter tiles: a veto check that runs only before selecting, the
 * selection change itself, and a tap on any tile with its position.
 */
interface OnSelectedListener {
    /**
     * 是否允许选中
     * @return 返回值等于true，则允许选中；否则不允许
     */
    fun onExpectSelected(isSelected: Boolean, item: LbgMediaItemSelectedItemWrapperLbg): Boolean

    fun onSelected(isSelected: Boolean, item: LbgMediaItemSelectedItemWrapperLbg)

    fun onClickImage(position: Int, item: LbgMediaItemSelectedItemWrapperLbg)
}
