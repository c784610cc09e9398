/*
 * Callbacks a media-selector view implements to receive loaded directories, loaded files and
 * errors, plus the Activity it runs in.
 */
package com.example.zenvelor.selectview;

import android.app.Activity;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

import java.util.ArrayList;

/**
 * @ClassName ISelectorMediaView
 * @Deception 用于selector media的view层需要实现的接口
 */
public interface ISelectorMediaView {

    void onLoadedDirList(ArrayList<DirectoryInfo> directoryInfos);

    void onLoadedFileList(ArrayList<? extends FileInfo> fileInfos);

    void onError(int errorCode, String errorMessage);

    Activity getActivity();
}
