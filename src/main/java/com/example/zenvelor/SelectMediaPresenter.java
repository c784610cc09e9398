/*
 * Loads media file lists off the main thread and hands them to an attached view on the main
 * thread. Callers attach a view, call onCreate to initialise the MediaSelector singleton, queue
 * loads with loadFileList, and call release when finished. Each load is a message carrying its
 * parameter to a background handler, which queries MediaSelector and posts the result through the
 * main handler. The view field is read on the main thread only, inside that posted result. A
 * separate method fetches a material tab list over the network and reports the outcome through a
 * callback.
 */
package com.example.zenvelor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.example.zenvelor.selectview.ISelectorMediaView;
import com.example.zenvelor.selectview.MediaSelector;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialTabResult;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicResult;
import com.dortefen.wbvideoandroidapp.editor.network.MaterialTabListRequest;

import java.util.ArrayList;

/**
 * 加载文件列表的Presenter
 * 主线程API
 * attachView(ISelectorMediaView mMediaView)
 * onCreate(Bundle savedInstanceState)
 * loadFileList(MediaSelectorParameter mediaSelectorParameter)
 * release()
 */

public class SelectMediaPresenter {
    private static final String TAG = "SelectorPresenter";

    private ISelectorMediaView mSelectMediaorView;

    /**
     * Bound to the worker thread's looper, so every queued load runs off the main thread.
     */
    private Handler mFileSelectorHandler;
    private HandlerThread mHandlerThread;

    /**
     * Bound to the main looper so that view callbacks run on the main thread.
     */
    private Handler mMainHandler;

    //加载文件类型：
    //视频
    public static final int MEDIA_SELECTOR_TYPE_VIDEO = 0;
    //图片
    public static final int MEDIA_SELECTOR_TYPE_IMAGE = 1;
    //音频
    public static final int MEDIA_SELECTOR_TYPE_AUDIO = 2;
    //视频和图片
    public static final int MEDIA_SELECTOR_TYPE_MEDIA = 3;
    //图片文件夹
    public static final int MEDIA_SELECTOR_TYPE_DIRECTORY_IMAGE = 4;

    // 参数错误
    public final static int MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR = 1001;

    /**
     * The worker thread starts at construction so the handler exists before any load is queued;
     * release must later stop it.
     */
    public SelectMediaPresenter() {
        mHandlerThread = new HandlerThread("FileSelector", Thread.MAX_PRIORITY);
        mHandlerThread.start();
        mFileSelectorHandler = new FileSelectorHandler(mHandlerThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 关联View——必须在onCreate()之前调用
     * @param mMediaView
     */
    public void attachView(ISelectorMediaView mMediaView) {
        this.mSelectMediaorView = mMediaView;
    }

    /**
     * 初始化MediaSelector
     * @param savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        // Both checks throw instead of returning, so a missing attachView call or an absent
        // activity fails at once.
        if (mSelectMediaorView == null) {
            throw new RuntimeException("SelectorPresenter请先调用attachView()方法！");
        }

        if (mSelectMediaorView.getActivity() == null) {
            throw new RuntimeException("SelectorPresenter当前Activity为null,无法选择文件");
        }

        // The application context is passed rather than the activity, so the singleton is given no
        // activity reference.
        MediaSelector.getInstance().init(mSelectMediaorView.getActivity().getApplicationContext());
    }



    /**
     * Quits the worker, drops queued loads and pending results, and clears the view; a later
     * loadFileList then logs and returns because the view is null.
     */
    public void release() {
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }

        if (mFileSelectorHandler != null) {
            mFileSelectorHandler.removeCallbacksAndMessages(null);
        }

        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }

        mSelectMediaorView = null;
    }

    /**
     * 申请权限
     */
    private void initPermission() {
        // Collects only the storage permissions not yet granted and requests them together with
        // request code 1; nothing is requested when both are already held.
        if (mSelectMediaorView == null) {
            return;
        }

        ArrayList<String> permissions = new ArrayList<>();

        if (mSelectMediaorView.getActivity().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (mSelectMediaorView.getActivity().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (permissions.size() > 0) {
            ActivityCompat.requestPermissions(mSelectMediaorView.getActivity(), permissions.toArray(new String[permissions.size()]), 1);
        }

    }

    /**
     * 异步加载文件列表,结果返回在主线程
     * @param mediaSelectorParameter
     */
    public void loadFileList(MediaSelectorParameter mediaSelectorParameter) {
        // Checks run in order: a missing handler or view is only logged, while a bad parameter is
        // reported to the view with code 1001 and nothing is queued.
        if (mFileSelectorHandler == null) {
            Log.e(TAG, "获取文件失败");
            return;
        }

        if (mSelectMediaorView == null) {
            Log.e(TAG, "请先初始化MediaSelector");
            return;
        }

        if (mediaSelectorParameter == null) {
            mSelectMediaorView.onError(MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR,"参数不能为null");
            return;
        }

        // A count of zero passes; only negative counts are rejected here.
        if (mediaSelectorParameter.loadNumber < 0) {
            mSelectMediaorView.onError(MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR,"获取文件数量必须大于0");
            return;
        }

        if (mediaSelectorParameter.loadOffset < 0) {
            mSelectMediaorView.onError(MEDIA_SELECTOR_ERROR_CODE_PARAM_ERROR,"获取文件偏移量不能为负数");
            return;
        }

        Message message = Message.obtain();
        // The handler reads the load type from the parameter object, not from this field.
        message.what = mediaSelectorParameter.loadType;
        message.obj = mediaSelectorParameter;
        mFileSelectorHandler.sendMessage(message);
    }

    /**
     * loadFileList(MediaSelectorparameter mediaSelectorparameter)的参数类
     * 可以通过构造函数指定加载类型，加载数量，加载偏移量，最小文件Size
     */
    public static class MediaSelectorParameter {
        public int loadType; //加载类型
        public int loadNumber; //加载数量
        /**
         * loadFileList rejects negative offsets and counts; the combined image-and-video type uses
         * none of the caller's count, offset or minimum size.
         */
        public int loadOffset; //加载偏移
        public int minSize; //文件最小Size

        public MediaSelectorParameter(int loadType, int loadNumber, int loadOffset, int minSize) {
            this.loadType = loadType;
            this.loadNumber = loadNumber;
            this.loadOffset = loadOffset;
            this.minSize = minSize;
        }
    }

    /**
     * Runs on the worker thread, which handles one message to completion before the next, so loads
     * are served in the order they were queued.
     */
    private class FileSelectorHandler extends Handler {

        public FileSelectorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            loadFileInfoList((MediaSelectorParameter) msg.obj);
        }

        private void loadFileInfoList(final MediaSelectorParameter mediaSelectorParameter) {

            // Both lists are created every time so the posted runnable can capture them; only the
            // one matching the type gets filled.
            final ArrayList<FileInfo> fileInfoList = new ArrayList<>();
            final ArrayList dirInfoList = new ArrayList<>();

            // For the combined type, 25 images and 25 videos are requested from offset 0 with no
            // minimum size, merged images first, then sorted newest first.
            if (mediaSelectorParameter.loadType == MEDIA_SELECTOR_TYPE_MEDIA) {
                ArrayList<FileInfo> fileInfoListImage = MediaSelector.getInstance().getFileInfoList(new MediaSelectorParameter(MEDIA_SELECTOR_TYPE_IMAGE, 25, 0, 0));
                ArrayList<FileInfo> fileInfoListVideo = MediaSelector.getInstance().getFileInfoList(new MediaSelectorParameter(MEDIA_SELECTOR_TYPE_VIDEO, 25, 0, 0));
                fileInfoList.addAll(fileInfoListImage);
                fileInfoList.addAll(fileInfoListVideo);
                sortMeidaList(fileInfoList);
            } else if (mediaSelectorParameter.loadType == MEDIA_SELECTOR_TYPE_DIRECTORY_IMAGE) {
                dirInfoList.addAll(MediaSelector.getInstance().getImageDirInfoList(mediaSelectorParameter));
            } else {
                fileInfoList.addAll(MediaSelector.getInstance().getFileInfoList(mediaSelectorParameter));
            }

            //主线程展示内容
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A load that finishes after release finds the view null, so no callback
                    // reaches a detached view.
                    if (mSelectMediaorView != null) {
                        // The type picks the callback: folder lists go to onLoadedDirList, every
                        // other type to onLoadedFileList.
                        if (mediaSelectorParameter.loadType == MEDIA_SELECTOR_TYPE_DIRECTORY_IMAGE) {
                            mSelectMediaorView.onLoadedDirList(dirInfoList);
                        } else {
                            mSelectMediaorView.onLoadedFileList(fileInfoList);
                        }
                    }
                }
            });
        }

        /**
         * 按照修改时间排序
         * @param fileInfoList
         */
        private void sortMeidaList(ArrayList<FileInfo> fileInfoList) {
            // A null list, or one with zero or one item, is left unchanged.
            if (fileInfoList == null) {
                return;
            }

            int i;
            int len = fileInfoList.size();
            if (len <= 1) {
                return;
            }

            // In-place bubble sort by modify date, newest first; the strict comparison never swaps
            // equal dates, so tied images stay ahead of tied videos. Example: dates 1, 3, 2 — the
            // first pass moves 1 past 3 and then past 2, giving 3, 2, 1.
            for (i = 0; i < len; i++) {
                for (int j = 0; j < len - i - 1; j++) {
                    if (fileInfoList.get(j).getModifyDate() < fileInfoList.get(j + 1).getModifyDate()){
                        FileInfo temp = fileInfoList.get(j);
                        fileInfoList.set(j, fileInfoList.get(j + 1));
                        fileInfoList.set(j + 1, temp);
                    }
                }
            }
        }
    }


    private static MaterialTabResult materialTabResult;

    /**
     * Only the success callback is overridden: code 0 reports success with an empty message, any
     * other code reports failure with the text false, passing the response either way.
     */
    public void getMaterialTab(final OnRequestCallback<MusicResult> callback) {
        new MaterialTabListRequest().getData(new BaseRequestAsyncService.RequestResponse<MaterialTabResult>() {
            @Override
            public void onSuccess(int code, String msg, MaterialTabResult response) {
                if (code == 0) {
                    callback.onResult(response, true, "");
                } else {
                    callback.onResult(response, false,"false");
                }
            }
        });
    }

    public interface OnRequestCallback<T> {
        void onResult(MaterialTabResult bean, boolean success, String msg);
    }
}
