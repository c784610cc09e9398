/*
 * A Glide transformation that rotates each loaded bitmap by rotateAngle degrees, with filtering,
 * and ignores the requested output size. getId puts the angle into the cache key, so each angle
 * gets its own cache entry.
 */
package com.view.picupload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class GlideRotateTransform : BitmapTransformation {

    var rotateAngle: Float = 0.toFloat()
    var context: Context?;

    constructor(context: Context?, rotateAngle: Float = 0f) : super(context) {
        this.context = context;
        this.rotateAngle = rotateAngle
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var matrix = Matrix()
        matrix.postRotate(rotateAngle)
        // createBitmap fits the result to the rotated bounds, so a 400x300 bitmap turned 90
        // degrees comes out 300x400.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun getId(): String {
        return this.javaClass.name + rotateAngle
    }
}
