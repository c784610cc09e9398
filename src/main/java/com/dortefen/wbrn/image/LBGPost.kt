/*
 * Initializes the image selector SDK with the application and the PostSelectorSdkConfig class,
 * exposed to Java as a static init method.
 */
package com.dortefen.wbrn.image

import android.app.Application
import android.content.Context
import com.dortefen.lbg.post.selector.LBGPostImageSelectorSDK
import kotlin.jvm.JvmStatic

class LBGPost {
    companion object {
        @JvmStatic
        fun init(context: Context) {
            LBGPostImageSelectorSDK.newInstance(context.applicationContext as Application, PostSelectorSdkConfig::class.java)
        }
    }
}
