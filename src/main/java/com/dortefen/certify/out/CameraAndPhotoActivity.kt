/*
 * Picks one image, either from the camera screen or from the system gallery, and returns its Uri
 * to the caller. onCreate chooses the source from the "sign" extra and starts it for a result.
 * onActivityResult passes any non-null Uri to backPhotoUri, which sets result code 401 with the
 * Uri as a string under "Uri" and finishes.
 */
package com.dortefen.certify.out

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.dortefen.certify.R

/**
 * 相册相机返回识别获取图片使用。
 */
class CameraAndPhotoActivity : AppCompatActivity() {
    /**
     * 打开相册
     */
    private var PHOTO_PHOTOALBUM = 0

    /**
     * 打开相机
     */
    private val PHOTO_TAKEPHOTO = 1 //打开

    /**
     * 返回上个页面
     */
    private val RESULT_OK_BACK = 401
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canera_and_photo)
        val intent = getIntent()
        val sign = intent.getStringExtra("sign")
        // Any value other than "camera", including a missing extra, opens the gallery.
        if ("camera" == sign) {
            openCamera()
        } else {
            openGallery()
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        val intent = Intent()
        intent.setClass(this, BusinessLicenseCameraActivity::class.java)
        startActivityForResult(intent, PHOTO_TAKEPHOTO)
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        // 如果朋友们要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, PHOTO_PHOTOALBUM)
    }

    /**
     * 返回图片的 Uri
     */
    private fun backPhotoUri(uri: Uri) {
        val intent = Intent()
        // 设置返回 Uri 参数
        intent.putExtra("Uri", uri.toString())
        // The code is 401 rather than RESULT_OK, so callers must match 401 to read the "Uri"
        // string extra.
        setResult(RESULT_OK_BACK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On success both branches expect a non-null data intent, because the !! throws otherwise.
        // A null Uri or an unknown request code leaves the activity open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PHOTO_TAKEPHOTO) {
                val uri = data!!.getData()
                if (uri != null) {
                    backPhotoUri(uri)
                }
            } else if (requestCode == PHOTO_PHOTOALBUM) {
                val originalUri = data!!.getData()
                if (originalUri != null) {
                    backPhotoUri(originalUri)
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel finishes with no result set, so the caller receives RESULT_CANCELED.
            finish()
        }
    }
}
