/*
 * Posts the details of an uploaded video, taken from a VideoConfig, to the upload-post URL from
 * UrlInfo and returns the server reply as a raw string. The config is read only when appendParams
 * runs, so changes made to it after construction are still sent.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.publishvideo;

import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.VideoConfig;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

public class PublishVideoPathRequest extends BaseRequestAsyncService<String> {

    /**
     * Held by reference, not copied; it must be non-null by the time appendParams is called.
     */
    private VideoConfig mConfig;
    public static final String PARAMS_KEY_WIDTH = "width";
    public static final String PARAMS_KEY_HEIGHT = "height";
    public static final String PARAMS_KEY_DURATION = "duration";
    public static final String PARAMS_KEY_SIZE = "size";
    public static final String PARAMS_KEY_TITLE = "title";
    public static final String PARAMS_KEY_COVER_URL = "cover_url";
    public static final String PARAMS_KEY_URL = "url";
    public static final String PARAMS_KEY_FILE_ID = "file_id";

    public PublishVideoPathRequest(VideoConfig config) {
        mConfig = config;
    }


    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getPostUploadUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(PARAMS_KEY_WIDTH, mConfig.getWidth());
        map.put(PARAMS_KEY_HEIGHT, mConfig.getHeight());
        map.put(PARAMS_KEY_DURATION, mConfig.getDuration());
        map.put(PARAMS_KEY_SIZE, mConfig.getSize());
        map.put(PARAMS_KEY_TITLE, mConfig.getTitle());
        map.put(PARAMS_KEY_COVER_URL, mConfig.getCover_url());
        map.put(PARAMS_KEY_URL, mConfig.getUrl());
        map.put(PARAMS_KEY_FILE_ID, mConfig.getFile_id());
        return map;
    }

    @Override
    protected int getCode(String result) {
        return -1;
    }

    @Override
    protected String getMsg(String result) {
        return result;
    }

    @Override
    protected String parseJson(String json) {
        return json;
    }
}
