/*
 * Downloads every file of an update plan in background tasks, checks each against its MD5, and
 * moves the download directory into the work directory once all files have arrived. Each download
 * call creates a session with its own handler thread. Tasks post progress and per-file completion
 * messages to that thread, so the byte counter and the pending-task table are changed on one
 * thread only. A failed file reports onUnzip(false) and stops the thread. When the table empties
 * after successes, the listener gets onUnzip(true) and then onFinish with the result of the move.
 */
package com.dortefen.xxzl.common.kolkie.update;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dortefen.xxzl.common.async.BackgroundTask;
import com.dortefen.xxzl.common.async.FileDownloadSink;
import com.dortefen.xxzl.common.network.request.RequestConfig;
import com.dortefen.xxzl.common.network.network.NetworkRequest;
import com.dortefen.xxzl.common.utils.FileUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicLong;

public class UpdateDownloader {
    /**
     * For MSG_PROGRESS, arg1 is the amount added to the running total. For MSG_FILE_DONE, arg1 is
     * 1 for success and 0 for failure. In both, obj is the file name.
     */
    static final int MSG_FILE_DONE = 2;
    private static final int MSG_PROGRESS = 1;

    public interface DownloadListener {
        void onProgress(long total, long downloaded);
        void onUnzip(boolean ok);
        void onFinish(boolean ok);
    }

    private static UpdateDownloader instance = new UpdateDownloader();

    public static UpdateDownloader getInstance() {
        return instance;
    }

    private UpdateDownloader() {}

    public void download(UpdatePlan plan, DownloadListener listener) {
        // Empties the shared background work queue first, so tasks still queued from an earlier
        // download are discarded.
        FileDownloadTask.clear();
        DownloadSession session = new DownloadSession(plan, listener);
        session.startAll();
    }

    private static class DownloadSession {
        private UpdatePlan plan;
        /**
         * Running total over all files of the session, summed from progress messages.
         */
        private AtomicLong bytesDownloaded = new AtomicLong(0);
        /**
         * Keyed by file name; the session is complete once this table is empty.
         */
        private Hashtable<String, FileDownloadTask> pendingTasks = new Hashtable<>();
        private Handler mHandler;
        private HandlerThread workerThread;
        private DownloadListener listener;

        private DownloadSession(UpdatePlan plan, DownloadListener listener) {
            this.plan = plan;
            this.listener = listener;
            workerThread = new HandlerThread("download progress");
            workerThread.start();
            // The handler is bound to the worker looper, so all messages for the session are
            // processed one at a time on that thread.
            mHandler = new Handler(workerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case MSG_PROGRESS:
                            bytesDownloaded.addAndGet(msg.arg1);
                            if (DownloadSession.this.listener != null) {
                                // Total is always passed as 0, so listeners get only the running
                                // count; progress values of 4096 and then 1024 report 4096 and
                                // then 5120.
                                DownloadSession.this.listener.onProgress(0, bytesDownloaded.get());
                            }
                            break;
                        case MSG_FILE_DONE:
                            // The entry is removed before the size test, so the last successful
                            // file sees an empty table.
                            pendingTasks.remove(msg.obj);
                            // arg1 is 0 when the file could not be downloaded
                            if (msg.arg1 == 0) {
                                fail();
                            } else {
                                // Completion needs a success message from each task. With a plan
                                // of no files no message ever arrives, so neither listener
                                // callback fires.
                                if (pendingTasks.size() == 0) {
                                    finishUpdate();
                                }

                            }
                            break;
                    }
                }

                private void finishUpdate() {
                    if (DownloadSession.this.listener != null) {
                        DownloadSession.this.listener.onUnzip(true);
                    }
                    if (DownloadSession.this.listener != null) {
                        // onFinish reports whether moving the download directory into the work
                        // directory succeeded.
                        DownloadSession.this.listener.onFinish(FileUtils.mv(DownloadSession.this.plan.getDownloadDir(), DownloadSession.this.plan.getWorkDir()));
                    }
                    // Once the thread quits, later messages for this session are not handled.
                    DownloadSession.this.workerThread.quit();
                }
            };
        }

        private void fail() {
            if (listener != null) {
                listener.onUnzip(false);
            }
            // Quitting here means progress or completions from other files are dropped after the
            // first failure, so the listener hears of it once.
            workerThread.quit();
        }

        /**
         * Each task is registered before it starts, so even a very fast completion finds its own
         * entry to remove. Always returns null.
         */
        public Integer startAll() {
            String downloadDir = plan.getDownloadDir();
            for (UpdateFile f : plan.getFiles()) {
                FileDownloadTask downloadTask = new FileDownloadTask(f, downloadDir, plan.getManifestUrl(), mHandler);
                pendingTasks.put(f.getFile(), downloadTask);
                downloadTask.start();
            }

            return null;
        }
    }


    private static class FileDownloadTask extends BackgroundTask {
        private UpdateFile file;
        private String downloadDir;
        private String baseUrl;
        private Handler mHandler;

        private FileDownloadTask(UpdateFile file, String downloadDir, String baseUrl, Handler handler) {
            this.file = file;
            this.downloadDir = downloadDir;
            this.baseUrl = baseUrl;
            this.mHandler = handler;
        }

        @Override
        protected Object run() {
            return downloadFile();
        }

        protected Boolean downloadFile() {
            // The timestamp query makes every request URL distinct; base "B" and file "a.js" give
            // "B/a.js?t=" followed by the current milliseconds.
            String url = baseUrl + "/" + file.getFile() + "?t=" + System.currentTimeMillis();
            File local = new File(downloadDir + File.separator + file.getFile());
            // An existing local copy with a matching MD5 counts as done without a download; a copy
            // that does not match is deleted and fetched again.
            if (local.exists()) {
                String md5 = FileUtils.getMd5(local.getAbsolutePath());
                if (md5.equalsIgnoreCase(file.getMd5())) {
                    mHandler.sendMessage(Message.obtain(null, MSG_FILE_DONE, 1, 0, file.getFile()));
                    return true;
                } else {
                    local.delete();
                }
            }

            NetworkRequest request = new NetworkRequest(new RequestConfig(url, "get", null, null),
                    new FileDownloadSink(local.getAbsolutePath()) {
                        @Override
                        protected void onProgress(int progress) {
                            // Whatever the sink reports as progress is added to the session's byte
                            // total.
                            mHandler.sendMessage(Message.obtain(null, MSG_PROGRESS, progress, 0, file.getFile()));
                        }
                    });

            request.execute();

            // A request without error still fails if the file is missing or its MD5 differs from
            // the plan, and the bad file is deleted.
            boolean ok = request.getError() == null;
            if (ok) {
                String md5 = local.exists() ? FileUtils.getMd5(local.getAbsolutePath()) : null;
                if (md5 == null || !md5.equalsIgnoreCase(file.getMd5())) {
                    local.delete();
                    ok = false;
                }
            }

            // Each path that returns posts exactly one completion message for this file.
            mHandler.sendMessage(Message.obtain(null, MSG_FILE_DONE, ok ? 1 : 0, 0, file.getFile()));
            return ok;
        }

        /**
         * Any exception raised while clearing the queue is ignored.
         */
        public static void clear() {
            try {
                WORK_QUEUE.clear();
            } catch (Exception e) {

            }
        }
    }
}
