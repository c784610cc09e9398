/*
 * Starts image and file uploads for one client on background executors, and turns upload events
 * back into listener calls. Each request reads the client's native pointer inside its Runnable and
 * passes the listener object to native. ClientInternal's handler routes codes 16384–24575 to
 * handleCallback here. There, arg2 gives the phase: 0 for progress, 1 for done and, for file
 * uploads only, 2 for the file id.
 */
package com.dortefen.wchat.api.internal;

import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.common.gmacs.utils.StringUtil;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.CallbackHolder;
import com.dortefen.wchat.api.bean.UploadResultInfo;

public class CommonToolsImp {
	private ClientInternal client;
	
	public CommonToolsImp(ClientInternal client) {
		this.client = client;
	}
	
	/**
	 * handleCallback treats code 16386 as an UploadCallback event.
	 */
	public void uploadImage(final String path, final Define.UploadCallback callback) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			
			@Override
			public void run() {
				uploadImageAsync(client.getNativePtr(), path, callback);
			}
		}, false);		
	}

	public void uploadFile(final String filePath, final String remoteDir,final int uploadType, final String sign, final String mimeType, final Define.FileUploadListener listener) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {

			@Override
			public void run() {
				// Starts empty, so no suffix is sent when mimeType is null or empty. A known type
				// such as image/png becomes .png. If the map has no extension for the type, its
				// null result is passed on unchanged.
				String extension = "";
				if (!TextUtils.isEmpty(mimeType)){
					extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
					if (!TextUtils.isEmpty(extension)) {
						extension = "."+extension;
					}
				}
				uploadFileAsync(client.getNativePtr(), filePath,remoteDir,uploadType, sign, extension,listener);
			}
		}, false);
	}

	/**
	 * Runs on a new executor like the upload calls, so it may reach native before or after an
	 * upload that is still being queued.
	 */
	public void pauseUpload(final String filePath, final String fileId, final int uploadType) {
		AsyncExecutor executor = new AsyncExecutor();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				pauseUploadFile(client.getNativePtr(), filePath, fileId, uploadType);
			}
		}, false);
	}

	/**
	 * A result that is not a String becomes an empty string, so the text passed to listeners here
	 * is never null. The one exception is the done phase of 20483, which passes null when the
	 * result is not an UploadResultInfo. An arg2 outside the phases a code checks triggers no call
	 * at all.
	 */
	public static void handleCallback(Message msg) {
		CallbackHolder callbackHolder = (CallbackHolder) msg.obj;
		Define.ErrorInfo errorInfo = (Define.ErrorInfo) callbackHolder.getErrorInfo();
		Object result = callbackHolder.getObj();
		
		switch (msg.what) {
		case 16386:
			Define.UploadCallback callback = (Define.UploadCallback) callbackHolder.getCallback();
			if (msg.arg2 == 0) {
				callback.done(msg.arg1);
			}
			if (msg.arg2 == 1) {
				// In the done phase, a missing or non-String result reaches done as an empty URL.
				String url = (result instanceof String)?(String)result:"";
				callback.done(errorInfo, url);
			}
			break;
		case 20482:
			Define.UploadListener listener = (Define.UploadListener)callbackHolder.getCallback();
			String data = (result instanceof String)?(String)result:"";
			if (msg.arg2 == 0) {
				// Progress here passes arg1 together with the result text converted by
				// StringUtil.parseInt.
				listener.onProgress(msg.arg1, StringUtil.parseInt(data));
			}
			if (msg.arg2 == 1) {
				listener.onDone(errorInfo, data);
			}
			break;
		case 20483:
			Define.FileUploadListener fileuLoadListener = (Define.FileUploadListener)callbackHolder.getCallback();
			if (msg.arg2 == 0) {
				String strData = (result instanceof String)?(String)result:"";
				fileuLoadListener.onProgress(msg.arg1, StringUtil.parseInt(strData));
			}
			if (msg.arg2 == 1) {
				UploadResultInfo info = (result instanceof UploadResultInfo)?(UploadResultInfo) result:null;
				fileuLoadListener.onDone(errorInfo, info);
			}
			// Only file uploads have this third phase, which hands over the file id.
			if (msg.arg2 == 2) {
				String strFileId = (result instanceof String)?(String)result:"";
				fileuLoadListener.onGetFileId(strFileId);
			}
			break;
		}
	}
	
	private static native void uploadImageAsync(long clientPtr, String path, Object callback);
	private static native void uploadFileAsync(long clientPtr, String filePath,String remoteDir, int uploadType,final String sign, String extension, Object obj);
	private static native void pauseUploadFile(long clientPtr, String filePath, String fileId, int uploadType);
}
