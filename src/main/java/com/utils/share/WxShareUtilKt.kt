/*
 * Works on bitmaps and share codes: images can be fetched over HTTP, saved as JPEG under their
 * URL's file name, or re-encoded under a kilobyte limit, and small mappers turn enums and names
 * into integer codes and time-stamped ids. The functions share no state.
 */
@file:JvmName("WxShareUtilKt")

package com.utils.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@Throws(IOException::class)
fun save2Album(path: String, bitmap: Bitmap, mPicUrl: String, listener: () -> Boolean) {
    // Without a URL no file name can be derived, so nothing is written and listener never runs.
    if (TextUtils.isEmpty(mPicUrl)) {
        return
    }
    val file = File(path)
    if (!file.exists()) {
        file.mkdir()
    }
    var picUrl = mPicUrl

    // The query part is cut first, so x/a.jpg?w=2 yields the file name a.jpg.
    if (picUrl.contains("?")) {
        picUrl = picUrl.substring(0, picUrl.indexOf("?"))
    }
    val splits = picUrl.split("/").toTypedArray()
    val fileName = splits[splits.size - 1]
    val imgFile = File(file, fileName)
    val fos = FileOutputStream(imgFile)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
    fos.flush()
    fos.close()
    listener.invoke()
}

// 0 = chat session, 1 = timeline
internal fun buildScene(shareTarget: WxShareTarget): Int {
    return when (shareTarget) {
        WxShareTarget.FRIENDS -> 0
        WxShareTarget.CIRCLE -> 1
    }
}

// 0 = release, 1 = test, 2 = preview
internal fun buildMiniProgramType(type: String?): Int {
    // Null or unmatched names, which must match case exactly, map to 0 like RELEASE.
    return when (type?.let { valuesOf<WxMiniProgramType>(it) }) {
        WxMiniProgramType.TEST -> 1
        WxMiniProgramType.PREVIEW -> 2
        else -> 0
    }
}

internal fun buildTransaction(type: String?): String {
    return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
}

fun createBitmapThumbnail(bitmap: Bitmap, maxSize: Int): ByteArray {
    // A mutable copy is compressed and recycled, leaving the caller's bitmap usable.
    val thbitmap = bitmap.copy(bitmap.config, true)
    val output = ByteArrayOutputStream()
    var quality = 100
    thbitmap.compress(Bitmap.CompressFormat.PNG, quality, output)
    // The first pass is PNG; retries use JPEG at quality 100 down to 20, so the output may still
    // exceed maxSize KB.
    while (output.toByteArray().size > maxSize * 1024 && quality != 10) {
        output.reset()
        thbitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        quality -= 10
    }
    thbitmap.recycle()
    val result = output.toByteArray()
    output.close()
    return result
}

fun loadBitmap(mUrl: String): Bitmap? {
    var bitmap: Bitmap? = null
    var conn: HttpURLConnection? = null
    val url: URL
    url = URL(mUrl)
    try {
        conn = url.openConnection() as HttpURLConnection
        conn.readTimeout = 2000
        conn.connectTimeout = 2000
        val inputStream = conn.inputStream
        try {
            // Non-200 responses and caught IOExceptions both leave the result null.
            if (conn.responseCode == 200) {
                bitmap = BitmapFactory.decodeStream(inputStream)
            }
        } finally {
            inputStream.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        conn?.disconnect()
    }

    return bitmap
}
