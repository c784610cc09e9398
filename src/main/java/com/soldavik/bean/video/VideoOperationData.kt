/*
 * Serializable pair of a title and a url, both nullable.
 */
package com.soldavik.bean.video

import java.io.Serializable

data class VideoOperationData(
        val title: String?,
        val url: String?): Serializable
