/*
 * Adapter for IComPubListener: the completion callbacks and bindSuccess stay abstract for
 * subclasses, while the three upload callbacks get empty bodies so implementers may ignore them.
 */
package com.soldavik.video

import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.IComPubListener

abstract class ComPubListenerImpl : IComPubListener {
    abstract override fun completeProgress(progress: Int)

    abstract override fun completeStart()

    abstract override fun completeSuccess(videoPath: String)

    abstract override fun onError(code: Int, error: String)

    override fun uploadProgress(progress: Int) {

    }

    override fun uploadStart() {


    }

    override fun uploadSuccess(uploadVide: String) {

    }

    abstract override fun bindSuccess()
}
