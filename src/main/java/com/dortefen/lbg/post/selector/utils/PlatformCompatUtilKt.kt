/*
 * Storage helpers written as extension functions on PlatformCompatUtil; they pick a public folder
 * and create a destination for a camera photo. generatePhotoUriForSystem names the file from the
 * current time. On Android 9 and below it builds a file Uri inside the folder chosen by
 * getSystemAlbumDir. On newer versions it inserts a MediaStore image row and pairs that Uri with a
 * path under getSystemPicturesDirectory. notifyMediaScanFile and the MediaStore branch both need
 * SDKInnerConfig.application; when it is null the broadcast is skipped and the Uri stays null.
 */
@file:JvmName("PlatformCompatUtilKt")

package com.dortefen.lbg.post.selector.utils

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.view.camera.CameraPicItem

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 兼容Android 10.0 存储空间
 */
fun PlatformCompatUtil.notifyMediaScanFile(filePath: String) {
    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
        data = Uri.fromFile(File(filePath))
    }.also {
        SDKInnerConfig.application?.sendBroadcast(it)
    }
}

fun PlatformCompatUtil.getSystemAlbumDir(): String {
    val defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    // list returns null when DCIM is missing or unreadable, so the default is used. The filter
    // ignores case, so a folder named Camera yields DCIM/Camera with the folder's real spelling.
    val suggestPath = File(defaultPath).list { _, filename ->
        "camera".equals(filename, ignoreCase = true)
    }

    return if (suggestPath == null || suggestPath.isEmpty()) defaultPath
    else "$defaultPath/${suggestPath[0]}"
}

fun PlatformCompatUtil.getSystemPicturesDirectory(): String {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir.absolutePath
}

fun PlatformCompatUtil.generatePhotoUriForSystem(): CameraPicItem {
    //获取图片名称
    val fileName = SimpleDateFormat("yyyy-MM-dd_HH.mm.ss.SSS").format(Date(System.currentTimeMillis())) + ".jpg"
    val cameraPicItem = CameraPicItem()

    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        val dir = getSystemAlbumDir()
        val imgFile = File(dir, fileName)

        cameraPicItem.uri = Uri.fromFile(imgFile)
        cameraPicItem.path = cameraPicItem.uri?.path
        //Android 10及以上通过ContentValues插入MediaStore获取uri
    } else {
        val dir = getSystemPicturesDirectory()

        val contentValues = ContentValues()
        contentValues.put(MediaStore.Images.Media.TITLE, fileName)
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
        // The Uri is null when application is unset or the insert fails. The path is built from
        // the Pictures folder and the same file name, not read back from the inserted row.
        val uri = SDKInnerConfig.application?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        cameraPicItem.uri = uri
        cameraPicItem.path = File(dir, fileName).absolutePath
    }

    return cameraPicItem
}
