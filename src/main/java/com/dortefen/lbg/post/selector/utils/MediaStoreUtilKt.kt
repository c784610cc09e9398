package com.dortefen.lbg.post.selector.utils

import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import com.dortefen.lbg.post.selector.model.LbgLocalMediaItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 分页查询本地图片，按添加时间倒序。pageIndex 从 1 开始；startTime 大于 0 时只查该时间（秒）及之前添加的图片，
 * 使翻页期间新增的图片不打乱页序。没有结果时发出空列表。
 */
fun queryImagesWithPage(
    context: Context,
    mimeTypes: Array<String>,
    pageIndex: Int,
    pageSize: Int,
    startTime: Long
): Flow<List<LbgLocalMediaItem>> = flow {
    val selection = StringBuilder()
    val args = mutableListOf<String>()
    if (mimeTypes.isNotEmpty()) {
        selection.append(MediaStore.Images.Media.MIME_TYPE)
            .append(" IN (").append(mimeTypes.joinToString(",") { "?" }).append(")")
        args.addAll(mimeTypes)
    }
    if (startTime > 0) {
        if (selection.isNotEmpty()) selection.append(" AND ")
        selection.append(MediaStore.Images.Media.DATE_ADDED).append(" <= ?")
        args.add(startTime.toString())
    }
    val queryArgs = Bundle().apply {
        putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection.toString())
        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args.toTypedArray())
        putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
        putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
        putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
        putInt(ContentResolver.QUERY_ARG_OFFSET, (pageIndex - 1) * pageSize)
    }
    val projection = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.WIDTH,
        MediaStore.Images.Media.HEIGHT,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media.DATE_ADDED
    )
    val list = mutableListOf<LbgLocalMediaItem>()
    context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null)
        ?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(LbgLocalMediaItem().apply {
                    localPath = cursor.getString(0)
                    width = cursor.getInt(1)
                    height = cursor.getInt(2)
                    size = cursor.getLong(3)
                    dateAdd = cursor.getLong(4)
                })
            }
        }
    emit(list)
}
