/*
 * Builds a request that sends a PPU value to the passport-login URL from UrlInfo with a JSON
 * content-type header, and hands the response back as the raw string. The header, URL and
 * parameter hooks supply the parts of the request, while parseJson, getCode and getMsg describe
 * the reply.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.Logininfo;

import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;

import java.util.HashMap;
import java.util.Map;

public class Login58AccountRequest extends BaseRequestAsyncService<String> {

    public final static String PARAMS_KEY_PPU = "PPU";

    public final static String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    public final static String HEADER_VALUE_APPLICATION_JSON = " application/json";

    /**
     * Set once by the constructor and sent unchanged under the PPU key; a null value goes into the
     * map as is.
     */
    private String mPPU;

    public Login58AccountRequest(String ppu) {
        this.mPPU = ppu;
    }

    @Override
    protected Map<String, String> appendHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_KEY_CONTENT_TYPE, HEADER_VALUE_APPLICATION_JSON);
        return headers;
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getPassportLogin();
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

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(PARAMS_KEY_PPU,mPPU);
        return map;
    }

}
