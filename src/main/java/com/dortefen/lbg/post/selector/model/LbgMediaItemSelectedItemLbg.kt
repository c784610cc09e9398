/*
 * Extends a local media item with an optional network address for the image.
 */
package com.dortefen.lbg.post.selector.model

open class LbgMediaItemSelectedItemLbg : LbgLocalMediaItem() {
    // 图片网络地址
    var netPath: String? = null


}
