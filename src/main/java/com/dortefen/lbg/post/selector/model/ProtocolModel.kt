/*
 * Serializable picker settings: the count limit, title, accepted image formats, grid columns and
 * spacing, and the items already chosen.
 */
package com.dortefen.lbg.post.selector.model

import java.io.Serializable

class ProtocolModel : Serializable {
    // 最大数量
    var maxCount: Int = Int.MAX_VALUE
    var title: String = "选择照片"
    // 支持的图片格式
    var format: Array<String> = arrayOf("jpg", "jpeg", "png", "webp")
    // 多列展示
    var spanCount: Int = 3
    // 多列间隔
    var spanSpace: Int = 4
    // 已选中的图片
    var passSelected: MutableList<LbgMediaItemSelectedItemLbg> = mutableListOf()
}
