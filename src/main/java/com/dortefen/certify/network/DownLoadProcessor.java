/*
 * A Thread that runs its queued DownLoadOneTasks one after another on itself and folds each task's
 * 0–100 progress into one overall 0–100 value for its own listener. A negative value from any task
 * sets cancel, is reported onward as -1, and keeps later entries from starting. Entries are added
 * before start(), since run iterates the plain list.
 */
package com.dortefen.certify.network;

import android.content.Context;

import java.util.ArrayList;

public class DownLoadProcessor extends Thread {
    //所有下载的文件
    private ArrayList<DownLoadOneTask.DownLoadEntry> mEntries = new ArrayList<>();
    private DownLoadListener mDownLoadListener;
    /**
     * Set only by task callbacks, which run on this same thread, and checked before each entry
     * starts.
     */
    private boolean cancel = false;
    private int mProgress = 0;
    private int mFinishCount = 0;
    private Context mContext;

    public DownLoadProcessor(Context context) {
        mContext = context;
    }

    /**
     * 组件资源的存放路径
     */
    public static String getAssets(Context context) {
        // Resolves to a fixed subfolder of the app's internal files directory.
        return context.getFilesDir().getAbsolutePath() + "/assets/modelversion0311/";
    }
    
    public void addDownloadEntry(DownLoadOneTask.DownLoadEntry entry) {
        mEntries.add(entry);
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so Thread.run does nothing here.
        super.run();
        // With nothing queued, completion (100) is reported at once.
        if (mEntries.isEmpty()) {
            notify(100, "更新完成");
            return;
        }

        for (DownLoadOneTask.DownLoadEntry entry : mEntries) {
            if (cancel) {
                return;
            }

            DownLoadOneTask oneTask = new DownLoadOneTask(entry);
            oneTask.setDownLoadListener(new DownLoadListener() {
                @Override
                public void onChange(int progress, String msg) {
                    if (progress < 0) {
                        cancel = true;
                        // A plain -1 is replaced by a generic retry message; other negatives, such
                        // as -2, pass the task's own message on.
                        DownLoadProcessor.this.notify(-1, progress == -1 ? "暂时无法更新组件，请稍后重试" : msg);
                    } else {
                        // Each finished entry counts as 100; e.g. two entries with the first done
                        // and the second at 30 give (100+30)/2 = 65.
                        mProgress = mFinishCount * 100 + progress;

                        // The count goes up after mProgress is computed, so an entry reaching 100
                        // is counted exactly once: the first of two reports 100/2 = 50.
                        if (progress == 100) {
                            mFinishCount++;
                        }

                        DownLoadProcessor.this.notify(mProgress / mEntries.size(), "更新组件中...");
                    }
                }
            });

            oneTask.start();
        }
    }

    /**
     * An overload taking two arguments, separate from the inherited no-argument Object.notify().
     */
    private void notify(int progress, String msg) {
        if (mDownLoadListener != null) {
            mDownLoadListener.onChange(progress, msg);
        }
    }

    /**
     * Only the outer listener is dropped; the task in progress keeps its own listener and runs to
     * completion without reporting.
     */
    public void destroy() {
        mDownLoadListener = null;
    }

    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.mDownLoadListener = downLoadListener;
    }

    public interface DownLoadListener {
        void onChange(int progress, String progressMsg);
    }


}
