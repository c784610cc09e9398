/*
 * Serializable wrapper whose nullable data holds one title and url pair.
 */
package com.soldavik.bean.video

import java.io.Serializable

data class VideoOperationResult(val data: VideoOperationData?) : Serializable
