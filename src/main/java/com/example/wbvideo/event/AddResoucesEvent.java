/*
 * Event that carries one picked file and, optionally, a JSON object for a video clip; with the
 * one-argument constructor, getVideoClipJson returns null.
 */
package com.example.wbvideo.event;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;

import org.json.JSONObject;

public class AddResoucesEvent {
    private FileInfo mFileInfo;
    private JSONObject mVideoClipJson;

    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    public JSONObject getVideoClipJson(){
        return mVideoClipJson;
    }

    public AddResoucesEvent(FileInfo fileInfo) {
        mFileInfo = fileInfo;
    }

    public AddResoucesEvent(FileInfo fileInfo, JSONObject videoClipJson) {
        mFileInfo = fileInfo;
        mVideoClipJson = videoClipJson;
    }
}
