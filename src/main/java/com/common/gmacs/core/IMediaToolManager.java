package com.common.gmacs.core;

import android.support.annotation.NonNull;

import com.common.gmacs.msg.data.DataCallback;

/**
 * Image and file upload and video calls of one chat client.
 */
public interface IMediaToolManager {

    void uploadImageFile(@NonNull String fileName, MediaToolManager.UploadImageListener listener);

    void pauseUpload(String filePath, String toId, int toSource, MediaToolManager.UploadFileListener listener);

    void uploadFile(@NonNull String localFilePath, String toId, int toSource, String mimeType, MediaToolManager.UploadFileListener listener);

    void uploadFile(@NonNull String localFilePath, String toId, int toSource, String mimeType, DataCallback<String> callback);

    MediaToolManager.VideoCompressProxy getVideoCompressProxy();
}
