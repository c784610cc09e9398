/*
 * Asks the token URL from UrlInfo for upload credentials for a given video type and file suffix.
 * GsonUtil parses the JSON reply into a WosToken, whose code and message are read back by getCode
 * and getMsg.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

public class WosTokenRequest extends BaseRequestAsyncService<WosToken> {

    /**
     * The keys are private, so callers pass the values only through the constructor.
     */
    private static final String KEY_VIDEO_TYPE = "video_type";
    private static final String KEY_FILE_SUFFIX = "file_suffix";

    private String mValueVideoType;
    private String mValueFileSuffix;

    public WosTokenRequest(String videoType, String fileSuffix) {
        this.mValueVideoType = videoType;
        this.mValueFileSuffix = fileSuffix;
    }

    @Override
    protected int getCode(WosToken result) {
        return result.getCode();
    }

    @Override
    protected String getMsg(WosToken result) {
        return result.getMessage();
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getWosTokenUrl();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_VIDEO_TYPE, mValueVideoType);
        map.put(KEY_FILE_SUFFIX, mValueFileSuffix);
        return map;
    }

    @Override
    protected WosToken parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, WosToken.class);
    }
}
