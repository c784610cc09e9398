package com.dortefen.lbg.post.selector.model

/**
 * One image of the device's media store: its file, pixel size, byte size and the time it was added
 * (seconds, as the media store keeps it). Open so the selected item can add its own state.
 */
open class LbgLocalMediaItem {
    var localPath: String? = null
    var width: Int = 0
    var height: Int = 0
    var size: Long = 0
    var dateAdd: Long = 0
}
