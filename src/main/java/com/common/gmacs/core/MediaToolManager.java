/*
 * Uploads images and files for the chat client on thread pools that exist only while a user is
 * logged in. start builds one controller per storage kind (default, video, audio), each with its
 * own executor, lock, condition and a map from listener to pending Future. resetExecutors rebuilds
 * every pool on each login status change. Image uploads use one shared executor guarded by
 * uploadLock, and file uploads are routed to a controller by MIME type. Each worker blocks until
 * the SDK callback reports completion. pauseUpload finds the task to cancel through its listener.
 */
package com.common.gmacs.core;

import android.support.annotation.NonNull;

import com.common.gmacs.msg.data.DataCallback;
import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.UploadResultInfo;
import com.dortefen.wmdalite.api.WmdaLiteAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class MediaToolManager extends InternalProxy implements IMediaToolManager {

    public static final String FILE_TYPE_DEFAULT = "file";
    public static final String FILE_TYPE_VIDEO = "video";
    public static final String FILE_TYPE_AUDIO = "audio";
    /**
     * Double-checked singleton. volatile makes the fully constructed instance visible to other
     * threads.
     */
    private static volatile MediaToolManager instance;
    /**
     * Static and set only through setVideoCompressProxy. getVideoCompressProxy returns null until
     * that is called.
     */
    private static VideoCompressProxy compressProxy;
    /**
     * Filled once in start with three fixed keys and only read afterwards. Each entry's mutable
     * state is guarded by that tool's own lock.
     */
    private HashMap<String, ConcurrentControllerTool> controllerMap = new HashMap<>();
    private ThreadPoolExecutor uploadExecutor;
    /**
     * Guards uploadExecutor. It is also the monitor on which image upload tasks wait for their
     * callback.
     */
    private final Object uploadLock = new Object();

    MediaToolManager() {

    }

    /**
     * Must run before any upload: until now controllerMap is empty and no executor exists.
     */
    void start(WChatClient chatClient) {
        initProxy(chatClient);
        controllerMap.put(FILE_TYPE_DEFAULT, new ConcurrentControllerTool());
        controllerMap.put(FILE_TYPE_VIDEO, new ConcurrentControllerTool());
        controllerMap.put(FILE_TYPE_AUDIO, new ConcurrentControllerTool());
        // Builds the pools immediately if a user is already logged in. The listener below repeats
        // this on every status change, both login and logout.
        resetExecutors();
        ClientManager.LoginStatusListener listener = new ClientManager.LoginStatusListener() {
            @Override
            public void onLoginStatusChanged(String userId, int userSource, boolean isLoggedIn) {
                resetExecutors();
            }
        };
        this.client.getClientManager().addLoginStatusListener(listener);
    }

    private void resetExecutors() {
        // For each storage kind, under that tool's lock: shutdownNow interrupts running work, all
        // tracked futures are forgotten, and a fresh pool is created only if logged in. After
        // logout the executor stays null, so submitTask returns null.
        for (Map.Entry<String, ConcurrentControllerTool> entry : controllerMap.entrySet()) {
            ConcurrentControllerTool tool = entry.getValue();
            try {
                tool.lock.lock();
                if (tool.executor != null) {
                    tool.executor.shutdownNow();
                    tool.executor = null;
                }
                // Futures from the old pool are dropped, so pauseUpload can no longer find them.
                tool.futures.clear();
                if (client.isLoggedIn()) {
                    tool.executor = ClientManager.createThreadPool("WChatUploadExecutor" + entry.getKey());
                }
            } finally {
                tool.lock.unlock();
            }
        }
        // The image executor is swapped under uploadLock, the same lock executeUpload takes, so a
        // submit never sees a half-replaced executor.
        synchronized (uploadLock) {
            if (uploadExecutor != null) {
                uploadExecutor.shutdownNow();
                uploadExecutor = null;
            }
            if (client.isLoggedIn()) {
                uploadExecutor = ClientManager.createThreadPool("uploadImageExecutor");
            }
        }
    }

    public static MediaToolManager getInstance() {
        if (instance == null) {
            synchronized (MediaToolManager.class) {
                if (instance == null) {
                    instance = new MediaToolManager();
                }
            }
        }
        return instance;
    }

    /**
     * When not logged in, this only logs and never calls the listener. Otherwise it queues a task
     * that starts the SDK upload while holding uploadLock, then waits on that monitor until the
     * done callback sets the flag. wait() releases uploadLock, which lets the callback and
     * executeUpload take the lock meanwhile. The worker thread stays occupied for the whole
     * upload.
     */
    @Override
    public void uploadImageFile(@NonNull final String fileName, final UploadImageListener listener) {
        if (checkLoggedIn()) {
            executeUpload(new Runnable() {
                @Override
                public void run() {
                    // A one-element array lets the anonymous callback set the flag. It is read and
                    // written only while holding uploadLock.
                    final boolean[] finished = new boolean[1];
                    synchronized (uploadLock) {
                        getCommonToolsImp().uploadImage(fileName, new Define.UploadCallback() {
                            @Override
                            public void done(Define.ErrorInfo errorInfo, String url) {
                                // Sets the flag under uploadLock so the waiting task sees the
                                // change when notifyAll wakes it.
                                synchronized (uploadLock) {
                                    finished[0] = true;
                                    uploadLock.notifyAll();
                                }
                                // Tracking event: the error code, message, user id and user source
                                // are sent under a fixed event id before the listener is told the
                                // result.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("upimg", String.valueOf(errorInfo.errorCode));
                                map.put("msg", errorInfo.errorMessage);
                                map.put("userId", client.getUserId());
                                map.put("usersource", String.valueOf(client.getSource()));
                                WmdaLiteAPI.trackEvent(client.getContext(), "1003", map);

                                if (listener != null) {
                                    listener.done(errorInfo.errorCode, errorInfo.errorMessage, url);
                                }
                            }

                            @Override
                            public void done(int progress) {
                                if (listener != null) {
                                    listener.onUploading(progress);
                                }
                            }
                        });

                        // uploads run one at a time: wait until the callback reports completion
                        try {
                            // The loop re-checks after spurious wakeups. If the callback already
                            // ran on this same thread, the flag is set and no wait happens.
                            while (!finished[0]) {
                                uploadLock.wait();
                            }
                        } catch (InterruptedException e) {
                            // An interrupt, for example from shutdownNow on a login change, ends
                            // the wait, and the task returns.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            GLog.d("MediaToolManager", "uploadImageFile: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * Searches each storage kind for a Future registered under this listener. The first match is
     * cancelled with interrupt, and the SDK is then asked to pause the file. If no controller
     * holds the listener, nothing happens. The Future is cancelled even when not logged in; only
     * the SDK pause call is skipped.
     */
    @Override
    public void pauseUpload(String filePath, String toId, int toSource, UploadFileListener listener) {
        GLog.d("MediaToolManager", "pauseUpload");
        for (Map.Entry<String, ConcurrentControllerTool> entry : controllerMap.entrySet()) {
            ConcurrentControllerTool tool = entry.getValue();
            Future<?> future;
            try {
                tool.lock.lock();
                // Removal happens under the lock that onDone also uses to remove the entry, so the
                // entry is removed exactly once.
                future = tool.futures.remove(listener);
            } finally {
                tool.lock.unlock();
            }
            if (future == null) {
                continue;
            }
            future.cancel(true);
            if (checkLoggedIn()) {
                getCommonToolsImp().pauseUpload(filePath, toId, toSource);
            } else {
                GLog.d("MediaToolManager", "pauseUpload: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
            // Stops after the first controller that held this listener.
            return;
        }
    }

    /**
     * Chooses a controller from the MIME type, so "video/mp4" goes to the video pool. It submits a
     * task that holds the controller lock while starting the upload, then awaits the condition
     * until onDone fires. await releases the lock, so onDone and other callers can still take it.
     * When not logged in, only a log line is written and the listener is never called.
     */
    @Override
    public void uploadFile(@NonNull final String localFilePath, final String toId, final int toSource, final String mimeType, final UploadFileListener listener) {
        if (checkLoggedIn()) {
            final String storageType = getFileType(mimeType);
            final ConcurrentControllerTool tool = controllerMap.get(storageType);
            // All three keys that getFileType can return were put in start, so this lookup finds a
            // tool once start has run.
            assert tool != null;
            final Future<?> future = submitTask(tool, new Runnable() {
                @Override
                public void run() {
                    final boolean[] finished = new boolean[1];
                    try {
                        tool.lock.lock();
                        // A task cancelled or interrupted before it got the lock stops here
                        // without starting the SDK upload. Thread.interrupted also clears the
                        // interrupt flag.
                        if (Thread.interrupted()) {
                            return;
                        }
                        getCommonToolsImp().uploadFile(
                                localFilePath, toId, toSource, storageType, mimeType, new Define.FileUploadListener() {
                                    @Override
                                    public void onProgress(int progress, int total) {
                                        if (listener != null) {
                                            listener.onProgress(progress, total);
                                        }
                                    }

                                    @Override
                                    public void onDone(Define.ErrorInfo errorInfo, UploadResultInfo info) {
                                        try {
                                            // Under the same lock, onDone sets the flag, drops the
                                            // listener's Future so pauseUpload no longer finds it,
                                            // and wakes the waiting worker.
                                            tool.lock.lock();
                                            finished[0] = true;
                                            tool.futures.remove(listener);
                                            tool.condition.signalAll();
                                        } finally {
                                            tool.lock.unlock();
                                        }
                                        if (listener != null) {
                                            listener.onDone(errorInfo.getErrorCode(), errorInfo.getErrorMessage(), info.url);
                                        }
                                    }

                                    @Override
                                    public void onGetFileId(String fileId) {
                                        if (listener != null) {
                                            listener.onGetFileId(fileId);
                                        }
                                    }
                                });

                        try {
                            // Repeats the await on spurious wakeups until onDone sets the flag.
                            while (!finished[0]) {
                                tool.condition.await();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        tool.lock.unlock();
                    }
                }
            });

            // The Future is recorded only after submit returns, and only while it is still
            // running, so an upload that already finished leaves no stale entry. A null Future
            // (logged out) records nothing. A null listener means the upload cannot be paused
            // later, because pauseUpload searches by listener.
            if (listener != null) {
                try {
                    tool.lock.lock();
                    if (future != null && !future.isDone()) {
                        tool.futures.put(listener, future);
                    }
                } finally {
                    tool.lock.unlock();
                }
            }
        } else {
            GLog.d("MediaToolManager", "uploadFile: " + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode() + Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
        }
    }

    /**
     * Uploads a file message's attachment. On success the callback gets a JSON text with the
     * stored url, its name in the file store (wos_file_name) and the local file's name
     * (original_file_name).
     */
    @Override
    public void uploadFile(@NonNull final String localFilePath, String toId, int toSource, String mimeType, final DataCallback<String> callback) {
        // Adapts DataCallback to UploadFileListener, ignoring progress and file-id events.
        // Example: url ".../abc.pdf" and local path "/sdcard/x/report.pdf" give url, wos_file_name
        // "abc.pdf" and original_file_name "report.pdf".
        uploadFile(localFilePath, toId, toSource, mimeType, new UploadFileListener() {
            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onGetFileId(String fileId) {
            }

            @Override
            public void onDone(int errorCode, String errorMessage, String fileUrl) {
                // Reports the upload's own code and message. The code can be 0 when only the url
                // is missing.
                if (errorCode != 0 || fileUrl == null) {
                    callback.onError(errorCode, errorMessage);
                    return;
                }
                JSONObject result = new JSONObject();
                try {
                    result.put("url", fileUrl);
                    // Keeps the text after the last slash. A url with no slash gives index -1 + 1
                    // = 0, so the whole url is kept.
                    result.put("wos_file_name", fileUrl.substring(fileUrl.lastIndexOf('/') + 1));
                    result.put("original_file_name", new File(localFilePath).getName());
                } catch (JSONException e) {
                    callback.onError(Gmacs.Error.ERROR_JSON_PARSE.getErrorCode(), Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage());
                    return;
                }
                callback.onSuccess(result.toString());
            }
        });
    }

    /**
     * Case-insensitive prefix match: "Video/MP4" gives video and "audio/aac" gives audio. null or
     * any other type, such as "image/png", gives file.
     */
    @NonNull
    private String getFileType(String mimeType) {
        return mimeType != null ?
                mimeType.toLowerCase().startsWith(FILE_TYPE_VIDEO) ?
                        FILE_TYPE_VIDEO :
                        mimeType.toLowerCase().startsWith(FILE_TYPE_AUDIO) ?
                                FILE_TYPE_AUDIO :
                                FILE_TYPE_DEFAULT
                : FILE_TYPE_DEFAULT;
    }

    /**
     * Drops the task without notice when the executor is null (logged out) or shut down. The
     * caller's listener is then never called.
     */
    private void executeUpload(Runnable runnable) {
        synchronized (uploadLock) {
            if (runnable != null && uploadExecutor != null && !uploadExecutor.isShutdown()) {
                uploadExecutor.execute(runnable);
            }
        }
    }

    /**
     * Returns null while no executor exists, for example after logout. uploadFile then tracks
     * nothing.
     */
    private Future<?> submitTask(ConcurrentControllerTool tool, Runnable runnable) {
        try {
            tool.lock.lock();
            if (runnable != null && tool.executor != null) {
                return tool.executor.submit(runnable);
            }
            return null;
        } finally {
            tool.lock.unlock();
        }
    }

    @Override
    public MediaToolManager.VideoCompressProxy getVideoCompressProxy() {
        return compressProxy;
    }

    public static void setVideoCompressProxy(VideoCompressProxy compressProxy) {
        MediaToolManager.compressProxy = compressProxy;
    }

    /**
     * Per-storage-kind state. lock guards executor and futures, and condition is what upload
     * workers await for their SDK callback.
     */
    private class ConcurrentControllerTool {
        ThreadPoolExecutor executor;
        final ReentrantLock lock = new ReentrantLock();
        final Condition condition = lock.newCondition();
        /**
         * Keyed by the listener's equals/hashCode. Reusing one listener for two uploads in the
         * same pool keeps only the later Future.
         */
        final HashMap<UploadFileListener, Future<?>> futures = new HashMap<>();
    }

    public interface UploadImageListener {
        void done(int errorCode, String message, String imageUrl);

        void onUploading(int progress);
    }

    public interface UploadFileListener {
        void onProgress(int current, int total);

        void onGetFileId(String fileId);

        void onDone(int errorCode, String errorMessage, String fileUrl);
    }

    public interface VideoCompressProxy {
        void cancelCompress(String filePath, VideoCompressListener listener);

        void startCompress(String filePath, VideoCompressListener listener);
    }

    public interface VideoCompressListener {
        void onSuccess(String newFilePath);

        void onError(int errorCode);

        void onProgressChanged(int progress);
    }

}
