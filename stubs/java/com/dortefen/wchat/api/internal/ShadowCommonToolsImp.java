/*
 * Stand-in for the native half of CommonToolsImp (libwchat's upload functions), for the Robolectric
 * host: a file is "uploaded" by copying it into the local chat server's file store, and its url
 * is that copy's file: url.
 */
package com.dortefen.wchat.api.internal;

import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.UploadResultInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

@Implements(CommonToolsImp.class)
public class ShadowCommonToolsImp {

    @Implementation
    protected static void uploadImageAsync(long clientPtr, String path, Object callback) {
        try {
            String url = store(clientPtr, path, "");
            LocalChatServer.post(16386, 0, 1, LocalChatServer.ok(), url, callback);
        } catch (IOException e) {
            LocalChatServer.post(16386, 0, 1, new Define.ErrorInfo(LocalChatServer.ERROR_NOT_FOUND, e.toString()), null, callback);
        }
    }

    @Implementation
    protected static void uploadFileAsync(long clientPtr, String filePath, String remoteDir, int uploadType,
                                          String sign, String extension, Object listener) {
        try {
            UploadResultInfo info = new UploadResultInfo();
            info.url = store(clientPtr, filePath, extension == null ? "" : extension);
            info.access_url = info.url;
            LocalChatServer.post(20483, 0, 1, LocalChatServer.ok(), info, listener);
        } catch (IOException e) {
            LocalChatServer.post(20483, 0, 1, new Define.ErrorInfo(LocalChatServer.ERROR_NOT_FOUND, e.toString()), null, listener);
        }
    }

    /** Uploads finish as soon as they start, so there is nothing to pause. */
    @Implementation
    protected static void pauseUploadFile(long clientPtr, String filePath, String fileId, int uploadType) {
    }

    private static String store(long clientPtr, String path, String extension) throws IOException {
        LocalChatServer.Engine engine = LocalChatServer.INSTANCE.engine(clientPtr);
        File source = new File(path == null ? "" : path);
        if (engine == null || !source.isFile()) {
            throw new IOException("no file " + path);
        }
        File dir = new File(engine.params.app_data_dir, "server_files");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, UUID.randomUUID() + extension);
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target.toURI().toString();
    }
}
