/*
 * Wraps one VideoPublishData object in a data field.
 */
package com.soldavik.video.bean

data class VideoPublishResult(
    val data:VideoPublishData
)
