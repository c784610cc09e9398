/*
 * Carries a publish response's message, video id, title, mall URL, content and state.
 */
package com.soldavik.video.bean

data class VideoPublishData(
    val msg:String,
    val videoId:String,
    val title:String,
    val videoMallUrl:String,
    val content:String,
    val state:Int

)
