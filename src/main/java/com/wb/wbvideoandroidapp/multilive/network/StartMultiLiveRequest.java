/*
 * Builds the request that starts a multi-person live session. The channel text, cover URL and user
 * id are fixed by the constructor, while the layout and resolution fields start empty or zero and
 * can be changed through setters. The base class drives the request through these overrides:
 * appendParams reads every field at the moment it runs, and the reply JSON is parsed into a
 * StartMultiResultBean whose code and message are handed back through getCode and getMsg.
 */
package com.wb.wbvideoandroidapp.multilive.network;

import com.dortefen.wbvideoandroidapp.baselive.bean.StartMultiResultBean;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

public class StartMultiLiveRequest extends BaseRequestAsyncService<StartMultiResultBean> {

    /**
     * Wire names of the form parameters; appendParams pairs each one with the field of the same
     * meaning.
     */
    private static final String KEY_CHANNEL_DESCRIBE = "channel_describe";
    private static final String KEY_CHANNEL_TITLE = "channel_title";
    private static final String KEY_COVER_URL = "cover_url";
    private static final String KEY_USER_ID = "user_id";

    private static final String KEY_STREAM_MODE = "stream_mode";
    private static final String KEY_LAYOUT_MODE = "layout_mode";
    private static final String KEY_OUTPUT_WIDTH = "output_width";
    private static final String KEY_OUTPUT_HEIGHT = "output_height";
    private static final String KEY_DISPLAY_PERCENTAGE = "display_percentage";
    private static final String KEY_INNER_RESOLUTION_W = "inner_resolution_w";
    private static final String KEY_INNER_RESOLUTION_H = "inner_resolution_h";

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private String mValueChannelDescribe;
    private String mValueChannelTitle;
    private String mValueCoverUrl;
    private String mUserId;

    /**
     * Defaults that are sent unchanged unless a setter is called. For example, with no setter
     * called, layout_mode goes out as an empty string and output_width as "0".
     */
    private String layout_mode = "";
    private int output_width = 0;
    private int output_height = 0;
    private int display_percentage = 0;
    private int inner_resolution_w = 0;
    private int inner_resolution_h = 0;

    public StartMultiLiveRequest(String channel_describe, String channel_title, String cover_url, String user_id) {
        mValueChannelDescribe = channel_describe;
        mValueChannelTitle = channel_title;
        mValueCoverUrl = cover_url;
        mUserId = user_id;
    }

    /**
     * Takes the status straight from the parsed bean, so a null bean from parseJson would throw
     * here.
     */
    @Override
    protected int getCode(StartMultiResultBean startLiveResult) {
        return startLiveResult.getCode();
    }

    @Override
    protected String getMsg(StartMultiResultBean startLiveResult) {
        return startLiveResult.getMessage();
    }

    @Override
    protected String crateUrl() {
        // The endpoint is looked up from UrlInfo each time the request is built, not stored.
        return UrlInfo.getInstance().getPostStartInteract();

    }

    /**
     * Every key is always present in the map. Ints go through String.valueOf, so output_width 720
     * is sent as "720". user_id is taken from the constructor, and stream_mode is sent as a
     * fixed value.
     */
    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KEY_CHANNEL_DESCRIBE, mValueChannelDescribe);
        params.put(KEY_CHANNEL_TITLE, mValueChannelTitle);
        params.put(KEY_COVER_URL, mValueCoverUrl);
        params.put(KEY_USER_ID, mUserId);
        params.put(KEY_STREAM_MODE, "0");

        params.put(KEY_LAYOUT_MODE, layout_mode);
        params.put(KEY_OUTPUT_WIDTH, String.valueOf(output_width));
        params.put(KEY_OUTPUT_HEIGHT, String.valueOf(output_height));
        params.put(KEY_DISPLAY_PERCENTAGE, String.valueOf(display_percentage));
        params.put(KEY_INNER_RESOLUTION_W, String.valueOf(inner_resolution_w));
        params.put(KEY_INNER_RESOLUTION_H, String.valueOf(inner_resolution_h));

        return params;
    }

    /**
     * Each setter only changes a field; it has an effect only if called before appendParams runs.
     */
    public void setLayout_mode(String layout_mode) {
        this.layout_mode = layout_mode;
    }

    public void setOutput_width(int output_width) {
        this.output_width = output_width;
    }

    public void setOutput_height(int output_height) {
        this.output_height = output_height;
    }

    public void setDisplay_percentage(int display_percentage) {
        this.display_percentage = display_percentage;
    }

    public void setInner_resolution_w(int inner_resolution_w) {
        this.inner_resolution_w = inner_resolution_w;
    }

    public void setInner_resolution_h(int inner_resolution_h) {
        this.inner_resolution_h = inner_resolution_h;
    }

    /**
     * Gson maps the reply JSON onto StartMultiResultBean; keys with no matching field are ignored.
     */
    @Override
    protected StartMultiResultBean parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, StartMultiResultBean.class);
    }
}
