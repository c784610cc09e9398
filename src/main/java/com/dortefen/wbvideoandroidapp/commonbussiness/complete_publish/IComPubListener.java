/*
 * Callbacks that a client implements to follow binding, export progress and result, upload
 * progress and result, and errors.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish;

public interface IComPubListener {

	void bindSuccess();

	void completeStart();

	void completeProgress(int progress);

	void completeSuccess(String resultPath);

	void uploadStart();

	void uploadSuccess(String resultPath);

	void uploadProgress(int progress);

	void onError(int errorCode,String errorMsg);

}
