package com.dortefen.loginsdk.model;

import java.util.Map;

/**
 * 滑块验证通过后随重发的请求带上的参数
 */
public class SliderCodeReqBean implements ParamsInterceptor {

    private final String scid;
    private final String successToken;
    private final String sctoken;

    public SliderCodeReqBean(String scid, String successToken, String sctoken) {
        this.scid = scid;
        this.successToken = successToken;
        this.sctoken = sctoken;
    }

    @Override
    public void intercept(Map<String, String> params) {
        params.put("scid", scid);
        params.put("successtoken", successToken);
        params.put("sctoken", sctoken);
    }
}
