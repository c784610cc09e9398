/*
 * Exposes upload entry points to React Native JavaScript. uploadPicture forwards the picture array
 * and both callbacks to uploadFilesToWos, tagged with the picture type code.
 */
package com.soldavik.rn.module

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.dortefen.rn.base.ReactApplicationContextWrapper
import com.dortefen.rn.base.WubaReactContextBaseJavaModule

open class RCTWBLOCOUploadDataManager(reactContext: ReactApplicationContextWrapper) : WubaReactContextBaseJavaModule(reactContext) {

    @ReactMethod
    fun uploadPicture(data: ReadableArray, onUploadComplete: Callback, onError: Callback) {
        uploadFilesToWos(data, TYPE_UPLOAD_PICTURE, onUploadComplete, onError)
    }

    @ReactMethod
    fun uploadConfig(config: ReadableMap) {
    }

    private fun uploadFilesToWos(data: ReadableArray, uploadType: Int, onUploadComplete: Callback, onError: Callback) {
    }

    companion object {
        /**
         * The type code uploadPicture passes so the shared upload path can tell the request kind.
         */
        private const val TYPE_UPLOAD_PICTURE = 1
    }
}
