/*
 * Adds selection order, a selected flag and an item kind (image or take-photo tile) to a selected
 * media item for use in the picker grid.
 */
package com.dortefen.lbg.post.selector.model

class LbgMediaItemSelectedItemWrapperLbg : LbgMediaItemSelectedItemLbg() {

    companion object {

        val item_type_img = "img"

        val item_type_take_photo = "takePhoto"
    }

    // 选择顺序，-1为未选择
    var selectedIndex = -1

    var selected = false

    /**
     * MediaSelectorAdapter compares this string to pick the bind path and uses its hashCode as the
     * view type.
     */
    var item_type = item_type_img

    /**
     * Builds a new wrapper and copies each field listed here one at a time; a field of the class
     * that is not listed keeps its default value in the copy.
     */
    fun copy(): LbgMediaItemSelectedItemWrapperLbg {
        val itemData = LbgMediaItemSelectedItemWrapperLbg()
        itemData.selectedIndex = this.selectedIndex
        itemData.selected = this.selected
        itemData.item_type = this.item_type
        itemData.netPath = this.netPath
        itemData.width = this.width
        itemData.height = this.height
        itemData.size = this.size
        itemData.localPath = this.localPath
        return itemData
    }
}
