/*
 * Sends a video's metadata to the post-upload URL from UrlInfo. The eight fields of a
 * PublishFragmentPresenter.VideoConfig go out under the key constants below. The response is not
 * parsed: the raw body is returned as the result and also as the message, and the code is fixed at
 * -1.
 */
package com.dortefen.wbvideoandroidapp.editor.network;

import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.editor.PublishFragmentPresenter;

import java.util.HashMap;
import java.util.Map;

public class PublishVideoPathRequest extends BaseRequestAsyncService<String> {

    /**
     * Public parameter names, one per VideoConfig getter read in appendParams.
     */
    public static final String PARAMS_KEY_WIDTH = "width";
    public static final String PARAMS_KEY_HEIGHT = "height";
    public static final String PARAMS_KEY_DURATION = "duration";
    public static final String PARAMS_KEY_SIZE = "size";
    public static final String PARAMS_KEY_TITLE = "title";
    public static final String PARAMS_KEY_COVER_URL = "cover_url";
    public static final String PARAMS_KEY_URL = "url";
    public static final String PARAMS_KEY_FILE_ID = "file_id";

    private PublishFragmentPresenter.VideoConfig mConfig;

    /**
     * Only the reference is kept, and the getters are read when appendParams runs, so the config's
     * values at that moment are what get sent.
     */
    public PublishVideoPathRequest(PublishFragmentPresenter.VideoConfig config) {
        this.mConfig = config;
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getPostUploadUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(PARAMS_KEY_WIDTH, mConfig.getWidth());
        params.put(PARAMS_KEY_HEIGHT, mConfig.getHeight());
        params.put(PARAMS_KEY_DURATION, mConfig.getDuration());
        params.put(PARAMS_KEY_SIZE, mConfig.getSize());
        params.put(PARAMS_KEY_TITLE, mConfig.getTitle());
        params.put(PARAMS_KEY_COVER_URL, mConfig.getCover_url());
        params.put(PARAMS_KEY_URL, mConfig.getUrl());
        params.put(PARAMS_KEY_FILE_ID, mConfig.getFile_id());

        return params;
    }

    @Override
    protected int getCode(String res) {
        // Returns -1 for every response, so the code never depends on the body.
        return -1;
    }

    @Override
    protected String getMsg(String res) {
        return res;
    }

    @Override
    protected String parseJson(String json) {
        // The body is handed back unchanged, so the result type is the raw response text.
        return json;
    }
}
