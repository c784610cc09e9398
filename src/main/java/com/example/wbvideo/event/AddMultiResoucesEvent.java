/*
 * Event that carries a group of picked files together with a JSON object that GalleryJsonManager
 * builds from them when the event is created.
 */
package com.example.wbvideo.event;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.GalleryJsonManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMultiResoucesEvent {
    private ArrayList<FileInfo> mFileInfos;
    private JSONObject mMultiImageJson;

    public ArrayList<FileInfo> getFileInfos() {
        return mFileInfos;
    }

    public JSONObject getMultiImageJson(){
        return mMultiImageJson;
    }

    public AddMultiResoucesEvent(ArrayList<FileInfo> fileInfos) {
        mFileInfos = fileInfos;
        try {
            // If the generated text does not parse, the stack trace is printed and
            // getMultiImageJson returns null.
            mMultiImageJson = new JSONObject(GalleryJsonManager.generateJson(fileInfos, -1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
